/*
 * Tests MainNavigation's tab pages: switching tabs and the toolbar title, and paged news and
 * customer lists that load the next page on pull-to-refresh. A short page brings the "no data"
 * toast. The tests also cover going offline, LiveData kept per page in the view models, and the
 * rows shown for products, recruits and the HTML introduction. Per the assertions, news has a full
 * page of 10 and then 3, and customers two pages of 10 and then 3. A page shorter than 10 is what
 * brings the toast.
 */
package jn.zhongaodianli.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.TestSupport;
import jn.zhongaodianli.viewModel.CustomersViewModel;
import jn.zhongaodianli.viewModel.NewsViewModel;

@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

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
     * Returns the first attached fragment of the type, or fails the test when none is attached.
     */
    private static <T extends Fragment> T fragment(MainNavigation navigation, Class<T> type) {
        for (Fragment fragment : navigation.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getSimpleName() + " missing");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingATabShowsItsPageAndTitle() {
        MainNavigation navigation = Robolectric.buildActivity(MainNavigation.class).setup().get();
        navigation.findViewById(R.id.navigation_recruit).performClick();
        // Page indexes start at 0, so recruits is the fourth page, 3.
        assertEquals(3, ((ViewPager) navigation.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(navigation.getString(R.string.recruit_text),
                ((Toolbar) navigation.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void newsLoadsPageOneThenAppendsPageTwoOnPull() throws Exception {
        MainNavigation navigation = TestSupport.openNavigation("news");
        RecyclerView list = TestSupport.waitForRows(navigation, R.id.id_news_RView, 10);
        // Pending work is let finish so that a late toast would show before the next line checks
        // there is none.
        TestSupport.settle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
        // onRefresh asks for the next page. Page 2 adds 3 rows, making 13, and being short it
        // brings the noData toast.
        fragment(navigation, FragmentNews.class).onRefresh();
        TestSupport.waitForRows(navigation, R.id.id_news_RView, 13);
        assertEquals(navigation.getString(R.string.noData), ShadowToast.getTextOfLatestToast());
        // Row 12 is the last of the 13, counted from 0.
        View last = TestSupport.row(list, 12);
        assertEquals("Winter service plan", text(last, R.id.news_title));
        assertEquals("2026-07-04", text(last, R.id.news_date));
    }

    @Test
    public void newsOfflineShowsNoNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainNavigation navigation = TestSupport.openNavigation("news");
        // Offline, the progress bar is hidden and only the no_network toast shows.
        assertEquals(View.GONE, navigation.findViewById(R.id.news_progressBar).getVisibility());
        assertTrue(ShadowToast.showedToast(context.getString(R.string.no_network)));
    }

    @Test
    public void newsPullOfflineThenOnlineStillLoadsPageTwo() throws Exception {
        MainNavigation navigation = TestSupport.openNavigation("news");
        TestSupport.waitForRows(navigation, R.id.id_news_RView, 10);
        ConnectivityManager manager = (ConnectivityManager) navigation.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the offline pull.
        NetworkInfo online = manager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(manager);
        network.setActiveNetworkInfo(null);
        FragmentNews news = fragment(navigation, FragmentNews.class);
        // The offline pull must not use up page 2. Otherwise the next pull would ask for page 3,
        // which holds no news, and the list would never reach 13.
        news.onRefresh();
        network.setActiveNetworkInfo(online);
        news.onRefresh();
        TestSupport.waitForRows(navigation, R.id.id_news_RView, 13);
    }

    @Test
    public void eachPageRequestFillsItsOwnLiveData() throws Exception {
        List<String> pages = new ArrayList<>();
        NewsViewModel newsModel = new NewsViewModel();
        // observeForever needs no lifecycle owner. Each page number gets its own LiveData, so the
        // four observers fire once each, with the size of their own page.
        newsModel.getNews(1).observeForever(list -> pages.add("news 1: " + list.size()));
        newsModel.getNews(2).observeForever(list -> pages.add("news 2: " + list.size()));
        CustomersViewModel customersModel = new CustomersViewModel();
        customersModel.getCustomers(3).observeForever(list -> pages.add("customers 3: " + list.size()));
        customersModel.getCustomers(1).observeForever(list -> pages.add("customers 1: " + list.size()));
        TestSupport.idleUntil(() -> pages.size() == 4);
        // Requests can finish in any order, so the lines are sorted (natural order) before
        // comparing.
        pages.sort(null);
        assertEquals(List.of("customers 1: 10", "customers 3: 3", "news 1: 10", "news 2: 3"), pages);
    }

    @Test
    public void customersAreShortOnlyFromTheThirdPage() throws Exception {
        MainNavigation navigation = TestSupport.openNavigation("customers");
        FragmentCustomer customers = fragment(navigation, FragmentCustomer.class);
        TestSupport.waitForRows(navigation, R.id.id_customerslistView, 10);
        customers.onRefresh();
        // Page 2 is full, making 20 rows, so no toast is expected.
        TestSupport.waitForRows(navigation, R.id.id_customerslistView, 20);
        TestSupport.settle();
        assertNull(ShadowToast.getLatestToast());
        customers.onRefresh();
        // Page 3 adds the last 3 rows, making 23, and brings the toast. Row 22 is the last one,
        // "Hospital 3".
        RecyclerView list = TestSupport.waitForRows(navigation, R.id.id_customerslistView, 23);
        assertEquals(navigation.getString(R.string.noData), ShadowToast.getTextOfLatestToast());
        assertEquals("Hospital 3", text(TestSupport.row(list, 22), R.id.customer_name));
    }

    @Test
    public void productsAndRecruitsListTheServerRows() throws Exception {
        MainNavigation navigation = TestSupport.openNavigation("products");
        RecyclerView products = TestSupport.waitForRows(navigation, R.id.id_productlistView, 4);
        // Row 1 is the second product; its type column shows the category.
        View row = TestSupport.row(products, 1);
        assertEquals("Dry-type transformer", text(row, R.id.product_name));
        assertEquals("Transformers", text(row, R.id.product_type));

        // Switching with the bottom navigation makes the recruit page load its own list.
        navigation.findViewById(R.id.navigation_recruit).performClick();
        RecyclerView recruits = TestSupport.waitForRows(navigation, R.id.recruitListView, 3);
        assertEquals("Design engineer", text(TestSupport.row(recruits, 2), R.id.recruit_job));
    }

    @Test
    public void introductionRendersTheHtml() throws Exception {
        MainNavigation navigation = TestSupport.openNavigation("introducts");
        TextView introduction = navigation.findViewById(R.id.tvIntroduct);
        TestSupport.idleUntil(() -> introduction.getText().length() > 0);
        String shown = introduction.getText().toString();
        assertTrue(shown, shown.startsWith("We design and build power equipment"));
        // No '<' is left, so the tags were rendered rather than shown as text.
        assertTrue(shown.indexOf('<') < 0);
    }
}
