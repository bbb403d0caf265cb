/*
 * Renders a manager's view of one sale order. The layout comes from getLayoutId, the annotated
 * view fields are filled by MaSaleOrderDetailActivity_ViewBinding, and setOrderInfor copies a
 * MaOrderDetailBean into those views. It first fills the fields shared by every order: order code,
 * goods list, contact, market and address. It then switches on the type field to reveal the price
 * rows and timestamp lines that case needs. Taps on the agree and disagree labels reach
 * onViewClicked through the binding's listeners, where rapid repeats are filtered first.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.model.ma.MaOrderDetailBean;
import com.brisario.app.ui.manager.adapter.MaOrderDetailAdapter;
import com.selnero.lib.utils.CommonUtils;

@Deprecated
public class MaSaleOrderDetailActivity extends BaseActivity {
    @BindView(R.id.item_ma_order_address_tv)
    TextView itemMaOrderAddressTv;
    @BindView(R.id.item_ma_order_delivery_name_tv)
    TextView itemMaOrderDeliveryNameTv;
    @BindView(R.id.item_ma_order_desc_lay)
    LinearLayout itemMaOrderDescLay;
    @BindView(R.id.item_ma_order_desc_tv)
    TextView itemMaOrderDescTv;
    @BindView(R.id.item_ma_order_market_tv)
    TextView itemMaOrderMarketTv;
    @BindView(R.id.item_ma_order_orderpeople_tv)
    TextView itemMaOrderOrderpeopleTv;
    @BindView(R.id.item_ma_order_tel_tv)
    TextView itemMaOrderTelTv;
    @BindView(R.id.order_agree_lay)
    LinearLayout orderAgreeLay;
    @BindView(R.id.order_agree_tv)
    TextView orderAgreeTv;
    @BindView(R.id.item_ma_order_buy_desc_lay)
    LinearLayout orderBuyDescLay;
    @BindView(R.id.order_coupon_tv)
    TextView orderCouponTv;
    @BindView(R.id.order_end_price_tv)
    TextView orderEndPriceTv;
    @BindView(R.id.order_fee_tv)
    TextView orderFeeTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    /**
     * setOrderInfor reveals the five price rows selectively. Row 1 is the only row any case hides,
     * and only case 2 hides it. Row 2 is shown by cases 1, 3 and 5, and rows 3 to 5 are shown only
     * by case 4.
     */
    @BindView(R.id.order_price1_lay)
    RelativeLayout orderPrice1Lay;
    @BindView(R.id.order_price2_lay)
    RelativeLayout orderPrice2Lay;
    @BindView(R.id.order_price3_lay)
    RelativeLayout orderPrice3Lay;
    @BindView(R.id.order_price4_lay)
    RelativeLayout orderPrice4Lay;
    @BindView(R.id.order_price5_lay)
    RelativeLayout orderPrice5Lay;
    @BindView(R.id.order_refund_price_tv)
    TextView orderRefundPriceTv;
    @BindView(R.id.order_start_price_tv)
    TextView orderStartPriceTv;
    @BindView(R.id.order_status_tv)
    TextView orderStatusTv;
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
    @BindView(R.id.order_time6_tv)
    TextView orderTime6Tv;
    @BindView(R.id.order_time_lay)
    LinearLayout orderTimeLay;
    @BindView(R.id.order_un_agree_tv)
    TextView orderUnAgreeTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Chooses which branch of setOrderInfor's switch runs. It starts at 0, which no case matches,
     * so with that value only the shared header fields and the goods list are filled.
     */
    private int type = 0;

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_sale_order_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * Does nothing when result is null. Apart from price row 1 in case 2, views are only ever made
     * visible here, so calling it again with a different type leaves rows from the earlier call
     * shown.
     */
    private void setOrderInfor(MaOrderDetailBean result) {
        if (result != null) {
            result.getStatus();

            orderNumberTv.setText(result.getOrderCode());
            // A fresh adapter and LinearLayoutManager are created on each call and replace any
            // earlier ones. setNewData then hands the order's goods list to that adapter.
            MaOrderDetailAdapter adapter = new MaOrderDetailAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            adapter.setNewData(result.getOrderGoodsList());
            itemMaOrderOrderpeopleTv.setText(result.getOrderPeople());
            itemMaOrderTelTv.setText(result.getOrderTel());
            itemMaOrderMarketTv.setText(result.getMarketName());
            itemMaOrderAddressTv.setText(result.getOrderAddress());

            switch (type) {
                case 1:
                    // Case 1 takes the fee from getShippingFee, while cases 3, 4 and 5 use
                    // getDeliveryPrice2String.
                    orderFeeTv.setText(result.getShippingFee());
                    // The amount is prefixed with "¥ " by string concatenation, so an end price of
                    // 12.50 shows as "¥ 12.50". Case 1 also colours it with ma_order_red, which
                    // case 5 does not.
                    orderCouponTv.setText("¥ " + result.getEndPrice());
                    orderCouponTv.setTextColor(ContextCompat.getColor(this, R.color.ma_order_red));
                    orderPrice2Lay.setVisibility(View.VISIBLE);
                    itemMaOrderDeliveryNameTv.setText("");
                    itemMaOrderDescLay.setVisibility(View.VISIBLE);
                    orderTimeLay.setVisibility(View.VISIBLE);
                    // Each time line formats a string resource with one argument, so the
                    // resource's placeholder receives the raw value from the bean, here the add
                    // time.
                    orderTime1Tv.setText(getString(R.string.order_time1, result.getAddTime()));
                    orderTime2Tv.setText(getString(R.string.order_time2, result.getReceiptTime()));
                    orderTime3Tv.setText(getString(R.string.order_time3, result.getSendTime()));
                    orderTime4Tv.setText(getString(R.string.order_time4, result.getReceivTime()));
                    break;
                case 2:
                    orderPrice1Lay.setVisibility(View.GONE);
                    orderTimeLay.setVisibility(View.VISIBLE);
                    orderTime1Tv.setText(getString(R.string.order_time1, result.getAddTime()));
                    break;
                case 3:
                    orderFeeTv.setText(result.getDeliveryPrice2String());
                    // Here the coupon row shows a fixed literal instead of an amount.
                    orderCouponTv.setText("待确认");
                    orderPrice2Lay.setVisibility(View.VISIBLE);
                    orderTimeLay.setVisibility(View.VISIBLE);
                    orderTime1Tv.setText(getString(R.string.order_time1, result.getAddTime()));
                    break;
                case 4:
                    orderFeeTv.setText(result.getDeliveryPrice2String());
                    orderStartPriceTv.setText("¥ " + result.getStartPrice());
                    orderEndPriceTv.setText("¥ " + result.getEndPrice());
                    // Refund price, description and delivery name are set to empty text rather
                    // than left as the layout defines them.
                    orderRefundPriceTv.setText("");
                    orderPrice3Lay.setVisibility(View.VISIBLE);
                    orderPrice4Lay.setVisibility(View.VISIBLE);
                    orderPrice5Lay.setVisibility(View.VISIBLE);
                    itemMaOrderDescTv.setText("");
                    itemMaOrderDeliveryNameTv.setText("");
                    orderBuyDescLay.setVisibility(View.VISIBLE);
                    itemMaOrderDescLay.setVisibility(View.VISIBLE);
                    orderTimeLay.setVisibility(View.VISIBLE);
                    orderTime1Tv.setText(getString(R.string.order_time1, result.getAddTime()));
                    orderTime2Tv.setText(getString(R.string.order_time2, result.getReceiptTime()));
                    orderTime3Tv.setText(getString(R.string.order_time3, result.getSendTime()));
                    orderTime4Tv.setText(getString(R.string.order_time4, result.getReceivTime()));
                    orderTime5Tv.setText(getString(R.string.order_time5, result.getPaymentTime()));
                    // The sixth line uses the order_time7 resource with an empty argument, so only
                    // that resource's fixed text appears.
                    orderTime6Tv.setText(getString(R.string.order_time7, ""));
                    break;
                case 5:
                    orderFeeTv.setText(result.getDeliveryPrice2String());
                    orderCouponTv.setText("¥ " + result.getEndPrice());
                    orderPrice2Lay.setVisibility(View.VISIBLE);
                    itemMaOrderDescTv.setText("");
                    itemMaOrderDeliveryNameTv.setText("");
                    orderBuyDescLay.setVisibility(View.VISIBLE);
                    itemMaOrderDescLay.setVisibility(View.VISIBLE);
                    orderTimeLay.setVisibility(View.VISIBLE);
                    orderTime1Tv.setText(getString(R.string.order_time1, result.getAddTime()));
                    orderTime2Tv.setText(getString(R.string.order_time2, result.getReceiptTime()));
                    orderTime3Tv.setText(getString(R.string.order_time3, result.getSendTime()));
                    orderTime4Tv.setText(getString(R.string.order_time4, result.getReceivTime()));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.order_agree_tv, R.id.order_un_agree_tv})
    public void onViewClicked(View view) {
        // Returns early when CommonUtils.isFastDoubleClick reports a repeat tap on this view. This
        // check runs in addition to the debouncing listener installed by the binding class.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        view.getId();
    }
}
