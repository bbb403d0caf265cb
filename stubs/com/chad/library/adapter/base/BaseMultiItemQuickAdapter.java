/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base): a
 * BaseQuickAdapter whose rows use the layout registered for their MultiItemEntity.getItemType().
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    int getLayoutResId(int viewType) {
        // Unregistered item types give layout 0 here, not the library's TYPE_NOT_FOUND value
        // (-404).
        return layouts.get(viewType);
    }
}
