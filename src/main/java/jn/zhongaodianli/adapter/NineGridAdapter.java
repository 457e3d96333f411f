/*
 * Supplies the home grid's six cells from two parallel arrays, pairing the icon and the label at
 * the same index. getCount takes its size from the icon array, and getView reuses a recycled cell
 * when the grid passes one in, so it sets both the icon and the label every time.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import jn.zhongaodianli.R;

/**
 * The six home entries, in the order of HomeActivity's click switch.
 */
public class NineGridAdapter extends BaseAdapter {
    private static final int[] ICONS = {R.drawable.ic_news, R.drawable.ic_product, R.drawable.ic_customer,
            R.drawable.ic_recruit, R.drawable.ic_introduct, R.drawable.ic_softinfo};
    /**
     * Has to keep the same length and order as ICONS, since getView indexes both arrays with one
     * position.
     */
    private static final int[] TEXTS = {R.string.news_text, R.string.product_text, R.string.customer_text,
            R.string.recruit_text, R.string.introduct_text, R.string.softinfo_text};
    private Context mContext;

    public NineGridAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return ICONS.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the label's string resource id, boxed, not the text itself.
        return TEXTS[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.grid_icon)).setImageResource(ICONS[position]);
        ((TextView) convertView.findViewById(R.id.grid_text)).setText(TEXTS[position]);
        return convertView;
    }
}
