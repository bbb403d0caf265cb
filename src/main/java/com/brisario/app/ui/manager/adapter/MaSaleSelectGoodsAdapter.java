/*
 * Binds each goods row of a selectable sale list: product info, stock, platform discount rows and
 * an optional quantity stepper whose plus and minus taps are reported as child clicks to whoever
 * listens on the adapter. A row's checkbox writes the selection back into the bean and reports it
 * through the OnCheckListener passed in. The limit given at construction decides whether the
 * stepper shows and seeds the quantity of rows that have none yet.
 */
package com.brisario.app.ui.manager.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class MaSaleSelectGoodsAdapter extends BaseQuickAdapter<MaPlaceGoodsBean, BaseViewHolder> {
    private OnCheckListener onChecklistener;
    private final int colorRed;
    /**
     * -1 hides the quantity stepper; any other value is the default quantity filled into rows
     * whose current number is zero or less.
     */
    private int limit;

    public MaSaleSelectGoodsAdapter(OnCheckListener onChecklistener, int limit) {
        super(R.layout.item_ma_sale_select_goods);
        this.onChecklistener = onChecklistener;
        colorRed = App.getContext().getResources().getColor(R.color.text_money_red);
        this.limit = limit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaPlaceGoodsBean item) {
        helper
                .setText(R.id.item_goods_batch_tv, ViewUtils.getProductInfo(item))
                .setGone(R.id.lay_minus_add, limit != -1)
                .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())
                .setGone(R.id.lay_platform_price, item.hasPlatformPrice())
                .setText(R.id.tv_platform_price, String.format("平台优惠减%s", item.getPreferentialPrice() + item.getPerUnit()))
                .addOnClickListener(R.id.tv_item_product_count_minus)
                .addOnClickListener(R.id.tv_item_product_count_add)
                .setText(R.id.item_second_title, String.format("库存：%s件", item.getRemainNumber()));
        //配置底部提示
        ViewUtils.configBottomTips(helper.itemView, item);
        EditText countEt = helper.getView(R.id.et_item_product_count);
        // Example: with limit 2 and a bean whose current number parses to 0, the field shows "2"
        // and the bean is updated to "2", so the bean carries the seeded value afterwards; a bean
        // already at 5 keeps 5.
        if (limit != -1) {
            if (StringUtil.toInteger(item.getCurNumber()) <= 0) {
                countEt.setText(limit + "");
                item.setCurNumber(limit + "");
            } else {
                countEt.setText(item.getCurNumber());
            }
        }
        CheckBox cb = helper.getView(R.id.item_goods_select_cb);
        // Restoring state on a recycled checkbox may fire the listener left from an earlier bind;
        // the isPressed check below ignores such calls.
        cb.setChecked(getData().get(helper.getAdapterPosition()).isSelect());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only touch-driven changes count, so programmatic setChecked calls leave the bean
                // and listener untouched. The bean is looked up by the holder's current position
                // rather than the bound item, so a recycled holder writes to the row it now shows.
                if (buttonView.isPressed()) {
                    MaPlaceGoodsBean bean = getData().get(helper.getAdapterPosition());
                    bean.setSelect(isChecked);
                    onChecklistener.onCheck(bean);
                }
            }
        });
    }

    public interface OnCheckListener {
        void onCheck(MaPlaceGoodsBean bean);
    }

}
