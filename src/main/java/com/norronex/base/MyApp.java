package com.norronex.base;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

/**
 * Application: sets up Hawk and remembers for this run whether the user cancelled the
 * update dialog.
 */
public class MyApp extends Application {

    private boolean cancelUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        Hawk.init(this).build();
    }

    public boolean isCancelUpdate() {
        return cancelUpdate;
    }

    public void setCancelUpdate(boolean cancelUpdate) {
        this.cancelUpdate = cancelUpdate;
    }
}
