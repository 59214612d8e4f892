/*
 * Base fragment that runs a pair of one-time setup hooks on the first resume, keeps a lazily built
 * blocking loading dialog, and dismisses that dialog when the fragment is destroyed. baseContext
 * is taken from the host activity in onCreate, so showLoading needs onCreate to have run first.
 */
package com.bralefen.ebook.resource.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bralefen.ebook.resource.uitls.AppFacade;
import com.mumu.loading.MMLoading;

public abstract class BaseFragment extends Fragment {
    /**
     * This is an instance field, so the resume hooks run once per fragment object; a recreated
     * fragment runs them again.
     */
    private boolean isFirstLoad = true;
    private MMLoading mmLoading;

    protected AppFacade AF = AppFacade.getInstance();
    protected Context baseContext;

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = getActivity();
    }

    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Subclasses that keep this implementation supply their whole view through getContentView;
        // getLayoutId and init are not called here.
        return getContentView();
    }

    public abstract void init(View view);

    /**
     * 获取 活动界面 布局
     */
    protected abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            initResumeData();
            initResumeEvent();
            isFirstLoad = false;
        }
    }

    protected void initResumeData() {

    }

    protected void initResumeEvent() {

    }

    protected abstract View getContentView();

    public void showLoading() {
        if (mmLoading == null) {
            mmLoading = new MMLoading.Builder(baseContext)
                    .setMessage("请稍后...")
                    .setCancelable(false)
                    .setCancelOutside(true)
                    .create();
        }
        // A second call while the dialog is up dismisses it and shows it again; the same dialog
        // object is reused across calls.
        if (mmLoading.isShowing()) {
            mmLoading.dismiss();
        }

        mmLoading.show();
    }

    public void hideLoading() {
        if (mmLoading != null && mmLoading.isShowing()) {
            mmLoading.dismiss();

        }
    }

    @Override
    public void onDestroy() {
        if (mmLoading != null && mmLoading.isShowing()) {
            mmLoading.dismiss();
            mmLoading = null;
        }

        super.onDestroy();
    }
}
