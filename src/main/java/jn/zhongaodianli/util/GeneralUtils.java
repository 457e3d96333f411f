/*
 * Static helpers for the UI: hiding the soft keyboard, building a centred spinner, showing short
 * toasts, null-or-empty checks for collections and strings, and opening a local file in another
 * app chosen by its MIME type, which open derives through getExtension.
 */
package jn.zhongaodianli.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.util.Collection;

public final class GeneralUtils {
    private static final String LogShow = "GeneralUtils";

    public static void hideKeyboard(Context context, EditText editText) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static ProgressBar createProgress(Context context) {
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        // 40 by 40 is in pixels, and CENTER_IN_PARENT only takes effect when the bar is added to a
        // RelativeLayout.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(40, 40);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        progress.setLayoutParams(params);
        return progress;
    }

    public static void notify(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void notify(Context context, int textRes) {
        Toast.makeText(context, context.getText(textRes), Toast.LENGTH_SHORT).show();
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.size() == 0;
    }


    public static void open(Context context, String filePath) {
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(getExtension(filePath));
        // An extension with no known MIME type means nothing is opened and the caller gets no
        // signal.
        if (type != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(filePath)), type);
            // NEW_TASK lets a non-Activity context, such as an application context, start the
            // viewer.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Returns the text after the last dot, lower-cased: "Report.PDF" gives "pdf", and a name with
     * no dot, such as "README", gives the whole name as "readme".
     */
    public static String getExtension(String filePath) {
        String[] temp = filePath.split("\\.");
        return temp[temp.length - 1].toLowerCase();
    }
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
