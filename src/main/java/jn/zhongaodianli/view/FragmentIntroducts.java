/*
 * Shows the company introduction as formatted text. When online, onCreateView observes
 * IntroductViewModel, and each list it delivers starts a LoadDatasTask that renders the HTML
 * content to a Spanned off the main thread. The result goes through the shared sp field into the
 * text view. Offline, only a no-network toast is shown and the text stays empty.
 */
package jn.zhongaodianli.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.annotations.Nullable;

import java.util.List;

import jn.zhongaodianli.R;
import jn.zhongaodianli.app.MainApplication;
import jn.zhongaodianli.entity.Introducts;
import jn.zhongaodianli.util.DensityUtil;
import jn.zhongaodianli.util.HtmlTools;
import jn.zhongaodianli.util.NetworkUtils;
import jn.zhongaodianli.viewModel.IntroductViewModel;

public class FragmentIntroducts extends Fragment {
    public final String LogShow = getClass().getSimpleName();
    TextView mLV = null;
    ProgressBar introduct_progressBar;
    /**
     * Written by LoadDatasTask in the background and read in onPostExecute on the main thread.
     */
    Spanned sp = null;
    /**
     * Passed to HtmlTools as the width to render for.
     */
    int screenWidth;

    IntroductViewModel introductViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's layout parameters are not
        // resolved against the container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_introduct, null);
        screenWidth = DensityUtil.screenWidth(getActivity().getApplicationContext());
        MainApplication.getInstance().addActivity(getActivity());

        introduct_progressBar=view.findViewById(R.id.introduct_progressBar);
        mLV = view.findViewById(R.id.tvIntroduct);

        initView(view);
        return view;
    }

    //通过网络从服务器获取信息
    private void initView(View v) {
        if (NetworkUtils.isConnected(getContext())) {
            introductViewModel = ViewModelProviders.of(this).get(IntroductViewModel.class);
            // The view's lifecycle owner ends observation when the view is destroyed, even if the
            // fragment itself lives on.
            introductViewModel.getIntroducts().observe(getViewLifecycleOwner(), new Observer<List<Introducts>>() {
                @Override
                public void onChanged(@Nullable List<Introducts> listData) {
                    LoadDatasTask loadDatasTask = new LoadDatasTask(listData);
                    loadDatasTask.execute();
                }
            });
        } else{
            Toast.makeText(getContext(), R.string.no_network,Toast.LENGTH_SHORT).show();
        }

        // Runs whether or not the network is present, so the text can scroll once set.
        mLV.setMovementMethod(ScrollingMovementMethod.getInstance());

    }

    // Renders the introduction HTML off the main thread
    public class LoadDatasTask extends AsyncTask<Integer, Void, Integer> {
        /**
         * Only a list of exactly one entry is kept; empty or longer lists leave this null.
         */
        Introducts introducts;

        public LoadDatasTask(List<Introducts> list) {
            if (list.size() == 1) {
                introducts = list.get(0);
            } else{
                introducts = null;
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            if (introducts == null) {
                // With nothing to render, sp keeps whatever it already held.
                return -1;
            }
            sp = HtmlTools.getHtmlItems(introducts.getContent(), screenWidth);
            // The return value is not used by onPostExecute; the output travels through sp.
            return -1;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work, so the spinner shows during
            // rendering.
            introduct_progressBar.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the main thread after doInBackground has finished, so it sees the sp just
            // written.
            mLV.setText(sp);

            introduct_progressBar.setVisibility(View.GONE);
        }
    }
}
