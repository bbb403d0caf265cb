/*
 * Screen for discount price audits. The "FROM" intent extra switches between the pending view and
 * its history, which is opened from the right-hand icon.
 */
package com.brisario.app.ui.manager.activity.general;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;

/**
 * 优惠价审核
 */
public class GeneralAuditDiscountActivity extends BaseListActivity {

    private boolean isHistory;

    public static Intent newIntent() {
        return new Intent(App.getContext(), GeneralAuditDiscountActivity.class);
    }

    @Override
    protected void initView() {
        // Read before super.initView() so the base setup already sees the mode.
        isHistory = getIntent().getBooleanExtra("FROM", false);
        super.initView();
        initTitle(isHistory ? "优惠价审核历史" : "优惠价审核");
        if (!isHistory) setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens this same screen with "FROM" set to true, which shows the history title and hides
        // this icon.
        startActivity(new Intent(App.getContext(), GeneralAuditDiscountActivity.class).putExtra("FROM", true));
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    @Override
    protected void getNewData(int page) {

    }

    private static class MyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_general_audit_discount);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

        }
    }
}
