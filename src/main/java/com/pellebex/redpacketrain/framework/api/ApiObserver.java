/*
 * Base observer that maps the request stream's events onto a small set of callbacks for
 * subclasses. Items arriving in onNext are taken as Wrapper objects and routed by their status.
 * Errors are sorted by type and HTTP code into onFailure, which carries a code, or
 * onFailureMessage, which carries only text. onFinish runs on completion, and at the start of
 * onError, so it fires once per terminal event and before any failure callback.
 */
package com.pellebex.redpacketrain.framework.api;

import android.net.ParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import com.pellebex.redpacketrain.framework.utils.AppLog;
import com.google.gson.JsonParseException;

public abstract class ApiObserver<T> extends io.reactivex.observers.DisposableObserver {

    @Override
    public void onNext(Object wrapper) {
        // Casts each item to Wrapper, so the stream feeding this observer must emit Wrapper
        // values.
        dispatchWrapper((Wrapper) wrapper);
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onError(Throwable throwable) {
        onFinish();
        // 取最内层原因的上一层异常
        Throwable t = throwable;
        while (throwable.getCause() != null) {
            t = throwable;
            throwable = throwable.getCause();
        }

        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            // 401, 403, 404 and 405 report text only through onFailureMessage; the listed 5xx
            // codes and every other code go to onFailure with code 0.
            switch (httpException.code()) {
                case 401:
                case 403:
                    onFailureMessage(httpException.code() + "权限错误");
                    break;
                case 404:
                    onFailureMessage(httpException.code() + "请求资源不存在");
                    break;
                case 405:
                    onFailureMessage("该API不支持当前请求方式");
                    break;
                case 500:
                case 502:
                case 503:
                case 504:
                    onFailure(0, "当前服务器异常，请您稍候再重试");
                    break;
                default:
                    onFailure(0, "请求超时，请检查您的网络连接");
            }
        } else if (t instanceof ConnectException || t instanceof UnknownHostException || t instanceof SocketTimeoutException) {
            onFailure(0, "请求超时，请检查您的网络连接");
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            onFailureMessage(t.getMessage() == null ? "数据解析异常" : t.getMessage());
        } else {
            onFailureMessage(t.getMessage() == null ? "未知错误" : t.getMessage());
        }
    }

    public void dispatchWrapper(Wrapper<T> wrapper) {
        AppLog.logDebug(wrapper.toString());
        // Status 1 delivers data, -1 means not logged in, and 2 with data is a warning. Any other
        // status, or 2 without data, becomes onFailure with the status as its code and the server
        // message or a default; for example status 0 gives onFailure(0, msg).
        switch (wrapper.getStatus()) {
            case 1:
                onSuccess(wrapper.getData());
                break;
            case -1:
                onNotLogin();
                break;
            default:
                if (2 == wrapper.getStatus() && wrapper.getData() != null) {
                    onDataWarning(wrapper.getData());
                } else {
                    onFailure(wrapper.getStatus(), wrapper.getMsg() == null ? "请求失败" : wrapper.getMsg());
                }
        }
    }

    protected abstract void onNotLogin();

    protected abstract void onSuccess(T data);

    /**
     * 不含有状态码的失败
     */
    protected abstract void  onFailureMessage(String msg);

    protected abstract void onFinish();

    protected abstract void onFailure(int code, String msg);

    protected abstract void onDataWarning(T data);
}
