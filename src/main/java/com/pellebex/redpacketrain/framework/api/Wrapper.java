/*
 * Generic envelope around an API response, holding a status code, a message and data of type T.
 * There are no setters, so the fields are filled by code that writes them directly. toString
 * prints all three, relying on the data's own toString.
 */
package com.pellebex.redpacketrain.framework.api;

/**
 * 接口返回的统一外层: status 1 成功, -1 未登录, 2 数据警告
 */
public class Wrapper<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Wrapper{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
