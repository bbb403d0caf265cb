/*
 * Shows the details of one manager-side order and lets the user approve or reject a refund, edit
 * the price, call the orderer and view attached pictures. The order id and a screen type come in
 * as Intent extras from newIntent; initData sends MaOrderDetailApi, and onSafeSuccess stores the
 * first returned bean in mMaOrderDetailBean before setOrderInfor fills the views. The screen type
 * picks which sections and timeline rows appear, and the order status only sets the status label
 * inside some types. Clicks are ignored until a bean has loaded. Returning from the price editor
 * with RESULT_OK reloads the detail.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaExamineOrderApi;
import com.brisario.app.http.PostApi.Ma.MaOrderDetailApi;
import com.brisario.app.model.ma.MaOrderDetailBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.activity.ModifyOrderPriceActivity;
import com.brisario.app.ui.manager.adapter.MaSaleOrderInnerMoneyAdapter;
import com.brisario.app.ui.manager.adapter.MaSaleOrderPicInnerAdapter;
import com.google.android.material.button.MaterialButton;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :订单详情
 */
public class MaOrderDetailActivity extends BaseActivity {

    /**
     * Marker value for the "FROM" extra. Only when the caller passes exactly this string, and type
     * is 1, does the price-edit submit button appear.
     */
    public static final String ORDER_LIST = "sale.leader.manager";

