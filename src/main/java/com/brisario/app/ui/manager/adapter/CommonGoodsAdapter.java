/*
 * Binds ImWarehouseHistoryBean rows for several warehouse-entry screens, with the layout and the
 * set of fields chosen by the type given to the constructor. For type 36, only basic goods fields
 * are bound. Every other type also gets an inner status label. Its code comes from the warehouse
 * status when that is 4 or 8 and from the flow code otherwise, and geStatus and getStatusColor
 * turn that code into text and colour. Type 1 also turns the confirm view into a "入库登记" button
 * whose clicks reach the adapter's child-click listener.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ImWarehouseHistoryBean;

public class CommonGoodsAdapter extends BaseQuickAdapter<ImWarehouseHistoryBean, BaseViewHolder> {

    private int type;

    public CommonGoodsAdapter(int type) {
        // Type 36 uses the history row, type 32 the put-away card, and every other type the submit
        // history row.
        super(type == 36 ? R.layout.item_apply_put_away_history_list :
                type == 32 ? R.layout.include_put_away_card : R.layout.item_submit_goods_history);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImWarehouseHistoryBean item) {
        if (type == 36) {
            helper.setText(R.id.tv_code, "商品批次:" + item.getCode())
                    .setText(R.id.tv_good_code, item.getCommodityCode())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_num, item.getYield() + "件")
                    .setText(R.id.tv_price, item.getDisplayPrice(""))
                    .setText(R.id.tv_good_name, item.getCommodityName());
        } else {
            TextView textView = helper.getView(R.id.tv_inner_status);
            int status;
            // Warehouse statuses 4 and 8 take precedence over the flow code. For example,
            // warehouse status 8 with flow code 33 is shown as "仓库驳回" rather than "已提交入库登记".
            if (item.getWareHouseStatus() == 4 || item.getWareHouseStatus() == 8) {
                status = item.getWareHouseStatus();
            } else {
                status = item.getFlowCode();
            }
            String str = geStatus(status);
            int color = getStatusColor(status);
            textView.setTextColor(color);
            // The title strip is hidden only for type 32, and the reason line appears only for
            // warehouse status 8. The status block is hidden when geStatus returns "" for an
            // unmapped code. The sorting label appears when ifSorting is non-empty: "0" reads as
            // not sorted, and any other value as sorted.
            helper.setGone(R.id.lay_title, type != 32)
                    .setGone(R.id.lay_reason, item.getWareHouseStatus() == 8)
                    .setText(R.id.tv_reason, item.getDescription())
                    .setText(R.id.tv_code, "商品批次:" + item.getCode())
                    .setText(R.id.tv_good_code, item.getCommodityCode())
                    .setText(R.id.tv_market, item.getDeptName())
                    .setVisible(R.id.tv_status, !TextUtils.isEmpty(item.getIfSorting()))
                    .setText(R.id.tv_status, "0".equals(item.getIfSorting()) ? "不分拣入库" : "分拣入库")
                    .setGone(R.id.lay_status, !TextUtils.isEmpty(str))
                    .setText(R.id.tv_inner_status, str)
                    .setText(R.id.tv_goods_num, item.getYield() + "件")
                    .setText(R.id.tv_weight, item.getProductWeight() + "斤")
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_warehouse_loc, item.getHousePlace())
                    .setText(R.id.tv_price, item.getDisplayPrice(""))
                    .setText(R.id.tv_cost_price, item.getCostPrice() + item.getPerUnit())
                    .setText(R.id.tv_good_name, item.getCommodityName());
            // Only type 1 gets the entry-registration button wired to child clicks.
            if (type == 1) {
                helper.setText(R.id.tv_confirm, "入库登记").addOnClickListener(R.id.tv_confirm);
            }
        }
    }

    private int getStatusColor(int status) {
        // Codes 8, 35 and 40 use the refuse colour, and every other code, including unmapped ones,
        // uses the agree colour.
        int colorId = status == Status.WARE_REFUSE.status || status == 35 ||
                status == 40 ? R.color.status_refuse : R.color.status_agree;
        return mContext.getResources().getColor(colorId);
    }

    /**
     * Returns "" for any code not listed, which the bind step uses to hide the status block.
     */
    private String geStatus(final int status) {
        String res = "";
        switch (status) {
            case 4:
                res = "仓库审核中";
                break;
            case 8:
                res = "仓库驳回";
                break;
            case 32:
                res = "已提交发货";
                break;
            case 33:
                res = "已提交入库登记";
                break;
            case 34:
                res = "已提交入库确认";
                break;
            case 35:
                res = "驳回入库确认";
                break;
            case 40:
                res = "仓库入库登记驳回";
                break;
            default:
                break;
        }
        return res;
    }

    enum Status {
        APPLY(4, "仓库初审审核中"),
        WARE_REFUSE(8, "仓库初审驳回"),
        PASS(10, "仓库初审通过"),
        PRODUCT_PASS(12, "入库仓库确认待产品确认"),
        PRODUCT_FINISH(14, "产品确认完成"),
        PRODUCT_REFUSE(24, "产品/第三方产品确认驳回");

        public int colorId;
        public String msg;

        public int status;

        Status(int status, String msg) {
            this.msg = msg;
            this.status = status;
        }

        /**
         * Linear search over the constants; an unknown code falls back to APPLY, never null.
         */
        static Status getStatus(final int code) {
            for (Status status : Status.values()) {
                if (status.status == code) {
                    return status;
                }
            }
            return APPLY;
        }
    }
}
