/*
 * Vertical LinearLayoutManager that adds nothing beyond the base class's single-context
 * constructor.
 */
package com.brisario.app.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 评分弹窗里的商品列表用的纵向 LinearLayoutManager
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }
}
