package com.eltetec.txtreaderlib.utils;

import android.util.Log;

/**
 * The reader library's logging.
 */
public class Utils {

    public static void log(String msg) {
        Log.d("txtreader", msg);
    }
}
