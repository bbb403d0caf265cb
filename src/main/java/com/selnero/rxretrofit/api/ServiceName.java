/*
 * Kept at runtime so reflection can read value as the key for the annotated field.
 */
package com.selnero.rxretrofit.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数名：obj2MapByAnnotation 用 value 代替字段名作为 key
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ServiceName {
    String value();
}
