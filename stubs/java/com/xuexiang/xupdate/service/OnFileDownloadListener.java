// Stands in for XUpdate's OnFileDownloadListener: hears how a file download goes, on the main looper.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {

    void onStart();

    /**
     * @param progress share downloaded so far, 0 to 1
     * @param total    file size in bytes
     */
    void onProgress(float progress, long total);

    /**
     * @return true to have the downloaded apk installed by the updater itself
     */
    boolean onCompleted(File file);

    void onError(Throwable e);
}
