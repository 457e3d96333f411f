/*
 * Base fragment that delays its data load until the fragment is visible and its view is built,
 * then loads only once. Both onCreateView and setUserVisibleHint call prepareGetData, so whichever
 * happens last triggers getDataFromServer. Subclasses supply the layout id, bind views in initView
 * and fetch in getDataFromServer.
 */
package jn.zhongaodianli.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
    protected boolean isVisibleToUser;//是否可见
    protected boolean isDataRequested;//是否已加载
    protected Context mContext;
    protected boolean isViewInitiated;//视图是否已显示
    private View inflateView;
    protected View mContentView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext= getContext();
        // Inflating with a null parent means the root element's layout params are ignored.
        // initView runs before the first data request, so views exist when getDataFromServer fills
        // them.
        mContentView =inflater.inflate(getLayoutId(),null);
        isViewInitiated=true;
        initView(mContentView);
        prepareGetData();
        return mContentView;
    }

    private Bundle getArgument(){
        Bundle bundle = getArguments();
        return bundle ==null ? new Bundle():bundle;
    }

    public abstract int getLayoutId();
    protected abstract void initView(View view);
    protected abstract void getDataFromServer(); //通用数据的获取， 抽出。

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {//是否可现，如果不可见，不初始化数据，等切换回来在初始化（如果以前没初始化）
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser=isVisibleToUser;
        prepareGetData();
    }

    private boolean prepareGetData(){
       return prepareGetData(false);
    }

    /**
     * @param forceUpdate 是否充新获取
     */
    protected boolean prepareGetData(boolean forceUpdate){
        // isDataRequested is set only after getDataFromServer returns, so a fetch that throws
        // leaves it false and the next call tries again. Passing forceUpdate as true skips the
        // load-only-once rule.
        if (isVisibleToUser && isViewInitiated
                 && (!isDataRequested || forceUpdate )){
            getDataFromServer();
            isDataRequested =true;
            return true;
        }
      return false;
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getMContext() {
        return mContext;
    }

    public final <VIEW extends View> VIEW findViewById(@IdRes int id) //final不允许重写
    {
        // Works only after onCreateView; before that, mContentView is null and this call throws.
        return mContentView.findViewById(id);
    }
}
