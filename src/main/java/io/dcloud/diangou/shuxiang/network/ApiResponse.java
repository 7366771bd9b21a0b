/*
 * Holds a response envelope of an integer code, a message and a generic data payload, readable
 * only through getters.
 */
package io.dcloud.diangou.shuxiang.network;

/**
 * 基础API响应模型
 * 
 * @param <T> 数据类型
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
