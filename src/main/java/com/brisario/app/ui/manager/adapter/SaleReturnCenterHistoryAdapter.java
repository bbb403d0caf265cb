/*
 * Binds sale-return application history records into list rows, one record per row. convert maps
 * the record's combined status code through the nested Status enum to a label and colour, then
 * fills the fixed fields. The sales-lead section is shown only when both its remark and name are
 * present, and the warehouse section follows the same rule. Status codes that match no constant
 * fall back to APPLY.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.SaleReturnHistoryBean;
import com.brisario.app.utils.ViewUtils;

public class SaleReturnCenterHistoryAdapter extends BaseQuickAdapter<SaleReturnHistoryBean, BaseViewHolder> {

    /**
     * Every row inflates the same item layout; BaseQuickAdapter creates the holders and calls
     * convert once for each bound item.
     */
    public SaleReturnCenterHistoryAdapter() {
        super(R.layout.item_sale_return_center_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleReturnHistoryBean item) {
        //申请单各状态相关，包括销售端的各种状态和仓库端的各种状态
        Status status = Status.getStatus(item.getAllStatus());
        helper.setText(R.id.item_business_status_tv, status.massage)
                .setTextColor(R.id.item_business_status_tv, ContextCompat.getColor(mContext, status.colorId));
        helper.setVisible(R.id.status_lay, true)
                .setVisible(R.id.divider_top, true)
                .setText(R.id.item_business_time_tv, item.getCreateTime())
                .setText(R.id.tv_good_name, ViewUtils.getProductInfo(item, false))
                .setText(R.id.tv_good_code, item.getCommodityCode())
                .setText(R.id.tv_dept_name, item.getDeptName())
                .setText(R.id.item_tv_sale_return_history_sale_name, item.getUserName())
                .setText(R.id.item_tv_goods_name, item.getCode())
                .setText(R.id.item_tv_sale_return_history_num, item.getProductNumber() + "件")
                .setText(R.id.item_tv_sale_return_history_weigh, item.getProductWeight() + "斤")
                .setText(R.id.item_tv_sale_return_history_reason, item.getDemo());

        // In BaseQuickAdapter, setGone with false sets the view to GONE, so the sales-lead block
        // collapses when either the approval remark or the sales name is empty. Both branches set
        // visibility explicitly because rows are recycled and would otherwise keep the previous
        // binding's state.
        if (TextUtils.isEmpty(item.getApproveDemo()) || TextUtils.isEmpty(item.getSaleName())) {
            helper.setGone(R.id.lay_sale_boss, false);
        } else {
            helper.setVisible(R.id.lay_sale_boss, true)
                    .setText(R.id.item_sale_name_tv, item.getSaleName())
                    .setText(R.id.item_sale_boss_tv_time, item.getUpdateTime())
                    .setText(R.id.item_sale_sale_boss_tv_mark, item.getApproveDemo());
        }

        if (TextUtils.isEmpty(item.getWarehouseDesc()) || TextUtils.isEmpty(item.getWarehouseName())) {
            helper.setGone(R.id.lay_sale_return_center_history_warehouse, false);
        } else {
            String warehouseMark = item.getWarehouseDesc();
            helper.setVisible(R.id.lay_sale_return_center_history_warehouse, true)
                    .setText(R.id.item_warehouse_tv_name, item.getWarehouseName())
                    .setText(R.id.item_warehouse_tv_num, item.getWarehouseNumber() + "件")
                    .setText(R.id.item_warehouse_tv_weigh, item.getWarehouseWeight() + "斤")
                    .setText(R.id.item_warehouse_tv_time, item.getWarehouseTime())
                    .setGone(R.id.lay_tv_ware_house_weigh, item.getAllStatus() != 2)
                    .setGone(R.id.lay_tv_ware_house_num, item.getAllStatus() != 2)
                    .setText(R.id.item_warehouse_tv_mark, TextUtils.isEmpty(warehouseMark) ? "" : warehouseMark);
        }
    }

    /**
     * Maps numeric application status codes to a display label and a colour resource; codes not in
     * the list, such as 4, resolve to APPLY through getStatus.
     */
    public enum Status {
        APPLY(0, "销售提交待审核", R.color.ma_order_green),
        WARE_PASS(1, "仓库确认", R.color.ma_order_green),
        WARE_REFUSE(2, "仓库驳回", R.color.ma_order_red),
        SALE_BOSS_REFUSE(3, "销售负责人驳回", R.color.ma_order_red),
        SALE_BOSS_PASS(5, "销售负责人通过", R.color.ma_order_green);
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
         * Scans values() and returns the first constant whose code equals status; e.g. 3 yields
         * SALE_BOSS_REFUSE in red, while -1 or 4 yields APPLY in green.
         */
        static Status getStatus(int status) {
            for (Status status1 : Status.values()) {
                if (status == status1.status) {
                    return status1;
                }
            }
            return APPLY;
        }
    }
}
