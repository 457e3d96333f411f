/*
 * Static page that shows the app's information under a collapsing toolbar titled with
 * softinfo_text.
 */
package jn.zhongaodianli.view;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseActivity;

/**
 * 软件信息页面
 */
public class SoftInfoActivity extends BaseActivity {
    public Toolbar toolbarsoftinfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        setContentView(R.layout.activity_softinfo);
        toolbarsoftinfo=findViewById(R.id.toolbar_softinfo);
        setToolBar(toolbarsoftinfo,getResources().getString(R.string.softinfo_text));
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.CTL_name);
        //设置 折叠字体颜色白色
        collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.white));
    }
}
