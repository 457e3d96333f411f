/*
 * Loads the recruitment list once from ZhongaoRepository and exposes it as LiveData. getRecruit
 * creates the LiveData and starts the request only on its first call. The request is subscribed on
 * the IO scheduler and observed on the main thread. The result refills a list held here and is set
 * on the LiveData, and onCleared disposes the subscription.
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

import jn.zhongaodianli.entity.Recruit;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class RecruitViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    /**
     * Cleared and refilled on each result and passed to the LiveData, so observers always receive
     * this same instance.
     */
    private List<Recruit> recruitItemList = new ArrayList<>();
    private MutableLiveData<List<Recruit>> recruitLiveData = null;

    public LiveData<List<Recruit>> getRecruit() {
        if (recruitLiveData == null) {
            recruitLiveData = new MutableLiveData<>();
            loadRecruit();
        }
        return recruitLiveData;
    }

    private void loadRecruit() {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getRecruit()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> Log.d(LogShow, e.toString()))
                    // The error is logged above; handling it here keeps it from crashing the app.
                    .subscribe(list -> refreshDataOnNext(list), e -> { }));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            // After this, anything later added to the container is disposed at once.
            compositeDisposable.dispose();
        }

    }

    private void refreshDataOnNext(List<Recruit> list) {
        recruitItemList.clear();
        recruitItemList.addAll(list);
        recruitLiveData.setValue(recruitItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
