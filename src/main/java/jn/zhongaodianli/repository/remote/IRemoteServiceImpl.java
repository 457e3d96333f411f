/*
 * Adapts ZhongaoAPI to IRemoteService: each method passes its arguments unchanged to the API
 * method of the same name and adds subscribeOn(Schedulers.io()), so the HTTP request starts on
 * RxJava's io pool once the returned Flowable is subscribed. Nothing is cached, mapped or caught
 * here, so items and errors from the API flow reach the subscriber as they are. No observeOn is
 * applied, so emissions arrive on an io thread and callers that touch views must switch threads
 * themselves.
 */
package jn.zhongaodianli.repository.remote;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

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

public final class IRemoteServiceImpl implements IRemoteService {

    /**
     * Supplied by the constructor; every method calls through it, so it must be non-null before
     * any call.
     */
    private ZhongaoAPI zhongaoAPI;

    public IRemoteServiceImpl(ZhongaoAPI zhongaoAPI) {
        this.zhongaoAPI = zhongaoAPI;
    }

    @Override
    public Flowable<List<Adversity>> getAdversity() {
        // subscribeOn only decides where subscription, and so the request, happens; nothing is
        // sent until a subscriber attaches.
        return zhongaoAPI.getAdversity().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<News>> getNews(int page) {
        return zhongaoAPI.getNews(page).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<NewsOne>> getNewsByID(String newsid) {
        return zhongaoAPI.getNewsByID(newsid).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Products>> getProducts() {
        return zhongaoAPI.getProducts().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<ProductsOne>> getProductsByID(String productid) {
        return zhongaoAPI.getProductsByID(productid).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Customers>> getCustomers(int page) {
        return zhongaoAPI.getCustomers(page).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<CustomersOne>> getCustomersByID(String id) {
        return zhongaoAPI.getCustomersByID(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Recruit>> getRecruit() {
        return zhongaoAPI.getRecruit().subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<RecruitOne>> getRecruitByID(String id) {
        return zhongaoAPI.getRecruitByID(id).subscribeOn(Schedulers.io());
    }

    @Override
    public Flowable<List<Introducts>> getIntroducts() {
        return zhongaoAPI.getIntroducts().subscribeOn(Schedulers.io());
    }


}
