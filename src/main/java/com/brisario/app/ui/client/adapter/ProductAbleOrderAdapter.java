/*
 * Binds product batch rows into the shared price item layout: title, arrival, sold and trip
 * counts, and click targets. It also tracks one row position whose mask layer is toggled, and only
 * user type 8, read once from preferences at construction, can set that position. Every non-type-8
 * user keeps the position at -1. Loading a new list sends -1 again so a mask from the old list
 * doesn't land on a row of the new one.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;

import java.util.List;

public class ProductAbleOrderAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {

    /**
     * -1 matches no row's adapter position, so no row is masked.
     */
    private int editablePosition = -1;//当前显示遮罩层的item位置

    public int getEditablePosition() {
        return editablePosition;
    }

    /**
     * Calls from any other user type are ignored.
     */
    public void setEditablePosition(int editablePosition) {
        if (userType == 8) {
            this.editablePosition = editablePosition;
        }
    }

    private final int userType;
    private boolean isPlatformPrice;

    /**
     * userType is read once here; a later change in preferences is not seen by this adapter.
     */
    public ProductAbleOrderAdapter(boolean isPlatformPrice) {
        super(R.layout.item_common_price);
        {
            userType = new SharePreferencesHelper().getUserType();
        }
        this.isPlatformPrice = isPlatformPrice;
    }

    /**
     * isPlatformPrice keeps its default false here.
     */
    public ProductAbleOrderAdapter() {
        super(R.layout.item_common_price);
        userType = new SharePreferencesHelper().getUserType();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBatchListBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configPlatformPrice(helper, item);
        ViewUtils.configRangePrice(helper.itemView, item);

        // The first bind copies code into codeBak, so later binds always shorten from the
        // untouched value. For example, codeBak "AB1234XYZ" gives code "ABXYZ", dropping indexes 2
        // to 5; cutting code itself again would drop more on every rebind.
        if (TextUtils.isEmpty(item.getCodeBak())) {
            item.setCodeBak(item.getCode());
        }
        String code = item.getCodeBak();
        if (!TextUtils.isEmpty(code) && code.length() > 6) item.setCode(code.substring(0, 2) + code.substring(6));

        CharSequence productInfo = ViewUtils.getProductInfo(item);
        // Titles of at most 14 characters get 17sp, longer ones 15sp.
        int textSize = productInfo.length() < 14 + 1 ? 17 : 15;
        ((TextView) helper.getView(R.id.tv_item_product_title)).setText(productInfo);
        ((TextView) helper.getView(R.id.tv_item_product_title)).setTextSize(textSize);

        // Image taps are forwarded only for items that have a video URL.
        if (!TextUtils.isEmpty(item.getVideoUrl())) {
            helper.addOnClickListener(R.id.iv_item_product_img);
        } else {
            helper.getView(R.id.iv_item_product_img).setClickable(false);
        }

        // lay_mask depends on whether this row's adapter position equals editablePosition, so a
        // new editablePosition appears only after the affected rows are rebound.
        helper.setGone(R.id.iv_phone, !isPlatformPrice)
                .setGone(R.id.tv_subtitle_2_1, !isPlatformPrice)
                .setGone(R.id.iv_item_2, true)
                .setGone(R.id.lay_mask, getEditablePosition() == helper.getAdapterPosition()) //根据长按位置设置是否需要显示上层layout用于屏蔽点击
                .setText(R.id.tv_subtitle_1_1, String.format("到货: %s件", item.getYield()))
                .setText(R.id.tv_subtitle_1_2, String.format("已售：%s件", item.getOrderedNumber()))
                .setText(R.id.tv_subtitle_2_1, String.format("发车数: %s车", item.getTrainNumber()))
                .addOnClickListener(R.id.iv_phone)
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.iv_item_2)
                .addOnClickListener(R.id.container)
                .addOnLongClickListener(R.id.container);
    }

    @Override
    public void setNewData(@Nullable List<ProductBatchListBean> data) {
        super.setNewData(data);
        // Only takes effect for user type 8, the only case where a position could have been set.
        setEditablePosition(-1);
    }
}
