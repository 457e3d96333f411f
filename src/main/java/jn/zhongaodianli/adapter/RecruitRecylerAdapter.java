/*
 * Binds one recruitment row for the shared list adapter: only the job title is shown, with no
 * picture, and a tap opens RecruitViewActivity for the entry.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.entity.Recruit;
import jn.zhongaodianli.view.RecruitViewActivity;

/**
 * Recruitment rows: the job title; a tap opens the recruitment entry.
 */
public class RecruitRecylerAdapter extends BaseRecylerAdapter<Recruit> {

    public RecruitRecylerAdapter(Context context, List<Recruit> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_recruit;
    }

    @Override
    protected void bindItem(View view, Recruit item) {
        ((TextView) view.findViewById(R.id.recruit_job)).setText(item.getJob());
    }

    @Override
    protected Intent detailIntent(Recruit item) {
        // The recruitment id is put under the key "recruitid", which the receiving page has to
        // look it up by.
        return new Intent(mContext, RecruitViewActivity.class).putExtra("recruitid", item.getRecruitID());
    }
}
