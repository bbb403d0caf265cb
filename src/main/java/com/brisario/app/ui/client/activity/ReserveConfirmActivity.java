/*
 * Confirms a reservation order before it is placed, either for one product passed as the "data"
 * extra or for a list of cart items passed as "list". initView picks the mode by whether the
 * single product is present. initData loads the customer's address and the region's sales and
 * delivery details, and onViewClicked places the order once an address is known. The address can
 * also arrive later through bus event 3. A successful "reserve/placeOrder" reply opens the result
 * screen and closes this one.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.RegionInfoApi;
import com.brisario.app.http.PostApi.ReservePlaceOrderApi;
import com.brisario.app.http.PostApi.ReserveUserInfoApi;
import com.brisario.app.model.AddressBean;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.model.RegionBean;
import com.brisario.app.model.ReserveResultBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.adapter.BuyCartAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ReserveConfirmActivity extends BaseActivity {

    @BindView(R.id.tv_activity_reserve_confirm_sale_name)
    TextView tvActivityReserveConfirmSaleName;
    @BindView(R.id.tv_activity_reserve_confirm_sale_phone)
    TextView tvActivityReserveConfirmSalePhone;
    @BindView(R.id.tv_activity_reserve_confirm_order_time)
    TextView tvActivityReserveConfirmOrderTime;
    @BindView(R.id.tv_item_address_client)
    TextView tvItemAddressClient;
    @BindView(R.id.cb_item_product_buy_cart)
    CheckBox cbItemProductBuyCart;
    @BindView(R.id.iv_item_product_img)
    ImageView ivItemProductImg;
    @BindView(R.id.iv_item_address_location)
    ImageView ivItemAddressLocation;
    @BindView(R.id.item_express_cost)//运费
            TextView expressCost;
    @BindView(R.id.tv_item_product_title)
    TextView tvItemProductTitle;
    @BindView(R.id.tv_item_product_count_unit)
    TextView tvItemProductCountUnit;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_address_detail)
    TextView tvItemAddressDetail;
    @BindView(R.id.tv_item_product_price)
    TextView tvItemProductPrice;
    @BindView(R.id.tv_item_address_click_add)
    TextView tvItemAddressClickAdd;
    @BindView(R.id.et_item_product_count)
    EditText etItemProductCount;
    @BindView(R.id.rv_activity_reserve_confirm)
    RecyclerView rvActivityReserveConfirmAddress;
    @BindView(R.id.lay_item_product_buy_edit_num)
    LinearLayout layItemProductBuyEditNum;
    /**
     * Filled by the region reply and null until then, so the sales-phone click does nothing before
     * that reply arrives.
     */
    private RegionBean mRegionBean;
    /**
     * Non-null only in single-product mode; it decides which layout path and which order request
     * are used.
     */
    private BuyCartProductBean mProductBean;
    /**
     * Set from the first address in the user-info reply or from an address chosen through event 3.
     * The confirm button refuses to order while it is null.
     */
    private AddressBean addressBean;
    private ArrayList<BuyCartProductBean> productBeans;
    /**
     * Created only in list mode, which is why onDestroy checks it for null.
     */
    private BuyCartAdapter adapter;

    public static Intent newIntent(BuyCartProductBean productBean) {
        return new Intent(App.getContext(), ReserveConfirmActivity.class)
                .putExtra("data", productBean);
    }

    public static Intent newIntent(ArrayList<BuyCartProductBean> productBeans) {
        return new Intent(App.getContext(), ReserveConfirmActivity.class)
                .putExtra("list", productBeans);
    }

    @Override
    protected void initView() {
        // Registers for the two event codes handled in rxEvent: 3 for a chosen address and 22 for
        // the mark dialog.
        subscribeBus(3);
        subscribeBus(22);
        initTitle(R.string.reserve_order);

        mProductBean = (BuyCartProductBean) getIntent().getSerializableExtra("data");
        productBeans = (ArrayList<BuyCartProductBean>) getIntent().getSerializableExtra("list");

        // Single-product mode shows the editable count starting at 1 and hides the checkbox. The
        // image is loaded through playerPic from the video URL when one is set, otherwise from the
        // product picture.
        if (mProductBean != null) {
            layItemProductBuyEditNum.setVisibility(View.VISIBLE);
            cbItemProductBuyCart.setVisibility(View.GONE);
            tvItemProductTitle.setText(mProductBean.getTitle());
            tvItemProductPrice.setText(mProductBean.getDisplayPriceFormat());
            etItemProductCount.setText("1");
            tvItemProductCountUnit.setText(mProductBean.getNoEUnit());
            if (!TextUtils.isEmpty(mProductBean.getVideoUrl()))
                ImageLoad.playerPic(mContext, mProductBean.getVideoUrl(), ivItemProductImg, 0);
            else
                ImageLoad.errorLoading(mContext, mProductBean.getGoodsPicUrl(), ivItemProductImg);
        } else {
            // List mode shows the items read-only in a RecyclerView, separated by a decoration in
            // the default background colour.
            rvActivityReserveConfirmAddress.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new BuyCartAdapter();
            adapter.setEditable(false);
            adapter.setNewData(productBeans);
            int color = getResources().getColor(R.color.default_background);
            rvActivityReserveConfirmAddress.addItemDecoration(new RvDecoration(color));
            rvActivityReserveConfirmAddress.setAdapter(adapter);

        }
    }

    @Override
    protected void initData() {
        // Both requests are issued together, and their replies are handled separately by uri in
        // onSafeSuccess, in whatever order they arrive.
        doHttpDeal(new ReserveUserInfoApi(), new RegionInfoApi());
    }

    @Override
    public void onError(ApiException e, BaseApi api) {
        super.onError(e, api);
        // On top of the base error handling, code 506 shows a two-button dialog whose right button
        // is relabelled and recoloured. Confirming it opens OrderAllActivity with argument 0.
        if (e.getCode() == 506) {   // 有逾期款不能下单
            final TextView view = (TextView) DialogManager.show2btn(mContext, "亲，您有逾期款，请结清\n后下单，谢谢支持！", false, true, new DialogManager.OnResultListener() {
                @Override
                public void onResult(boolean isCommit) {
                    if (isCommit) {
                       startActivity(OrderAllActivity.newIntent(0));
                    }
                }
            }).findViewById(R.id.tv_dialog_tips_two_right);
            view.setText("去结款");
            view.setTextColor(mContext.getResources().getColor(R.color.app_bar_green));
        }
    }

    @Override
    public void onSafeSuccess(String uri, String json) {
        super.onSafeSuccess(uri, json);
        switch (uri) {
            case "reserve/reserveUserInfo":   // 客户信息
                ArrayList<AddressBean> addressBeans = jsonToList(json, AddressBean.class).getData();
                // An empty address list leaves addressBean null and shows the add-address prompt
                // instead.
                if (addressBeans.size() != 0) {
                    addressBean = addressBeans.get(0);
                    tvItemAddressClient.setText(addressBean.getPeople());
                    tvItemAddressPhone.setText(addressBean.getTel());
                    tvItemAddressDetail.setText(addressBean.getAddress());
                    tvItemAddressClickAdd.setVisibility(View.GONE);
                } else {
                    tvItemAddressClickAdd.setVisibility(View.VISIBLE);
                }
                break;

            case "reserve/regionListInfo":    // 区域信息
                mRegionBean = jsonToBean(json, RegionBean.class);
                // A null parse result leaves the sales name, phone, fee and delivery-time views
                // untouched.
                if (mRegionBean != null) {
                    tvActivityReserveConfirmSaleName.setText(mRegionBean.getSaleAdminName());
                    tvActivityReserveConfirmSalePhone.setText(mRegionBean.getTel());
                    expressCost.setText(mRegionBean.getExpressPrice());
                    tvActivityReserveConfirmOrderTime.setText(mRegionBean.getDeliveryStarttime() + "到" + mRegionBean.getDeliveryEndtime());
                }
                break;

            case "reserve/placeOrder":        // 下单结果
                // Bus event 1 is posted with no data only in list mode, before the result screen
                // opens. Both modes then post event (0, 6), and the screen finishes.
                if (mProductBean == null)
                    postRxBus(1, null);
                startActivity(ReserveResultActivity.newIntent(jsonToBean(json, ReserveResultBean.class), true));
                RxBus.getDefault().post(new Event(0, 6 ,""));
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_confirm, R.id.tv_item_product_count_minus, R.id.tv_item_product_count_add,
             R.id.tv_activity_reserve_confirm_sale_phone, R.id.lay_item_address})
    public void onViewClicked(View view) {
        // Clicks that CommonUtils.isFastDoubleClick judges too fast, with a 300 ms window, are
        // ignored before any action runs.
        if (CommonUtils.isFastDoubleClick(view, 300))
            return;
        switch (view.getId()) {
            case R.id.btn_confirm:  // 确认下单
                if (addressBean == null){
                    ToastUtils.showShort("地址不能为空");
                    return;
                }
                // In list mode, each activity item sets the sale id, overwriting any earlier one,
                // and every other item adds its batch id. For example, items [normal b1, activity
                // s1, normal b2] give saleId s1 and batchId [b1, b2].
                if (mProductBean == null && productBeans != null && productBeans.size() > 0) {
                    ReservePlaceOrderApi.Goods goods = new ReservePlaceOrderApi.Goods();
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < productBeans.size(); i++) {
                        BuyCartProductBean buyCartProductBean = productBeans.get(i);
                        if (buyCartProductBean.isActivity()) {
                            goods.setSaleId(buyCartProductBean.getId());
                        } else {
                            ids.add(buyCartProductBean.getBatchId());
                        }
                    }
                    goods.setBatchId(ids);
                    goods.setAddressId(addressBean.getId());
                    doHttpDeal(new ReservePlaceOrderApi(goods));

                } else {
                    // The single-product path sends the quantity as the text of the count field,
                    // once it holds at least 1.
                    String num = etItemProductCount.getText().toString();
                    // An empty count or one below 1 is reset to "1" with a toast, and no order is
                    // sent; for example, "0" becomes "1".
                    if (TextUtils.isEmpty(num) || Integer.parseInt(num) < 1) {
                        etItemProductCount.setText("1");
                        ToastUtils.showShort(R.string.count_no_minus);
                        return;
                    }
                    doHttpDeal(new ReservePlaceOrderApi(mProductBean.getBatchId(), addressBean.getId(), num));
                }

                break;

            case R.id.lay_item_address:     // 跳转地址
                startActivity(AddressListActivity.newIntent(true));
                break;

            case R.id.tv_activity_reserve_confirm_sale_phone:   // 销售电话
                if (mRegionBean!=null)
                    DialogUtils.showCallDialog(mContext, mRegionBean.getTel());
                break;


            case R.id.tv_item_product_count_minus: // 减少数量
                String money = etItemProductCount.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    etItemProductCount.setText("1");
                } else {
                    // A count of 1 or less is not lowered: the toast shows and the field keeps its
                    // text. Otherwise the count drops by one, so "3" becomes "2".
                    int count = Integer.parseInt(money);
                    if (count <= 1) {
                        ToastUtils.showShort(R.string.count_no_minus);
                        return;
                    }
                    etItemProductCount.setText("" + (--count));
                }
                break;

            case R.id.tv_item_product_count_add:    // 增加数量
                String money2 = etItemProductCount.getText().toString();
                // An empty field becomes "1"; otherwise the value rises by one with no upper
                // limit, so "1" becomes "2".
                if (TextUtils.isEmpty(money2)) {
                    etItemProductCount.setText("1");
                } else {
                    int count = Integer.parseInt(money2);
                    etItemProductCount.setText("" + (++count));
                }
                break;
        }
    }

    @Override
    public void rxEvent(Event event) {
        switch (event.getRequestCode()) {
            case 3: // 选中地址
                tvItemAddressClickAdd.setVisibility(View.GONE);
                // The chosen address replaces whatever came from the user-info reply, and the
                // add-address prompt is hidden.
                addressBean = (AddressBean) event.getData();
                tvItemAddressClient.setText(addressBean.getPeople());
                tvItemAddressPhone.setText(addressBean.getTel());
                tvItemAddressDetail.setText(addressBean.getAddress());
                break;
            case 22:
                // The dialog is shown only while the activity is not finishing.
                if (!isFinishing())
                    DialogManager.showMarkDialog(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_confirm;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter exists only in list mode, so clearing it is skipped in single-product mode.
        if(adapter!=null)
            adapter.clear();
    }
}
