/*
 * Stand-in for SmartTable (com.bin.david.form): marks a field of a row class as a column; name is
 * the header, columns are ordered by id.
 */
package com.bin.david.form.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SmartColumn {

    int id() default 0;

    String name();
}
