/*
 * Unchecked error that carries a local error code; its message is picked from a fixed table when
 * the exception is built.
 */
package com.selnero.rxretrofit.exception;

/**
 * 本地运行时错误（缓存读取等），消息由错误码决定
 */
public class CRunTimeException extends RuntimeException {
    /*无缓存数据*/
    public static final int NO_CACHE = 12290;
    /*缓存已过期*/
    public static final int CACHE_EXPIRED = 12291;

    private int code;

    public CRunTimeException(int code) {
        // The helper is static because it runs inside the super call, before any instance field
        // exists.
        super(getMessage(code));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    private static String getMessage(int code) {
        switch (code) {
            case NO_CACHE:
                return "网络错误，无缓存数据";
            case CACHE_EXPIRED:
                return "网络错误，缓存数据已过期";
            // Any other code, for example 0, gets the generic unknown-error text.
            default:
                return "未知错误";
        }
    }
}
