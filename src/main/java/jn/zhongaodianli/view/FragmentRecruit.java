/*
 * Shows job postings from RecruitViewModel in a list that is loaded once, with no paging. initView
 * creates the adapter over mDatas and wires the RecyclerView. getDataFromServer, which needs those
 * widgets, observes the ViewModel and passes each delivered list to updateView, which appends it
 * and notifies the adapter.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.adapter.RecruitRecylerAdapter;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseFragment;
import jn.zhongaodianli.entity.Recruit;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.viewModel.RecruitViewModel;

public class FragmentRecruit extends BaseFragment {
    private final String LogShow = getClass().getSimpleName();

    ProgressBar recruit_progressbar;
    RecyclerView mListView = null;

    List<Recruit> recruitReqirementList = new ArrayList<>();

    RecruitRecylerAdapter mAdapter;
    /**
     * Backs the adapter; updateView appends to it and nothing removes entries.
     */
    public List<Recruit> mDatas = new ArrayList<>();

    RecruitViewModel recruitViewModel;

    /**
     * 参数初始化
     */
    @Override
    protected void initView(View v) {
        MainApplication.getInstance().addActivity(getActivity());

        mListView = v.findViewById(R.id.recruitListView);
        // Looks up the progress bar under the news_progressBar ID.
        recruit_progressbar = v.findViewById(R.id.news_progressBar);

        recruitReqirementList = new ArrayList<>();
        mAdapter = new RecruitRecylerAdapter(getActivity(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mListView.setLayoutManager(linearLayoutManager);
        // Fixed size lets the RecyclerView skip relayout when its items change.
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());
        mListView.setAdapter(mAdapter);
    }

    /**
     * 获取数据
     */
    @Override
    protected void getDataFromServer() {

        if (NetworkUtils.isConnected(getContext())) {
            // Scoped to this fragment, so repeated calls return the same ViewModel instance.
            recruitViewModel = ViewModelProviders.of(this).get(RecruitViewModel.class);
            recruitViewModel.getRecruit().observe(this, listData -> {
                updateView(listData);
            });
            // Hidden once observation starts; updateView hides it again when the list arrives.
            recruit_progressbar.setVisibility(View.GONE);
        } else{
            recruit_progressbar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit;
    }

    private void updateView(List<Recruit> list) {
        mAdapter.addItems(list);
        // A full data-set change makes the RecyclerView rebind every visible row.
        mAdapter.notifyDataSetChanged();

        recruit_progressbar.setVisibility(View.GONE);
    }


}
