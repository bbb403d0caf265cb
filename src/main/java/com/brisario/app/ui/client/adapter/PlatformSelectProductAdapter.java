/*
 * Lists platform products with a check icon per row. Preferential status 1 means checked and shows
 * the price, and any other status shows 未设置. Tapping the icon flips the bean's status, redraws the
 * row in place, adjusts checkNum and reports the new count to PlatformCheckListener.
 * setSelectedAll sets every bean's status at once and refreshes the list.
 */
package com.brisario.app.ui.client.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.PlatformProductBean;
import com.brisario.app.utils.ViewUtils;

public class PlatformSelectProductAdapter extends BaseQuickAdapter<PlatformProductBean, BaseViewHolder> {
    /**
     * Whole-list flag. Only the no-argument setSelectedAll writes it into the beans.
     */
    private boolean isSelectedAll = false;
    /**
     * Kept up to date only by icon taps, not recomputed from the data. setCheckNum sets the
     * starting value.
     */
    private int checkNum = 0;
    private PlatformCheckListener platformCheckListener;

    public PlatformSelectProductAdapter() {
        super(R.layout.item_dialo_price_confirm);
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public PlatformCheckListener getPlatformCheckListener() {
        return platformCheckListener;
    }

    public void setPlatformCheckListener(PlatformCheckListener platformCheckListener) {
        this.platformCheckListener = platformCheckListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlatformProductBean item) {
        int checkImgRes = item.getPreferentialStatus() == 1 ? R.mipmap.ic_red_check : R.mipmap.ic_white_uncheck;
        String priceText = (item.getPreferentialStatus() == 1 ? item.getPrice(): "未设置");
        holder.setText(R.id.tv_name, ViewUtils.getProductInfo(item))
                .setImageResource(R.id.iv_check, checkImgRes)
                .setText(R.id.tv_price,priceText);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        TextView tvPrice = holder.getView(R.id.tv_price);
        // The tag stores the bound status, so a tap reads the row's current state without looking
        // at the bean.
        ivCheck.setTag(item.getPreferentialStatus());

        ivCheck.setOnClickListener(v -> {
            // A tag of 0 becomes 1, and any other value becomes 0.
            int status =  ((int)ivCheck.getTag() == 0 ? 1:0);
            PlatformProductBean productBean = getData().get(holder.getAdapterPosition());
            productBean.setPreferentialStatus(status);
            int newImgRes = status == 1? R.mipmap.ic_red_check : R.mipmap.ic_white_uncheck;
            String newPriceText = (status == 1 ? productBean.getPrice(): "未设置");

            ivCheck.setTag(status);
            ivCheck.setImageResource(newImgRes);
            tvPrice.setText(newPriceText);
            // For example, with a count of 3, unchecking gives 2 and the listener receives 2.
            switch (status) {
                case 0:
                    checkNum--;
                    break;
                case 1:
                    checkNum++;
                    break;
            }
            if(platformCheckListener != null){
                platformCheckListener.onCheck(checkNum);
            }
        });

    }

    public boolean isSelectedAll() {
        return isSelectedAll;
    }

    /**
     * Only flips the flag and refreshes when the value changes. Beans and checkNum are left as
     * they are.
     */
    public void setSelectedAll(boolean checked) {
        if (checked != this.isSelectedAll) {
            this.isSelectedAll = checked;
            notifyDataSetChanged();
        }
    }

    /**
     * Toggles the flag and writes status 1 or 0 into every bean, then redraws all rows. checkNum
     * is left unchanged.
     */
    public void setSelectedAll() {
        this.isSelectedAll = !isSelectedAll;
        for(PlatformProductBean productBean : getData()){
            productBean.setPreferentialStatus(isSelectedAll ? 1 : 0);
        }
        this.notifyDataSetChanged();
    }

    public interface PlatformCheckListener {
        void onCheck(int num);
    }

}
