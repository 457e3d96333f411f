package jn.zhongaodianli.viewModel;

import android.annotation.SuppressLint;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jn.zhongaodianli.entity.News;
import jn.zhongaodianli.repository.ZhongaoRepository;

/**
 * 获取新闻列表
 * 保存新闻列表
 */

public class NewsViewModel extends ViewModel {
    /**
     * Fetches the news list for a given type and exposes it as LiveData.
     */
    private final String LogShow = this.getClass().getSimpleName();
    protected CompositeDisposable disposable = new CompositeDisposable();
    private final static String ID_VALUE = "news_all";
    private HashMap<String, String> map = new HashMap<>();
    private List<News> newsItemList = new ArrayList<>();
    private MutableLiveData<List<News>> newsLiveData = null;

    public NewsViewModel() {

    }

    /**
     * Every call makes a new LiveData and starts a new load, so the previous LiveData gets no
     * further results.
     */
    public LiveData<List<News>> getNews(int type){
        newsLiveData = new MutableLiveData<>();
        loadRemoteNews(type);
        return newsLiveData;
    }

    /**
     * The subscription is not stored; CheckResult is suppressed for that.
     */
    @SuppressLint("CheckResult")
    private void loadRemoteNews(int type) {
        // subscribeOn moves the repository call to the io scheduler; observeOn delivers results to
        // the main thread.
        ZhongaoRepository.get().getNews(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> Log.d(LogShow, e.toString()))
                .subscribe(list -> refreshDataOnNext(list));
    }

    private void refreshDataOnNext(List<News> list) {
        newsItemList.clear();
        newsItemList.addAll(list);
        // Posts to whichever LiveData the field holds when the result arrives. The list instance
        // is shared.
        newsLiveData.setValue(newsItemList);
    }
}
