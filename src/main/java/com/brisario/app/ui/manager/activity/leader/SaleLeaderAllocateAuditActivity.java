/*
 * Lists allocation audits in one of two modes chosen by the int extra "data": 1 shows the history
 * list and any other value shows pending audits. The mode selects the title, the list API used for
 * paging and whether the item buttons show. In pending mode the right icon opens a second instance
 * of this screen in history mode. Successful responses are routed by apiId, and id "5" reloads the
 * first page.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.SaleBoss.SaleLeaderAllocateAuditApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleLeaderAllocateAuditHistoryListApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleLeaderAllocateAuditListApi;
import com.selnero.lib.utils.CommonUtils;

public class SaleLeaderAllocateAuditActivity extends BaseListActivity {
    /**
     * Mode read from the intent, where IS_HISTORY means history and anything else means pending,
     * including the default 0 when the extra is missing.
     */
    private int type;
    private static final int IS_HISTORY = 1;

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), SaleLeaderAllocateAuditActivity.class).putExtra("data", type);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int page) {
        // The mode picks which list API loads each page.
        doHttpDeal(type == IS_HISTORY ? new SaleLeaderAllocateAuditHistoryListApi(page) : new SaleLeaderAllocateAuditListApi(page));
    }

    @Override
    protected void initView() {
        // type is set before super.initView so that any getAdapter or getNewData call made from
        // there sees the chosen mode.
        type = getIntent().getIntExtra("data", 0);
        super.initView();

        initTitle(type == IS_HISTORY ? "调拨审核记录" : "调拨审核");

        // The history icon is set only in pending mode, so the history screen cannot open another
        // history screen.
        if (type != IS_HISTORY) {
            setImgRight(R.mipmap.histrocal);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Repeated fast taps are dropped before the view id is checked. A tap on tv_refuse sends
        // SaleLeaderAllocateAuditApi.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommonUtils.isFastDoubleClick(view))
                return;

            switch (view.getId()) {
                case R.id.tv_refuse:
                    doHttpDeal(new SaleLeaderAllocateAuditApi());
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiId, String result) {
        super.onSafeSuccess(apiId, result);

        switch (apiId) {
            // After a success with apiId "5", the list reloads from page 1.
            case "5":

                getNewData(1);
                break;
            case "3":
            case "4":
            default:
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(newIntent(IS_HISTORY));
    }

    /**
     * Items are plain Strings. convert only wires the two buttons and, through setGone, shows the
     * button row and top divider in pending mode and hides them in history mode.
     */
    private static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private int type;

        MyAdapter(int type) {
            super(R.layout.item_goods_return);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            holder.addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.tv_confirm)
                    .setGone(R.id.lay_button, type != IS_HISTORY)
                    .setGone(R.id.divider_top, type != IS_HISTORY);
        }
    }
}
