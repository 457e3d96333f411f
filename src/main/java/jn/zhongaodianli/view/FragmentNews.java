/*
 * Shows a paged news list that grows each time the user swipes to refresh. getDataFromServer loads
 * currentPage, onRefresh moves to the next page when online, and each page NewsViewModel delivers
 * is appended through updateView. initView has to run before either, because both use the widgets
 * and adapter it creates.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.adapter.NewsRecylerAdapter;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseFragment;
import jn.zhongaodianli.entity.News;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.viewModel.NewsViewModel;

public class FragmentNews extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private final String LogShow = getClass().getSimpleName();
    ProgressBar news_progressbar;
    RecyclerView mnews_RView;

    SwipeRefreshLayout mSwipeLayout;
    private NewsRecylerAdapter mAdapter;

    NewsViewModel newsModel;

    /**
     * Backs the adapter; pages are appended to it and never cleared.
     */
    public List<News> mDatas = new ArrayList<>();
    /**
     * Starts at 1, and onRefresh increments before fetching when online, so the first swipe
     * requests page 2.
     */
    int currentPage = 1;

    /**
     * 参数初始化
     */
    @Override
    protected void initView(View v) {
        MainApplication.getInstance().addActivity(getActivity());

        news_progressbar = v.findViewById(R.id.news_progressBar);
        mnews_RView = v.findViewById(R.id.id_news_RView);
        mSwipeLayout = v.findViewById(R.id.news_mSwipeLayout);

        // Shown until fetchData hides it.
        news_progressbar.setVisibility(View.VISIBLE);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.blue, R.color.orange, R.color.red, R.color.deepred);

        mAdapter = new NewsRecylerAdapter(getActivity(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mnews_RView.setLayoutManager(linearLayoutManager);
        mnews_RView.setHasFixedSize(true);
        mnews_RView.setItemAnimator(new DefaultItemAnimator());
        mnews_RView.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getDataFromServer() {
        fetchData(currentPage);
    }

    private void updateView(List<News> item) {
        // Appends, so the first page stays above later ones.
        mAdapter.addItems(item);
        mAdapter.notifyDataSetChanged();

        // Unlike the customer list, there is no load counter, so even a first page of, say, 4
        // items shows the no-more-data toast.
        if (item.size() < 10)
            Toast.makeText(getContext(), R.string.noData, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    void fetchData(int page) {
        if (NetworkUtils.isConnected(getContext())) {
            // Scoped to this fragment, so each call reuses the same ViewModel.
            newsModel = ViewModelProviders.of(this).get(NewsViewModel.class);
            newsModel.getNews(page).observe(this, item -> {
               updateView(item);
            });

            // Hidden as soon as the observer is registered, before any data has been delivered.
            news_progressbar.setVisibility(View.GONE);
        } else{
            news_progressbar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh() {
        // Offline, the page number stays the same, so the next swipe asks for it again.
        if (NetworkUtils.isConnected(getContext()))
            currentPage++;
        fetchData(currentPage);

        // Ends the refresh animation at once rather than when the page arrives.
        mSwipeLayout.setRefreshing(false);
    }
}
