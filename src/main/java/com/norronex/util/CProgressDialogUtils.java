package com.norronex.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time, e.g. for a download: showing again updates its message.
 */
public class CProgressDialogUtils {

    private static ProgressDialog dialog;

    public static void showProgressDialog(Activity activity, String msg) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
