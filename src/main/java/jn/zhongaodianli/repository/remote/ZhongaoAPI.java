/*
 * Retrofit interface describing the server endpoints: each method is a GET on a relative .ashx
 * path, resolved against the base URL of the Retrofit instance that creates it. Arguments become
 * query parameters, so getNews(2) requests news.ashx?newspage=2 and getProductsByID("7") requests
 * productview.ashx?productid=7. Returning Flowable needs an RxJava2 call adapter, and the
 * configured converter turns each response body into a list, even for by-id lookups.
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

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ZhongaoAPI {
    @GET("DisplayList.ashx")
    Flowable<List<Adversity>> getAdversity();

    @GET("news.ashx")
    Flowable<List<News>> getNews(@Query("newspage") int page);

    @GET("newsView.ashx")
    Flowable<List<NewsOne>> getNewsByID(@Query("newsid") String newsid);

    @GET("product.ashx")
    Flowable<List<Products>> getProducts();

    @GET("productview.ashx")
    Flowable<List<ProductsOne>> getProductsByID(@Query("productid") String productid);

    @GET("customer.ashx")
    Flowable<List<Customers>> getCustomers(@Query("customerspage") int page);

    @GET("customerView.ashx")
    Flowable<List<CustomersOne>> getCustomersByID(@Query("id") String id);

    @GET("recruit.ashx")
    Flowable<List<Recruit>> getRecruit();

    @GET("recruitView.ashx")
    Flowable<List<RecruitOne>> getRecruitByID(@Query("id") String id);

    @GET("introduct.ashx")
    Flowable<List<Introducts>> getIntroducts();


}
