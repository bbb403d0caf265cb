/*
 * Shows warehouse reviewers a paged list of transfer-return requests and lets them approve or
 * refuse each one; launched with extra 1, the same screen lists past decisions read-only instead.
 * The activity picks the mode from the "data" extra and hands it to MyAdapter. MyAdapter shows or
 * hides fields by mode and, in pending mode, copies each row's typed mark, count and weight back
 * into its ReturnWareHouseBean. The child-click handler checks those bean values and sends a
 * WareReturnCenterApi request. The success callback then either loads the page or removes the row
 * remembered in mCurPosition.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ware.WareReturnCenterApi;
import com.brisario.app.http.PostApi.ware.WareReturnWarehouseAuditListApi;
import com.brisario.app.model.ReturnWareHouseBean;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class WareReturnAuditActivity extends BaseListActivity {

    /**
     * Value of the "data" extra that switches the screen, its adapter and its list query into
     * history mode.
     */
    private static final int IS_HISTORY = 1;//是否是审核历史记录

    /**
     * Row of the last submitted decision, read back in onSafeSuccess to remove that row once the
     * server accepts it.
     */
    private int mCurPosition;

    /**
     * Either IS_HISTORY or, by default, 0 for pending requests; set once in initView from the
     * launch intent.
     */
    private int type;//是否是查看历史信息类型

    /**
     * Builds the launch intent; onRightClick passes IS_HISTORY, and any other value opens the
     * pending list.
     */
    public static Intent newIntent(int data) {
        return new Intent(App.getContext(), WareReturnAuditActivity.class).putExtra("data", data);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter keeps its own copy of type, so type must already be set when this runs.
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int page) {
        // The list query sends status "2" for history and "0" for pending requests, with the page
        // number passed through.
        doHttpDeal(new WareReturnWarehouseAuditListApi(page, type == IS_HISTORY ? "2" : "0"));
    }

    @Override
    protected void initView() {
        // Read before super.initView and before anything that uses type, so the title, the icon
        // and the adapter all see the launch mode.
        type = getIntent().getIntExtra("data", 0);
        super.initView();
        initTitle(type == IS_HISTORY ? "调拨退回记录" : "调拨退回");
        if (type != IS_HISTORY) {
            // The history icon appears only on the pending screen; tapping it runs onRightClick.
            setImgRight(R.mipmap.histrocal);
        }
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        // Handles both row buttons; an approval mark is required before either refuse or confirm
        // is sent.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (CommonUtils.isFastDoubleClick(view)) {
                return;
            }
            // The bean already holds what the user typed, because the watchers in MyAdapter write
            // every edit into it.
            ReturnWareHouseBean bean = (ReturnWareHouseBean) adapter.getData().get(position);
            if (TextUtils.isEmpty(bean.getMark())) {
                ToastUtils.showShort("请输入审批意见");
                return;
            }
            // Saved only after the mark check passes, so a rejected tap leaves the previous
            // position untouched.
            mCurPosition = position;
            switch (view.getId()) {
                case R.id.tv_refuse://拒绝
                {
                    // A refusal sends only the ids and the mark, with no quantity or weight.
                    WareReturnCenterApi api = new WareReturnCenterApi(bean.getId(), bean.getOrderId(), bean.getMark());
                    doHttpDeal(api);

                }
                break;
                case R.id.tv_confirm://通过
                {
                    // Count and weight arrive as strings from the edit fields. For example, with
                    // getProductNumber() 10, an entered 12 fails the upper check and 0 fails the
                    // lower one.
                    int num = StringUtil.toInteger(bean.getEtNum());
                    double weight = StringUtil.toDouble(bean.getEtWeight());
                    if (num <= 0) {
                        ToastUtils.showLong("返回数量不能等于零哦");
                        return;
                    }
                    if (num > bean.getProductNumber()) {
                        ToastUtils.showShort("返回数量不能大于实践返回数量");
                        return;
                    }
                    if (weight <= 0) {
                        ToastUtils.showLong("返回重量不能等于零哦");
                        return;
                    }
                    // The weight limit is the requested weight string from the bean, parsed the
                    // same way as the entry.
                    if (weight > StringUtil.toDouble(bean.getWeight())) {
                        ToastUtils.showShort("返回重量不能大于实践返回重量");
                        return;
                    }
                    // An approval sends the entered weight and count strings as typed, along with
                    // the mark.
                    WareReturnCenterApi api = new WareReturnCenterApi(bean.getId(), bean.getOrderId(),
                            bean.getEtWeight(), bean.getEtNum(), bean.getMark());
                    doHttpDeal(api);
                }
                break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onSafeSuccess(String api, String data) {
        super.onSafeSuccess(api, data);
        switch (api) {
            // List pages go to the base list handling.
            case "orderSalesAudit/warehouseHistoryList":
                onResponse(jsonToList(data, ReturnWareHouseBean.class));
                break;
            // A confirmed decision removes the row at mCurPosition locally instead of reloading
            // the page.
            case "orderSalesAudit/warehouseConfirm":
                mAdapter.remove(mCurPosition);
                ToastUtils.showShort("提交成功");
                // Removing the last row would leave a blank list, so the empty layout is shown.
                if (mAdapter.getData().isEmpty()) {
                    mEmptyLayout.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds its own copy of the mode because it is static and cannot read the activity's fields.
     */
    private static class MyAdapter extends BaseQuickAdapter<ReturnWareHouseBean, BaseViewHolder> {

        private int type;

        MyAdapter(int type) {
            super(R.layout.item_ware_goods_return);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnWareHouseBean item) {
            // setGone shows a view when its flag is true. History rows therefore show read-only
            // count and warehouse details, while pending rows show the count and weight edit
            // fields, the mark box and the buttons. lay_tv_mark is shown in both modes.
            helper.addOnClickListener(R.id.tv_refuse)
                    .setText(R.id.tv_code, "商品批次：" + item.getCode())
                    .setText(R.id.tvReturnNum, item.getProductNumber() + "件")
                    .setGone(R.id.tvReturnNum, type == IS_HISTORY)
                    .setGone(R.id.tvWeight, type == IS_HISTORY)
                    .setGone(R.id.lay_tv_ware_house_name, type == IS_HISTORY)
                    .setGone(R.id.lay_tv_warehouse_mark, type == IS_HISTORY)
                    .setGone(R.id.lay_return_warehouse_time, type == IS_HISTORY)
                    .setGone(R.id.lay_tv_ware_house_weigh, type == IS_HISTORY)
                    .setGone(R.id.lay_tv_ware_house_num, type == IS_HISTORY)
                    .setText(R.id.tv_ware_house_weigh, item.getWarehouseWeight() + "斤")
                    .setText(R.id.tv_ware_house_num, item.getWarehouseNumber() + "件")
                    .setText(R.id.tv_good_code, item.getCommodityCode())
                    .setText(R.id.tv_good_name, item.getCommodityName())
                    .setText(R.id.tv_ware_house_name, item.getWarehouseName())
                    .setText(R.id.tvReturnWarehouseTime, item.getWarehouseTime())
                    .setText(R.id.tvWarehouseMark, item.getWarehouseDesc())
                    .setText(R.id.tvWarehouse, item.getDeptName())
                    .setText(R.id.tvWeight, item.getWeight() + "斤")
                    .setText(R.id.etReturnNum, "" + item.getProductNumber())
                    .setText(R.id.etReturnWeight, "" + item.getWeight())
                    .setGone(R.id.etReturnNum, type != IS_HISTORY)
                    .setGone(R.id.etReturnWeight, type != IS_HISTORY)
                    .setText(R.id.tvApplicant, item.getUserName())
                    .setText(R.id.tvTime, item.getCreateTime())
                    .setText(R.id.tvReturnSaleDirectTime, item.getUpdateTime())
                    .setText(R.id.tvReturnReason, item.getDemo())
                    .setText(R.id.tv_sale_director_name, item.getSaleDirectorName())
                    .addOnClickListener(R.id.tv_confirm)
                    .setText(R.id.tvMark, item.getApproveDemo())
                    .setGone(R.id.lay_tv_mark, true)
                    .setGone(R.id.lay_button, type != IS_HISTORY)
                    .setGone(R.id.lay_mark, type != IS_HISTORY)
                    .setGone(R.id.divider_top, type != IS_HISTORY);
            // History status: 1 shows "同意" in the agree colour; 2 shows "不同意" in the refuse colour
            // and hides the warehouse weight and count rows; any other value leaves the text empty
            // in the agree colour.
            if (type == IS_HISTORY) {
                String status = "";
                TextView tvStatus = helper.getView(R.id.tv_status);
                int color = R.color.status_agree;

                switch (item.getWarehouseStatus()) {
                    case 1:
                        status = "同意";
                        break;
                    case 2:
                        status = "不同意";
                        helper.setGone(R.id.lay_tv_ware_house_weigh, false)
                                .setGone(R.id.lay_tv_ware_house_num, false);
                        color = R.color.status_refuse;
                        break;
                    default:
                        break;
                }

                tvStatus.setText(status);
                tvStatus.setTextColor(mContext.getResources().getColor(color));
            } else {
                // Each bind resets the bean's entered values to the full requested amounts,
                // matching the text just put into the edit fields.
                item.setEtNum("" + item.getProductNumber());
                item.setEtWeight("" + item.getWeight());
                EditText editText = helper.getView(R.id.et_mark);
                // Restores the mark this row holds, since the holder may have shown another row
                // before.
                editText.setText(item.getMark());
                // Watchers are attached once per holder; later binds reuse them.
                if (editText.getTag() != null) {
                    return;
                }
                // The one tag guards all three fields: a holder that already has it returns above,
                // before reaching the count and weight watchers as well.
                editText.setTag(Boolean.TRUE);
                editText.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence c, int start, int before, int count) {
                        super.onTextChanged(c, start, before, count);
                        // The row is looked up through the holder's current adapter position, so a
                        // reused holder writes into whatever item it now shows.
                        getData().get(helper.getAdapterPosition()).setMark(c.toString());
                    }
                });


                EditText etReturnNum = helper.getView(R.id.etReturnNum);
                // The count field gets NumberTextChangeListener(0) and the weight field gets
                // NumberTextChangeListener(2), each ahead of the watcher that copies the text into
                // the bean.
                etReturnNum.addTextChangedListener(new NumberTextChangeListener(0));
                etReturnNum.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence c, int start, int before, int count) {
                        super.onTextChanged(c, start, before, count);
                        getData().get(helper.getAdapterPosition()).setEtNum(c.toString());
                    }
                });

                EditText etReturnWeight = helper.getView(R.id.etReturnWeight);
                etReturnWeight.addTextChangedListener(new NumberTextChangeListener(2));
                etReturnWeight.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence c, int start, int before, int count) {
                        super.onTextChanged(c, start, before, count);
                        getData().get(helper.getAdapterPosition()).setEtWeight(c.toString());
                    }
                });
            }
        }

    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens another instance of this activity in history mode.
        startActivity(newIntent(IS_HISTORY));
    }
}
