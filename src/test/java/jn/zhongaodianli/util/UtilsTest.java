/*
 * Calls the static helpers directly: the JSON readers, the extension and emptiness checks, the
 * picture file store and the HTML-to-Spanned converter. The JSON tests fix which inputs give back
 * the caller's default: a null object, an empty or missing key, unparsable text, or a value that
 * cannot be read as the asked type. They also fix how values of another JSON type are coerced.
 * Storage is mounted before every test so that picture paths fall inside a temporary folder.
 */
package jn.zhongaodianli.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jn.zhongaodianli.TestSupport;
import jn.zhongaodianli.app.MainConfig;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @BeforeClass
    public static void server() throws Exception {
        // HtmlTools fetches pictures from the server root: the stand-in's.
        TestSupport.startServer();
    }

    @Before
    public void mountStorage() {
        // Unmounted, SAVE_PIC_PATH would be the real /mnt/sdcard; mounted, a Robolectric temp folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void jsonReadersFallBackToTheDefault() throws Exception {
        JSONObject obj = new JSONObject("{\"word\":\"abc\",\"n\":5}");
        // The cast picks the overload taking a JSONObject rather than a JSON string.
        assertEquals(7, JSONUtils.getInt((JSONObject) null, "n", 7));
        assertEquals(7L, JSONUtils.getLong(obj, "", 7L));
        assertEquals("d", JSONUtils.getString(obj, "missing", "d"));
        assertEquals(1.5, JSONUtils.getDouble("{bad", "n", 1.5), 0);
        assertTrue(JSONUtils.getBoolean("", "n", true));
        // "abc" cannot be read as an int, so the default 7 comes back instead of an exception.
        assertEquals(7, JSONUtils.getInt(obj, "word", 7));
        String[] fallback = {"x"};
        // A number under "n" is not an array, so the result equals the fallback.
        assertArrayEquals(fallback, JSONUtils.getStringArray(obj, "n", fallback));
    }

    @Test
    public void jsonReadersCoerceValues() throws Exception {
        JSONObject obj = new JSONObject(
                "{\"num\":\"12\",\"real\":3.9,\"n\":5,\"none\":null,\"flag\":\"true\",\"list\":[\"a\",1,null]}");
        // The string "12" is parsed to 12, and below, 3.9 is truncated to 3 rather than rounded to
        // 4.
        assertEquals(12L, JSONUtils.getLong(obj, "num", 0L));
        assertEquals(3, JSONUtils.getInt(obj, "real", 0));
        assertEquals("5", JSONUtils.getString(obj, "n", null));
        // A JSON null reads as "", not as the default "d".
        assertEquals("", JSONUtils.getString(obj, "none", "d"));
        assertTrue(JSONUtils.getBoolean(obj, "flag", false));
        // Array elements become strings, and a null element becomes the text "null", unlike
        // getString, which gives "".
        assertArrayEquals(new String[]{"a", "1", "null"}, JSONUtils.getStringArray(obj, "list", null));
    }

    @Test
    public void jsonMapsTellNullEmptyAndUnparsableApart() {
        Map<String, String> one = Collections.singletonMap("a", "1");
        // Null text gives a null map, but empty text gives an empty map. Unparsable text and a
        // missing key both give null.
        assertNull(JSONUtils.getMap((String) null, "m"));
        assertTrue(JSONUtils.getMap("", "m").isEmpty());
        assertNull(JSONUtils.getMap("{bad", "m"));
        assertNull(JSONUtils.getMap("{}", "m"));
        // The value may be a string holding JSON or a nested object. Both give {"a":"1"}, with the
        // number 1 turned into "1".
        assertEquals(one, JSONUtils.getMap("{\"m\":\"{\\\"a\\\":1}\"}", "m"));
        assertEquals(one, JSONUtils.getMap("{\"m\":{\"a\":1}}", "m"));
        assertNull(JSONUtils.parseKeyAndValueToMap(""));
        assertNull(JSONUtils.parseKeyAndValueToMap("not json"));
        Map<String, String> flat = new HashMap<>();
        flat.put("none", "");
        flat.put("inner", "{\"b\":2}");
        // Only one level is read: null becomes "", and a nested object stays as its JSON text.
        assertEquals(flat, JSONUtils.parseKeyAndValueToMap("{\"none\":null,\"inner\":{\"b\":2}}"));
    }

    @Test
    public void extensionsAndEmptiness() {
        // The extension is whatever follows the last dot, lower-cased, so ".tar.GZ" gives "gz". A
        // name without a dot comes back whole, also lower-cased.
        assertEquals("gz", GeneralUtils.getExtension("dir/backup.tar.GZ"));
        assertEquals("readme", GeneralUtils.getExtension("README"));
        assertTrue(GeneralUtils.isEmpty((String) null));
        assertTrue(GeneralUtils.isEmpty(""));
        // Whitespace alone does not count as empty.
        assertFalse(GeneralUtils.isEmpty(" "));
        assertTrue(GeneralUtils.isEmpty((List<String>) null));
        assertTrue(GeneralUtils.isEmpty(Collections.emptyList()));
        assertFalse(GeneralUtils.isEmpty(Collections.singleton("a")));
    }

    @Test
    public void savedBitmapOpensFromItsSubfolder() throws Exception {
        // Never write outside the temp folder.
        String tmp = new File(System.getProperty("java.io.tmpdir")).getCanonicalPath();
        // The message is the resolved path, so a failure shows where the files would have been
        // written.
        assertTrue(MainConfig.SAVE_REAL_PATH, new File(MainConfig.SAVE_REAL_PATH).getCanonicalPath().startsWith(tmp));
        // saveFile takes the bitmap, a file name and a subfolder, and openFile reads back the path
        // relative to the same save folder. A file that does not exist gives null.
        ImageFile.saveFile(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), "pic.jpg", "slides");
        Bitmap opened = ImageFile.openFile("slides/pic.jpg");
        assertEquals(6, opened.getWidth());
        assertEquals(4, opened.getHeight());
        assertNull(ImageFile.openFile("slides/absent.jpg"));
    }

    @Test
    public void htmlKeepsTextAndMarksAnImageThatCannotBeFetched() {
        // The stand-in serves only .png/.jpg/.gif pictures, so this one can't be fetched.
        Spanned html = HtmlTools.getHtmlItems("<p>Hello <b>grid</b><img src=\"missing/pic.bmp\"></p>", 1000);
        String text = html.toString();
        assertTrue(text, text.startsWith("Hello grid"));
        // U+FFFC marks where the image span sits. The span is kept even though the picture could
        // not be fetched, and its source is the src as written.
        int at = text.indexOf('\uFFFC');
        ImageSpan[] spans = html.getSpans(at, at + 1, ImageSpan.class);
        assertEquals(1, spans.length);
        assertEquals("missing/pic.bmp", spans[0].getSource());
    }
}
