/*
 * Shows the product list in a single load, with no paging and no refresh. initView builds the
 * RecyclerView and its adapter, and getDataFromServer, which depends on those widgets, observes
 * ProductsViewModel. Each delivered list is appended to mProductDatas through the adapter.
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
import jn.zhongaodianli.adapter.ProductRecylerAdapter;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseFragment;
import jn.zhongaodianli.entity.Products;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.viewModel.ProductsViewModel;

public class FragmentProduct extends BaseFragment {

    public final String LogShow = getClass().getSimpleName();
    ProgressBar product_progressBar;
    RecyclerView mproductListView;

    private ProductRecylerAdapter mProductsAdapter;

    /**
     * Shared with the adapter; a later delivery from the same observer would append its items
     * after these.
     */
    public List<Products> mProductDatas = new ArrayList<>();

    ProductsViewModel productsModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void initView(View view) {
        // Registers the hosting activity with the application instance.
        MainApplication.getInstance().addActivity(getActivity());

        product_progressBar = view.findViewById(R.id.product_progressBar);
        mproductListView = view.findViewById(R.id.id_productlistView);
        mProductsAdapter = new ProductRecylerAdapter(getActivity(), mProductDatas);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mproductListView.setLayoutManager(linearLayoutManager);
        // Item changes do not resize the RecyclerView itself, so it can skip relayout.
        mproductListView.setHasFixedSize(true);
        mproductListView.setItemAnimator(new DefaultItemAnimator());
        mproductListView.setAdapter(mProductsAdapter);
    }

    @Override
    protected void getDataFromServer() {

        if (NetworkUtils.isConnected(getContext())) {
            // Scoped to this fragment, so the same ViewModel comes back if called again.
            productsModel = ViewModelProviders.of(this).get(ProductsViewModel.class);
            productsModel.getProducts().observe(this, listData -> {
                updateView(listData);
            });
            // Hidden as soon as observation starts; updateView hides it again once data arrives.
            product_progressBar.setVisibility(View.GONE);
        } else{
            product_progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), R.string.no_network, Toast.LENGTH_SHORT).show();
        }
    }

    private void updateView(List<Products> listData) {
        mProductsAdapter.addItems(listData);
        mProductsAdapter.notifyDataSetChanged();

        product_progressBar.setVisibility(View.GONE);
    }

}
