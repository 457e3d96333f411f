/*
 * Points the app at a local port that was bound and then released, so every request fails to
 * connect. It then opens every screen that asks the server, the home screen, all five tabs and the
 * four detail pages, and checks that no error reached RxJava's global handler. The property has to
 * be set before any screen reads zhongao.root, so it is set once before the class.
 */
package jn.zhongaodianli.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.TestSupport;

/** Every screen that asks the server, with the server unreachable (this test class's own JVM). */
@RunWith(RobolectricTestRunner.class)
public class ServerDownTest {

    @BeforeClass
    public static void unreachableServer() throws Exception {
        // Port 0 yields a free port. Closing the socket at the end of the try leaves nothing
        // listening there.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("zhongao.root", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    @Test
    public void aFailedRequestCrashesNoScreen() throws Exception {
        // On a device an error that reaches RxJava's global handler kills the app.
        List<Throwable> crashes = new ArrayList<>();
        // Errors are collected instead of rethrown, so any that arrive show up in the final
        // comparison.
        RxJavaPlugins.setErrorHandler(crashes::add);
        Robolectric.buildActivity(HomeActivity.class).setup();
        for (String tab : new String[] {"news", "products", "customers", "recruits", "introducts"}) {
            TestSupport.openNavigation(tab);
        }
        // Each page gets id "1" under the extra key it reads.
        Robolectric.buildActivity(NewsViewActivity.class, new Intent().putExtra("newsid", "1")).setup();
        Robolectric.buildActivity(ProductViewActivity.class, new Intent().putExtra("productid", "1")).setup();
        Robolectric.buildActivity(CustomerViewActivity.class, new Intent().putExtra("id", "1")).setup();
        Robolectric.buildActivity(RecruitViewActivity.class, new Intent().putExtra("recruitid", "1")).setup();
        // Pending work is let run so that failures arrive before the check.
        TestSupport.settle();
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
