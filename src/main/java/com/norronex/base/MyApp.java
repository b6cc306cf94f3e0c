package com.norronex.base;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;

/**
 * Application: sets up Hawk and OkGo, and remembers for this run whether the user cancelled the
 * update dialog.
 */
public class MyApp extends Application {

    private boolean cancelUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
        OkGo.getInstance().init(this);
    }

    public boolean isCancelUpdate() {
        return cancelUpdate;
    }

    public void setCancelUpdate(boolean cancelUpdate) {
        this.cancelUpdate = cancelUpdate;
    }
}
