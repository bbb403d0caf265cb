/*
 * Shows the audit history of merchant registrations. Each row gets a status label coloured from
 * the Status enum, the applicant's details and image, and up to three approval blocks for the
 * sales boss, finance and the general manager. A block appears only when both its time and its
 * approver name are filled, so a request early in the chain shows fewer blocks. Clicks on the
 * image and the phone number go to the adapter's child-click listener.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaAuditHistroyBean;
import com.selnero.lib.utils.ImageLoad;

/**
 * The layout is shared with the live business list, so convert hides the parts only that list
 * uses.
 */
public class MaAuditHistoryAdapter extends BaseQuickAdapter<MaAuditHistroyBean, BaseViewHolder> {

    public MaAuditHistoryAdapter() {
        super(R.layout.item_ma_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaAuditHistroyBean item) {
        // Status codes with no matching case map to MGR_PASS.
        Status status = Status.getStatus(item.getStatus());

        helper.setText(R.id.item_business_status_tv, status.massage)
                .setTextColor(R.id.item_business_status_tv, ContextCompat.getColor(mContext, status.colorId));
        // setGone removes the mark box and the wait-check area and shows the source row. The
        // source reads 商户注册 for registerType 1 and 销售注册 for any other value.
        helper.setGone(R.id.lay_mark, false)
                .setGone(R.id.lay_from, true)
                .setGone(R.id.lay_item_ma_product_wait_check, false)
                .setVisible(R.id.status_lay, true)
                .setVisible(R.id.divider_top, true)
                .setText(R.id.item_business_time_tv, item.getTime())
                .setText(R.id.item_business_name_tv, item.getName())
                .setText(R.id.item_business_tel_tv, item.getPhone())
                .setText(R.id.item_business_market_tv, item.getMarketName())
                .setText(R.id.item_business_number_tv, item.getCode())
                .setText(R.id.item_from_tv, item.getRegisterType() == 1 ? "商户注册" : "销售注册")
                .addOnClickListener(R.id.img)
                .addOnClickListener(R.id.item_business_tel_tv);
        ImageLoad.errorLoading(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
        // 销售老板审批数据
        if (TextUtils.isEmpty(item.getApproveroneTime()) || TextUtils.isEmpty(item.getUserName())) {
            // A missing time or name removes the whole block. TextUtils.isEmpty treats null and ""
            // alike.
            helper.setGone(R.id.sale_boss_lay, false);
        } else {
            // A null or empty remark is shown as an empty string rather than left unset.
            helper.setVisible(R.id.sale_boss_lay, true)
                    .setText(R.id.item_sale_name_tv, item.getUserName())
                    .setText(R.id.item_sale_time_tv, item.getApproveroneTime())
                    .setText(R.id.item_sale_mark_tv, TextUtils.isEmpty(item.getApproveroneDesc()) ? "" : item.getApproveroneDesc());
        }
        // 财务审核数据
        if (TextUtils.isEmpty(item.getApproverthrTime()) || TextUtils.isEmpty(item.getFinanceName())) {
            // The finance block and the general-manager block below follow the same both-present
            // rule.
            helper.setGone(R.id.finance_lay, false);
        } else {
            String mark = item.getApproverthrDesc();
            helper.setVisible(R.id.finance_lay, true)
                    .setText(R.id.item_finance_name_tv, item.getFinanceName())
                    .setText(R.id.item_finance_time_tv, item.getApproverthrTime())
                    .setText(R.id.item_finance_mark_tv, TextUtils.isEmpty(mark) ? "" : mark);
        }
        // 总经理审核数据
        if (TextUtils.isEmpty(item.getApprovertwoTime()) || TextUtils.isEmpty(item.getGeneralManagerName())) {
            helper.setGone(R.id.general_mgr_boss_lay, false);
        } else {
            String mark = item.getApprovertwoDesc();
            helper.setVisible(R.id.general_mgr_boss_lay, true)
                    .setText(R.id.item_mgr_name_tv, item.getGeneralManagerName())
                    .setText(R.id.item_mgr_time_tv, item.getApprovertwoTime())
                    .setText(R.id.item_mgr_mark_tv, TextUtils.isEmpty(mark) ? "" : mark);
        }
    }

    /**
     * Rows passing a stage are coloured green and rejections red. The codes used are 0 and odd
     * numbers from 3 to 13.
     */
    public enum Status {
        APPLY(0, "销售提交待审核", R.color.ma_order_green),
        SALE_BOSS_PASS(3, "总监通过", R.color.ma_order_green),
        SALE_BOSS_REFUSE(5, "总监驳回", R.color.ma_order_red),
        FINANCE_PASS(7, "财务通过", R.color.ma_order_green),
        FINANCE_REFUSE(9, "财务驳回", R.color.ma_order_red),
        MGR_REFUSE(11, "总经理驳回", R.color.ma_order_red),
        MGR_PASS(13, "审核通过", R.color.ma_order_green);

        private int status;
        private String massage;
        @ColorInt
        private int colorId;

        Status(int status, String massage, @ColorInt int colorId) {
            this.status = status;
            this.massage = massage;
            this.colorId = colorId;
        }

        /**
         * Codes that are not listed, such as 1 or 4, fall through default to MGR_PASS and display
         * as 审核通过.
         */
        static Status getStatus(int status){
            switch (status){
                case 0:
                    return APPLY;
                case 3:
                    return SALE_BOSS_PASS;
                case 5:
                    return SALE_BOSS_REFUSE;
                case 7:
                    return FINANCE_PASS;
                case 9:
                    return FINANCE_REFUSE;
                case 11:
                    return MGR_REFUSE;
                default:
                case 13:
                    return MGR_PASS;
            }
        }
    }
}
