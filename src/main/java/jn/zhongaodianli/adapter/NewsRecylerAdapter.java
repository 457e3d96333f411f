/*
 * Binds one news row for the shared list adapter: the title and the date string go into two
 * TextViews unformatted, and a tap opens NewsViewActivity for that item.
 */
package jn.zhongaodianli.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.entity.News;
import jn.zhongaodianli.view.NewsViewActivity;

/**
 * News rows: title and date; a tap opens the news.
 */
public class NewsRecylerAdapter extends BaseRecylerAdapter<News> {

    public NewsRecylerAdapter(Context context, List<News> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_news;
    }

    @Override
    protected void bindItem(View view, News item) {
        ((TextView) view.findViewById(R.id.news_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.news_date)).setText(item.getDateTime());
    }

    @Override
    protected Intent detailIntent(News item) {
        // The news id is put under the key "newsid", so a receiver looking it up has to use that
        // same key.
        return new Intent(mContext, NewsViewActivity.class).putExtra("newsid", item.getId());
    }
}
