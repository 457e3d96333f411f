/*
 * Fetches the product entries for one product ID from ZhongaoRepository and exposes them as
 * LiveData. getProductsByID creates the LiveData and starts the request on its first call only, so
 * later IDs are ignored and the first LiveData is returned. Each result is observed on the main
 * thread, replaces the contents of a list held here and is set as the value. onCleared disposes
 * the subscription.
 */
package jn.zhongaodianli.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.entity.ProductsOne;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class ProductsOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<ProductsOne> productsItemList = new ArrayList<>();
    private MutableLiveData<List<ProductsOne>> productsLiveData = null;

    public LiveData<List<ProductsOne>> getProductsByID(String productID){
        if(productsLiveData == null){
            productsLiveData = new MutableLiveData<>();
            // The LiveData is created before the load starts, so it is non-null by the time
            // refreshDataOnNext runs.
            loadProductsOne(productID);
        }
        return productsLiveData;
    }

    private void loadProductsOne(String productID) {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getProductsByID(productID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshDataOnNext(list), e -> Log.d(LogShow, e.toString())));
        }catch (Exception e){
            Log.d(LogShow,e.toString());
            compositeDisposable.dispose();
        }
    }

    private void refreshDataOnNext(List<ProductsOne> list){
        productsItemList.clear();
        productsItemList.addAll(list);
        productsLiveData.setValue(productsItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
