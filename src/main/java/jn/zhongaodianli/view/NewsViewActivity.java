/*
 * Shows one news article, chosen by the "newsid" extra. NewsOneViewModel supplies the matching
 * list through LiveData. When the list holds exactly one item, the title is set at once.
 * LoadDatasTask then converts the HTML body to a Spanned off the main thread and stores it in the
 * shared field sp, which onPostExecute puts into the scrolling text view.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.annotations.Nullable;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.entity.NewsOne;
import jn.zhongaodianli.util.DensityUtil;
import jn.zhongaodianli.util.HtmlTools;
import jn.zhongaodianli.viewModel.NewsOneViewModel;

/**
 * 公司新闻主页面
 */
public class NewsViewActivity extends BaseActivity {
    RelativeLayout layout;
    int screenWidth;
    NewsOneViewModel newsViewModel;
    String newsid;
    TextView newstitle;
    Toolbar toolbar_newsview;
    TextView mLV = null;//这里使用textview设置标签的样式内容 而没有使用listview
    /**
     * Written in the background by doInBackground and read on the main thread in onPostExecute;
     * AsyncTask runs these two steps in that order.
     */
    Spanned sp=null;
    NewsOne newsOne=null;
    public final String LogShow=this.getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        screenWidth=DensityUtil.screenWidth(this);
        setContentView(R.layout.activity_news_view);
        toolbar_newsview=findViewById(R.id.toolbar);
        setToolBar(toolbar_newsview,getResources().getString(R.string.newsview_text));
        mLV= findViewById(R.id.tvnewsview);
        newstitle=findViewById(R.id.tv_newstitle);
        //从列表传过来的newsid 用它查找具体新闻
        newsid=getIntent().getStringExtra("newsid");
        newsViewModel= ViewModelProviders.of(this).get(NewsOneViewModel.class);
        newsViewModel.getNewsByID(newsid).observe(NewsViewActivity.this, new Observer<List<NewsOne>>() {
            @Override
            public void onChanged(@Nullable List<NewsOne> newsOnes) {
                // Zero or several matches leave the page with no title or body.
                if (newsOnes.size()==1){
                    newsOne=newsOnes.get(0);//把实体类拿单独出来做处理
                    newstitle.setText(newsOne.getTitle());
                    new LoadDatasTask(newsOne).execute();
                }
            }
        });
        mLV.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
    //单独的线程进行子线程加载
    public class  LoadDatasTask extends AsyncTask<Integer,Void,Integer> {
        NewsOne newsOne;
        public LoadDatasTask(NewsOne newsOne){
            this.newsOne=newsOne;
        }
        @Override
        protected Integer doInBackground(Integer ... params) {
            // The result goes to the outer field rather than the return value; the -1 carries no
            // information to onPostExecute.
            sp= HtmlTools.getHtmlItems(newsOne.getContent(),screenWidth);
            return -1;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            mLV.setText(sp);//打印在页面上
        }
    }
}
