/*
 * Declares the remote data operations the app's repository layer works against, one per content
 * kind plus lookups by id, each returning a Flowable that emits a list. IRemoteServiceImpl
 * implements it by forwarding every call to ZhongaoAPI, whose method names, parameters and query
 * names this interface copies one for one.
 */
package jn.zhongaodianli.repository.remote;

import io.reactivex.Flowable;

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

import retrofit2.http.Query;

public interface IRemoteService {

    Flowable<List<Adversity>> getAdversity();

    Flowable<List<News>> getNews(@Query("newspage") int page);

    /**
     * Even a single-id lookup yields a list, matching the ZhongaoAPI method it forwards to.
     */
    Flowable<List<NewsOne>> getNewsByID(@Query("newsid") String newsid);

    Flowable<List<Products>> getProducts();

    Flowable<List<ProductsOne>> getProductsByID(@Query("productid") String productid);

    Flowable<List<Customers>> getCustomers(@Query("customerspage") int page);

    Flowable<List<CustomersOne>> getCustomersByID(@Query("id") String id);

    Flowable<List<Recruit>> getRecruit();

    Flowable<List<RecruitOne>> getRecruitByID(@Query("id") String id);

    Flowable<List<Introducts>> getIntroducts();

}
