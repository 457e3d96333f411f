/*
 * Loads the product list once from ZhongaoRepository and exposes it as LiveData. getProducts
 * creates the LiveData and starts the request on its first call. Later calls return the same
 * object, whose value is null until data arrives. The request is subscribed on the IO scheduler
 * and observed on the main thread, where the result refills a list held here and is set on the
 * LiveData.
 */
package jn.zhongaodianli.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.entity.Products;
import jn.zhongaodianli.repository.ZhongaoRepository;

/**
 * 展示产品列表
 * 储存产品列表
 */

public class ProductsViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<Products> productsItemList = new ArrayList<>();
    private MutableLiveData<List<Products>> productsLiveData = null;

    public LiveData<List<Products>> getProducts(){
        if(productsLiveData == null){
            productsLiveData = new MutableLiveData<>();
            loadProducts();
        }
        return productsLiveData;
    }

    private void loadProducts() {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getProducts()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> Log.d(LogShow, e.toString()))
                    // The error is logged above; handling it here keeps it from crashing the app.
                    .subscribe(list -> refreshDataOnNext(list), e -> { }));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            // Once disposed, the container also disposes anything added to it later.
            compositeDisposable.dispose();
        }
    }

    private void refreshDataOnNext(List<Products> list) {
        productsItemList.clear();
        productsItemList.addAll(list);
        productsLiveData.setValue(productsItemList);
    }

    @Override
    protected void onCleared() {
        // Cancels the request if it is still running when the ViewModel is cleared.
        compositeDisposable.dispose();
    }
}
