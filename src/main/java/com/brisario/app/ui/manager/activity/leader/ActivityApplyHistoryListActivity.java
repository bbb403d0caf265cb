/*
 * Lists past promotion applications page by page, with type choosing the kind: "2" for new-product
 * promotions and the daily delivery title for any other value. getNewData sends one history
 * request with the page index and type, and onSafeSuccess hands the matching reply to onResponse.
 * The nested Status enum maps numeric audit codes to a label and a colour.
 * GeneralLowPriceAuditActivity also uses it for its history rows.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.SaleBoss.SalesGoodsDailyHistoryListApi;
import com.brisario.app.model.ActivityApplyHistoryListBean;
import com.brisario.app.utils.ViewUtils;

public class ActivityApplyHistoryListActivity extends BaseListActivity {


    /**
     * 审批状态
     * 0(销售总监申请提交)
     * 3(总经理通过) 5 总经理审核驳回
     * 7 活动结束
     */
    public enum Status {

        APPLY(0, "销售总监申请提交", R.color.ma_order_green),

        GENERAL_PASS(3, "总经理通过", R.color.ma_order_green),
        GENERAL_REFUSE(5, "总经理审核驳回", R.color.ma_order_red),

        FINISH(7, "活动结束", R.color.ma_order_green);

        /**
         * Linear search over the four constants; any code not listed returns APPLY instead of
         * null, so callers read massage and colorId without a null check.
         */
        public static Status getStatus(int status) {
            for (Status value : Status.values()) {
                if (status == value.status) {
                    return value;
                }
            }
            return APPLY;
        }

        /**
         * The numeric code that getStatus compares against; massage is the shown label, and
         * colorId is passed to getColor as a colour resource.
         */
        private int status;
        @ColorInt
        public int colorId;
        public String massage;

        Status(int status, String massage, int colorId) {
            this.status = status;
            this.massage = massage;
            this.colorId = colorId;
        }

    }

    private String type;

    public static Intent newIntent(String type) {
        return new Intent(App.getContext(), ActivityApplyHistoryListActivity.class)
                .putExtra("key.date.trans", type);
    }

    @Override
    protected void initView() {
        // Read before super.initView(), so type is set if the base setup calls getAdapter() or
        // getNewData().
        type = getIntent().getStringExtra("key.date.trans");
        super.initView();
        initTitle(TextUtils.equals("2", type) ? "申请新品促销记录" : "申请每日派送记录");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int index) {
        // The page index comes from the base list, and type picks which application kind the
        // server returns.
        doHttpDeal(new SalesGoodsDailyHistoryListApi(index, type));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        switch (url) {
            // Only the history list endpoint is handled; other URLs get only the base handling
            // above.
            case "saleApplyRecord/sendPromotionList":
                onResponse(jsonToList(result, ActivityApplyHistoryListBean.class));
                break;
            default:
                break;
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<ActivityApplyHistoryListBean, BaseViewHolder> {

        private String type;

        public MyAdapter(String type) {
            super(R.layout.item_activity_apply_history);
            this.type = type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ActivityApplyHistoryListBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);

            // The platform price row and discount icon are shown only when the item has a platform
            // price; the price text is set either way and joins price and unit with no space.
            helper.setGone(R.id.lay_platform_price, item.hasPlatformPrice())
                    .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())
                    .setText(R.id.tv_platform_price, item.getPreferentialPrice() + item.getPerUnit())
                    .setText(R.id.tv_code, String.format("商品批次：%s", item.getCode()))
                    .setText(R.id.tv_person, item.getSalesName())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_code_name, item.getCommodityName())
                    .setText(R.id.tv_3, item.getActivityStartTime() + " 至 \n" + item.getActivityEndTime())
                    .setText(R.id.tv_good_name, ViewUtils.getProductInfo(item, false));
            // Only type "1" uses the delivery-task fields; any other value takes the promotion
            // branch with a fixed gift count of 1.
            if (TextUtils.equals(type, "1")) {
                helper.setGone(R.id.lay_min_num, true)
                        .setText(R.id.tv_label_num, "派送任务总件数")
                        .setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                        .setText(R.id.tv_1, item.getTaskNameCollection())
                        .setText(R.id.tv_2, item.getSendPromotionNumber() + " 件")
                        .setText(R.id.tv_min_num, item.getActualElectAmount() + " 种")
                        .setText(R.id.tv_4, item.getTriggerTime());
            } else {
                helper.setText(R.id.tv_label_1, "设置促销下单数量")
                        .setText(R.id.tv_label_2, "赠送数量")
                        .setText(R.id.tv_label_3, "价格")
                        .setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                        .setGone(R.id.lay_min_num, false)
                        .setText(R.id.tv_1, item.getSendPromotionNumber() + "件")
                        .setText(R.id.tv_2, "1 件")
                        .setText(R.id.tv_3, item.getDisplayPrice(""))
                        .setText(R.id.tv_4, item.getActivityStartTime() + "\n" +item.getActivityEndTime());
            }
            TextView view = helper.getView(R.id.tv_status);
            // Same lookup as the audit screen's history rows, so an unknown code shows the APPLY
            // label and colour.
            Status status = Status.getStatus(item.getStatus());
            view.setText(status.massage);
            view.setTextColor(mContext.getResources().getColor(status.colorId));
            // The audit block is shown only once the approver has left a description, and is
            // hidden otherwise.
            helper.setGone(R.id.lay_audit, !TextUtils.isEmpty(item.getApproverDesc()));
            if (!TextUtils.isEmpty(item.getApproverDesc())) {
                helper.setGone(R.id.lay_audit, true)
                        .setText(R.id.tv_audit_person, item.getGeneralName())
                        .setText(R.id.tv_audit_time, item.getApproverTime())
                        .setText(R.id.tv_audit_mark, item.getApproverDesc());
            }
        }
    }
}
