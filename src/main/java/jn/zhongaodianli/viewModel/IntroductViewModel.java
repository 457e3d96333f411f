/*
 * Fetches the introduction list from ZhongaoRepository once and exposes it as LiveData.
 * getIntroducts creates the LiveData on its first call and starts the request; later calls return
 * the same object. Results arrive on the main thread, replace the contents of a list kept here and
 * are set on the LiveData. onCleared disposes the subscription.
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

import jn.zhongaodianli.entity.Introducts;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class IntroductViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<Introducts> introductsItemList = new ArrayList<>();
    private MutableLiveData<List<Introducts>> introductLiveData = null;

    public LiveData<List<Introducts>> getIntroducts() {
        if (introductLiveData == null) {
            introductLiveData = new MutableLiveData<>();
            loadIntroducts();
        }
        return introductLiveData;
    }

    private void loadIntroducts() {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getIntroducts()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshDataOnNext(list), e -> Log.d(LogShow, e.toString())));
        } catch (Exception e) {
            Log.d(LogShow, e.toString());
            compositeDisposable.dispose();
        }
    }

    /**
     * An empty result still clears the list and sets it, so observers see an empty list rather
     * than the previous one. The same list instance is passed each time.
     */
    private void refreshDataOnNext(List<Introducts> list) {
        introductsItemList.clear();
        introductsItemList.addAll(list);
        introductLiveData.setValue(introductsItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
