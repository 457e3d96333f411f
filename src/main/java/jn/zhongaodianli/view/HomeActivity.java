/*
 * Home screen with an image slider at the top and a grid of entry points below. onCreate sets up
 * the slider, then fills it in one of two ways. With no network it uses four bundled drawables.
 * Otherwise it uses the adversity list from AdversityViewModel's LiveData, which updateView turns
 * into url_maps before DataDemoSlider reads it. Each grid cell opens MainNavigation with a "name"
 * extra that picks its starting tab, or opens SoftInfoActivity for the sixth cell.
 */
package jn.zhongaodianli.view;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.util.HashMap;
import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.adapter.NineGridAdapter;
import jn.zhongaodianli.adapter.NineGridView;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.app.MainConfig;
import jn.zhongaodianli.base.BaseActivity;
import jn.zhongaodianli.entity.Adversity;
import jn.zhongaodianli.util.DensityUtil;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.util.PermissionManager;
import jn.zhongaodianli.viewModel.AdversityViewModel;

/**
 * 主页面
 */
public class HomeActivity extends BaseActivity {
    /**
     * Created only on the online path, so it stays null when onCreate took the offline branch.
     */
    AdversityViewModel adversityViewModel;
    private NineGridView gridview;
    Intent intent;
    SliderLayout mDemoSlider;
    int screenHeight;
    /**
     * Maps each slide caption to its full image URL; updateView writes it and DataDemoSlider reads
     * it, so it must be filled before the slides are built.
     */
    HashMap<String, String> url_maps = new HashMap<>();
    private final String LogShow = this.getClass().getSimpleName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApplication.getInstance().addActivity(this);
        screenHeight= DensityUtil.screenHeight(this);
        setContentView(R.layout.main);
        initPermission();
        mDemoSlider =findViewById(R.id.slider);
        mDemoSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        mDemoSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mDemoSlider.setCustomAnimation(new DescriptionAnimation());
        mDemoSlider.setDuration(1000);
        mDemoSlider.setCustomIndicator(findViewById(R.id.custom_indicator));
        // The network check is made once, at creation; a connection that appears later does not
        // switch the slider to remote images.
        if (NetworkUtils.isNotConnected(this)){
            NoDataDemoSlider();//没有网络就加载本地图片
        }else {
            adversityViewModel= ViewModelProviders.of(this).get(AdversityViewModel.class);
            // The observer receives the loaded list on the main thread; url_maps is filled first
            // because DataDemoSlider builds slides only from what the map already holds.
            adversityViewModel.loadRemoteAdversity().observe(this, adversities ->{
                url_maps=updateView(adversities);
                DataDemoSlider();
            });

        }
        gridviewinit();
    }
    private void initPermission() {
        PermissionManager.getInstance(getApplicationContext()).execute(HomeActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    //用服务器返回的图片填充url_maps
    private HashMap<String, String> updateView(List<Adversity> adversities ) {
        // Keys are picture names, so two pictures with the same name keep only the later URL; for
        // example, two items both named "a" produce a single slide.
        for (int i=0;i<adversities.size();i++){
            // The server path is appended to the display image root, e.g. "a.jpg" becomes
            // "<root>/Admin/display/a.jpg".
            url_maps.put(adversities.get(i).getPictureName(), MainConfig.ImgAdversity_URL+adversities.get(i).getPictureImgUrl());
        }
        // Returns the same map instance as the field, so the assignment in onCreate leaves the
        // field pointing at it.
        return url_maps;
    }
    //有网络就加载服务器的图片
    public void DataDemoSlider(){
        // HashMap iteration order is unspecified, so slides need not appear in the order the
        // server sent them.
        for (String name : url_maps.keySet()) {
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            //add your extra information
            textSliderView.bundle(new Bundle());
            // Each slide carries its caption as data under the key "extra" in its own bundle.
            textSliderView.getBundle().putString("extra", name);
            mDemoSlider.addSlider(textSliderView);
        }
    }
    //无网络就加载本地图片
    public void NoDataDemoSlider(){
        // Each string resource becomes the caption of one bundled drawable; four distinct captions
        // give four slides, and fewer if two strings resolve to the same text.
        HashMap<String,Integer> file_maps = new HashMap<String, Integer>();
            file_maps.put(this.getString(R.string.zhongao_one),R.drawable.one);
            file_maps.put(this.getString(R.string.zhongao_two),R.drawable.two);
            file_maps.put(this.getString(R.string.zhongao_three),R.drawable.three);
            file_maps.put(this.getString(R.string.zhongao_four),R.drawable.four);
        for(String name : file_maps.keySet()){
            TextSliderView textSliderView = new TextSliderView(this);
            textSliderView
                    .description(name)
                    .image(file_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);
            //add your extra information
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", name);
            mDemoSlider.addSlider(textSliderView);
        }
    }
    /**
     * 首页主功能区初始化
     */
    public void gridviewinit(){
        gridview=findViewById(R.id.gridview);
        NineGridAdapter mainImageAdapter=new NineGridAdapter(this);
        gridview.setAdapter(mainImageAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                intent=new Intent();
                // Positions 0 to 4 open MainNavigation with a tab key that its onCreate matches;
                // position 5 opens SoftInfoActivity; any other position builds the intent but
                // starts nothing.
                switch (position) {
                    case 0:
                        intent.setClass(HomeActivity.this, MainNavigation.class);
                        // MainNavigation has no branch for "news", so this shows its default first
                        // page.
                        intent.putExtra("name","news");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(HomeActivity.this, MainNavigation.class);
                        intent.putExtra("name","products");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(HomeActivity.this, MainNavigation.class);
                        intent.putExtra("name","customers");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.setClass(HomeActivity.this, MainNavigation.class);
                        intent.putExtra("name","recruits");
                        startActivity(intent);
                        break;
                    case 4:
                        intent.setClass(HomeActivity.this, MainNavigation.class);
                        intent.putExtra("name","introducts");
                        startActivity(intent);
                        break;
                    case 5:
                        intent.setClass(HomeActivity.this, SoftInfoActivity.class);
                        intent.putExtra("name","5");
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
