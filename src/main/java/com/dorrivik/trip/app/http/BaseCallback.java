package com.dorrivik.trip.app.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Callbacks of an OkHttpHelper call, all on the main thread. The reply is parsed into T (the type argument of
 * the subclass); when T is String the raw body is handed over.
 */
public abstract class BaseCallback<T> {

    final Type mType;

    public BaseCallback() {
        // T is found only when a direct subclass names it, e.g. new BaseCallback<String>(){}.
        // Otherwise T is Object and the reply parses into plain maps and lists.
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : Object.class;
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int errorCode, Exception e);
}
