/*
 * Uses the same setup order as BaseActivity, run each time the view is created, with an empty
 * default getEventBusData. Toasts and the loading dialog are forwarded to the host activity. The
 * host must be a BaseActivity for these casts to hold.
 */
package com.norronex.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norronex.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the tab pages: inflates setLayout(), binds the views, then runs initData(), initView()
 * and initListener() in that order. Loading and toasts go through the hosting BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected Intent intent = new Intent();
    protected Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        // Binds to the freshly inflated view, since the fragment's own view is not set until
        // onCreateView returns.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initListener();
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected abstract int setLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected void getEventBusData(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        getEventBusData(event);
    }

    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    /**
     * Unlike hideLoading this has no null check, so the fragment must be attached when it is
     * called.
     */
    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void hideLoading() {
        // getActivity() is null once the fragment is detached, for example when a request finishes
        // after the page is gone; the call is skipped then.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void gotoActivity(Class<?> cls) {
        // Uses the host activity as context, so the fragment must be attached. Extras left on the
        // shared intent go along with it.
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }
}
