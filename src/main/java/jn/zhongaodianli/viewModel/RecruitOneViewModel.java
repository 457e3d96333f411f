/*
 * Fetches the recruitment entries for one recruit ID from ZhongaoRepository and exposes them as
 * LiveData. The first getRecruitByID call creates the LiveData and starts the request. The result
 * is observed on the main thread, copied into a list kept here and set as the LiveData value.
 * onCleared disposes the CompositeDisposable that holds the subscription.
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

import jn.zhongaodianli.entity.RecruitOne;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class RecruitOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<RecruitOne> recruitItemList = new ArrayList<>();
    private MutableLiveData<List<RecruitOne>> recruitLiveData = null;

    /**
     * recruitID is used only on the first call. Later calls, even with a different ID, return the
     * LiveData of the first ID.
     */
    public LiveData<List<RecruitOne>> getRecruitByID(String recruitID){
        if(recruitLiveData == null){
            recruitLiveData = new MutableLiveData<>();
            loadRecruitOne(recruitID);
        }
        return recruitLiveData;
    }

    private void loadRecruitOne(String recruitID) {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getRecruitByID(recruitID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshDataOnNext(list), e -> Log.d(LogShow, e.toString())));
        }catch (Exception e){
            // This catches only exceptions thrown while building or subscribing; errors of the
            // request go to the error consumer above. The container is left undisposed here, so
            // onCleared still disposes it.
            Log.d(LogShow,e.toString());
        }
    }

    private void refreshDataOnNext(List<RecruitOne> list) {
        recruitItemList.clear();
        recruitItemList.addAll(list);
        // Observers get this same list instance on every update.
        recruitLiveData.setValue(recruitItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
