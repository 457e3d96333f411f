package jn.zhongaodianli.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * What the four list adapters share: the rows of one layout over a growing list, and a tap that
 * opens the row's detail page.
 */
public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<BaseRecylerAdapter.ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;

    public BaseRecylerAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    protected abstract int getLayoutId();

    protected abstract void bindItem(View view, T item);

    /**
     * The detail page of this item, with its id as extra.
     */
    protected abstract Intent detailIntent(T item);

    //追加下一页
    public void addItems(List<T> items) {
        mDatas.addAll(items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T item = mDatas.get(position);
        bindItem(holder.itemView, item);
        holder.itemView.setOnClickListener(v -> mContext.startActivity(detailIntent(item)));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
