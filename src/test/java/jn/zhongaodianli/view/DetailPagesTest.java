/*
 * Opens each detail screen the way a tap on a list row does: MainNavigation's tab list is filled,
 * the row is tapped, and the Intent it produces starts the page. The test then runs the main
 * looper until the fetched name, HTML info and picture show. The toolbar's up button must lead
 * back to MainNavigation with the tab's name. The close menu item must finish the detail page and
 * every other registered activity, such as the home screen. AsyncTasks are drained after each test
 * so that none runs into the next.
 */
package jn.zhongaodianli.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jn.zhongaodianli.R;
import jn.zhongaodianli.TestSupport;
import jn.zhongaodianli.util.DensityUtil;

@RunWith(RobolectricTestRunner.class)
public class DetailPagesTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    /** Lets the screens' AsyncTasks end in this test. */
    @After
    public void finish() throws Exception {
        TestSupport.finishAsyncTasks();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the detail page of a row of the given tab's list, as a tap does. */
    private static <T extends Activity> T openRow(String tab, int listId, int rows, int position, Class<T> page) throws Exception {
        // Waits until the list holds the given number of rows and taps the one at position
        // (0-based). It checks that the Intent targets the expected page, then builds that page
        // from the same Intent so that it gets the row's extras.
        MainNavigation navigation = TestSupport.openNavigation(tab);
        Intent intent = TestSupport.tapRow(navigation, TestSupport.waitForRows(navigation, listId, rows), position);
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** A page with a name, its HTML info and a picture from the server. */
    private static void assertShows(Activity page, int nameId, String name, int infoId, String info, int pictureId)
            throws InterruptedException {
        // Only the name is waited for, so the info must already be set by the time the name shows.
        TestSupport.idleUntil(() -> text(page, nameId).length() > 0);
        assertEquals(name, text(page, nameId));
        // trim drops the blank lines that HTML rendering leaves around the text.
        assertEquals(info, text(page, infoId).trim());
        ImageView picture = page.findViewById(pictureId);
        // The picture is set later than the text, so its arrival is awaited separately. The wait
        // itself is the check.
        TestSupport.idleUntil(() -> picture.getDrawable() != null);
    }

    @Test
    public void newsRowOpensTitleAndHtmlBody() throws Exception {
        NewsViewActivity news = openRow("news", R.id.id_news_RView, 10, 0, NewsViewActivity.class);
        // The id travels as a string extra; the first row's is "13".
        assertEquals("13", news.getIntent().getStringExtra("newsid"));
        TextView body = news.findViewById(R.id.tvnewsview);
        TestSupport.idleUntil(() -> body.getText().length() > 0);
        assertEquals("New switchgear line opens", text(news, R.id.tv_newstitle));
        assertTrue(body.getText().toString().startsWith("New switchgear line opens."));
        ImageSpan[] images = ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // Scaled to 80 % of the screen width only when fetched from the site root.
        assertEquals((int) (DensityUtil.screenWidth(news) * 0.8), images[0].getDrawable().getBounds().width());
    }

    @Test
    public void productRowOpensNameInfoAndPicture() throws Exception {
        // Position 2 is the third product, "Box substation", the same record the cache test reads
        // by id 3.
        ProductViewActivity product = openRow("products", R.id.id_productlistView, 4, 2, ProductViewActivity.class);
        assertShows(product, R.id.tvproducttitle, "Box substation",
                R.id.tvproductinfo, "Box substation for industrial sites.", R.id.ivproduct);
    }

    @Test
    public void customerRowOpensDetailWithUpAndClose() throws Exception {
        CustomerViewActivity customer = openRow("customers", R.id.id_customerslistView, 10, 4, CustomerViewActivity.class);
        assertShows(customer, R.id.tvcustomertitle, "Rail Depot 1",
                R.id.tvcustomerinfo, "Customer since 2005.", R.id.ivcustomer);

        // android.R.id.home is the toolbar's up button. Its Intent carries the tab name so that
        // MainNavigation reopens on that tab.
        shadowOf(customer).clickMenuItem(android.R.id.home);
        Intent up = shadowOf(customer).getNextStartedActivity();
        assertEquals(MainNavigation.class.getName(), up.getComponent().getClassName());
        assertEquals("customers", up.getStringExtra("name"));
        shadowOf(customer).clickMenuItem(R.id.menu_closed);
        assertTrue(customer.isFinishing());
    }

    @Test
    public void recruitRowOpensTheSixLabelledFields() throws Exception {
        RecruitViewActivity recruit = openRow("recruits", R.id.recruitListView, 3, 1, RecruitViewActivity.class);
        TestSupport.idleUntil(() -> text(recruit, R.id.tv_recruittitle).length() > 0);
        assertEquals("Service technician", text(recruit, R.id.tv_recruittitle));
        // Runs of whitespace, line breaks included, become one space, so the field layout does not
        // matter. The final " ?" makes a trailing space optional.
        String fields = text(recruit, R.id.tvrecruitview).replaceAll("\\s+", " ");
        assertTrue(fields, fields.matches("Job: Service technician Welfare: Insurance, paid leave Duties: "
                + "Work on service tasks. Requirements: Degree in electrical engineering. Openings: 3 people "
                + "Contact: hr@example.com ?"));

        shadowOf(recruit).clickMenuItem(android.R.id.home);
        assertEquals("recruits", shadowOf(recruit).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void closeFromADetailPageFinishesEveryRegisteredActivity() throws Exception {
        // Home is built first so that it is registered before the close item is clicked on the
        // recruit page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecruitViewActivity recruit = openRow("recruits", R.id.recruitListView, 3, 0, RecruitViewActivity.class);
        assertFalse(home.isFinishing());
        shadowOf(recruit).clickMenuItem(R.id.menu_closed);
        assertTrue(home.isFinishing());
        assertTrue(recruit.isFinishing());
    }

    @Test
    public void softwareInformationShowsItsTitle() {
        // No server data is needed here; the title comes from a string resource.
        SoftInfoActivity info = Robolectric.buildActivity(SoftInfoActivity.class).setup().get();
        assertEquals(info.getString(R.string.softinfo_text),
                ((Toolbar) info.findViewById(R.id.toolbar_softinfo)).getTitle().toString());
    }
}
