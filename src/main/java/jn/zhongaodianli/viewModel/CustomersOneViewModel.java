package jn.zhongaodianli.viewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.entity.CustomersOne;
import jn.zhongaodianli.repository.ZhongaoRepository;

/**
 * Fetches one customer entry by ID and exposes it as LiveData.
 */
public class CustomersOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<CustomersOne> customersItemList = new ArrayList<>();
    private MutableLiveData<List<CustomersOne>> newsLiveData = null;

    /**
     * newsID is used only on the first call. Later calls, even with another ID, return the
     * LiveData of the first ID.
     */
    public LiveData<List<CustomersOne>> getCustomersByID(String newsID) {
        if (newsLiveData == null) {
            newsLiveData = new MutableLiveData<>();
            loadCustomersOne(newsID);
        }
        return newsLiveData;
    }

    private void loadCustomersOne(String newsID) {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getCustomersByID(newsID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> getCustomersOneData(list), e -> Log.d(LogShow, e.toString())));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            // Once disposed, the composite disposes anything added to it later at once.
            compositeDisposable.dispose();
        }
    }

    /**
     * Runs on the main thread, as setValue requires. The same list instance is reused for every
     * result.
     */
    private void getCustomersOneData(List<CustomersOne> list) {
        customersItemList.clear();
        customersItemList.addAll(list);
        newsLiveData.setValue(customersItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