    /**
     * Screen type from the "type" extra (0 if absent). It picks the switch branch in setOrderInfor
     * and is sent to MaOrderDetailApi, so it decides both the request and the layout.
     */
    private int type;
    /**
     * Order id from the "id" extra (0 if absent), used only to build the detail request. Later
     * actions use the id in the loaded bean instead.
     */
    private int id;
    /**
     * Optional caller tag from the "FROM" extra. It is null when the two-argument newIntent was
     * used.
     */
    private String from;
    /**
     * Last detail loaded from the server. It stays null until the first successful detail
     * response, and every click handler returns early while it is null.
     */
    private MaOrderDetailBean mMaOrderDetailBean;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.item_ma_order_receiv_sale_name_tv)
    TextView itemMaOrderReceivSaleNameTv;
    @BindView(R.id.item_ma_order_receiv_time_tips_tv)
    TextView itemMaOrderReceivTimeTipsTv;
    @BindView(R.id.item_ma_order_receiv_time_tv)
    TextView itemMaOrderReceivTimeTv;
    @BindView(R.id.item_ma_order_orderpeople_tv)
    TextView itemMaOrderOrderpeopleTv;
    @BindView(R.id.item_ma_order_tel_tv)
    TextView itemMaOrderTelTv;
    @BindView(R.id.item_ma_order_market_tv)
    TextView itemMaOrderMarketTv;
    @BindView(R.id.item_ma_order_address_tv)
    TextView itemMaOrderAddressTv;

    @BindView(R.id.order_agree_tv)
    TextView orderAgreeTv;
    //订单编号
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    //订单状态
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;

    @BindView(R.id.tv_submit)
    MaterialButton tvSubmit;
    //时间线
    @BindView(R.id.order_time_lay)
    LinearLayout orderTimeLay;
    @BindView(R.id.order_time1_tv)
    TextView orderTime1Tv;
    @BindView(R.id.order_time2_tv)
    TextView orderTime2Tv;
    @BindView(R.id.order_time3_tv)
    TextView orderTime3Tv;
    @BindView(R.id.order_time4_tv)
    TextView orderTime4Tv;
    @BindView(R.id.order_time5_tv)
    TextView orderTime5Tv;

    //费用
    @BindView(R.id.order_fee_tv)
    TextView orderFeeTv;
    @BindView(R.id.order_start_price_tv)
    TextView orderStartPriceTv;
    @BindView(R.id.order_end_price_tv)
    TextView orderEndPriceTv;

    @BindView(R.id.order_coupon_tv)
    TextView orderCouponTv;
    @BindView(R.id.order_sale_lay)
    LinearLayout orderSaleLay;
    @BindView(R.id.order_agree_lay)
    LinearLayout orderAgreeLay;
    @BindView(R.id.order_un_agree_tv)
    TextView orderUnAgreeTv;

    @BindView(R.id.order_price1_lay)
    RelativeLayout orderPrice1Lay;
    @BindView(R.id.order_price2_lay)
    RelativeLayout orderPrice2Lay;
    @BindView(R.id.order_price3_lay)
    RelativeLayout orderPrice3Lay;
    @BindView(R.id.order_price4_lay)
    RelativeLayout orderPrice4Lay;
    //退款金额
    @BindView(R.id.order_price5_lay)
    RelativeLayout orderPrice5Lay;
    @BindView(R.id.order_refund_price_tv)
    TextView orderRefundPriceTv;
    @BindView(R.id.order_cause_lay)
    RelativeLayout orderCauseTimeLay;
    @BindView(R.id.pic_recyclerView)
    RecyclerView mPicRecyclerView;

    public static final int REQUESTCODE_REFUND_RESULT = 0x1;

    //仓库名
    @BindView(R.id.order_warehouse_lay)
    RelativeLayout orderWarehouseLay;
    @BindView(R.id.order_warehouse_name_lay)
    TextView orderWarehouseNameLay;

    /**
     * Builds the launch Intent without a FROM tag, so the submit button stays hidden whatever the
     * type.
     */
    public static Intent newIntent(int type, int id) {
        return new Intent(App.getContext(), MaOrderDetailActivity.class).putExtra("type", type).putExtra("id", id);
    }

    /**
     * Same as the two-argument form, plus the FROM tag. Passing ORDER_LIST with type 1 makes the
     * price-edit button visible in initView.
     */
    public static Intent newIntent(int type,int id,String from) {
        return new Intent(App.getContext(), MaOrderDetailActivity.class).putExtra("type", type).putExtra("id", id).putExtra("FROM", from);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_order_detail;
    }

    @Override
    protected void initView() {
        // Reads the extras before initData runs, because initData's request needs id and type.
        initTitle("订单详情");
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        from = getIntent().getStringExtra("FROM");
        // TextUtils.equals is null-safe, so a missing FROM extra just leaves the button in its
        // layout default state. For example, from = ORDER_LIST and type = 1 shows it, while from =
        // ORDER_LIST and type = 2 does not.
        if (TextUtils.equals(from, ORDER_LIST) && type == 1) {
            tvSubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Only starts the request. The reply arrives in onSafeSuccess under the detail method key.
        // This is also called again after a successful price edit to refresh the screen.
        doHttpDeal(new MaOrderDetailApi(id, type));
    }

    @OnClick({R.id.item_ma_order_tel_tv, R.id.tv_submit, R.id.order_un_agree_tv, R.id.order_agree_tv})
    public void onViewClicked(View view) {
        // Drops a click that CommonUtils reports as a rapid repeat of the same view, so a double
        // tap cannot send two approve or reject requests.
        if (CommonUtils.isFastDoubleClick(view)) return;

        // Every action needs loaded order data, so all taps before the first detail response are
        // ignored.
        if (mMaOrderDetailBean == null) return;

        switch (view.getId()) {
            case R.id.item_ma_order_tel_tv:
                // The number dialled is the text currently shown, which setOrderInfor filled from
                // the bean's order phone.
                DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
                break;
            case R.id.order_agree_tv:
                // Approves using the id from the loaded bean, not the intent id, with decision
                // code 1. Rejection below sends code 2 for the same order.
                doHttpDeal(new MaExamineOrderApi(mMaOrderDetailBean.getId(), 1));
                break;
            case R.id.order_un_agree_tv:
                doHttpDeal(new MaExamineOrderApi(mMaOrderDetailBean.getId(), 2));
                break;
            case R.id.tv_submit:
                if (mMaOrderDetailBean == null) return;
                // Request code 168 must match the check in onActivityResult, or a finished price
                // edit would not trigger a reload.
                startActivityForResult(ModifyOrderPriceActivity.newIntent(mMaOrderDetailBean), 168);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the price editor refreshes the detail. A cancelled edit leaves
        // the screen as it is.
        if (requestCode == 168 && resultCode == RESULT_OK) {
            initData();
        }
    }


    @Override
    public void onSafeSuccess(String type, String json) {
        KLog.e(json);
        switch (type) {
            case "userHome/qryOrderDetailInfo":
                // The detail payload is parsed as a list, and only its first element is used.
                BaseBeans<MaOrderDetailBean> openMemberBeans = jsonToList(json, MaOrderDetailBean.class);
                try {
                    // If the data list is null or empty, the exception is caught below. In that
                    // case the previous bean and the current views stay as they were and nothing
                    // is shown to the user.
                    mMaOrderDetailBean = openMemberBeans.getData().get(0);
                    setOrderInfor(mMaOrderDetailBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "refund/editFunctionaryRefunInfo":
                // Reports success to the launching screen before closing, so the caller can
                // refresh its own list.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 设置订单详情信息
     */
    private void setOrderInfor(MaOrderDetailBean bean) {
        // Every field below is read from the bean without further null checks. Only a missing bean
        // is rejected.
        if (bean == null) return;
        int type = bean.getStatus();
        orderNumberTv.setText(bean.getOrderCode());
        // A new adapter and layout manager are made on every call, so a reload replaces the goods
        // list rather than appending to it.
        MaSaleOrderInnerMoneyAdapter adapter = new MaSaleOrderInnerMoneyAdapter(bean.getOrderGoodsList(), 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(bean.getOrderGoodsList());
        itemMaOrderOrderpeopleTv.setText(bean.getOrderPeople());
        itemMaOrderTelTv.setText(bean.getOrderTel());
        itemMaOrderMarketTv.setText(bean.getMarketName());
        itemMaOrderAddressTv.setText(bean.getOrderAddress());
        // Branches on the screen type from the intent, not on the order status. Sections not
        // touched in a branch keep their layout defaults.
        switch (this.type) {
            case 1://销售已接订单
                // Received-by-sales view: the salesperson row is shown, with a four-step timeline.
                // The price row shows the end price.
                orderSaleLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                orderTime3Tv.setText(getString(R.string.order_time3, bean.getSendTime()));
                orderTime4Tv.setText(getString(R.string.order_time4, bean.getReceivTime()));

                orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                orderStatusTv.setText("销售已确认收货");
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                orderStartPriceTv.setText("¥ " + bean.getEndPrice());
                break;
            // Refund-request view: the cause row is relabelled and filled with the refund reason.
            case 2://销售已申请退款订单
                orderSaleLay.setVisibility(View.VISIBLE);
                orderCauseTimeLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivTimeTipsTv.setText("申请事由");
                itemMaOrderReceivTimeTv.setText(bean.getCause());

                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                // Timeline rows three to five here use the later format strings (order_time4 to
                // order_time6), so the rows show receipt, payment and a further step instead of
                // the shipping time.
                orderTime3Tv.setText(getString(R.string.order_time4, bean.getReceivTime()));
                orderTime4Tv.setText(getString(R.string.order_time5, bean.getPaymentTime()));
                orderTime5Tv.setText(getString(R.string.order_time6, bean.getAddTime()));
                //销售审批退款
                orderAgreeLay.setVisibility(View.VISIBLE);
                if (bean.getStatus() == 33) {
                    orderStatusTv.setText("销售已审批");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                } else if (bean.getStatus() == 35) {
                    orderStatusTv.setText("驳回退款");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                    orderAgreeLay.setVisibility(View.GONE);
                } else {
                    orderStatusTv.setText("退款已完成");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_gray));
                    orderAgreeLay.setVisibility(View.GONE);
                }
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                orderCouponTv.setText("0");
                orderStartPriceTv.setText("¥ " + bean.getEndPrice());
                orderEndPriceTv.setText("¥ " + bean.getActualpayAmount());
                orderEndPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
                orderRefundPriceTv.setText("¥ " + bean.getRegundAmount());
                // Extra price rows 2, 4 and 5 become visible only in this branch, including the
                // refund-amount row filled just above.
                orderPrice2Lay.setVisibility(View.VISIBLE);
                orderPrice4Lay.setVisibility(View.VISIBLE);
                orderPrice5Lay.setVisibility(View.VISIBLE);
                // Pictures are loaded only for a non-empty pic string, which lets initPicAdapter
                // assume pic is not null. The grid is hidden explicitly otherwise, so an earlier
                // load's grid does not stay visible.
                if (!TextUtils.isEmpty(bean.getPic())) {
                    initPicAdapter(bean);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mPicRecyclerView.setVisibility(View.GONE);
                }
                break;
            // Return-request view: like the refund view for the cause row, but with the normal
            // four-step timeline. The label is chosen from status 3, 10 or any other value.
            case 3://申请退货
                orderSaleLay.setVisibility(View.VISIBLE);
                orderCauseTimeLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivTimeTipsTv.setText("申请事由");
                itemMaOrderReceivTimeTv.setText(bean.getCause());

                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                orderTime3Tv.setText(getString(R.string.order_time3, bean.getSendTime()));
                orderTime4Tv.setText(getString(R.string.order_time4, bean.getReceivTime()));

                if (bean.getStatus() == 3) {
                    orderStatusTv.setText("申请退货");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                } else if (bean.getStatus() == 10) {
                    orderStatusTv.setText("审批不通过");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                    //退货完成
                } else {
                    orderStatusTv.setText("退货已完成");
                    orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_gray));
                }
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                // Unlike the other branches, this one fills both the start and end price, plus the
                // refund amount from getMoney.
                orderStartPriceTv.setText("¥ " + bean.getStartPrice());
                orderEndPriceTv.setText("¥ " + bean.getEndPrice());
                orderRefundPriceTv.setText("¥ " + bean.getMoney());
                orderPrice4Lay.setVisibility(View.VISIBLE);
                break;
            case 4://销售已发货
                // Shipped-by-sales view adds the warehouse row and a three-step timeline ending at
                // the send time.
                orderSaleLay.setVisibility(View.VISIBLE);
                orderWarehouseLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                orderWarehouseNameLay.setText(bean.getWarename());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                orderTime3Tv.setText(getString(R.string.order_time3, bean.getSendTime()));

                orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_yellow));
                orderStatusTv.setText("送货中");
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                orderStartPriceTv.setText("¥ " + bean.getStartPrice());
                break;
            case 5://仓库待接订单
                // Awaiting-warehouse view hides the sales section entirely and shows only status
                // and base prices, with no timeline.
                orderSaleLay.setVisibility(View.GONE);
                //订单状态
                orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_green));
                orderStatusTv.setText("待接单");
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                orderStartPriceTv.setText("¥ " + bean.getStartPrice());
                break;
            case 6://仓库已接订单
                // Warehouse-accepted view shows only the first two timeline steps, which are
                // creation and receipt.
                orderSaleLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                orderStatusTv.setText("待发货");
                //费用
                orderFeeTv.setText(bean.getShippingFee());
                orderStartPriceTv.setText("¥ " + bean.getStartPrice());
                break;
            // Types 7 and 8 share one full layout with a five-step timeline and the actual amount.
            // They differ only in how the status label is chosen below.
            case 7:
            case 8:
                orderSaleLay.setVisibility(View.VISIBLE);
                orderWarehouseLay.setVisibility(View.VISIBLE);
                itemMaOrderReceivTimeTv.setText(bean.getReceivTime());
                itemMaOrderReceivSaleNameTv.setText(bean.getAdminName());
                orderWarehouseNameLay.setText(bean.getWarename());
                //时间线
                orderTimeLay.setVisibility(View.VISIBLE);
                orderTime1Tv.setText(getString(R.string.order_time1, bean.getAddTime()));
                orderTime2Tv.setText(getString(R.string.order_time2, bean.getReceiptTime()));
                orderTime3Tv.setText(getString(R.string.order_time3, bean.getSendTime()));
                orderTime4Tv.setText(getString(R.string.order_time4, bean.getReceivTime()));
                orderTime5Tv.setText(getString(R.string.order_time5, bean.getPayTime()));
                //费用
                orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.order_gray));
                orderFeeTv.setText(bean.getShippingFee());
                orderCouponTv.setText("0");
                orderStartPriceTv.setText("¥ " + bean.getEndPrice());
                orderEndPriceTv.setText("¥ " + bean.getActualamount());
                orderEndPriceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
                orderPrice2Lay.setVisibility(View.VISIBLE);
                orderPrice4Lay.setVisibility(View.VISIBLE);
                // Type 8 always shows the fixed "paid" label whatever the status. Only type 7 maps
                // the status code to a label.
                if (this.type == 8) {
                    orderStatusTv.setText("已付款");
                } else {
                    switch (bean.getStatus()) {
                        case 6:
                            orderStatusTv.setText("销售驳回接单");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                            break;
                        case 7:
                            orderStatusTv.setText("仓库已接单");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                            break;
                        case 8:
                            orderStatusTv.setText("仓库驳回接单");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.ma_order_red));
                            break;
                        case 10:
                            orderStatusTv.setText("仓库已发货");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                            break;
                        case 23:
                            orderStatusTv.setText("退货完成");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                            break;
                        case 25:
                            orderStatusTv.setText("付款成功");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                            break;
                        case 40:
                            orderStatusTv.setText("退款成功");
                            orderStatusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ma_blue));
                            break;
                        case -5:
                            orderStatusTv.setText("商户已取消");
                            break;
                        // An unmapped status leaves the label text unchanged, which is the layout
                        // default or the text from a previous load.
                        default:
                            break;
                    }
                }
                break;
            // An unknown screen type fills only the common fields set above the switch.
            default:
                break;
        }
    }

    /**
     * 图片附件
     */
    private void initPicAdapter(MaOrderDetailBean bean) {
        // Two parallel lists are built so that a grid position is also the index into the preview
        // URLs. list holds the raw names for the grid adapter, and browerList holds the same names
        // prefixed for the full-screen viewer.
        List<String> list = new ArrayList<>();
        List<String> browerList = new ArrayList<>();
        String pic = bean.getPic();
        String[] split;
        // A comma-separated value is split into several images, for example "a.jpg,b.jpg" gives
        // two entries. A value without commas becomes one entry. Empty pieces between commas are
        // added as they are.
        if (pic.contains(",")) {
            split = pic.split(",");
        } else {
            split = new String[]{pic};
        }
        for (int i = 0; i < split.length; i++) {
            list.add(split[i]);
            // For the example above, browerList becomes headUrl + "a.jpg" and headUrl + "b.jpg",
            // at the same positions as the grid items.
            browerList.add(ImageLoad.headUrl + split[i]);
        }

        MaSaleOrderPicInnerAdapter adapter = new MaSaleOrderPicInnerAdapter(list);
        // Pictures are laid out three per row.
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPicRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The tapped grid position is passed as the starting index, so the viewer opens on the
            // tapped image and can swipe through the others.
            imageBrower(position, browerList);
        });
    }

    /**
     * 显示大图，支持多图
     */
    protected void imageBrower(int position, List<String> urls2s) {
        // Opens the full-screen preview over all the URLs at the given index, with downloading
        // turned off. A tap on the image or the close button dismisses it.
        ImagePreview.getInstance()
                .setContext(mContext)
                .setImageList(urls2s)//多图查看
                .setIndex(position)//此处的index只是第一张图展示
                .setShowDownButton(false)//不显示下载按钮
                .setEnableClickClose(true)
                .setShowCloseButton(true)
                .start();
    }
}
