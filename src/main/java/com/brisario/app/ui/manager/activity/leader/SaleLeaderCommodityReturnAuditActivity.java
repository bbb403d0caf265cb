/*
 * Lists commodity return requests for a sales leader to approve or refuse, or shows past decisions
 * read-only when started with type 1. BaseListActivity drives paging through getNewData and hands
 * responses to onSafeSuccess, which dispatches on the request URL: the list response fills the
 * adapter, and an audit response removes the handled row. Each pending row has a note field that
 * writes into its bean as the user types. The confirm and refuse buttons both send an audit
 * request for that bean and differ only in the status code.
 */
package com.brisario.app.ui.manager.activity.leader;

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
import com.brisario.app.http.PostApi.SaleBoss.SaleLeaderReturnWarehouseAuditApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleLeaderReturnWarehouseAuditListApi;
import com.brisario.app.model.ReturnWareHouseBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;

public class SaleLeaderCommodityReturnAuditActivity extends BaseListActivity {
    /**
     * Value of the "data" extra that selects history mode; any other value, including the default
     * 0, selects pending mode.
     */
    private static final int IS_HISTORY = 1;
    private int mCurPosition;
    /**
     * Bean of the last submitted audit, kept so the success handler can find its row again with
     * indexOf.
     */
    private ReturnWareHouseBean mCurBean;
    private int type;

    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), SaleLeaderCommodityReturnAuditActivity.class)
                .putExtra("data", type);
    }

    @Override
    protected void initView() {
        // Read before super.initView so that type is already set for any base setup that calls
        // getAdapter.
        type = getIntent().getIntExtra("data", 0);
        super.initView();
        initTitle(type == IS_HISTORY ? "商品退回审核记录" : "商品退回审核");
        // Only pending mode shows the history icon, so the history screen never offers a link to
        // itself.
        if (type != IS_HISTORY) {
            setImgRight(R.mipmap.histrocal);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeated taps so one tap cannot send the same audit twice.
                if (CommonUtils.isFastDoubleClick(view)) return;
                ReturnWareHouseBean bean = (ReturnWareHouseBean) adapter.getData().get(position);
                // The note comes from the row's text watcher; an empty note blocks both approve
                // and refuse.
                if (TextUtils.isEmpty(bean.getMark())) {
                    ToastUtils.showShort("请输入审批意见");
                    return;
                }

                // Built with status "3" for refuse; the confirm branch overwrites it with "5". The
                // history view shows 3 as refused and 5 as agreed.
                SaleLeaderReturnWarehouseAuditApi api = new SaleLeaderReturnWarehouseAuditApi(bean.getId(), "3", bean.getMark());
                api.setBatchId(bean.getBatchId());
                api.setNum(bean.getProductNumber() + "");
                api.setOrderId(bean.getOrderId());
                mCurPosition = position;
                mCurBean = bean;
                // A tap on any other child id builds the request but sends nothing.
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        api.setStatus("5");
                        doHttpDeal(api);
                        break;
                    case R.id.tv_refuse:
                        doHttpDeal(api);
                        break;
                }

            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int page) {
        // History mode requests status filter "2", pending mode "0".
        doHttpDeal(new SaleLeaderReturnWarehouseAuditListApi(page, type == IS_HISTORY ? "2" : "0"));
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        // Every response goes to super first; URLs other than these two get no further handling
        // here.
        switch (url) {
            case "orderSalesAudit/salesAuditList":
                onResponse(jsonToList(data, ReturnWareHouseBean.class));
                break;
            case "orderSalesAudit/salesAudit":
                // Finds the row through the bean's equals on the current data; if the bean is no
                // longer there, indexOf returns -1 and nothing is removed.
                int index = mAdapter.getData().indexOf(mCurBean);
                if (index >= 0) {
                    mAdapter.remove(index);
                }
                ToastUtils.showShort("提交成功");
                // After the last row is removed, the empty layout is shown.
                if (mAdapter.getData().isEmpty()) {
                    mEmptyLayout.show();
                }
                break;
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens a new instance of this screen in history mode.
        startActivity(newIntent(IS_HISTORY));
    }

    /**
     * Static adapter that gets its own copy of type to choose between the pending and the history
     * layout.
     */
    private static class MyAdapter extends BaseQuickAdapter<ReturnWareHouseBean, BaseViewHolder> {
        private int type;

        MyAdapter(int type) {
            super(R.layout.item_goods_return);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReturnWareHouseBean data) {
            // setGone here shows a view when the flag is true: the note text and update time
            // appear only in history mode, and the buttons and note input only in pending mode.
            helper.addOnClickListener(R.id.tv_refuse)
                    .setText(R.id.tv_code, "商品批次：" + data.getCode())
                    .setText(R.id.tvReturnNum, data.getProductNumber() + "件")
                    .setText(R.id.tvWarehouse, data.getDeptName())
                    .setText(R.id.tvWeight, data.getWeight() + "斤")
                    .setText(R.id.tvApplicant, data.getUserName())
                    .setText(R.id.tvTime, data.getCreateTime())
                    .setText(R.id.tvReturnReason, data.getDemo())
                    .setText(R.id.tv_good_name, ViewUtils.getProductInfo(data, false))
                    .setText(R.id.tv_good_code, data.getCommodityCode())
                    .addOnClickListener(R.id.tv_confirm)
                    .setText(R.id.tvMark, data.getApproveDemo())
                    .setText(R.id.sale_boss_tv_time, data.getUpdateTime())
                    .setGone(R.id.lay_tv_mark, type == IS_HISTORY)
                    .setGone(R.id.lay_sale_boss_tv_time, type == IS_HISTORY)
                    .setGone(R.id.lay_button, type != IS_HISTORY)
                    .setGone(R.id.lay_mark, type != IS_HISTORY);

            if (type == IS_HISTORY) {
                TextView tvStatus = helper.getView(R.id.tv_status);
                String msg = "";
                int color = R.color.status_agree;
                // Any status other than 3 or 5 leaves the text empty in the agree colour.
                switch (data.getStatus()) {
                    case 3:
                        msg = "不同意退回";
                        color = R.color.status_refuse;
                        break;
                    case 5:
                        msg = "同意退回";
                        break;
                }
                tvStatus.setText(msg);
                tvStatus.setTextColor(mContext.getResources().getColor(color));
            } else {
                EditText editText = helper.getView(R.id.et_mark);
                // Restores this row's note from its bean, so typed text comes back when a recycled
                // view is bound again.
                editText.setText(data.getMark());
                editText.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Writes into the bean at the holder's current adapter position; the click
                        // handler reads the note from that bean.
                        MyAdapter.this.getData().get(helper.getAdapterPosition()).setMark(s.toString());
                    }
                });
            }
        }
    }
}
