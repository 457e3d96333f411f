/*
 * Loads the adversity list from ZhongaoRepository and exposes it as LiveData. The first call to
 * loadRemoteAdversity creates the LiveData and starts one request. Its result arrives on the main
 * thread, is copied into a list held here and is set on the LiveData. onCleared disposes the
 * subscription, so a request still pending delivers nothing once the ViewModel is gone.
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

import jn.zhongaodianli.entity.Adversity;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class AdversityViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<Adversity> adversityItemList = new ArrayList<>();
    private MutableLiveData<List<Adversity>> adversityLiveData = null;

    public LiveData<List<Adversity>> loadRemoteAdversity() {
        // Only the first call starts a request. Later calls return the same LiveData, whose value
        // stays null until a result arrives.
        if (adversityLiveData == null) {
            adversityLiveData = new MutableLiveData<>();
            loadRemoteDataAdversity();
        }
        return adversityLiveData;
    }

    private void loadRemoteDataAdversity() {
        try {
            // observeOn puts the result on the main thread, where setValue must be called. The
            // catch below only sees exceptions thrown while building or subscribing, not errors of
            // the request.
            compositeDisposable.add(ZhongaoRepository.get().getAdversity()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnError(e -> Log.d(LogShow, e.toString()))
                    // The error is logged above; handling it here keeps it from crashing the app.
                    .subscribe(list -> refreshRemoteDataOnNext(list), e -> { }));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
        }
    }

    private void refreshRemoteDataOnNext(List<Adversity> list) {
        adversityItemList.clear();
        adversityItemList.addAll(list);
        adversityLiveData.setValue(adversityItemList);
    }

    /**
     * Returns null until loadRemoteAdversity has been called.
     */
    public MutableLiveData<List<Adversity>> getAdversityLiveData() {
        return adversityLiveData;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
