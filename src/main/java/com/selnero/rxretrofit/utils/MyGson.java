/*
 * Shares one Gson configured to write null fields and offers typed parsing helpers. The generic
 * helpers build a parameterized type at runtime, so BaseBean and BaseBeans wrappers are parsed
 * with their element type instead of an erased one.
 */
package com.selnero.rxretrofit.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.$Gson$Types;
import com.selnero.rxretrofit.entity.BaseBean;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.lang.reflect.ParameterizedType;

public class MyGson {
    /**
     * One instance serves all calls; Gson instances can be shared across threads.
     */
    private static final Gson GSON = create(true);

    private static Gson create(boolean nulls) {
        GsonBuilder builder = new GsonBuilder();
        if (nulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

    public static <T> T fromJson(String json, Class<T> tClass) {
        return GSON.fromJson(json, tClass);
    }

    /**
     * json转化为自定义类型Bean对象
     */
    public static <T> BaseBean<T> jsonToBean(String json, Class<T> tClass) {
        // Builds the type BaseBean<tClass> with no owner; for example User.class yields
        // BaseBean<User>, so the wrapped data is parsed as User rather than a generic map.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, BaseBean.class, tClass);
        return GSON.fromJson(json, type);
    }

    /**
     * json转化为自定义类型Bean List<T>对象
     */
    public static <T> BaseBeans<T> jsonToList(String json, Class<T> tClass) {
        // Same approach for the list wrapper, giving BaseBeans<tClass>.
        ParameterizedType type = $Gson$Types.newParameterizedTypeWithOwner(null, BaseBeans.class, tClass);
        return GSON.fromJson(json, type);
    }
}
