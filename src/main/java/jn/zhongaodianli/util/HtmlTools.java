/*
 * Turns an HTML string into a Spanned for display, fetching each embedded image over the network
 * as it is met. Image paths are treated as relative to MainConfig.ROOT_JSON, and every image is
 * scaled to 80% of the given screen width with its aspect ratio kept.
 */
package jn.zhongaodianli.util;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

import jn.zhongaodianli.app.MainConfig;

public class HtmlTools {
    public static final String LogShow=" HtmlTools";


    public static Spanned getHtmlItems(String str, final int screenWidth){

        // fromHtml calls this getter synchronously for every img tag, so each download blocks the
        // calling thread.
        return Html.fromHtml(str, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable drawable = null;
                source=MainConfig.ROOT_JSON+source;
                try {
                    URL url = new URL(source);
                    try (InputStream is = (InputStream) url.getContent()) {
                        drawable = Drawable.createFromStream(is, "src"); // 创建一个Drawable

                        // Example: screenWidth 1000 and a 400x300 image give bounds 800x600; the
                        // int casts drop fractions.
                        drawable.setBounds(0, 0, (int) (screenWidth*0.8), (int) (screenWidth*0.8*drawable.getIntrinsicHeight()/drawable.getIntrinsicWidth()));
                    }
                } catch (Exception e) {
                    Log.d(LogShow, e.toString());
                    return null;
                }
                return drawable; // 返回Drawable，getDrawable得到后即使用它显示图片
            }

        }, null);

    }



}
