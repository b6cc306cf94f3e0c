// Stands in for XUpdate's entry point: starts building an updater for one download.
package com.xuexiang.xupdate;

import android.content.Context;

public class XUpdate {

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder();
    }
}
