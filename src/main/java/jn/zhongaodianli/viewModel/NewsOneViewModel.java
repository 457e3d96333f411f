/*
 * Fetches the news entries for one news ID from ZhongaoRepository and exposes them as LiveData.
 * getNewsByID starts the request only when no LiveData exists yet, so the ID of the first call is
 * the only one ever loaded. The result is observed on the main thread, copied into a list kept
 * here and set on the LiveData. onCleared disposes the subscription.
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

import jn.zhongaodianli.entity.NewsOne;
import jn.zhongaodianli.repository.ZhongaoRepository;

public class NewsOneViewModel extends ViewModel {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final String LogShow = this.getClass().getSimpleName();
    private List<NewsOne> newsItemList = new ArrayList<>();
    private MutableLiveData<List<NewsOne>> newsLiveData = null;

    public LiveData<List<NewsOne>> getNewsByID(String newsID){
        if(newsLiveData == null){
            newsLiveData = new MutableLiveData<>();
            loadNewsOne(newsID);
        }
        return newsLiveData;
    }

    private void loadNewsOne(String newsID) {
        try {
            compositeDisposable.add(ZhongaoRepository.get().getNewsByID(newsID)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> refreshDataOnNext(list), e -> Log.d(LogShow, e.toString())));
        }catch (Exception e){
            // Reached only for exceptions thrown while building or subscribing. Errors of the
            // request go to the error consumer above.
            Log.d(LogShow,e.toString());
            compositeDisposable.dispose();
        }
    }

    private void refreshDataOnNext(List<NewsOne> list){
        newsItemList.clear();
        newsItemList.addAll(list);
        newsLiveData.setValue(newsItemList);
    }

    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
    }
}
