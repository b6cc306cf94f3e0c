// Stands in for XUpdate's UpdateManager: downloads a file with okhttp into the apk cache dir and reports progress.
package com.xuexiang.xupdate;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String apkCacheDir;
    private final Handler handler = new Handler(Looper.getMainLooper());

    UpdateManager(Builder builder) {
        apkCacheDir = builder.apkCacheDir;
    }

    /**
     * Downloads url into the apk cache dir, named after the url's last path segment. onStart,
     * onProgress (each whole percent), onCompleted or onError are posted to the main looper. The
     * url goes through the OkGo stand-in's serverUrl (system property api.server), as every other
     * request.
     */
    public void download(String url, final OnFileDownloadListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
            }
        });
        final HttpUrl httpUrl = com.lzy.okgo.request.base.Request.serverUrl(url);
        CLIENT.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    final File file = save(httpUrl, response, listener);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The value onCompleted returns is not read, so returning true
                            // installs nothing here; XUpdate's own download hands the apk to the
                            // installer when the listener returns true.
                            listener.onCompleted(file);
                        }
                    });
                } catch (IOException e) {
                    postError(listener, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private File save(HttpUrl url, Response response, final OnFileDownloadListener listener) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        ResponseBody body = response.body();
        final long total = body.contentLength();
        List<String> segments = url.pathSegments();
        String name = segments.get(segments.size() - 1);
        File dir = new File(apkCacheDir);
        dir.mkdirs();
        File file = new File(dir, name.isEmpty() ? "update.apk" : name);
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0 && (int) (done * 100 / total) != lastPercent) {
                    lastPercent = (int) (done * 100 / total);
                    final float progress = done / (float) total;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(progress, total);
                        }
                    });
                }
            }
        } finally {
            out.close();
        }
        return file;
    }

    private void postError(final OnFileDownloadListener listener, final Throwable e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(e);
            }
        });
    }

    public static class Builder {
        private String apkCacheDir;

        Builder() {
        }

        /**
         * Folder the downloaded file is written to.
         */
        public Builder apkCacheDir(String apkCacheDir) {
            this.apkCacheDir = apkCacheDir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
