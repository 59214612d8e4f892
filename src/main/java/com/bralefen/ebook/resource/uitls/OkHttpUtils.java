/*
 * Sends a JSON string as a POST body on one shared OkHttp client and hands back the response body
 * text, or an IOException, through OkHttpCallback. Both callback methods run on an OkHttp worker
 * thread, so a caller must switch threads before touching views.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * POSTs JSON asynchronously. The callback runs on an OkHttp thread; a non-2xx answer goes to
 * onFailure.
 */
public class OkHttpUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client serves every call, so its connection pool is shared; tests reach this field by
     * its name through reflection to clear that pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface OkHttpCallback {
        void onSuccess(String body);
        void onFailure(IOException e);
    }

    public static void postRequest(Context context, String url, String json, OkHttpCallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(json, JSON)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    // A 404, for example, reaches the caller as onFailure with "Unexpected code
                    // 404"; the try block closes the response on either path.
                    if (!r.isSuccessful()) {
                        callback.onFailure(new IOException("Unexpected code " + r.code()));
                        return;
                    }
                    callback.onSuccess(r.body().string());
                }
            }
        });
    }
}
