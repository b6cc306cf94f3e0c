// Stand-in for OkGo's StringCallback: hears a request's reply body as a String, on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);

    /**
     * Called instead of onSuccess when the call failed or the server answered with an HTTP error;
     * the response carries the exception and no body.
     */
    public void onError(Response<String> response) {
    }
}
