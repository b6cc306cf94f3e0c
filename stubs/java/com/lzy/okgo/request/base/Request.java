// Stand-in for OkGo's request base: collects the params and runs the call through okhttp3,
// delivering the result to the callback on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /**
     * A later value for the same key replaces the earlier one; a null value is not sent.
     */
    public R params(String key, String value, boolean... isReplace) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, String.valueOf(value));
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * The url as sent. With the system property api.server set (e.g. http://127.0.0.1:8080),
     * its scheme, host and port replace the URL's; path and query stay.
     */
    public static HttpUrl serverUrl(String url) {
        HttpUrl target = HttpUrl.parse(url);
        String server = System.getProperty("api.server");
        if (server != null) {
            HttpUrl base = HttpUrl.parse(server);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        return target;
    }

    /**
     * Sends the request to serverUrl(url).
     */
    public void execute(final StringCallback callback) {
        HttpUrl target = serverUrl(url);
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(createRequest(target)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, callback, new Response<String>(null, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (response.isSuccessful()) {
                        deliver(main, callback, new Response<>(response.body().string(), null));
                    } else {
                        deliver(main, callback, new Response<String>(null,
                                new IOException("HTTP " + response.code() + " for " + call.request().url())));
                    }
                } catch (IOException e) {
                    deliver(main, callback, new Response<String>(null, e));
                } finally {
                    response.close();
                }
            }
        });
    }

    protected abstract okhttp3.Request createRequest(HttpUrl target);

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    private static void deliver(Handler main, final StringCallback callback, final Response<String> response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
