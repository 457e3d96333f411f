/*
 * Shows one project's details, chosen by the "productid" extra. ProductsOneViewModel's LiveData
 * delivers the matching list. updateView then fills the title, renders the HTML description into
 * the scrolling text view and loads the picture with GlideImpl.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.annotations.Nullable;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.entity.ProductsOne;
import jn.zhongaodianli.imageloader.glide.GlideImpl;
import jn.zhongaodianli.viewModel.ProductsOneViewModel;

/**
 * 工程详情主页面
 */
public class ProductViewActivity extends BaseActivity {
    Context context;
    ProductsOneViewModel productsOneViewModel;
    Toolbar toolbar_productview;
    TextView mLVinfo = null;
    TextView mLVtitle = null;
    ImageView ivproduct=null;
    private final String LogShow=this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_product_view);
        toolbar_productview=findViewById(R.id.mytoolbar);
        setToolBar(toolbar_productview,getResources().getString(R.string.productview_text));
        context=this;
        mLVinfo = findViewById(R.id.tvproductinfo);
        mLVtitle=findViewById(R.id.tvproducttitle);
        ivproduct=findViewById(R.id.ivproduct);
        //从列表传过来的productid 用它查找具体工程
        String productid=this.getIntent().getStringExtra("productid");
        productsOneViewModel= ViewModelProviders.of(this).get(ProductsOneViewModel.class);
        // The observer is bound to this activity's lifecycle, so updates stop once the activity is
        // destroyed.
        productsOneViewModel.getProductsByID(productid).observe(ProductViewActivity.this, new Observer<List<ProductsOne>>() {
            @Override
            public void onChanged(@Nullable List<ProductsOne> productsOnes) {
                updateView(productsOnes);
            }
        });
        mLVinfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    /**
     * Only the first item is used; an empty list leaves the page blank.
     */
    private void updateView(List<ProductsOne> productsOnes ) {
        if (productsOnes.isEmpty())
            return;
        mLVtitle.setText(productsOnes.get(0).getProductName());
        // Html.fromHtml turns the description's markup into styled text the TextView can show.
        mLVinfo.setText(Html.fromHtml(productsOnes.get(0).getProductInfo()));
        // The image address is the configured product image root followed by the item's relative
        // path, so a path "x.jpg" becomes the root plus "x.jpg".
        new GlideImpl().load(ivproduct,MainConfig.ImgProduct_URL_JSON+productsOnes.get(0).getProductImgUrl());
    }

}
