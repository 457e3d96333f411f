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

import jn.zhongaodianli.entity.Customers;
import jn.zhongaodianli.repository.ZhongaoRepository;

/**
 * 展示客户列表
 * 保存客户列表
 */

public class CustomersViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<Customers> customerItemList = new ArrayList<>();
    private MutableLiveData<List<Customers>> customersLiveData = null;

    /**
     * Every call makes a new LiveData and starts a new load for the given page, whose result goes
     * to that LiveData only.
     */
    public LiveData<List<Customers>> getCustomers(int page) {
        customersLiveData = new MutableLiveData<>();
        loadCustomers(page);
        return customersLiveData;
    }

    private void loadCustomers(int page) {
        MutableLiveData<List<Customers>> liveData = customersLiveData;
        try {
            // subscribeOn puts the repository call on the io scheduler regardless of its position;
            // observeOn delivers results on the main thread.
            compositeDisposable.add(ZhongaoRepository.get().getCustomers(page)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> Log.d(LogShow, e.toString()))
                    // The error is logged above; handling it here keeps it from crashing the app.
                    .subscribe(list -> refreshDataOnNext(list, liveData), e -> { }));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            // Once disposed, the composite disposes any later add at once.
            compositeDisposable.dispose();
        }
    }

    private void refreshDataOnNext(List<Customers> list, MutableLiveData<List<Customers>> liveData) {
        customerItemList.clear();
        customerItemList.addAll(list);
        // Posts to the LiveData of the request that brought the result. The same list instance is
        // reused every time.
        liveData.setValue(customerItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
