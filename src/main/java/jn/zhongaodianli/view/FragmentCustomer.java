/*
 * Shows a paged list of customers that grows each time the user swipes to refresh.
 * getDataFromServer loads currentPage, onRefresh advances the page when online and loads again,
 * and each page delivered by CustomersViewModel is appended to the adapter's data. loadCount
 * counts delivered pages so that the short-page notice is suppressed for the first two.
 * getDataFromServer and onRefresh use widgets that initView assigns, so initView has to run first.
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
import jn.zhongaodianli.adapter.CustomersRecylerAdapter;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseFragment;
import jn.zhongaodianli.entity.Customers;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.viewModel.CustomersViewModel;

public class FragmentCustomer extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    ProgressBar customers_progressbar;
    RecyclerView mcustomersListView;
    SwipeRefreshLayout mSwipeLayout;
    private CustomersRecylerAdapter mAdapter;
    /**
     * Incremented in the observer only after updateView has run, so updateView sees the count of
     * earlier loads.
     */
    int loadCount = 0;
    /**
     * Pages start at 1, and onRefresh increments before fetching when online, so the first swipe
     * requests page 2.
     */
    int currentPage = 1;

    CustomersViewModel customersModel;

    /**
     * Backs the adapter created in initView; addItems appends to it and never clears it.
     */
    public List<Customers> mDatas = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    protected void initView(View view) {
        // Registers the hosting activity with the application instance.
        MainApplication.getInstance().addActivity(getActivity());

        customers_progressbar = view.findViewById(R.id.customers_progressBar);
        mcustomersListView = view.findViewById(R.id.id_customerslistView);
        mSwipeLayout = view.findViewById(R.id.customers_mSwipeLayout);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(R.color.blue, R.color.orange, R.color.red, R.color.deepred);

        mAdapter = new CustomersRecylerAdapter(getActivity(), mDatas);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        mcustomersListView.setLayoutManager(linearLayoutManager);
        // Setting fixed size tells the RecyclerView that item changes do not alter its own
        // dimensions, so it can skip relayout.
        mcustomersListView.setHasFixedSize(true);
        mcustomersListView.setItemAnimator(new DefaultItemAnimator());
        mcustomersListView.setAdapter(mAdapter);
    }

    @Override
    protected void getDataFromServer() {
        fetchData(currentPage);
    }

    /**
     * When offline, no request is made, and only the spinner is hidden and a no-network toast
     * shown.
     */
    void fetchData(int newPage) {
        if (NetworkUtils.isConnected(getContext())) {
            // Scoped to this fragment, so repeated calls return the same ViewModel instance.
            customersModel = ViewModelProviders.of(this).get(CustomersViewModel.class);
            customersModel.getCustomers(newPage).observe(this, listData -> {
                updateView(listData);
                customers_progressbar.setVisibility(View.GONE);

                loadCount++;
            });
        } else{
            customers_progressbar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateView(List<Customers> listData){
        // Appends rather than replaces, so each swipe adds the next page under the ones already
        // shown.
        mAdapter.addItems(listData);
        mAdapter.notifyDataSetChanged();

        // Only reported after the first two loads, when a page comes back short
        boolean noData = ((loadCount != 0) & (loadCount !=1) & (listData.size() < 10));
        // All three conditions must hold: with loadCount 0 or 1 no toast appears, while loadCount
        // 2 and a page of 7 items shows it.
        if (noData)
            Toast.makeText(getContext(), R.string.noData, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefresh() {
        // Offline, the page stays put, and fetchData only reports the missing network.
        if (NetworkUtils.isConnected(getContext()))
            currentPage++;
        fetchData(currentPage);

        // Stops the spinner straight away, without waiting for the data to arrive.
        mSwipeLayout.setRefreshing(false);
    }

}
