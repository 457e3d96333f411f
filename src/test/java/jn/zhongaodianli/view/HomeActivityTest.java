/*
 * Builds HomeActivity against the server started before the class and checks its first start: a
 * request for external storage and a grid of six entries. It also checks the image slider, which
 * shows one slide per server picture when online and the four bundled slides when offline. The
 * last test taps every grid entry and follows the Intent it starts: the first five open
 * MainNavigation on the matching page, and the sixth opens SoftInfoActivity.
 */
package jn.zhongaodianli.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import jn.zhongaodianli.R;
import jn.zhongaodianli.TestSupport;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.app.MainConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Lets the screens' AsyncTasks end in this test. */
    @After
    public void finish() throws Exception {
        TestSupport.finishAsyncTasks();
    }

    /**
     * Each slide becomes its description, followed by a space and its URL when it has one. Bundled
     * slides have no URL and give the description alone. A set makes the comparison independent of
     * slide order.
     */
    private static Set<String> slideNames(HomeActivity home) {
        Set<String> names = new HashSet<>();
        for (BaseSliderView slide : TestSupport.slides(home)) {
            names.add(slide.getDescription() + (slide.getUrl() == null ? "" : " " + slide.getUrl()));
        }
        return names;
    }

    @Test
    public void startAsksForStorageAndShowsSixEntries() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The manifest's Application class is in use, not a default one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        GridView grid = home.findViewById(R.id.gridview);
        assertEquals(6, grid.getAdapter().getCount());
    }

    @Test
    public void onlineSliderShowsOneSlidePerServerPicture() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idleUntil(() -> !slideNames(home).isEmpty());
        String display = MainConfig.ImgAdversity_URL;
        // The picture URL is built from zhongao.root, so pictures are asked of the server started
        // for the test.
        assertTrue(display.startsWith(System.getProperty("zhongao.root")));
        Set<String> expected = new HashSet<>();
        String[] names = {"Switchgear line", "Transformer hall", "Test centre", "Cable works", "Service team"};
        for (int i = 0; i < names.length; i++) {
            // For i = 0 this gives "Switchgear line " + display + "d1.png". Names and files are
            // paired by position, numbered from 1.
            expected.add(names[i] + " " + display + "d" + (i + 1) + ".png");
        }
        assertEquals(expected, slideNames(home));
    }

    @Test
    public void offlineSliderShowsTheFourBundledPictures() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network must be set before the activity is built, because the slider's
        // online or offline choice is made on start.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Set<String> expected = new HashSet<>();
        for (int id : new int[]{R.string.zhongao_one, R.string.zhongao_two, R.string.zhongao_three, R.string.zhongao_four}) {
            expected.add(context.getString(id));
        }
        assertEquals(expected, slideNames(home));
    }

    @Test
    public void gridEntriesOpenTheirScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.gridview);
        String[] names = {"news", "products", "customers", "recruits", "introducts"};
        // Positions 0 to 4 open tabs, and position 5 opens the software information.
        for (int i = 0; i < 6; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
            // getNextStartedActivity removes the Intent it returns, so each pass reads the one its
            // own click started.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (i < 5) {
                assertEquals(names[i], started.getStringExtra("name"));
                MainNavigation navigation = Robolectric.buildActivity(MainNavigation.class, started).setup().get();
                // The ViewPager page equals the grid position, e.g. "customers" at 2 opens page 2.
                assertEquals(i, ((ViewPager) navigation.findViewById(R.id.viewpager)).getCurrentItem());
            } else {
                assertEquals(SoftInfoActivity.class.getName(), started.getComponent().getClassName());
            }
        }
    }
}
