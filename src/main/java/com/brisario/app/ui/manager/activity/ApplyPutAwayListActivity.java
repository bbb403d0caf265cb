/*
 * Shows a paged list of put-away applications and lets the user open a put-away screen from a row.
 * getNewData sends ApplyPutAwayListApi for the requested page. onSafeSuccess parses only replies
 * for the getUpperAuditList path and passes them to the base list handling. A row's confirm button
 * starts MaSalePutAwayActivity for user type 4, or ApplyPutAwayActivity for types 6 and 7, both
 * for a result. An OK result reloads page 1. The "type" extra decides whether the title-bar
 * history shortcut is shown and whether it responds.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ApplyPutAwayListApi;
import com.brisario.app.model.ApplyPutAwayListBean;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.List;

/**
 * 大  小 仓管 申请 上架 列表
 */
public class ApplyPutAwayListActivity extends BaseListActivity {

    /**
     * Both confirm launches use this one code, so a result from either screen triggers the
     * refresh.
     */
    private static final int REQUEST_CODE = 168;
    /**
     * A "type" extra equal to this value marks the history mode, which hides the history shortcut.
     */
    private int HISTORY = 1;
    private int type;

    /**
     * The type is stored under the "type" key, and initView reads that key back.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), ApplyPutAwayListActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    @Override
    protected void initView() {
        // An intent without the extra yields 0. Because 0 is not HISTORY, the screen shows the
        // history icon.
        type = getIntent().getIntExtra("type", 0);
        super.initView();
        initTitle("申请上架");

        if (type != HISTORY) {
            setImgRight(R.mipmap.histrocal);

        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second quick tap on the same view is ignored, so the edit screen is not opened
                // twice.
                if (CommonUtils.isFastDoubleClick(view)) return;
                ApplyPutAwayListBean bean = (ApplyPutAwayListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // Any other user type does nothing when confirm is tapped.
                        switch (spHelper.getUserType()) {
                            case 4:
                                startActivityForResult(MaSalePutAwayActivity.newIntent(bean), REQUEST_CODE);
                                break;
                            case 6:
                            case 7:
                                startActivityForResult(ApplyPutAwayActivity.newIntent(bean), REQUEST_CODE);
                                break;
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // This repeats the initView check, so the history screen opens only in non-history mode.
        if (type != HISTORY) {
            startActivity(GoodsHistoryActivity.newIntent(36));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or non-OK result leaves the list unchanged.
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            getNewData(1);
        }
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new ApplyPutAwayListApi(page));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        KLog.e("result= " + result);
        // Replies for other urls reach only the base handler.
        if ("orderWarehouseRecord/getUpperAuditList".equals(url)) {
            BaseBeans<ApplyPutAwayListBean> applyPutAwayListBeans = jsonToList(result, ApplyPutAwayListBean.class);
            onResponse(applyPutAwayListBeans);
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<ApplyPutAwayListBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_apply_put_away_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApplyPutAwayListBean item) {
            // The button row shows only for status 4. For example, status 4 shows tv_confirm,
            // while status 10 hides the row.
            helper.setGone(R.id.lay_button, item.getWareHouseStatus() != 4)
                    .setText(R.id.tv_code, "商品批次：" + item.getCode())
                    .setText(R.id.tv_good_code, item.getCommodityCode())
                    .setText(R.id.tv_good_name, item.getCommodityName())
                    .setText(R.id.tv_status, Status.getStatus(item.getWareHouseStatus()).msg)
                    .addOnClickListener(R.id.tv_confirm);

        }
    }

    //申请状态(4:仓库初审中 10:初审通过 12:仓库通过 14:仓库通过 24:产品驳回)
    enum Status {
        APPLY(4, "仓库初审中"),
        APPLYING(10, "初审通过"),
        PASS(12, "仓库通过"),
        PASS2(14, "仓库通过"),
        REFUSE(24, "产品驳回");

        public int status;
        public String msg;

        Status(int status, String msg) {
            this.status = status;
            this.msg = msg;
        }

        /**
         * This is a linear scan over the constants. Codes 12 and 14 map to the same message, and
         * an unlisted code such as 99 falls back to APPLY's message.
         */
        static Status getStatus(int status) {
            for (Status itemStatus : Status.values()) {
                if (itemStatus.status == status) {
                    return itemStatus;
                }
            }
            return APPLY;
        }
    }
}
