/*
 * Fetches the customer entries for one customer ID from ZhongaoRepository and exposes them as
 * LiveData. getCustomersByID creates the LiveData and starts the single request. The result is
 * observed on the main thread, copied into a list kept by the ViewModel and set as the LiveData
 * value. onCleared disposes the shared CompositeDisposable, which ends any request still pending.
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

import jn.zhongaodianli.entity.CustomersOne;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class CustomersOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<CustomersOne> customersItemList = new ArrayList<>();
    private MutableLiveData<List<CustomersOne>> customersLiveData = null;

    /**
     * customerID is used only on the first call. Later calls, even with another ID, return the
     * LiveData of the first ID.
     */
    public LiveData<List<CustomersOne>> getCustomersByID(String customerID) {
        if (customersLiveData == null) {
            customersLiveData = new MutableLiveData<>();
            loadCustomersOne(customerID);
        }
        return customersLiveData;
    }

    private void loadCustomersOne(String customerID) {
        try {
            // The second consumer logs errors of the request. observeOn keeps the success callback
            // on the main thread, so setValue may be used there.
            compositeDisposable.add(ZhongaoRepository.get().getCustomersByID(customerID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshDataOnNext(list), e -> Log.d(LogShow, e.toString())));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            // Once disposed, the container also disposes anything added to it later.
            compositeDisposable.dispose();
        }
    }

    private void refreshDataOnNext(List<CustomersOne> list) {
        customersItemList.clear();
        customersItemList.addAll(list);
        customersLiveData.setValue(customersItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
