/*
 * Lists the products of one promotion category on top of BaseListFragment. getNewData sends the
 * requested page with the category, and the "promotion/getSpecialPList" reply is parsed into
 * ProductBatchListBean rows and handed to onResponse. Child clicks open the product detail, open
 * video playback, or show an add-to-cart dialog whose result sends AddShoppingCarApi. A successful
 * add posts bus code 1 and shows a toast.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseListFragment;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.Ma.getSpecialListApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.activity.ProductDetailActivity;
import com.brisario.app.ui.client.adapter.ProductAbleOrderAdapter;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;

public class SpecialFragment extends BaseListFragment {

    /**
     * Read from the "key.date.trans" argument; it stays null when the fragment has no arguments
     * and is then sent as null.
     */
    private String category;

    public static SpecialFragment newInstance(String category) {
        Bundle args = new Bundle();
        args.putString("key.date.trans", category);
        SpecialFragment fragment = new SpecialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ProductAbleOrderAdapter(true);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            category = getArguments().getString("key.date.trans");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same view are dropped.
                if (CommonUtils.isFastDoubleClick(view)) return;
                // Used by the video and cart cases; the container case reads the same position
                // through the adapter parameter.
                ProductBatchListBean item = (ProductBatchListBean) mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container:
                        ProductBatchListBean item1= (ProductBatchListBean) adapter.getData().get(position);
                        startActivity(ProductDetailActivity.newIntent(item1, 3,item1.getId()));
                        break;
                    case R.id.iv_item_product_img:
                        startActivity(VideoPlayActivity.newIntent(item));
                        break;
                    case R.id.iv_item_2:
                        // The value the dialog passes back becomes the second argument of
                        // AddShoppingCarApi, together with the product id.
                        DialogUtils.addBuyCart(mContext, item, integer -> doHttpDeal(new
                                AddShoppingCarApi(item.getId(), integer)));
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new getSpecialListApi(page, category));
    }

    @Override
    public void onSafeSuccess(String tag, String data) {
        // The base class handles the reply first, then this method routes it by tag.
        super.onSafeSuccess(tag, data);
        switch (tag) {
            case "promotion/getSpecialPList":
                onResponse(jsonToList(data, ProductBatchListBean.class));
                break;
            case "goodsDetails/addShoppingCar":
                // Posts bus code 1 with no data after a successful add.
                postRxBus(1,null);
                ToastUtils.showShort("添加成功");
                break;
        }
    }

    /**
     * Binds item_fragment_special rows: a trimmed code, a price prefixed with 特价促销价 and the
     * remaining stock.
     */
    private static class MyAdapter extends BaseQuickAdapter<ProductBatchListBean,
            BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_fragment_special);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductBatchListBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);
            String code = item.getCode();
            // Keeps the first two characters and drops the next four. Example: "AB1234XYZ" becomes
            // "ABXYZ". The result is stored back on the item, so a later bind trims it again while
            // it is still longer than 6.
            if (!TextUtils.isEmpty(code) && code.length() > 6) {
                item.setCode(code.substring(0, 2) + code.substring(6));
            }
            SimplifySpanBuild spanBuild = item.getDisplayBuild(item.getDisPlayPrice(), "",
                    R.color.white);
            // The prefix is added in front of the price spans built above.
            spanBuild.appendToFirst(new SpecialTextUnit("特价促销价 "));

            // Registers clicks on mContainer so the child-click listener receives them.
            helper.setText(R.id.tv_item_title, ViewUtils.getProductInfo(item))
                    .addOnClickListener(R.id.mContainer)
                    .setText(R.id.tvPrice, spanBuild.build())
                    .setText(R.id.tv_inventory,"库存："+item.getRemainNumber()+" 件");
        }
    }
}
