/*
 * Error type delivered to the UI layer, with a numeric code, a display message and optionally the
 * raw server response.
 */
package com.selnero.rxretrofit.exception;

/**
 * 回调给界面的统一错误：code 为后台返回的 code、http 状态码或本地错误码，
 * displayMessage 为提示文字，result 为后台返回的原始内容（后台错误时）
 */
public class ApiException extends Exception {
    /*网络连接失败*/
    public static final int NETWORK_ERROR = 4096;
    /*连接超时*/
    public static final int TIMEOUT_ERROR = 4097;
    /*其它网络读写错误*/
    public static final int IO_ERROR = 4098;

    private int code;
    private String displayMessage;
    private String result;

    /**
     * Wraps a throwable with no code or display message: code stays 0 and displayMessage stays
     * null until the setters run.
     */
    public ApiException(Throwable e) {
        super(e);
    }

    /**
     * The display message also becomes the exception's own message, so getMessage and
     * getDisplayMessage agree unless setDisplayMessage is called later.
     */
    public ApiException(Throwable cause, int code, String showMsg) {
        super(showMsg, cause);
        this.code = code;
        this.displayMessage = showMsg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
