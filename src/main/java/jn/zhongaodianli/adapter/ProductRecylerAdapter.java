/*
 * Binds one product row for the shared list adapter: the product name and its type name go into
 * two TextViews, the picture goes through GlideImpl, and a tap opens ProductViewActivity with the
 * product id.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.entity.Products;
import jn.zhongaodianli.imageloader.glide.GlideImpl;
import jn.zhongaodianli.view.ProductViewActivity;

/**
 * Product rows: name, type name and picture; a tap opens the product.
 */
public class ProductRecylerAdapter extends BaseRecylerAdapter<Products> {

    public ProductRecylerAdapter(Context context, List<Products> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_product;
    }

    @Override
    protected void bindItem(View view, Products item) {
        ((TextView) view.findViewById(R.id.product_name)).setText(item.getProductName());
        ((TextView) view.findViewById(R.id.product_type)).setText(item.getTypeName());
        // The picture address is the MainConfig product image prefix with the item's image path
        // appended unchanged.
        new GlideImpl().load(view.findViewById(R.id.product_image),
                MainConfig.ImgProduct_URL_JSON + item.getProductImgUrl());
    }

    @Override
    protected Intent detailIntent(Products item) {
        // The product id is put under the key "productid", so a receiver has to read it by that
        // name.
        return new Intent(mContext, ProductViewActivity.class).putExtra("productid", item.getProductID());
    }
}
