/*
 * A single shared instance, created lazily under a lock, owns one OkHttpClient, one Gson and a
 * main-thread Handler. post_json sends params as a JSON body, calls onBeforeRequest on the
 * caller's thread, and enqueues the call. Every later callback is posted to the main looper. A
 * transport error goes to onFailure. Otherwise onResponse comes first, followed by onError for a
 * non-2xx code or a parse failure, or else by onSuccess with the body parsed into the callback's
 * type argument.
 */
package com.dorrivik.trip.app.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The second channel to the backend: posts a map as JSON and calls back on the main thread.
 * onSuccess comes for every HTTP success whatever the reply's "result" says; callers check it.
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpHelper instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized, so concurrent first calls still create only one helper and one client.
     */
    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public <T> void post_json(Context context, String url, Map<String, ?> params, final BaseCallback<T> callback) {
        final Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, gson.toJson(params)))
                .build();
        // Runs synchronously on the calling thread, before the request is queued.
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // OkHttp calls back on its worker threads. Posting to the handler lets callbacks
                // touch views.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(request, e);
                    }
                });
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A missing body becomes "". string() reads the stream to its end, which is why
                // the text is kept for the copy.
                final String text = body == null ? "" : body.string();
                // the body is read here; callers get a copy they can read again
                final Response copy = response.newBuilder()
                        .body(ResponseBody.create(body == null ? null : body.contentType(), text))
                        .build();
                // Example: a 500 reply produces onResponse, then onError with code 500 and the
                // message "HTTP 500". The body is not parsed.
                if (!response.isSuccessful()) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(copy);
                            callback.onError(copy, copy.code(), new IOException("HTTP " + copy.code()));
                        }
                    });
                    return;
                }
                final Object result;
                try {
                    // When T is String, the raw text is passed on. Otherwise Gson parses into
                    // mType, and syntax errors are RuntimeExceptions, caught below. An empty 2xx
                    // body parses to null and reaches onSuccess as null.
                    result = callback.mType == String.class ? text : gson.fromJson(text, callback.mType);
                } catch (final RuntimeException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(copy);
                            callback.onError(copy, copy.code(), e);
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResponse(copy);
                        // The unchecked cast holds because result is either the text for String or
                        // was parsed from the callback's own type argument.
                        callback.onSuccess(copy, (T) result);
                    }
                });
            }
        });
    }
}
