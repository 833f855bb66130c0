/*
 * A singleton, made on first use, wraps one OkHttpClient with a 10 s connect timeout and 30 s read
 * and write timeouts; both post methods build a request and hand it to doRequest, which enqueues
 * it and posts each outcome to a main-looper Handler, where deliver picks the callback method.
 */
package com.dorrivik.fyb.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorrivik.fyb.bean.BaseBean;
import com.dorrivik.fyb.utils.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the backend: a Map sent as a JSON body, or files as a multipart form. The answer goes
 * to the callback on the main thread; an answer whose result is not "0" shows its resultNote and
 * goes to onError.
 */
public class OkHttpHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Created on the first getInstance; the method is synchronized, so two threads cannot make two
     * clients.
     */
    private static OkHttpHelper instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkHttpHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkHttpHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpHelper();
        }
        return instance;
    }

    public void post_json(Context context, String url, Map params, BaseCallback callback) {
        // The whole map becomes the JSON body, serialised by gson as it is.
        RequestBody body = RequestBody.create(JSON, gson.toJson(params));
        doRequest(new Request.Builder().url(url).post(body).build(), callback);
    }

    public void post_file(Context context, String url, Map<String, List<File>> files, BaseCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each file becomes its own part under its entry's key, so {"img": [a.jpg, b.jpg]} sends
        // two parts named img; with no files at all, OkHttp refuses to build a multipart body.
        for (Map.Entry<String, List<File>> entry : files.entrySet()) {
            for (File file : entry.getValue()) {
                builder.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        doRequest(new Request.Builder().url(url).post(builder.build()).build(), callback);
    }

    @SuppressWarnings("unchecked")
    private void doRequest(final Request request, final BaseCallback callback) {
        // Runs on the caller's thread before the request is enqueued, so SpotsCallBack's dialog
        // shows there.
        callback.onBeforeRequest(request);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(() -> callback.onFailure(request, e));
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read here on OkHttp's worker thread, because string() blocks and the
                // body can be read only once; only the text crosses to the main thread.
                final String body = response.body() == null ? "" : response.body().string();
                handler.post(() -> deliver(response, body, callback));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Response response, String body, BaseCallback callback) {
        callback.onResponse(response);
        // A status outside 2xx goes to onError with no exception and is not parsed.
        if (!response.isSuccessful()) {
            callback.onError(response, response.code(), null);
            return;
        }
        Object result;
        try {
            // A callback typed String gets the raw body; any other type is parsed by gson, and
            // JSON that fails to parse arrives at onError with the parse exception.
            result = callback.mType == String.class ? body : gson.fromJson(body, callback.mType);
        } catch (RuntimeException e) {
            callback.onError(response, response.code(), e);
            return;
        }
        // Only answers parsed into a BaseBean are checked; answers of other types reach onSuccess
        // as parsed.
        if (result instanceof BaseBean && !"0".equals(((BaseBean) result).getResult())) {
            ToastUtil.show(((BaseBean) result).getResultNote());
            callback.onError(response, response.code(), null);
            return;
        }
        callback.onSuccess(response, result);
    }
}
