package com.dalvafen.http.pojo.base;

/**
 * The part every cloud API reply has: code (0 = success) and msg (why a request was refused).
 */
public class BaseInfo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
