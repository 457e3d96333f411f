/*
 * Gives the display width and height in pixels, not dp, from the display metrics of the context's
 * resources.
 */
package jn.zhongaodianli.util;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DensityUtil {

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
