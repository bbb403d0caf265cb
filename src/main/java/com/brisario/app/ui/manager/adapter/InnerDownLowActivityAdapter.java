/*
 * Binds one row of a low-price application list. Each bind fills the price labels, the application
 * reason and an optional video preview. When the row is under audit, it also wires an opinion box
 * and a price-difference radio group that write straight back into the adapter's data list. Two
 * adapter fields steer the layout: isHistory makes the row read-only, and lowPriceType picks which
 * need-status field a radio change updates. Their setters must be called before the list binds,
 * because convert reads both fields on every bind.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.ui.manager.activity.leader.LowPriceAuditListActivity;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.List;

/**
 * Edits made in a row are saved to getData().get(getAdapterPosition()), so the data list must stay
 * in step with what is on screen.
 */
public class InnerDownLowActivityAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    /**
     * When true, the radio group and the opinion box are hidden and no input listeners are
     * attached.
     */
    private boolean isHistory;
    /**
     * A value of 2 hides the manager mark and need-status rows in the first visibility pass. A
     * value of 1 makes radio changes set needStatus, and any other value makes them set
     * approvedNeedStatus.
     */
    private int lowPriceType;

    public InnerDownLowActivityAdapter(List<OrderGoodsListBean> data) {
        super(R.layout.item_inner_down_low_price, data);
    }

    public int getLowPriceType() {
        return lowPriceType;
    }

    public void setLowPriceType(int lowPriceType) {
        this.lowPriceType = lowPriceType;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final OrderGoodsListBean item) {
        double price = item.getPriceMin(); // 最低价
        double compatePrice= item.getGoodsPriceMin();// 申请价
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configPlatformPrice(helper, item);
        ViewUtils.configRangePrice(helper.itemView, item);
        int rColor = App.getContext().getResources().getColor(R.color.text_money_red2);
        // The price and the unit are joined by string concatenation, so a double price of 12.0
        // shows as "12.0" followed by the unit text, all coloured red.
        SpannableStringBuilder priceStyles = new SimplifySpanBuild().append("最低单价：").append(new SpecialTextUnit(price + item.getPerUnit()).setTextColor(rColor)).build();
        SpannableStringBuilder msgStyles = new SimplifySpanBuild().append("申请单价：").append(new SpecialTextUnit(compatePrice + item.getPerUnit()).setTextColor(rColor)).build();
        // Apply-status codes that match no constant fall back to NEW, as getStatus shows.
        ReasonStatus reasonStatus = ReasonStatus.getStatus(StringUtil.toInteger(item.getApplyStatus()));
        // The audit part shows only for rows that have an applied price and either have needStatus
        // 2 or are shown as history. For example, needStatus 1 on a live list hides it.
        boolean isShowAudit = item.isHasApplyPrice() && (item.getNeedStatus() == 2 || this.isHistory());
        LowPriceAuditListActivity.Status status = LowPriceAuditListActivity.Status.getStatus(item.getStatus());
        // setGone shows the view on true and removes it on false. The manager mark and need-status
        // rows set here are set again below when the audit part is shown, and that later call
        // wins. The video block appears only for reason code 3.
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_subtotal_1, String.format("库存：%s 件", item.getRemainNumber()))
                .setText(R.id.tv_subtotal_2, String.format("数量：%s 件", (int) item.getGoodsNumber()))
                .setGone(R.id.lay_mgr_mark, this.lowPriceType != 2 && isShowAudit)
                .setGone(R.id.lay_mgr_need_status, this.lowPriceType != 2 && isShowAudit)
                .setGone(R.id.tv_low_price, !MathUtils.isZero(price) && isShowAudit)
                .setText(R.id.tv_low_price, priceStyles)
                .setGone(R.id.tv_apply_low_price, isShowAudit)
                .setText(R.id.tv_apply_low_price, msgStyles)
                .setGone(R.id.mRadioGroup, !this.isHistory && isShowAudit)
                .setGone(R.id.lay_mark, !this.isHistory && isShowAudit)
                .setGone(R.id.lay_reason, isShowAudit)
                .setText(R.id.tv_reason, reasonStatus.massage)
                .setGone(R.id.lay_video, reasonStatus.status == 3)
                .setGone(R.id.lay_sale_mark, !TextUtils.isEmpty(item.getApplyDesc()))
                .setText(R.id.tv_sale_leader_remark, item.getApplyDesc())
                .addOnClickListener(R.id.lay_video);
        // The thumbnail is loaded from the video URL only for quality-issue rows that have one.
        if (reasonStatus.status == 3 && !TextUtils.isEmpty(item.getVideoUrl())) {
            ImageView imageView = helper.getView(R.id.img);
            ImageLoad.playerPic(mContext, item.getVideoUrl(), imageView, 0L);
        }
        if (isShowAudit) {
            if (!this.isHistory) {
                // 处理用户输入
                EditText editText = helper.getView(R.id.et_mark);
                editText.setHint("请输入您的审批意见(选填)");
                // A recycled view still carries the watcher from its previous row, stored under
                // the R.id.et_mark tag. Removing it before setText stops this row's mark from
                // being written into that other row.
                Object oldWatcher = editText.getTag(R.id.et_mark);
                if (oldWatcher instanceof MyTextChangeListener) {
                    editText.removeTextChangedListener((MyTextChangeListener) oldWatcher);
                }
                editText.setText(item.getMark());
                // The watcher finds its row by the holder's adapter position at typing time, not
                // by the item bound here.
                MyTextChangeListener watcher = new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // 审批意见
                        getData().get(helper.getAdapterPosition()).setMark(s.toString());
                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(R.id.et_mark, watcher);
                // 处理 是否需要补差价
                RadioGroup mRadioGroup = helper.getView(R.id.mRadioGroup);
                // needStatus 1 checks "self", and any other value checks "company".
                mRadioGroup.check(item.getNeedStatus() == 1 ? R.id.self : R.id.company);// 1 是， 2 否
                // 无论是集团还是经理审批，总是用之前的经理的审批结果
                getData().get(helper.getAdapterPosition()).setApprovedNeedStatus(item.getNeedStatus());
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // The "self" button maps to 1 and any other button to 2. lowPriceType 1
                        // stores the choice in needStatus; other types store it in
                        // approvedNeedStatus.
                        if (lowPriceType == 1) {
                            getData().get(helper.getAdapterPosition()).setNeedStatus(checkedId == R.id.self ? 1 : 2);// 是否需要补差价
                        } else {
                            getData().get(helper.getAdapterPosition()).setApprovedNeedStatus(checkedId == R.id.self ? 1 : 2);// 是否需要补差价
                        }
                    }
                });
                // The radio group is hidden once approvedNeedStatus is 1.
                mRadioGroup.setVisibility(item.getApprovedNeedStatus() == 1 ? View.GONE : View.VISIBLE);
            }
            // A filled approver name is what marks a stage as done. The first flag drives the
            // sales-supervisor result and status rows; the second drives the manager rows.
            boolean isManagerApproved = !TextUtils.isEmpty(item.getApprovedName());
            boolean isGroupApproved = !TextUtils.isEmpty(item.getManagerApprovedName());
            // Both diff-price labels read 销售补差 for status 1 and 无需补差 otherwise. The status text
            // and its colour come from LowPriceAuditListActivity.Status.
            helper.setGone(R.id.lay_sale_leader_need_status, isManagerApproved)// 销售主管的审核结果
                    .setText(R.id.tv_diff_price, item.getApprovedNeedStatus() == 1 ? "销售补差" : "无需补差")
                    .setGone(R.id.lay_status, isManagerApproved)
                    .setText(R.id.tv_status, status.massage)
                    .setTextColor(R.id.tv_status, mContext.getResources().getColor(status.colorId))
                    .setGone(R.id.lay_mgr_mark, isGroupApproved)
                    .setGone(R.id.lay_mgr_need_status, isGroupApproved)
                    .setText(R.id.tv_mgr_diff_price, item.getNeedStatus() == 1 ? "销售补差" : "无需补差")
                    .setText(R.id.tv_mgr_mark, item.getManagerApprovalDesc());
        }
    }

    /**
     * Maps the row's apply-status code to the reason text in tv_reason. Code 3 is the only one
     * that also reveals the video block.
     */
    public enum ReasonStatus {
        NEW(1, "新客户", R.color.ma_order_green),
        MARKET_UNCONFORMITY(2, "行情不符", R.color.ma_order_red),
        QUALITY_ISSUE(3, "品质问题 ", R.color.ma_order_green),
        OTHER(4, "其他", R.color.ma_order_green);
        private int status;
        public String massage;
        @ColorInt
        public int colorId;

        ReasonStatus(int status, String massage, @ColorInt int colorId) {
            this.status = status;
            this.massage = massage;
            this.colorId = colorId;
        }

        /**
         * Searches the constants linearly. For example, 2 returns MARKET_UNCONFORMITY, while 0 or
         * 7 return NEW.
         */
        public static ReasonStatus getStatus(int status) {
            for (ReasonStatus value : values()) {
                if (status == value.status) return value;
            }
            return NEW;
        }
    }
}
