/*
 * A lazily built singleton that implements the same remote interface it wraps: each call goes to
 * an IRemoteServiceImpl over a Retrofit client, and the list calls for adversity, news, products
 * and customers also save every list they receive into the Room database. Detail lookups,
 * recruitment and the introduction pass straight through and are not stored. Both the Retrofit
 * client and the database are built once, in the private constructor, on the first call to get.
 */
package jn.zhongaodianli.repository;

import android.arch.persistence.room.Room;

import io.reactivex.Flowable;

import java.util.List;

import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.entity.Adversity;
import jn.zhongaodianli.entity.Customers;
import jn.zhongaodianli.entity.CustomersOne;
import jn.zhongaodianli.entity.Introducts;
import jn.zhongaodianli.entity.News;
import jn.zhongaodianli.entity.NewsOne;
import jn.zhongaodianli.entity.Products;
import jn.zhongaodianli.entity.ProductsOne;
import jn.zhongaodianli.entity.Recruit;
import jn.zhongaodianli.entity.RecruitOne;
import jn.zhongaodianli.repository.local.dataBase.ZhongaoDatabase;
import jn.zhongaodianli.repository.remote.IRemoteService;
import jn.zhongaodianli.repository.remote.IRemoteServiceImpl;
import jn.zhongaodianli.repository.remote.ZhongaoAPI;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one repository of the view models: fetches from the server, and writes the news, products,
 * customers and adversity lists it fetches to the local database.
 */
public class ZhongaoRepository implements IRemoteService {
    private static ZhongaoRepository instance;
    private final IRemoteService remoteService;
    private final ZhongaoDatabase dataBase;

    private ZhongaoRepository() {
        // Gson turns each response body into the entity lists, and the RxJava2 adapter lets the
        // API interface return Flowables, which the methods below extend.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MainConfig.URL_JSON)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        remoteService = new IRemoteServiceImpl(retrofit.create(ZhongaoAPI.class));
        // The Application comes from MainApplication.getInstance, so get must not run before the
        // Application's onCreate has set it; the builder is given no main-thread allowance, so DAO
        // calls have to run off the main thread.
        dataBase = Room.databaseBuilder(MainApplication.getInstance(), ZhongaoDatabase.class, MainConfig.DB_NAME).build();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients and two database
     * instances.
     */
    public static synchronized ZhongaoRepository get() {
        if (instance == null) {
            instance = new ZhongaoRepository();
        }
        return instance;
    }

    // The lists are written in doOnNext, on the io thread of the request, before they reach the
    // view model.
    @Override
    public Flowable<List<Adversity>> getAdversity() {
        return remoteService.getAdversity().doOnNext(list -> dataBase.adversityDao().insertListAdversity(list));
    }

    @Override
    public Flowable<List<News>> getNews(int page) {
        // Each page is saved on its own as it arrives; nothing here clears the rows stored for
        // earlier pages.
        return remoteService.getNews(page).doOnNext(list -> dataBase.newsDao().insertListNews(list));
    }

    @Override
    public Flowable<List<NewsOne>> getNewsByID(String newsid) {
        return remoteService.getNewsByID(newsid);
    }

    @Override
    public Flowable<List<Products>> getProducts() {
        return remoteService.getProducts().doOnNext(list -> dataBase.productsDao().insertList(list));
    }

    @Override
    public Flowable<List<ProductsOne>> getProductsByID(String productid) {
        return remoteService.getProductsByID(productid);
    }

    @Override
    public Flowable<List<Customers>> getCustomers(int page) {
        return remoteService.getCustomers(page).doOnNext(list -> dataBase.customersDao().insertList(list));
    }

    @Override
    public Flowable<List<CustomersOne>> getCustomersByID(String id) {
        return remoteService.getCustomersByID(id);
    }

    @Override
    public Flowable<List<Recruit>> getRecruit() {
        return remoteService.getRecruit();
    }

    @Override
    public Flowable<List<RecruitOne>> getRecruitByID(String id) {
        return remoteService.getRecruitByID(id);
    }

    @Override
    public Flowable<List<Introducts>> getIntroducts() {
        return remoteService.getIntroducts();
    }
}
