/*
 * Shows a paged list of coupons or red bags in a RecyclerView, with pull-to-refresh and load-more.
 * initView reads flag (list state) and type (item kind) from the arguments and calls
 * subscribeBus(17); rxEvent takes a new type from the event and reloads from page 1. Each request
 * sends page, type and flag through RegbackCouponApi. onSafeSuccess handles the
 * "center/queryCpRepList" reply: it posts the total on bus code 18 inside tabNumBean, then
 * replaces or appends rows depending on page. The inner adapter reads the outer type and flag at
 * bind time to choose the coupon or red-bag layout and its full or grey styling.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.RegbackCouponApi;
import com.brisario.app.model.pay.Discount;
import com.brisario.app.model.pay.TabNumBean;
import com.brisario.app.view.EmptyLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnero.lib.rxbus.Event;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedBagCouponFragment extends BaseFragment {

    private static final String TAG = "RedBagCouponFragment";

    /**
     * Written by initView and rxEvent and read by the adapter on each bind; 1 renders coupon rows
     * and any other value renders red-bag rows.
     */
    private volatile int type = 1;

    @BindView(R.id.rv_activity_ma_orders_wait_sale)
    RecyclerView recyclerView;

    @BindView(R.id.empty)
    EmptyLayout empty;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private MyDiscountAdapter mAdapter;

    /**
     * One-based page number: getNewData resets it to 1 on refresh and increments it before a
     * load-more request, and onSafeSuccess replaces rows only when it is 1.
     */
    private int page = 1;

    /**
     * List state taken from the arguments and defaulting to 1. It is sent with every request, and
     * the adapter shows full colours only for 1 and an overlay stamp for 2 or 3.
     */
    private int flag;

    /**
     * Built once in initView with id = flag; the same instance gets the latest total and is posted
     * again on each response.
     */
    private TabNumBean tabNumBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_bag;
    }

    public void notification(int value) {

    }

    /**
     * @param flag 1 可用 2 已使用 3 已过期
     */
    public static BaseFragment newFragment(int flag) {
        // Stores only flag, so initView falls back to type 1 (coupons).
        Bundle mBundle = new Bundle();
        mBundle.putInt("flag", flag);
        RedBagCouponFragment showFragment = new RedBagCouponFragment();
        showFragment.setArguments(mBundle);
        return showFragment;
    }

    /**
     * 1 优惠券 2 红包
     *
     * @param type    1 优惠券 2 红包
     * @param orderId 订单号
     */
    public static BaseFragment newFragment(int type, String orderId, boolean isOrder) {
        // Stores no flag, so initView falls back to flag 1 and the rows get full colours.
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putBoolean("ORDERLIST", isOrder);
        mBundle.putString("ORDERID", orderId);
        RedBagCouponFragment showFragment = new RedBagCouponFragment();
        showFragment.setArguments(mBundle);
        return showFragment;
    }

    public static BaseFragment newFragment(int flag, int type) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("flag", flag);
        mBundle.putInt("type", type);
        RedBagCouponFragment showFragment = new RedBagCouponFragment();
        showFragment.setArguments(mBundle);
        return showFragment;
    }

    @Override
    protected void initView() {
        subscribeBus(17);
        // The arguments must be set, and every factory here sets them; a missing key yields 1 for
        // both flag and type.
        flag = getArguments().getInt("flag", 1);
        type = getArguments().getInt("type", 1);

        tabNumBean = new TabNumBean();
        // Tags the total posted on bus code 18 with this tab's flag, so a receiver can tell which
        // tab it counts.
        tabNumBean.id = flag;

        empty.setContent(Empty.EMPTY_NO_TICKETS);
        mAdapter = new MyDiscountAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // The event data must be an Integer; any other type throws ClassCastException, and null
        // throws on unboxing. The reload that follows rebinds every row with the new type.
        type = (Integer) event.getData();
        KLog.d(TAG, "rxEvent flag:" + flag + " type ==>" + type);
        getNewData(true);
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNewData(true);
            }
        });

        // Attached to recyclerView; each trigger asks for the next page through getNewData(false).
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getNewData(false);
            }
        }, recyclerView);
    }

    /**
     * Example: a refresh sends page 1, and two later load-mores send page 2 and then page 3.
     */
    private void getNewData(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }

        KLog.d(TAG, "getNewData flag:" + flag + " type ==>" + type);


        // type and flag are sent as strings built by concatenation, for example "1" and "2".
        doHttpDeal(new RegbackCouponApi(page, "" + type, "" + flag));
    }

    @Override
    protected void initData() {
        getNewData(true);
    }

    @Override
    public void onSafeSuccess(String tag, String data) {
        // Runs before the tag is checked, so the refresh indicator stops for any reply.
        smartRefresh.finishRefresh();
        // c starts at 65535 to mean no match. The hash case is confirmed with equals, and only
        // "center/queryCpRepList" sets c to 0.
        char c = 65535;
        switch (tag.hashCode()) {
            case -539838784:
                if (tag.equals("center/queryCpRepList")) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                try {
                    JSONObject root = new JSONObject(data);

                    // A missing "total" counts as 0 and takes the empty branch.
                    int num = root.optInt("total", 0);
                    tabNumBean.num = num;
                    // Posted before the rows are handled, so listeners get the total even when the
                    // nested array is missing.
                    postRxBus(18, tabNumBean);

                    // An empty result shows the empty view, clears any rows already in the adapter
                    // and ends load-more.
                    if (num == 0) {
                        empty.show();
                        mAdapter.setNewData(null);
                        mAdapter.loadMoreEnd();
                    } else {
                        JSONObject data1 = root.optJSONObject("data");
                        // A non-zero total without the nested "data" array leaves the switch with
                        // the rows, the empty view and the load-more state unchanged.
                        if (data1 == null || data1.optJSONArray("data") == null) {
                            break;
                        }
                        JSONArray array = data1.optJSONArray("data");
                        // The TypeToken keeps the element type, so Gson builds Discount objects
                        // rather than maps.
                        List<Discount> list = new Gson().fromJson(array.toString(),
                                new TypeToken<List<Discount>>() {
                                }.getType());
                        empty.hide();

                        if (page == 1) {
                            mAdapter.setNewData(list);
                        } else {
                            mAdapter.addData(list);
                        }

                        // Stops load-more once the adapter holds at least total rows. Example:
                        // with a total of 25 and pages of 10 rows, the sizes go 10, 20, 30, and
                        // the third page ends load-more.
                        if (mAdapter.getData().size() >= num) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }

                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; the adapter stays as it was.
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Non-static so that each bind reads the current type and flag of the fragment.
     */
    private final class MyDiscountAdapter extends BaseQuickAdapter<Discount,
            BaseViewHolder> {

        private MyDiscountAdapter() {
            super(R.layout.item_red_bag_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, Discount item) {

            // Both layouts are hidden first because holders are recycled; the chosen handler then
            // shows one of them.
            helper.setGone(R.id.lay_coupon, false)
                    .setGone(R.id.lay_red_bag_first, false);

            if (type == 1) {
                handlerCoupon(helper, item);
            } else {
                handlerRedBag(helper, item);
            }

        }

        private void handlerRedBag(BaseViewHolder helper, Discount item) {
            helper.setVisible(R.id.lay_red_bag_first, true);

            // Flag 1 gets the coloured icon, background and text; every other flag gets the grey
            // set.
            int iconRes = flag == 1 ? R.mipmap.red_envelope : R.mipmap.red_envelope_grey;
            int bgRes = flag == 1 ? R.color.red_bac_list : R.color.red_bac_list_grey;
            int textColor = flag == 1 ? R.color.text_money : R.color.text_grey;

            helper.setImageResource(R.id.red_bag_icon_iv, iconRes)
                    .setBackgroundColor(R.id.red_bab_background, getResources().getColor(bgRes));

            // Example: a redvalue of 5, a max of 50 and the times "A" and "B" give "¥ 5", "满50元使用"
            // and "A - B".
            helper.setText(R.id.red_bag_money_tv, "¥ " + item.getRedvalue())
                    .setText(R.id.red_bag_money_tips_tv, String.format("满%s元使用", item.getMax()))
                    .setTextColor(R.id.red_bag_money_tv, getResources().getColor(textColor))
                    .setTextColor(R.id.red_bag_money_tips_tv, getResources().getColor(textColor))
                    .setText(R.id.red_bag_time_tv, item.getEffecstart_time() + " - " + item.getEffecend_time());

            ImageView  view = (ImageView) helper.getView(R.id.iv_img_data);

            // Reset to hidden on each bind; the stamp shows only for flag 2 (used image) or flag 3
            // (expired image).
            view.setVisibility(View.GONE);
            switch (flag){
                case 2:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.red_bag_uesed);
                    break;
                case 3:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.red_bag_expire_data);
                    break;
            }
        }

        private void handlerCoupon(BaseViewHolder helper, Discount item) {
            helper.setVisible(R.id.lay_coupon, true);
            String effectTime = item.getEffecstart_time() + " - " + item.getEffecend_time();
            // Example: a redvalue of 10 gives "¥ 10元".
            helper.setText(R.id.coupon_money_tv, "¥ " + item.getRedvalue() + "元")
                    .setText(R.id.coupon_time_tv, effectTime);

            // Only items of type 1 get the 优惠券 title and the minimum-spend tip. Any other type is
            // titled 返现券 with the tip hidden, and the tip is still recoloured below.
            boolean isCoupon = item.getType() == 1;
            helper.setText(R.id.title, isCoupon ? "优惠券" : "返现券");

            TextView couponTipsTv = helper.getView(R.id.coupon_money_tips_tv);
            couponTipsTv.setVisibility(isCoupon ? View.VISIBLE : View.GONE);
            if (isCoupon) {
                couponTipsTv.setText(String.format("满%s元使用", item.getMax()));
            }

            TextView couponTv = helper.getView(R.id.coupon_money_tv);
            int couponRes = flag == 1 ? R.color.text_money2 : R.color.money_grey;
            int couponTipsRes = flag == 1 ? R.color.text_money2 : R.color.text_money_grey;
            couponTv.setTextColor(getResources().getColor(couponRes));
            couponTipsTv.setTextColor(getResources().getColor(couponTipsRes));

            helper.setImageResource(R.id.coupon_icon_iv, flag == 1
                    ? R.mipmap.ic_coupon_enable
                    : R.mipmap.ic_coupon_disenable);

            // Same stamp rule as handlerRedBag, applied to the coupon layout's own image view.
            ImageView  view = (ImageView) helper.getView(R.id.iv_img_data2);
            view.setVisibility(View.GONE);
            switch (flag){
                case 2:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.red_bag_uesed);
                    break;
                case 3:
                    view.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.mipmap.red_bag_expire_data);
                    break;
            }
        }

    }

}
