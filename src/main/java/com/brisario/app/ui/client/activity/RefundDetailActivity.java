/*
 * Shows the detail of one after-sale order, either a refund or a return. newIntent stores its
 * status argument under the "type" extra and the order id under "data". initView reads "type" back
 * to pick the title and header colour, and initData requests the record by id. onSafeSuccess then
 * passes the first item of the reply to setData, which fills the header, the info lines and the
 * product list. The type field is 0 for a refund and anything else for a return; it is set once in
 * initView and steers the request, the layout and the adapter.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.OrdersSaleAfterAndDetailApi;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.ui.client.adapter.OrderReturnProductAdapter;
import com.socks.library.KLog;

public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.refund_title_tv)     TextView refundTitleTv;
    @BindView(R.id.refund_time_tv)      TextView refundTimeTv;
    @BindView(R.id.refund_top_lay)      LinearLayout refundTopLay;
    @BindView(R.id.refund_money_lay)   LinearLayout refundMoneyLay;
    @BindView(R.id.refund_mid_status_tv)    TextView refundMidStatusTv;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.refund_bot_desc1_tv) TextView refundBotDesc1Tv;
    @BindView(R.id.refund_bot_desc2_tv) TextView refundBotDesc2Tv;
    @BindView(R.id.refund_bot_desc3_tv) TextView refundBotDesc3Tv;
    @BindView(R.id.refund_bot_desc4_tv) TextView refundBotDesc4Tv;
    @BindView(R.id.refund_bot_desc5_tv) TextView refundBotDesc5Tv;
    @BindView(R.id.refund_money_tv)     TextView refundMoneyTv;
    @BindView(R.id.refund_money2_tv)     TextView refundMoney2Tv;
    @BindView(R.id.refund_money_tips_tv)     TextView refundMoneyTipsTv;
    private int status;
    private int type;//0表示退款，其他退货
    private String id;
    /**
     * The value passed as status is what initView later reads as type, so callers choose refund
     * (0) or return through this argument.
     */
    public static Intent newIntent(int status, String id) {
        return new Intent(App.getContext(), RefundDetailActivity.class)
                .putExtra("type", status).putExtra("data",id);
    }

    @Override
    protected void initView() {
        // Defaults to 0, so an intent without the "type" extra is shown as a refund.
        this.type = getIntent().getIntExtra("type", 0);
        this.id = getIntent().getStringExtra("data");
        if (type == 0) {
            initTitle("退款详情");
            refundTopLay.setBackgroundColor(getResources().getColor(R.color.ma_order_green));
        } else {
            initTitle("退货详情");
            refundTopLay.setBackgroundColor(getResources().getColor(R.color.order_orange));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void initData() {
        // The second argument is derived from type: a refund (type 0) sends 2, and any return
        // sends 1.
        doHttpDeal(new OrdersSaleAfterAndDetailApi(id, type == 0 ? 2 : 1, 1));
    }

    @Override
    public void onSafeSuccess(String uri, String json) {
        KLog.e(json);
        switch (uri){
            case "center/queryAftersaleOrder":
                try{
                    // Only the first item of the returned list is shown. An empty list or a parse
                    // failure throws here and is logged, which leaves every view with its layout
                    // default.
                    setData(jsonToList(json, OrderListBean.class).getData().get(0));
                }catch (Exception e){
                    KLog.e(e);
                }
                break;
        }
    }

    private void setData(OrderListBean bean) {
        //标题
        switch (bean.getStatus()){
            case 5://退货失败
                refundTitleTv.setText("退货失败");
                break;
            case 3://退货中
                refundTitleTv.setText("申请退货中");
                break;
            case 7://销售同意退货
                refundTitleTv.setText("销售同意退货");
                break;
            case 40://退款成功
                refundTitleTv.setText("退款成功");
                break;
            case 18://审批通过
            case 25:
                refundTitleTv.setText("审批通过");
                break;
            case 41://退款失败
                refundTitleTv.setText("退款失败");
                break;
            case 12://退货完成
                refundTitleTv.setText("退货完成");
                break;
            case 13://申请退款中
                refundTitleTv.setText("申请退款中");
                break;
        }
        //类型
        if (type == 0) {
            refundMoneyTv.setText("¥ "+bean.getRefundAmount());
            refundMoney2Tv.setText("¥ "+bean.getRefundAmount());
            refundMoneyLay.setVisibility(View.VISIBLE);
            refundMidStatusTv.setText("退款信息");
            refundBotDesc1Tv.setText("退款原因："+bean.getReason());
            refundBotDesc2Tv.setText("退款金额："+bean.getRefundAmount());
            refundBotDesc3Tv.setText("申请时间："+bean.getCreateTime());
            refundBotDesc4Tv.setText("退款编号："+bean.getOrderCode());
            refundBotDesc5Tv.setText("");
            refundMoneyTipsTv.setText("退款原路返回");
        } else {
            refundMoneyLay.setVisibility(View.GONE);
            refundMidStatusTv.setText("退货信息");
            refundBotDesc1Tv.setText("退货原因："+bean.getReason());
            refundBotDesc2Tv.setText("下单时间："+bean.getPlaceOrderTime());
            refundBotDesc3Tv.setText("收货时间："+bean.getReceivTime());
            refundBotDesc4Tv.setText("申请时间："+bean.getCreateTime());
            refundBotDesc5Tv.setText("处理时间："+bean.getUpdateTime());
        }
        // The update time heads the screen in both modes; in return mode it also fills the fifth
        // info line.
        refundTimeTv.setText(bean.getUpdateTime());
        // A new adapter and layout manager are set on every call, and the adapter also receives
        // type along with the goods list.
        OrderReturnProductAdapter adapter = new OrderReturnProductAdapter(bean.getOrderGood(),type);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }
}
