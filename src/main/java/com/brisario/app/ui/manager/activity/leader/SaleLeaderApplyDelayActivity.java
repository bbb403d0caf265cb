/*
 * Form for asking to extend a merchant's settlement period. initData loads the market list once.
 * Tapping tv_market picks a market in a bottom dialog. Tapping tv_name, allowed only after a
 * market is chosen, requests that market's merchants and shows them in a searchable dialog.
 * Picking a merchant fills the detail block and a default period. onSubmit checks the merchant,
 * the period and the reason before posting. Every response arrives in onSafeSuccess and is routed
 * by URL. A successful submit shows a toast and clears the form, so the next application starts
 * again from choosing a market.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.MarketUserListApi;
import com.brisario.app.http.PostApi.WarehouseListApi;
import com.brisario.app.model.MerchantBean;
import com.brisario.app.model.SaleLeaderApplyDelayApi;
import com.brisario.app.model.SaleLeaderDelayApplyBean;
import com.brisario.app.model.WarehouseBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.SaleDelayApplyHistoryListActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;

/**
 * 申请延长结款
 */
public class SaleLeaderApplyDelayActivity extends BaseActivity {

    @BindView(R.id.tv_market)
    TextView tvMarket;
    /**
     * Bound as a TextView even though its id is ed_phone. A tap calls the chosen merchant's
     * number.
     */
    @BindView(R.id.ed_phone)
    TextView tvPhone;
    @BindView(R.id.ed_delay_time)
    EditText etDelayTime;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Merchant detail block, shown by setMerchantDetail and hidden again by clear.
     */
    @BindView(R.id.lay_merchant_detail)
    View lay;
    @BindView(R.id.lay_picture)
    View layPicture;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.divider)
    View divider;


    /**
     * Chosen market. It must be set before a merchant lookup, is passed to each MarketUserListApi
     * and is reset by clear.
     */
    private WarehouseBean mCurWarehouseBean;

    /**
     * Filled from the first getDeptInfo response. The null check in onSafeSuccess ignores any
     * later response.
     */
    private ArrayList<WarehouseBean> warehouses;
    /**
     * Adapter of the merchant dialog. Search responses replace its data while that dialog is
     * showing.
     */
    BaseQuickAdapter<MerchantBean, BaseViewHolder> mMarketAdapter;
    private MerchantBean mMerchantBean;
    /**
     * Merchant dialog only. onViewClick sets it to null before each lookup, and showMerchantDialog
     * assigns it, which lets onSafeSuccess decide between opening a new dialog and refreshing the
     * open one.
     */
    Dialog dialog;


    public static Intent newIntent() {
        return new Intent(App.getContext(), SaleLeaderApplyDelayActivity.class);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the application history with argument 0, using the right icon set in initView.
        startActivity(SaleDelayApplyHistoryListActivity.newIntent(0));

    }

    @Override
    protected void initData() {
        doHttpDeal(new WarehouseListApi());
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        switch (url) {
            case "orderWarehouseRecord/getDeptInfo":
                if (warehouses == null) {
                    BaseBeans<WarehouseBean> baseBeans = jsonToList(json, WarehouseBean.class);
                    warehouses = baseBeans.getData();
                }
                break;
            case "orderWarehouseRecord/getUserInfo":
                BaseBeans<MerchantBean> merchantBeans = jsonToList(json, MerchantBean.class);
                // getUserInfo answers both the tap on tv_name and each search keystroke. After a
                // tap a new dialog opens. Otherwise the visible list is replaced, and results for
                // a closed dialog are dropped.
                if (dialog == null) {
                    showMerchantDialog(merchantBeans.getData());
                } else if (dialog.isShowing()) {
                    mMarketAdapter.setNewData(merchantBeans.getData());
                }
                break;
            case "orderUser/applySettlementPeriod":
                ToastUtils.showShort("提交成功");
                clear();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the inputs and both selections. With mCurWarehouseBean null, tv_name again asks for a
     * market first.
     */
    private void clear() {
        etMark.setText("");
        lay.setVisibility(View.GONE);
        tvName.setText("");
        tvMarket.setText("");
        etDelayTime.setText("");
        mMerchantBean = null;
        mCurWarehouseBean = null;
    }

    @Override
    protected void initView() {
        initTitle("申请延长结款");
        setImgRight(R.mipmap.histrocal);
    }

    private void showMarketDialog(ArrayList<WarehouseBean> warehouses) {
        // This local dialog shadows the field, so opening the market picker leaves the
        // merchant-dialog tracking untouched.
        Dialog dialog = DialogManager.showBottomToTopDialog(
                mContext, R.layout.dialog_market_list);
        dialog.findViewById(R.id.iv_dialog_cancel)
                .setOnClickListener(view -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("请选择市场");
        dialog.findViewById(R.id.tv_dialog_select_tips).setVisibility(View.GONE);
        dialog.findViewById(R.id.selectItemLayout).setVisibility(View.GONE);
        RecyclerView view = dialog.findViewById(R.id.rv_dialog_list);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<WarehouseBean, BaseViewHolder> adapter = new BaseQuickAdapter<WarehouseBean, BaseViewHolder>(R.layout.item_market_list) {
            @Override
            protected void convert(BaseViewHolder holder, WarehouseBean o) {
                holder.setText(R.id.tv_item_market_list, o.getDeptName());
            }
        };
        view.setAdapter(adapter);
        view.setAdapter(adapter);
        adapter.setNewData(warehouses);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice is read from the list passed in, which is the cached warehouses, and
                // is kept in mCurWarehouseBean for later merchant lookups.
                mCurWarehouseBean = warehouses.get(position);
                tvMarket.setText(mCurWarehouseBean.getDeptName());
                dialog.dismiss();
            }
        });
    }

    private void showMerchantDialog(ArrayList<MerchantBean> merchantBeans) {
        // Stored in the field so that later getUserInfo responses can find this dialog and its
        // adapter.
        dialog = DialogManager.showBottomToTopDialog(
                mContext, R.layout.dialog_market_list);
        dialog.findViewById(R.id.iv_dialog_cancel)
                .setOnClickListener(view -> dialog.dismiss());
        dialog.findViewById(R.id.lay_search_header).setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.iv_search_category).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("请选择商户");
        EditText etSearch = dialog.findViewById(R.id.et_search);
        etSearch.setHint("商户名/手机号/档口模糊查询");
        etSearch.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each text change sends a new lookup for the chosen market with the typed key,
                // without a progress indicator. The response replaces the list through
                // onSafeSuccess.
                MarketUserListApi bean = new MarketUserListApi(mCurWarehouseBean);
                bean.setShowProgress(false);
                bean.setKey(s.toString());
                doHttpDeal(bean);
            }
        });
        dialog.findViewById(R.id.tv_dialog_select_tips).setVisibility(View.GONE);
        dialog.findViewById(R.id.selectItemLayout).setVisibility(View.GONE);
        RecyclerView view = dialog.findViewById(R.id.rv_dialog_list);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        view.setAdapter(mMarketAdapter = new BaseQuickAdapter<MerchantBean, BaseViewHolder>(R.layout.item_market_list) {
            @Override
            protected void convert(BaseViewHolder holder, MerchantBean o) {
                holder.setText(R.id.tv_item_market_list, String.format("名称:%s\t\t档口号:%s", o.getTrueName(), o.getMerchantCode()));
            }
        });
        view.setAdapter(mMarketAdapter);
        mMarketAdapter.setNewData(merchantBeans);
        mMarketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The merchant is taken from the adapter's current data, not from the list passed
                // in, because search results may have replaced it and position refers to what is
                // shown.
                mMerchantBean = (MerchantBean) adapter.getData().get(position);
                setMerchantDetail(mMerchantBean);
                SaleLeaderApplyDelayActivity.this.dialog.dismiss();
            }
        });
    }

    private void setMerchantDetail(MerchantBean o) {
        lay.setVisibility(View.VISIBLE);
        tvName.setText(o.getTrueName());
        tvNum.setText(o.getMerchantCode());
        tvPhone.setText(o.getPhoneNumber());
        // The shop picture row is shown and loaded only when the merchant has a shop URL.
        boolean empty = TextUtils.isEmpty(o.getShopUrl());
        layPicture.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            ImageLoad.errorLoading(mContext, o.getShopUrl(), img);
        }
        boolean emptyDate = TextUtils.isEmpty(o.getSettlementPeriod());
        // The period field starts at the merchant's current settlement period, or at "3" when that
        // value is empty.
        etDelayTime.setText(emptyDate ? "3" : o.getSettlementPeriod());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_boss_delay_apply;
    }

    @OnClick({R.id.tv_market, R.id.ed_phone, R.id.tv_submit, R.id.tv_name})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_market:
                showMarketDialog(warehouses);
                break;
            case R.id.ed_phone:
                DialogUtils.showCallDialog(mContext, mMerchantBean.getPhoneNumber());
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.tv_name:
                if (mCurWarehouseBean == null) {
                    ToastUtils.showLong("请选择所属市场");
                    return;
                }
                // Clearing the field sends the coming getUserInfo response to showMerchantDialog
                // instead of to an old adapter.
                dialog = null;
                doHttpDeal(new MarketUserListApi(mCurWarehouseBean));
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: merchant chosen, period, reason. Each failure shows a toast and
     * stops. For example, a period of 3 passes, while 0 and 150 are refused.
     */
    private void onSubmit() {
        if (mMerchantBean == null) {
            ToastUtils.showLong("请选择商户");
            return;
        }
        int delay = StringUtil.toInteger(etDelayTime.getText().toString());
        if (delay == 0) {
            ToastUtils.showLong("期限不能为零哦");
            return;
        }
        if (delay > 100) {
            ToastUtils.showLong("期限不能大于100天");
            return;
        }

        String mark = etMark.getText().toString();
        if (TextUtils.isEmpty(mark)) {
            ToastUtils.showLong("申请原因必填哦");
            return;
        }
        // The request carries the merchant's userId, the period and the reason. Its success
        // arrives under "orderUser/applySettlementPeriod".
        SaleLeaderDelayApplyBean bean = new SaleLeaderDelayApplyBean();
        bean.setId(mMerchantBean.getUserId());
        bean.setSettlementPeriodExtend(delay);
        bean.setSettlementPeriodDesc(mark);
        doHttpDeal(new SaleLeaderApplyDelayApi(bean));
    }
}
