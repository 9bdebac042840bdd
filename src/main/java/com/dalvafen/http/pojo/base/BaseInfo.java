package com.dalvafen.http.pojo.base;

/**
 * The part every cloud API reply has: code (0 = success).
 */
public class BaseInfo {

    private int code;

    public int getCode() {
        return code;
    }
}
