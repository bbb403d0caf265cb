/*
 * Binds order products to a price row, using one of two layouts chosen by the constructor: the
 * common price layout when a type is given, the wait-sale layout otherwise. Each bind first fills
 * tips and platform price through ViewUtils, then picks one subtitle arrangement. Daily-send items
 * show the daily hint, activity price, red activity info and landing price; promotions hide the
 * range-price block and show only the landing price; all other items show range prices, stock and
 * ordered quantity. The position, history, input, low-price and parent-type settings are stored
 * and exposed, but convert reads none of them.
 */
package com.brisario.app.ui.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.ViewUtils;

import java.util.List;

public class MaOrderProductsWaitSaleAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {
    private int etNumPosition = -1;
    private boolean isHistory;
    private boolean canInputNum = true;
    private int lowPriceType;

    public MaOrderProductsWaitSaleAdapter(List<OrderGoodsListBean> data, int type) {
        super(R.layout.item_common_price, data);
        this.type = type;
    }

    public int getLowPriceType() {
        return lowPriceType;
    }

    public void setLowPriceType(int lowPriceType) {
        this.lowPriceType = lowPriceType;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public int getEtNumPosition() {
        return etNumPosition;
    }

    public void setEtNumPosition(int etNumPosition) {
        this.etNumPosition = etNumPosition;
    }

    public boolean isCanInputNum() {
        return canInputNum;
    }

    public void setCanInputNum(boolean canInputNum) {
        this.canInputNum = canInputNum;
    }

    /**
     * Field initializers run before the constructor body, so the typed constructor's value
     * replaces this default, while the other constructor leaves 0.
     */
    private int type = 0;

    public MaOrderProductsWaitSaleAdapter(List<OrderGoodsListBean> data) {
        super(R.layout.item_ma_order_products_wait_sale, data);
    }

    public int getParentType() {
        return parentType;
    }

    public void setParentType(int parentType) {
        this.parentType = parentType;
    }

    private int parentType;

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean item) {
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configPlatformPrice(helper, item);
        int color = App.getContext().getResources().getColor(R.color.text_money_red);
        // Both setGone calls on tv_price_hint run in order, so its final visibility follows
        // isPromotion.
        helper.setGone(R.id.activityTip, item.isActivity())
                .setGone(R.id.tv_price_hint, item.isActivity())
                .setText(R.id.activityTip, item.getActivityTip())
                .setGone(R.id.tv_price_hint, item.isPromotion())
                .setText(R.id.tv_price_hint, item.getPromotionHint())
                .setText(R.id.tv_item_product_title, item.getTitle());

        // Hidden first because only the daily-send branch shows this line, so a recycled row does
        // not keep showing it.
        helper.setGone(R.id.tv_subtitle_3_1, false);
        if (item.isDailySend()) {
            helper.setText(R.id.tv_subtitle_1_1, item.getDailyHint())
                    .setText(R.id.tv_subtitle_2_1, item.getActivityPrice())
                    .setGone(R.id.tv_subtitle_3_1, true)
                    .setText(R.id.tv_subtitle_3_1, item.getActivityInfo())
                    .setTextColor(R.id.tv_subtitle_3_1, color)
                    .setGone(R.id.tv_subtitle_4_1, item.hasLandingPrice())
                    .setText(R.id.tv_subtitle_4_1, item.getLandingPrice());
        } else if (item.isPromotion()) {
            helper.setGone(R.id.lay_range_price_root, false)
                    .setGone(R.id.tv_subtitle_1_1, item.hasLandingPrice())
                    .setText(R.id.tv_subtitle_1_1, item.getLandingPrice());
        } else {
            ViewUtils.configRangePrice(helper.itemView, item, true);
            // The ordered quantity is cast to int, so any fractional part of the goods number is
            // dropped from the "order quantity … pieces" text.
            helper.setText(R.id.tv_subtitle_1_1, String.format("库存： %s %s", item.getRemainNumber(), item.getNoEUnit()))
                    .setText(R.id.tv_subtitle_2_1, "下单数量： " + (int) item.getGoodsNumber() + " 件")
                    .setGone(R.id.tv_subtitle_4_1, item.hasLandingPrice())
                    .setText(R.id.tv_subtitle_4_1, item.getLandingPrice());
        }
    }
}
