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

/**
 * Fetches one recruitment entry by ID and exposes it as LiveData.
 */
public class RecruitOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<RecruitOne> customersItemList = new ArrayList<>();
    private MutableLiveData<List<RecruitOne>> newsLiveData = null;

    /**
     * newsID is used only on the first call. Later calls, even with a different ID, return the
     * LiveData of the first ID.
     */
    public LiveData<List<RecruitOne>> getRecruitByID(String newsID){
        if(newsLiveData == null){
            newsLiveData = new MutableLiveData<>();
            loadRecruitOne(newsID);
        }
        return newsLiveData;
    }

    private void loadRecruitOne(String newsID) {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getRecruitByID(newsID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> getRecruitOneData(list), e -> Log.d(LogShow, e.toString())));
        }catch (Exception e){
            // The composite stays usable here, since it is not disposed.
            Log.d(LogShow,e.toString());
        }
    }

    private void getRecruitOneData(List<RecruitOne> list) {
        customersItemList.clear();
        customersItemList.addAll(list);
        // Runs on the main thread, as setValue requires. The same list instance is reused.
        newsLiveData.setValue(customersItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
