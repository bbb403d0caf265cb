/*
 * Bus message carrying a request code, a result code and an optional payload. It has no setters,
 * so its values are fixed once constructed.
 */
package com.selnero.lib.rxbus;

/**
 * RxBus 消息：requestCode 区分订阅者（见 RxBusCallback），resultCode 区分同一订阅者的消息类型
 */
public class Event {
    private int requestCode;
    private int resultCode;
    private Object data;

    public Event(int requestCode, Object data) {
        // The two-argument form sets resultCode to 0.
        this(requestCode, 0, data);
    }

    public Event(int requestCode, int resultCode, Object data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Object getData() {
        return data;
    }
}
