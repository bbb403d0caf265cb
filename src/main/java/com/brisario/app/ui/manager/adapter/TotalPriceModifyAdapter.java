/*
 * Binds price-adjustment and quality-loss requests into review rows, using either an editable
 * review mode or a read-only history mode chosen by the constructor. convert sets labels and
 * visibility from the request's status, its account type and the user role read at construction.
 * It also loads any breakage video and pictures into a banner. Text fields are wired so that edits
 * are written back into the matching item of getData(). setWatcher keeps at most one watcher per
 * EditText, so a recycled row never updates the item it showed before.
 */
package com.brisario.app.ui.manager.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.model.TotalPriceModifyBean;
import com.brisario.app.ui.client.adapter.ProductUrlBannerHolder;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.brisario.app.view.MyOnPageChangeListener;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TotalPriceModifyAdapter extends BaseQuickAdapter<TotalPriceModifyBean, BaseViewHolder> {
    /**
     * True when type is 1; history rows hide the input fields and show only the final price.
     */
    private final boolean isHistory;
    private int type;
    /**
     * User type, read once from shared preferences. Role 3 can edit the discount fields; role 8
     * also sees the description and sales-lead rows outside history mode.
     */
    private int role;

    public TotalPriceModifyAdapter(int type) {
        super(R.layout.item_ma_total_price_review);
        this.type = type;
        role = new SharePreferencesHelper().getUserType();
        isHistory = type == 1;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TotalPriceModifyBean item) {
        Status status = Status.getStatus(item.getStatus());
        // Account type "0" marks a quality-loss request: goods, batch and discount rows are shown
        // and the title says quality loss. Any other type is a total-price adjustment and shows
        // the before and after totals instead.
        boolean isAccount = "0".equals(item.getAccountType());
        // In BaseQuickAdapter, setGone(id, true) makes a view visible and false makes it GONE, so
        // each flag below says when that view is shown. Both outcomes are set on every bind
        // because holders are recycled.
        helper.setGone(R.id.lay_img_video, item.hasPicVideo())
                .setGone(R.id.tv_activity_product_index, item.hasPicVideo())
                .setText(R.id.tv_tip, status.msg).setTextColor(R.id.tv_tip, status.color)
                .setGone(R.id.lay_item_ma_product_wait_check, !isHistory)
                .setGone(R.id.remark, !isHistory)
                .addOnClickListener(R.id.item_business_check_no_pass_et)
                .setGone(R.id.item_business_input_et, !isHistory)
                .setGone(R.id.item_total_price_after_price, isHistory)
                .addOnClickListener(R.id.item_business_check_pass_et)
                .setGone(R.id.lay_editable, !isHistory)
                .setText(R.id.item_total_price_after_price, String.format("%.2f元", item.getPriceEnd()))
                .setText(R.id.tv_audit_desc, item.getApprovalOneDesc())
                .setGone(R.id.lay_desc, isHistory || role == 8)
                .setText(R.id.item_total_price_id, item.getOrderCode())
                .setText(R.id.item_total_price_market, item.getMerchantName())
                .setText(R.id.item_total_price_ma_name, item.getTrueName())
                .setText(R.id.item_total_price_adjust_price, String.format("%.2f元", item.getPriceStart()))
                .setText(R.id.item_total_price_reason, item.getAccountDesc())
                .setText(R.id.item_total_price_apply_people, item.getUserName())
                .setText(R.id.item_total_price_merchant_code, item.getMerchantCode())
                .setText(R.id.item_total_price_tv_time, item.getCreateTime())
                .setGone(R.id.lay_good_name, isAccount)
                .setGone(R.id.lay_batch_name, isAccount)
                .setGone(R.id.lay_discount_price, isAccount)
                .setGone(R.id.lay_discount_weight, isAccount)
                .setGone(R.id.lay_after_price, !isAccount)
                .setText(R.id.title, isAccount ? "质量折损" : "调整总价")
                .setGone(R.id.lay_before_price, !isAccount);

        iniBanner(helper, item);
        if (!isHistory) {
            //编辑框
            final EditText remarkEdit = helper.getView(R.id.remark);
            // The watcher is detached before setText so the restored remark is not written back as
            // a user edit, and so a watcher left by an earlier item cannot fire on the new text.
            setWatcher(remarkEdit, null);
            remarkEdit.setText(item.getRemark());
            setWatcher(remarkEdit, new MyTextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read when the text changes, not when the row is bound, so
                    // the edit lands on whichever item the holder shows at that moment. Remarks
                    // are stored trimmed.
                    getData().get(helper.getAdapterPosition()).setRemark(s.toString().trim());
                }
            });
            final EditText auditPriceEdit = helper.getView(R.id.item_business_input_et);
            // Unlike the remark, this watcher is attached before the text is set. The following
            // setText therefore stores the formatted end price as the audit price at once; e.g. an
            // end price of 12.5 becomes "12.50", and auditPrice is set to 12.5 without any user
            // input.
            setWatcher(auditPriceEdit, new MyTextChangeListener() {
                @Override
                public void afterTextChanged(Editable editable) {
                    double afterPrice = StringUtil.toDouble(editable.toString());
                    getData().get(helper.getAdapterPosition()).setAuditPrice(afterPrice);
                }
            });
            auditPriceEdit.setText(String.format("%.2f", item.getPriceEnd()));
        }

        if (isAccount) {
            // Old watchers on both discount fields are removed first, so the setText calls below
            // do not write into the item and fields left read-only carry no watcher from a
            // recycled row.
            setWatcher((EditText) helper.getView(R.id.ed_discount_price), null);
            setWatcher((EditText) helper.getView(R.id.ed_discount_weight), null);
            //是否为可编辑
            final boolean canEdit = !isHistory && (role == 3);
            helper.setText(R.id.tv_batch_name, item.getCode())
                    .setText(R.id.tv_good_name, item.getName())
                    .setGone(R.id.ed_discount_weight, canEdit)
                    .setGone(R.id.ed_discount_price, canEdit)
                    .setText(R.id.ed_discount_weight, item.getAllowanceWeight())
                    .setText(R.id.tv_discount_weight, item.getAllowanceWeight())
                    .setText(R.id.tv_discount_price, item.getAllowanceAmount())
                    .setText(R.id.ed_discount_price, item.getAllowanceAmount())
                    .setGone(R.id.lay_sale_boos, isHistory || 8 == role)
                    .setGone(R.id.lay_sale_boos_time, isHistory || 8 == role)
                    .setText(R.id.tv_sale_boos_time, item.getApprovalOneTime())
                    .setText(R.id.tv_sale_boos, item.getApplicUser())
                    .setGone(R.id.lay_general_time, item.hasGeneralDes())
                    .setText(R.id.tv_general_time, item.getGeneralAuditTime())
                    .setGone(R.id.lay_general_boos, item.hasGeneralDes())
                    .setText(R.id.tv_general, item.getGeneral())
                    .setGone(R.id.lay_general_desc, item.hasGeneralDes())
                    .setText(R.id.tv_general_audit_desc, item.getGeneralDes());
            // Watchers are attached only after the fields are filled, so only user edits store the
            // allowance amount and weight. Both are kept as raw strings.
            if (canEdit) {
                setWatcher((EditText) helper.getView(R.id.ed_discount_price), new MyTextChangeListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getData().get(helper.getAdapterPosition()).setAllowanceAmount(s.toString());
                    }
                });
                setWatcher((EditText) helper.getView(R.id.ed_discount_weight), new MyTextChangeListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        getData().get(helper.getAdapterPosition()).setAllowanceWeight(s.toString());
                    }
                });
            }
        }
    }

    /**
     * Keeps the current watcher in the EditText's tag, keyed by the view's own id. Any earlier
     * watcher is removed before the new one is stored and added; passing null just clears it.
     * Calling this on each bind keeps one watcher per field.
     */
    private void setWatcher(EditText edit, TextWatcher watcher) {
        Object old = edit.getTag(edit.getId());
        if (old instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) old);
        }
        edit.setTag(edit.getId(), watcher);
        if (watcher != null) {
            edit.addTextChangedListener(watcher);
        }
    }

    private void iniBanner(@NonNull BaseViewHolder helper, TotalPriceModifyBean item) {
        // Nothing is set up when the item has no picture or video; convert already hides the
        // banner container and the index text in that case.
        if (item.hasPicVideo()) {
            final ConvenientBanner banner = helper.getView(R.id.banner);
            final TextView tvProduct = helper.getView(R.id.tv_activity_product_index);

            // The video, if present, comes first as page type "2", followed by one type "1" page
            // per comma-separated picture URL; e.g. a video plus "a,b" gives three pages. The list
            // capacities are only initial sizes.
            final List<ProductVideoPicBean> beans = new ArrayList<>(4);
            // urls holds only the picture addresses and is handed to every banner holder, while
            // beans holds all pages, including the video.
            final ArrayList<String> urls = new ArrayList<>(3);

            if (!TextUtils.isEmpty(item.getBreakageMp4Url())) {
                ProductVideoPicBean productVideoPicBean = new ProductVideoPicBean();
                productVideoPicBean.setPicType("2");
                productVideoPicBean.setUrl(item.getBreakageMp4Url());
                beans.add(productVideoPicBean);
            }

            if (!TextUtils.isEmpty(item.getBreakagePicUrl())) {
                String[] split = item.getBreakagePicUrl().split(",");

                for (int i = 0; i < split.length; i++) {
                    ProductVideoPicBean productVideoPicBean = new ProductVideoPicBean();
                    productVideoPicBean.setPicType("1");
                    productVideoPicBean.setUrl(split[i]);
                    beans.add(productVideoPicBean);
                    urls.add(productVideoPicBean.getUrl());
                }
            }

            banner.setPages(new CBViewHolderCreator<ProductUrlBannerHolder>() {
                @Override
                public ProductUrlBannerHolder createHolder() {
                    return new ProductUrlBannerHolder((Activity) mContext, urls);
                }
            }, beans);


            // The page index is shown only when there is more than one page, and it starts at page
            // 1 of the total.
            tvProduct.setVisibility(beans.size() > 1 ? View.VISIBLE : View.GONE);
            if (beans.size() > 1) {
                tvProduct.setText(String.format(mContext.getString(R.string.d_e_d), 1, beans.size()));
            }


            banner.setOnPageChangeListener(new MyOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Banner positions are zero-based, so position 0 is shown as page 1 of
                    // beans.size().
                    tvProduct.setText(String.format(mContext.getString(R.string.d_e_d), position + 1, beans.size()));
                }
            });
        }
    }

    /**
     * Maps request status codes to a label and a resolved colour. Codes 1 and 3 are approvals, 2
     * and 4 are rejections, and 0 uses the waiting colour.
     */
    enum Status {
        APPLY(0, "提交审核中"), GEN_PASS(1, "总经理审核通过"),
        GEN_REFUSE(2, "总经理审核不通过"), LEADER_PASS(3, "销售负责人审核通过"),
        LEADER_REFUSE(4, "销售负责人审核不通过");

        public int status;
        public String msg;
        public int color;

        Status(int status, String msg) {
            this.status = status;
            this.msg = msg;
            int color = R.color.status_waiting;
            switch (status) {
                case 1:
                case 3:
                    color = R.color.status_agree;
                    break;
                case 2:
                case 4:
                    color = R.color.status_refuse;
                    break;
            }

            // The colour is resolved once, when the enum is initialised, through the application
            // context, so App.getContext must already return a context the first time Status is
            // used.
            this.color = App.getContext().getResources().getColor(color);
        }

        /**
         * Returns the first constant with a matching code and falls back to APPLY for unknown
         * codes; e.g. 7 yields APPLY with the waiting colour.
         */
        static Status getStatus(int status) {
            for (Status status1 : Status.values()) {
                if (status1.status == status) {
                    return status1;
                }
            }
            return APPLY;
        }

    }

}
