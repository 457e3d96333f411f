/*
 * Hosts five content fragments in a ViewPager driven by a bottom navigation bar. onCreate first
 * wires the pager and registers the bar's selection listener. It adds a page-change listener that
 * keeps the checked menu item in step with the current page, then fills the adapter. Last, it
 * reads the "name" extra sent by HomeActivity or RecruitViewActivity to jump to the requested tab.
 * Selecting a tab sets both the toolbar title and the pager page, chosen by menu item ID.
 */
package jn.zhongaodianli.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import jn.zhongaodianli.R;
import jn.zhongaodianli.adapter.ViewPagerAdapter;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.helper.BottomNavigationViewHelper;

/**
 * 这个页面是底部导航栏
 */

public class MainNavigation extends BaseActivity {

    private Toolbar toolbar;
    BottomNavigationView navigation;
    private ViewPager viewPager;
    /**
     * Menu item last checked by onPageSelected, or the one preset from the "name" extra; it is
     * null until one of those happens.
     */
    private MenuItem menuItem;
    /**
     * Tab key from the launching intent; null when the intent has none, which leaves the first
     * page showing.
     */
    private String name=null;
    /**
     * The five fragments are created along with the activity and added to the adapter in this
     * order, which fixes their page indexes 0 to 4.
     */
    private FragmentNews news_F=new FragmentNews();
    private FragmentProduct products_F=new FragmentProduct();
    private FragmentCustomer customers_F=new FragmentCustomer();
    private FragmentRecruit recruit_F=new FragmentRecruit();
    private FragmentIntroducts introducts_F=new FragmentIntroducts();
    ViewPagerAdapter adapter=null;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        setContentView(R.layout.main_bottom_navigation);
        //接收传过来的判定参数
        name=getIntent().getStringExtra("name");
        toolbar=findViewById(R.id.toolbar);
        setToolBar(toolbar,getResources().getString(R.string.app_name));
        viewPager=findViewById(R.id.viewpager);
        navigation=findViewById(R.id.bottom_navigation);
        adapter=new ViewPagerAdapter(getSupportFragmentManager());
        BottomNavigationViewHelper.disableShiftMode(navigation);//取消图标的动态效果
        // A limit of 4 on each side with five pages keeps every fragment loaded once it has been
        // created, so switching tabs never rebuilds one.
        viewPager.setOffscreenPageLimit(4);//设置预加载
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);//导航栏的选中事件监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int i) {
                // Before any item has been tracked, item 0 is the one to uncheck, because the
                // pager starts on page 0.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                }
                else {
                    navigation.getMenu().getItem(0).setChecked(false);
                }
                // Relies on menu position i matching page i, the same order in which
                // setupViewPager adds the fragments.
                menuItem = navigation.getMenu().getItem(i);
                menuItem.setChecked(true);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setOnTouchListener((v, event) -> true);//页面滑动禁止
        // Must run before the name handling below, so that setCurrentItem has pages to move to.
        setupViewPager(viewPager);//初始化fragemnt
        // For example, "customers" picks menu item 2, and the listener switches on that item's ID,
        // setting the customer title and page 2; "news" or any unmatched value keeps page 0 and
        // the app-name title set above.
        if (name!=null) {
            // Trimmed so that stray whitespace in the extra still matches.
            name = name.trim();
            if (name.equals("products")) {//判断主页面传递过来的值判定是点击了那个页面
                menuItem = navigation.getMenu().getItem(1);
                // Calls the listener directly rather than through the bar; the checked state then
                // follows from onPageSelected, which fires when the page changes.
                mOnNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
            }
            else if (name.equals("customers")) {
                menuItem = navigation.getMenu().getItem(2);
                mOnNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
            }
            else if (name.equals("recruits")) {
                menuItem = navigation.getMenu().getItem(3);
                mOnNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
            }
            else if (name.equals("introducts")) {
                menuItem = navigation.getMenu().getItem(4);
                mOnNavigationItemSelectedListener.onNavigationItemSelected(menuItem);
            }
        }
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    //viewpager控制
    private void setupViewPager(ViewPager viewPager) {
        adapter.addFragment(news_F);
        adapter.addFragment(products_F);
        adapter.addFragment(customers_F);
        adapter.addFragment(recruit_F);
        adapter.addFragment(introducts_F);
        viewPager.setAdapter(adapter);
    }


    /**
     * 导航控制，控制viewpager当前显示的Fragment
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The listener finds the page by item ID, not by position, so each ID must pair with
            // the page index of its fragment; an unlisted ID returns false and changes nothing.
            switch (item.getItemId()) {
                case R.id.navigation_news://公司新闻
                    toolbar.setTitle(R.string.news_text);
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.navigation_product://工程案列
                    toolbar.setTitle(R.string.product_text);
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.navigation_customer://客户
                    toolbar.setTitle(R.string.customer_text);
                    viewPager.setCurrentItem(2);
                    return true;
                case R.id.navigation_recruit://招聘页面
                    toolbar.setTitle(R.string.recruit_text);
                    viewPager.setCurrentItem(3);
                    return true;
                case R.id.navigation_introduct://公司介绍
                    toolbar.setTitle(R.string.introduct_text);
                    viewPager.setCurrentItem(4);
                    return true;
            }
            return false;
        }
    };
}
