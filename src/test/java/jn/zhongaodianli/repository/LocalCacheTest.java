/*
 * Drives the home screen and the news, products and customers tabs so each fetches its list from
 * the server started before the class. It then opens the app's Room database by its configured
 * name and checks that the fetched rows were stored. News is opened a second time and the expected
 * count stays 10, so loading the same page again must not add duplicate rows.
 */
package jn.zhongaodianli.repository;

import static org.junit.Assert.assertEquals;

import android.arch.persistence.room.Room;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jn.zhongaodianli.R;
import jn.zhongaodianli.TestSupport;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.repository.local.dataBase.ZhongaoDatabase;
import jn.zhongaodianli.view.HomeActivity;
import jn.zhongaodianli.view.MainNavigation;

@RunWith(RobolectricTestRunner.class)
public class LocalCacheTest {

    @BeforeClass
    public static void server() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void fetchedListsAreWrittenToTheAppDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.idleUntil(() -> !TestSupport.slides(home).isEmpty());
        TestSupport.waitForRows(TestSupport.openNavigation("news"), R.id.id_news_RView, 10);
        TestSupport.waitForRows(TestSupport.openNavigation("products"), R.id.id_productlistView, 4);
        TestSupport.waitForRows(TestSupport.openNavigation("customers"), R.id.id_customerslistView, 10);
        // The same news page again, as when the tab is opened a second time.
        TestSupport.waitForRows(TestSupport.openNavigation("news"), R.id.id_news_RView, 10);

        // allowMainThreadQueries is needed because the test thread counts as Room's main thread,
        // and the plain queries below (loadAll, loadproductsById) would otherwise throw.
        ZhongaoDatabase db = Room.databaseBuilder(context, ZhongaoDatabase.class, MainConfig.DB_NAME)
                .allowMainThreadQueries().build();
        // blockingFirst takes the Flowable's first emission, the table as it is when subscribed,
        // so the writes must already have happened.
        assertEquals(10, db.newsDao().loadDataNews().blockingFirst().size());
        assertEquals(4, db.productsDao().loadAll().size());
        // Product id 3 is looked up directly, so one stored row is checked by its field as well as
        // by the count.
        assertEquals("Box substation", db.productsDao().loadproductsById(3L).getProductName());
        assertEquals(10, db.customersDao().loadAll().size());
        assertEquals(4, db.adversityDao().loadLocalListAdversity().blockingFirst().size());
        db.close();
    }
}
