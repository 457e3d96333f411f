/*
 * Shows one job posting, chosen by the "recruitid" extra. RecruitOneViewModel's LiveData delivers
 * the matching list. updateView builds one HTML string from six labelled fields and renders it in
 * the scrolling text view. The options menu either returns to MainNavigation on its recruitment
 * tab or closes the app through MainApplication.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.annotations.Nullable;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.entity.RecruitOne;
import jn.zhongaodianli.viewModel.RecruitOneViewModel;

/**
 * 招聘详情主页面
 */
public class RecruitViewActivity  extends BaseActivity {
    RelativeLayout layout;
    Toolbar toolbar_recruitview;
    RecruitOneViewModel recruitOneViewModel;
    TextView recruittitle = null;
    TextView mLV = null;//这里使用textview设置标签的样式内容 而没有使用listview
    String urljson="";
    /**
     * Built up by updateView from label and value pairs, then parsed once with Html.fromHtml.
     */
    String recruitHtml="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_recruit_view);
        toolbar_recruitview=findViewById(R.id.toolbar);
        setToolBar(toolbar_recruitview,getResources().getString(R.string.recruitview_text));
        recruittitle=findViewById(R.id.tv_recruittitle);
        mLV= findViewById(R.id.tvrecruitview);
        String recruitid=this.getIntent().getStringExtra("recruitid");
        urljson="http://www.company.example/App/recruitView.ashx?id="+recruitid;
        mLV.setMovementMethod(ScrollingMovementMethod.getInstance());
        recruitOneViewModel= ViewModelProviders.of(this).get(RecruitOneViewModel.class);
        recruitOneViewModel.getRecruitByID(recruitid).observe(this, new Observer<List<RecruitOne>>() {
            @Override
            public void onChanged(@Nullable List<RecruitOne> recruitOnes) {
                updateView(recruitOnes);
            }
        });
    }
    //页面的渲染
    private void updateView(List<RecruitOne> recruitOnes) {
        // Uses only the first item; an empty list leaves the page blank.
        if (recruitOnes.isEmpty())
            return;
        recruittitle.setText(recruitOnes.get(0).getJob());
        // Each string resource is a label placed before its field, so this order sets the order
        // shown: job, welfare, duty, requirements, count, contact.
        recruitHtml+=this.getString(R.string.recruit_1)+recruitOnes.get(0).getJob();
        recruitHtml+=this.getString(R.string.recruit_2)+recruitOnes.get(0).getWelfare();
        recruitHtml+=this.getString(R.string.recruit_3)+recruitOnes.get(0).getJobDuty();
        recruitHtml+=this.getString(R.string.recruit_4)+recruitOnes.get(0).getJobRequirement();
        recruitHtml+=this.getString(R.string.recruit_5)+recruitOnes.get(0).getRecruitcount();
        recruitHtml+=this.getString(R.string.recruit_6)+recruitOnes.get(0).getContact();
        mLV.setText(Html.fromHtml(recruitHtml));
    }

    //主菜单配置
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_general,menu );
        return true;
    }
    //主菜单配置
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button starts MainNavigation with "recruits", which opens it on page
        // 3 instead of going back through the back stack.
        if(id == android.R.id.home){//返回招聘列表
            Intent intent = new Intent(getBaseContext(), MainNavigation.class);
            intent.putExtra("name","recruits");
            startActivity(intent);
            return true;
        }
        else if(id==R.id.menu_closed){
            // Activities register with MainApplication in each onCreate, and the menu's close item
            // calls its exit method.
            MainApplication.getInstance().exit();
            return true;
        }
        // Other items fall through to BaseActivity's handling.
        return super.onOptionsItemSelected(item);
    }
}
