/*
 * An RxBus callback that forwards an Event to the wrapped RxCallback only when the event's request
 * code matches the one given at construction. Events with other codes are ignored, and so is
 * everything when the callback is null.
 */
package com.selnero.lib.rxbus;

import com.blankj.rxbus.RxBus;

/**
 * @use ：RxBus消息处理
 */

public class RxBusCallback extends RxBus.Callback<Event> {
    private final int requestCode;
    private RxCallback rxCallback;

    public RxBusCallback(int requestCode, RxCallback rxCallback) {
        this.requestCode = requestCode;
        this.rxCallback = rxCallback;
    }

    @Override
    public void onEvent(Event bean) {
        if (rxCallback != null) {
            if (bean.getRequestCode() == requestCode) {
                rxCallback.rxEvent(bean);
            }
        }
    }

    public interface RxCallback {
        void rxEvent(Event bean);
    }
}
