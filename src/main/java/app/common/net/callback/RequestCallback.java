package app.common.net.callback;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * Outcome of a call sent with d0.a(call, callback): onResponse for every reply, then onSuccess for
 * a 2xx reply; onFailure when no reply came.
 */
public interface RequestCallback {
    void onResponse(Response response, String data, Headers headers);

    void onSuccess(Headers headers, Object data);

    void onFailure(int errorType, String errorMsg);
}
