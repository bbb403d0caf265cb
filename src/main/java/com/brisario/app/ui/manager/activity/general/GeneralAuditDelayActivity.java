/*
 * Lists requests to extend a merchant's settlement period and lets the user pass or reject each
 * one with a required remark. initData builds a single list request filtered to extend status 1
 * and sends the first page; getNewData reuses that same request object and only changes its page
 * number. Each row's EditText copies typed text into the bean's remark. A pass or reject click
 * sends that remark with status 2 or 3, and on success the clicked row is removed from the list.
 */
package com.brisario.app.ui.manager.activity.general;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.model.GeneralAuditDelayApi;
import com.brisario.app.model.GeneralAuditDelayBean;
import com.brisario.app.model.GeneralAuditDelayListApi;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.SaleDelayApplyHistoryListActivity;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;

/**
 * 延长结款审核
 */
public class GeneralAuditDelayActivity extends BaseListActivity {

    /**
     * Set on every child click, including image and phone clicks, so it holds the row of the most
     * recent click when a result arrives.
     */
    private int mCurClickPosition;
    /**
     * Created once in initData and reused for paging, so the extend-status filter stays set for
     * every page.
     */
    private GeneralAuditDelayListApi api;

    public static Intent newIntent() {
        return new Intent(App.getContext(), GeneralAuditDelayActivity.class);
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("延长结款审核");
        setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first request is sent here directly, using the page value held at this point.
        api = new GeneralAuditDelayListApi(page);
        GeneralAuditDelayListApi.Bean bean = new GeneralAuditDelayListApi.Bean();
        bean.setExtendStatus(1);
        api.setBean(bean);
        doHttpDeal(api);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                GeneralAuditDelayBean bean = (GeneralAuditDelayBean) adapter.getData().get(position);
                GeneralAuditDelayApi.Bean request = new GeneralAuditDelayApi.Bean();
                // The request takes the remark the row's EditText wrote into the bean, and uses
                // the bean's user id as its id.
                request.setExamineDesc(bean.getRemark());
                request.setId(bean.getUserId());
                mCurClickPosition = position;
                switch (view.getId()) {
                    case R.id.item_business_check_no_pass_et:
                        // Both audit buttons check for a non-empty remark first; without one, a
                        // toast is shown and nothing is sent.
                        if (isValid(bean)) {
                            request.setExtendStatus(3);
                            doHttpDeal(new GeneralAuditDelayApi(request));
                        }
                        break;
                    case R.id.item_business_check_pass_et:
                        if (isValid(bean)) {
                            request.setExtendStatus(2);
                            doHttpDeal(new GeneralAuditDelayApi(request));
                        }
                        break;
                    case R.id.img:
                        // The clicked ImageView is looked up again through the adapter so the
                        // enlarged preview starts from that view.
                        ImageView imageView = (ImageView) mAdapter.getViewByPosition(mRecyclerView, position, R.id.img);
                        ViewUtils.enLargeImage(mActivity, imageView, bean.getShopUrl());
                        break;
                    case R.id.item_business_tel_tv:
                        DialogUtils.showCallDialog(mContext, bean.getPhoneNumber());
                        break;
                }
            }
        });
    }

    private boolean isValid(GeneralAuditDelayBean bean) {
        if (TextUtils.isEmpty(bean.getRemark())) {
            ToastUtils.showLong("请录入审核意见");
            return false;
        }
        return true;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    @Override
    protected void getNewData(int page) {
        // Page requests made before initData has built the request are skipped.
        if (api == null) return;
        api.setPageNum(page);
        doHttpDeal(api);
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        super.onSafeSuccess(apiName, result);
        switch (apiName) {
            case "orderUser/settlementPeriodList":
                onResponse(jsonToList(result, GeneralAuditDelayBean.class));
                break;
            case "orderUser/financeSettlementPeriod":
                ToastUtils.showLong("操作成功");
                // Removes the last-clicked row. When that was the only row, the empty layout is
                // shown instead of a blank list.
                mAdapter.remove(mCurClickPosition);
                if (mAdapter.getData().size()==0) showEmptyLayout();
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(SaleDelayApplyHistoryListActivity.newIntent(1));
    }

    private static class MyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<GeneralAuditDelayBean, com.chad.library.adapter.base.BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_ma_business);
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, GeneralAuditDelayBean item) {
            // The shop image block is hidden when there is no shop URL, and the image is loaded
            // only in that same non-empty case.
            helper.setGone(R.id.lay_img, !TextUtils.isEmpty(item.getShopUrl())).setVisible(R.id.sale_boss_lay, true).setVisible(R.id.lay_period_tv, true)
                    .setText(R.id.item_business_name_tv, item.getTrueName()).setText(R.id.item_business_tel_tv, item.getPhoneNumber())
                    .setText(R.id.item_business_market_tv, item.getDeptName()).setText(R.id.item_business_number_tv, item.getMerchantCode())
                    .setText(R.id.item_sale_leader_time, "申请时间").setText(R.id.sale_mark_label, "申请备注").setText(R.id.item_sale_name_tv, item.getSaleApplyName())
                    .setText(R.id.item_sale_time_tv, item.getUpdateTime()).setText(R.id.item_sale_mark_tv, TextUtils.isEmpty(item.getSettlementPeriodDesc()) ? "" : item.getSettlementPeriodDesc())
                    .setText(R.id.item_period_tv, item.getSettlementPeriod() + "天")
                    .addOnClickListener(R.id.item_business_check_no_pass_et).addOnClickListener(R.id.item_business_check_pass_et)
                    .addOnClickListener(R.id.img).addOnClickListener(R.id.item_business_tel_tv);
            if (!TextUtils.isEmpty(item.getShopUrl())) {
                ImageLoad.errorLoading(mContext, item.getShopUrl(), (ImageView) helper.getView(R.id.img));
            }
            EditText et = helper.getView(R.id.item_business_input_et);
            // Same recycling guard as the audit list: the old watcher found in the tag is removed
            // before setText, so binding this item's remark does not overwrite another item's
            // bean.
            Object oldWatcher = et.getTag(R.id.item_business_input_et);
            if (oldWatcher instanceof MyTextChangeListener) et.removeTextChangedListener((MyTextChangeListener) oldWatcher);
            et.setText(item.getRemark());
            MyTextChangeListener watcher = new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Writes the edit to the bean at the holder's current position, which isValid
                    // and the click handler later read through getRemark.
                    getData().get(helper.getAdapterPosition()).setRemark(s.toString());
                }
            };
            et.setTag(R.id.item_business_input_et, watcher);
            et.addTextChangedListener(watcher);
        }
    }
}
