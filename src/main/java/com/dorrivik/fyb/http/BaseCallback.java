/*
 * The constructor records T in mType, which OkHttpHelper reads to parse the body; the other
 * methods are the hooks it calls: onBeforeRequest first, then either onFailure, or onResponse
 * followed by onSuccess or onError.
 */
package com.dorrivik.fyb.http;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The answer to one request, delivered on the main thread. T is read from the subclass's generic
 * type and the body is parsed into it with gson; onSuccess gets only answers whose result is "0".
 */
public abstract class BaseCallback<T> {

    public Type mType;

    public BaseCallback() {
        mType = getSuperclassTypeParameter(getClass());
    }

    /**
     * Walks up from the runtime class to the first parameterized superclass: for an anonymous new
     * SpotsCallBack<CategoryBean>(ctx){...} that is SpotsCallBack<CategoryBean>, giving
     * CategoryBean; reaching Object without finding one gives Object.class.
     */
    static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        while (!(superclass instanceof ParameterizedType)) {
            if (!(superclass instanceof Class) || superclass == Object.class) {
                return Object.class;
            }
            superclass = ((Class<?>) superclass).getGenericSuperclass();
        }
        return $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }

    public abstract void onBeforeRequest(Request request);

    public abstract void onFailure(Request request, Exception e);

    /** Called for every answer that arrived, before onSuccess or onError. */
    public abstract void onResponse(Response response);

    public abstract void onSuccess(Response response, T t);

    public abstract void onError(Response response, int code, Exception e);
}
