package jn.zhongaodianli.viewModel;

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
     * Fetches the news list for a given page and exposes it as LiveData.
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
     * Every call makes a new LiveData and starts a new load, whose result goes to that LiveData
     * only.
     */
    public LiveData<List<News>> getNews(int page){
        newsLiveData = new MutableLiveData<>();
        loadRemoteNews(page);
        return newsLiveData;
    }

    private void loadRemoteNews(int page) {
        MutableLiveData<List<News>> liveData = newsLiveData;
        // subscribeOn moves the repository call to the io scheduler; observeOn delivers results to
        // the main thread.
        disposable.add(ZhongaoRepository.get().getNews(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> Log.d(LogShow, e.toString()))
                // The error is logged above; handling it here keeps it from crashing the app.
                .subscribe(list -> refreshDataOnNext(list, liveData), e -> { }));
    }

    private void refreshDataOnNext(List<News> list, MutableLiveData<List<News>> liveData) {
        newsItemList.clear();
        newsItemList.addAll(list);
        // Posts to the LiveData of the request that brought the result. The list instance is
        // shared.
        liveData.setValue(newsItemList);
    }

    @Override
    protected void onCleared() {
        disposable.dispose();
    }
}
