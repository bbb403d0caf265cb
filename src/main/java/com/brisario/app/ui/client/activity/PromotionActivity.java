/*
 * Shows a paged list of promotion items and lets the user rush-buy one or open its detail page.
 * The base list activity calls getNewData with a page index, and onSafeSuccess routes each
 * response by its URL. The list response fills the adapter. A rush-buy response sends an
 * add-to-cart request for the item held in mSelectedBean, posts a bus event and shows a success
 * dialog. The cart response only posts a bus event. The tap handler sets mSelectedBean before the
 * rush request goes out, because the response handler reads it.
 */
package com.brisario.app.ui.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.RedBarBaseListActivity;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.Ma.Rush2BuyApi;
import com.brisario.app.http.PostApi.Ma.getNewPromotionListApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PromotionActivity extends RedBarBaseListActivity {

    /**
     * This is the item whose rush button was tapped most recently. The rushToBuy response uses it
     * to build the cart request, so a later rush tap changes which item gets added.
     */
    private ProductBatchListBean mSelectedBean;

    public static Intent newIntent() {
        return new Intent(App.getContext(), PromotionActivity.class);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("新品促销");
    }

    @Override
    protected void getNewData(int pageIndex) {
        // This only sends the request; the list is filled later, when onSafeSuccess sees the
        // matching URL.
        doHttpDeal(new getNewPromotionListApi(pageIndex));
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        switch (url) {
            case "promotion/getNewPromotionList":
                // The response text is parsed as a list of ProductBatchListBean and passed to the
                // base list class through onResponse.
                onResponse(jsonToList(data, ProductBatchListBean.class));
                break;
            case "goodsDetails/addShoppingCar":
                // 加入购物车
                postRxBus(1, null);
                break;
            case "promotion/rushToBuy":
                if (mSelectedBean != null) {
                    // The cart quantity sent is the item's send-promotion number, the same count
                    // shown in the item's "buy N, get 1" hint.
                    AddShoppingCarApi api = new AddShoppingCarApi(mSelectedBean.getBid(), mSelectedBean.getSendPromotionNumber());
                    // No progress indicator is shown for this follow-up request.
                    api.setShowProgress(false);
                    doHttpDeal(api);
                }
                // 抢购
                postRxBus(1, null);
                // The dialog appears as soon as the rush response arrives, without waiting for the
                // cart request to finish.
                showRushDialog();
                break;
        }
    }

    private void showRushDialog() {
        // The dialog's title, text, image and button label are always set to the same fixed
        // success content.
        final Dialog dialog = DialogManager.createDialogById(mContext, R.layout.dialog_rush_buy_status);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvRushBtn = (TextView) dialog.findViewById(R.id.tv_rush_btn);
        ImageView img = (ImageView) dialog.findViewById(R.id.img);
        tvTitle.setText("抢购成功");
        tvContent.setText("商品已加入购物车，将为您保留15分钟");
        img.setImageResource(R.mipmap.ic_rush_2_buy_sucess);
        tvRushBtn.setText("去下单");
        // The button posts an Event built from the numbers 4, 10 and 1 on the default bus, then
        // closes the dialog and finishes this activity.
        tvRushBtn.setOnClickListener(view -> {
            RxBus.getDefault().post(new Event(4, 10, 1));
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that the double-click check rejects are ignored.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.tv_rush:
                        // The item is stored here because the rush response handler reads it to
                        // build the cart request.
                        mSelectedBean = (ProductBatchListBean) adapter.getData().get(position);
                        doHttpDeal(new Rush2BuyApi(StringUtil.toLong(mSelectedBean.getId())));
                        break;
                    case R.id.mContainer:
                        // Opens the detail page for the tapped item, passing 3 as the second
                        // argument.
                        startActivity(ProductDetailActivity.newIntent((ProductBatchListBean) adapter.getData().get(position), 3));
                        break;
                }
            }
        });
    }

    private static class MyAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {
        /**
         * Records which beans have already had their code shortened. It compares by object
         * identity rather than equals, so rebinding the same bean, for example after scrolling
         * back, does not cut its code a second time.
         */
        private final Set<ProductBatchListBean> mShortened = Collections.newSetFromMap(new IdentityHashMap<>());

        public MyAdapter() {
            super(R.layout.item_promotion);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductBatchListBean item) {
            String code = item.getCode();
            // The shortened code is written back into the bean, so without this set each rebind
            // would drop four more characters. For example, "AB1234XYZ" becomes "AB" + "XYZ" =
            // "ABXYZ". A null or empty code, or one of six characters or fewer, is left as it is.
            if (!TextUtils.isEmpty(code) && code.length() > 6 && mShortened.add(item)) {
                code = code.substring(0, 2) + code.substring(6);
                item.setCode(code);
            }
            CharSequence goodsName = ViewUtils.getProductInfo(item);
            // Names of up to 14 characters use text size 17; longer names use 15.
            int goodsNameSize = goodsName.length() <= 14 ? 17 : 15;
            TextView tvItemTitle = helper.getView(R.id.tv_item_title);
            tvItemTitle.setText(goodsName);
            tvItemTitle.setTextSize(goodsNameSize);
            ViewUtils.configBottomTips(helper.itemView, item);

            // The item's send-promotion number is the count a buyer must reach to get one item
            // free.
            String priceHint = String.format("满%s件送1件", item.getSendPromotionNumber());
            // Both the rush button and the whole item container report clicks to the activity's
            // child-click listener.
            helper.addOnClickListener(R.id.tv_rush)
                    .addOnClickListener(R.id.mContainer)
                    .setText(R.id.tv_item_price, "免费赠送")
                    .setText(R.id.tv_inventory, "活动库存：" + item.getNumber() + " 件")
                    .setText(R.id.tv_price_hint, priceHint);
        }
    }
}
