/*
 * Fills one customer row for the shared list adapter: bindItem writes the name into a TextView and
 * hands the picture address to GlideImpl, and detailIntent builds the intent that the base class
 * starts on a tap. The base class calls getLayoutId when it inflates a row and the other two as it
 * binds each position.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.entity.Customers;
import jn.zhongaodianli.imageloader.glide.GlideImpl;
import jn.zhongaodianli.view.CustomerViewActivity;

/**
 * Customer rows: name and picture; a tap opens the customer.
 */
public class CustomersRecylerAdapter extends BaseRecylerAdapter<Customers> {

    public CustomersRecylerAdapter(Context context, List<Customers> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_customer;
    }

    @Override
    protected void bindItem(View view, Customers item) {
        ((TextView) view.findViewById(R.id.customer_name)).setText(item.getCustomerName());
        // The picture address is the MainConfig customer image prefix with the item's image path
        // appended as a plain string, with no separator added.
        new GlideImpl().load(view.findViewById(R.id.customer_image),
                MainConfig.ImgCustomers_URL_JSON + item.getCustomerImgUrl());
    }

    @Override
    protected Intent detailIntent(Customers item) {
        // The id goes under the key "id", unlike the news, product and recruit adapters, whose
        // keys name their type.
        return new Intent(mContext, CustomerViewActivity.class).putExtra("id", item.getCustomerID());
    }
}
