/*
 * Maps each loading style to its builder class and creates a fresh builder by reflection.
 */
package com.selnero.rxretrofit.netLoading;

import com.selnero.rxretrofit.netLoading.circle.RotateCircleBuilder;
import com.selnero.rxretrofit.netLoading.text.TextBuilder;

/**
 * 加载动画类型
 */
public enum Loading_TYPE {
    ROTATE_CIRCLE(RotateCircleBuilder.class),
    TEXT(TextBuilder.class);

    private final Class<? extends LoadingBuilder> mBuilderClass;

    Loading_TYPE(Class<? extends LoadingBuilder> builderClass) {
        mBuilderClass = builderClass;
    }

    LoadingBuilder newInstance() {
        try {
            // The builder class needs an accessible no-argument constructor; any reflection
            // failure is rethrown unchecked.
            return mBuilderClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
