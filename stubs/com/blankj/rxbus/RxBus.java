/*
 * Stand-in for blankj RxBus (com.blankj.rxbus): an event bus over an RxJava 2 subject. post()
 * sends an event to every Callback whose type argument T matches the event's class; callbacks run
 * on the main thread. T is read from the callback class's generic superclass, so subclasses such
 * as RxBusCallback extends RxBus.Callback<Event> are typed too. unregister() drops all callbacks
 * of a subscriber.
 */
package com.blankj.rxbus;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {

    private static final String TAG = "RxBus";
    private static final RxBus DEFAULT = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, List<Disposable>> subscriptions = new IdentityHashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> void subscribe(Object subscriber, final Callback<T> callback) {
        final Class<T> type = callback.eventType();
        Disposable disposable = bus.ofType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onEvent, e -> Log.e(TAG, "event callback failed", e));
        synchronized (subscriptions) {
            List<Disposable> list = subscriptions.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(subscriber, list);
            }
            list.add(disposable);
        }
    }

    public void unregister(Object subscriber) {
        List<Disposable> list;
        synchronized (subscriptions) {
            list = subscriptions.remove(subscriber);
        }
        if (list != null) {
            for (Disposable disposable : list) {
                disposable.dispose();
            }
        }
    }

    public abstract static class Callback<T> {

        public abstract void onEvent(T t);

        /** The T this callback class was declared with (Object if it cannot be told). */
        @SuppressWarnings("unchecked")
        Class<T> eventType() {
            Class<?> c = getClass();
            while (c != null && c.getSuperclass() != Callback.class) {
                c = c.getSuperclass();
            }
            if (c != null) {
                Type superType = c.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class<T>) arg;
                    }
                }
            }
            return (Class<T>) Object.class;
        }
    }
}
