/*
 * Subclasses supply the layout id and three setup hooks. They also supply getEventBusData, which
 * receives every MessageEvent posted on the default EventBus, on the main thread, while the screen
 * is registered. Registration happens in onCreate before the hooks, so events can already arrive
 * during setup, and it ends in onDestroy. Each screen has one Intent that both navigation helpers
 * and any subclass extras share, so extras build up across calls.
 */
package com.norronex.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.norronex.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from setLayout(), binds the views, then runs
 * initData(), initView() and initListener() in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Reused for every navigation; extras put on it stay for later starts from this screen.
     */
    protected Intent intent = new Intent();
    protected Handler handler = new Handler();
    private ProgressDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        // Binding has to follow setContentView, because the views exist only after inflation.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dismisses a visible dialog so it is not left attached to a destroyed window.
        hideLoading();
        super.onDestroy();
    }

    protected abstract int setLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void getEventBusData(MessageEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MessageEvent event) {
        getEventBusData(event);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Created once on first use and then reused, so repeated calls show the same dialog.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
        }
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void gotoActivity(Class<?> cls) {
        intent.setClass(this, cls);
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> cls, int requestCode) {
        intent.setClass(this, cls);
        startActivityForResult(intent, requestCode);
    }
}
