/*
 * Binds product batch rows into the same price item layout and adds a checkbox per row. A checkbox
 * tap flips the bean's select flag and adds the bean to mSelectList or removes it. It then redraws
 * the icon and calls the listener, so the host can read getSelectList. New data clears the list
 * but leaves the select flags on the new beans untouched.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductPlaceOrderAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {

    /**
     * Holds the same bean objects as the data list, in tap order.
     */
    private ArrayList<ProductBatchListBean> mSelectList = new ArrayList<>();
    private OnCheckListener onChecklistener;

    /**
     * The listener is called on every checkbox tap without a null check, so it must not be null.
     */
    public ProductPlaceOrderAdapter(OnCheckListener onChecklistener) {
        super(R.layout.item_common_price);
        this.onChecklistener = onChecklistener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductBatchListBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configRangePrice(helper.itemView, item);

        helper.setGone(R.id.iv_item_2, true)
                .setGone(R.id.iv_phone, true)
                .setText(R.id.tv_subtitle_1_1, String.format("到货: %s件", item.getYield()))
                .setText(R.id.tv_subtitle_1_2, String.format("已售：%s件", item.getOrderedNumber()))
                .setText(R.id.tv_subtitle_2_1, String.format("发车数: %s车", item.getTrainNumber()))
                .addOnClickListener(R.id.iv_phone);

        // codeBak keeps the full code so that every rebind shortens from it: "AB1234XYZ" becomes
        // "ABXYZ".
        if (TextUtils.isEmpty(item.getCodeBak())) {
            item.setCodeBak(item.getCode());
        }
        String codeBak = item.getCodeBak();
        if (!TextUtils.isEmpty(codeBak) && codeBak.length() > 6) item.setCode(codeBak.substring(0, 2) + codeBak.substring(6));

        CharSequence productInfo = ViewUtils.getProductInfo(item);
        int textSize = productInfo.length() < 14 + 1 ? 17 : 15;
        ((TextView) helper.getView(R.id.tv_item_product_title)).setText(productInfo);
        ((TextView) helper.getView(R.id.tv_item_product_title)).setTextSize(textSize);

        // The image tap is forwarded only for items with a video URL.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            helper.addOnClickListener(R.id.iv_item_product_img);
        }

        //判断是否勾选控件
        final ImageView checkBox = helper.getView(R.id.iv_item_2);
        // The icon reflects the bean's flag at bind time, so a recycled row shows its new item's
        // state.
        checkBox.setImageResource(item.isSelect() ? R.mipmap.ic_checkbox_enable2 : R.mipmap.ic_checkbox_disable2);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time because the row may have moved since binding; a
                // negative value means the row is no longer bound to an item, so the tap is
                // ignored.
                int adapterPosition = helper.getAdapterPosition(); //根据不同的Adapter进行适配获得正确的position
                if (adapterPosition < 0) return;
                /*刷新Data数据源和选中列表*/
                ProductBatchListBean productBatchListBean = getData().get(adapterPosition); //更新数据源
                // The bean is taken from getData at the current position rather than from the item
                // captured at bind time.
                productBatchListBean.setSelect(!productBatchListBean.isSelect());
                if (productBatchListBean.isSelect()) {
                    mSelectList.add(productBatchListBean);
                } else {
                    // remove drops the first equal element and does nothing if the bean is not in
                    // the list.
                    mSelectList.remove(productBatchListBean);
                }
                checkBox.setImageResource(productBatchListBean.isSelect() ? R.mipmap.ic_checkbox_enable2 : R.mipmap.ic_checkbox_disable2);

                // Called after the list and the icon are updated, so the listener sees the new
                // selection.
                onChecklistener.onCheck();
            }
        });
    }

    /**
     * Returns the live list, so callers see later taps and the clear done in setNewData.
     */
    public ArrayList<ProductBatchListBean> getSelectList() {
        return mSelectList;
    }

    @Override
    public void setNewData(@Nullable List<ProductBatchListBean> data) {
        super.setNewData(data);
        mSelectList.clear();
    }

    public interface OnCheckListener {
        void onCheck();
    }
}
