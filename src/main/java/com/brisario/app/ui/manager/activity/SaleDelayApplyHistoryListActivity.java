/*
 * Shows a paged list of requests to extend the settlement period, either the user's own
 * applications (type 0) or the records the user audited (any other type). BaseListActivity drives
 * the paging: getNewData sends the request for a page, onSafeSuccess parses the
 * "order/orderSettlementLog/list" response into GeneralAuditDelayBean items and hands them to
 * onResponse, and MyAdapter fills one row per item. The type is read at the start of initView and
 * used by both the title and every request. Tapping a row's shop image enlarges it, and tapping
 * the phone number opens a call dialog.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.model.AuditDelayHistoryListApi;
import com.brisario.app.model.GeneralAuditDelayBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;

public class SaleDelayApplyHistoryListActivity extends BaseListActivity {

    /**
     * 0 means application records and any other value means audit records; getNewData also turns
     * it into the request mode.
     */
    private int type;

    /**
     * 启动上下文
     * @return intent
     */
    public static Intent newIntent(int type) {
        // The type travels in the "data" extra, and initView reads it back with a default of 0, so
        // an Intent without the extra opens the application records.
        return new Intent(App.getContext(), SaleDelayApplyHistoryListActivity.class).putExtra("data",type);
    }
    @Override
    protected void initView() {
        type = getIntent().getIntExtra("data",0);
        super.initView();
        // The title reads "extension applications" for type 0 and "extension audits" for any other
        // type.
        if(type == 0){
            initTitle("延长结款申请记录");
        }else{
            initTitle("延长结款审核记录");
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }


    @Override
    protected void getNewData(int page) {
        // Type 0 maps to mode 1 and every other type to mode 2; for example, newIntent(5) loads
        // page n in mode 2.
        doHttpDeal(new AuditDelayHistoryListApi(page,type==0?1:2));
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated quick taps on the same child view are ignored.
                if (CommonUtils.isFastDoubleClick(view))return;
                GeneralAuditDelayBean item = (GeneralAuditDelayBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.img://图片
                        // The image view is taken from the row at this position, so the enlarged
                        // view starts from the image that was tapped.
                        ImageView imageView = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.img);
                        ViewUtils.enLargeImage(mActivity, imageView, item.getShopUrl());
                        break;
                    case R.id.item_business_tel_tv://拨打电话
                        DialogUtils.showCallDialog(mContext, item.getPhoneNumber());
                        break;
                }
            }
        });
    }
    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // Only the list endpoint is handled here; any other URL gets just the superclass handling.
        switch (url) {
            case "order/orderSettlementLog/list":
                onResponse(jsonToList(result, GeneralAuditDelayBean.class));
                break;
        }
    }
    /**
     * Fills a shared business-row layout, hiding sections that don't apply and relabelling others
     * for delay records.
     */
    private static class MyAdapter extends BaseQuickAdapter<GeneralAuditDelayBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_ma_business);

        }


        @Override
        protected void convert(@NonNull BaseViewHolder helper, GeneralAuditDelayBean item) {

            // getStatus falls back to APPLYING, so an unknown status code still gets a label and a
            // colour.
            final Status status = Status.getStatus(item.getExtendStatus());
            helper.setText(R.id.item_business_status_tv, status.massage)
                    .setTextColor(R.id.item_business_status_tv, ContextCompat.getColor(mContext, status.colorId));
            // In this adapter library, setGone's flag means "show", so the image block appears
            // only when there is a shop URL and the manager block only when there is an audit
            // remark. The period is shown in days, so a period of 30 becomes "30天".
            helper.setVisible(R.id.status_lay, true)
                    .setGone(R.id.lay_img, !TextUtils.isEmpty(item.getShopUrl()))
                    .setGone(R.id.sale_boss_lay, true)
                    .setGone(R.id.lay_period_tv, true)
                    .setVisible(R.id.divider_top, true)
                    .setGone(R.id.lay_mark, false)
                    .setGone(R.id.lay_item_ma_product_wait_check, false)
                    .setGone(R.id.general_mgr_boss_lay, !TextUtils.isEmpty(item.getExamineDesc()))
                    .setText(R.id.item_business_time_tv, item.getCreateTime())
                    .setText(R.id.item_business_name_tv, item.getTrueName())
                    .setText(R.id.item_business_tel_tv, item.getPhoneNumber())
                    .setText(R.id.item_business_market_tv, item.getDeptName())
                    .setText(R.id.item_business_number_tv, item.getMerchantCode())
                    .setText(R.id.item_sale_leader_time,"申请时间")
                    .setText(R.id.sale_mark_label,"申请备注")
                    .setText(R.id.item_sale_name_tv, item.getSaleApplyName())
                    .setText(R.id.item_sale_time_tv, item.getCreateTime())
                    .setText(R.id.item_sale_mark_tv, TextUtils.isEmpty(item.getSettlementPeriodDesc())?"":item.getSettlementPeriodDesc())
                    .setText(R.id.item_period_tv, item.getSettlementPeriod() + "天")
                    .setText(R.id.item_mgr_name_tv, item.getManagerRecordName())
                    .setText(R.id.item_mgr_time_tv, item.getUpdateTime())
                    .setText(R.id.item_mgr_mark_tv, item.getExamineDesc())
                    .addOnClickListener(R.id.img)
                    .addOnClickListener(R.id.item_business_tel_tv);

            // The image loads only when there is a URL, which matches the visibility of lay_img
            // set above.
            if (!TextUtils.isEmpty(item.getShopUrl())) {
                ImageLoad.errorLoading(mContext, item.getShopUrl(), (ImageView) helper.getView(R.id.img));
            }
        }

        /**
         * Maps a numeric extension status to its display label and colour.
         */
        public enum  Status {
            /**
             * 状态 1--申请中；2--审批通过；3--审批驳回
             */
            APPLYING(1, "申请中", R.color.ma_order_green),
            MGR_PASS(2, "审批通过", R.color.ma_order_green),
            MGR_REFUSE(3, "审批驳回", R.color.ma_order_red);

            private int status;
            private String massage;
            @ColorInt
            private int colorId;

            Status(int status, String massage, int colorId) {
                this.status = status;
                this.massage = massage;
                this.colorId = colorId;
            }

            /**
             * Linear search over the three values; for example, 3 returns MGR_REFUSE, while 0 or 7
             * finds no match and returns APPLYING.
             */
            static Status getStatus(int status) {
                final Status[] values = Status.values();
                int i = 0;
                while (i < values.length) {
                    if (values[i].status == status)
                        return values[i];
                    i++;
                }
                return APPLYING;
            }
        }
    }
}
