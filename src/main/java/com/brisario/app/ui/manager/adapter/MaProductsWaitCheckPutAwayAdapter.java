/*
 * Binds product records (MaProductsNewBean) into item_ma_products_status for the screens that move
 * products through review and onto or off the shelves. Common fields are filled first. A switch on
 * the list type, and then on the user type from SharePreferencesHelper, decides which action rows
 * are shown and which children report clicks. Each branch may also change the label passed to the
 * item's price formatter. That label is applied last, so every branch feeds into the same price
 * line.
 */
package com.brisario.app.ui.manager.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaProductsNewBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.SharePreferencesHelper;

public class MaProductsWaitCheckPutAwayAdapter extends BaseQuickAdapter<MaProductsNewBean, BaseViewHolder> {

    /**
     * List type chosen by the caller; 0 to 3 have branches, and other values get only the common
     * fields and the default price label.
     */
    private final int type;

    private SharePreferencesHelper sp;

    public MaProductsWaitCheckPutAwayAdapter(int type) {
        super(R.layout.item_ma_products_status);
        this.type = type;
        sp = new SharePreferencesHelper();
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, MaProductsNewBean item) {

        // TextUtils.equals and isEmpty both accept null: the second-launch tag shows only when the
        // flag is exactly "1", and the zone row hides for a null or empty dept name. The zone text
        // is still set even when the row is hidden.
        helper.setGone(R.id.item_tv_second_launch, TextUtils.equals(item.getIfSecondLaunch(), "1"))
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setGone(R.id.tvZone, !TextUtils.isEmpty(item.getDeptName()))
                .setText(R.id.tvZone, "区域：" + item.getDeptName())
                .setText(R.id.tv_item_ma_product_all_count, mContext.getString(R.string.product_stock, item.getRemainNumber() + item.getNoEUnit()));


        ViewUtils.configBottomTips(helper.itemView, item);

        // Default price label, kept by types 1 and 2 and any unknown type; only type 3 replaces
        // it, with the landed-cost label.
        String gChengText = "价格：";
        switch (type) {
            case 0:
                gChengText = "价格：";

                // Type 0 by user type: user type 3 gets the applicant header and the pass and
                // reject buttons. User types 5 and 6 get the re-check row, shown only when the
                // status is "2". Both of these branches still register the re-check click
                // listener.
                if (sp.getUserType() == 3) {
                    helper.setGone(R.id.lay_item_ma_product_wait_check, true)
                            .setGone(R.id.item_product_head_lay, true)
                            .setText(R.id.item_product_apply_name_tv, "申请人：" + item.getUserName())
                            .setText(R.id.item_product_apply_time_tv, "申请时间：" + item.getTimes())
                            .setGone(R.id.item_product_tips_lay, true)
                            .addOnClickListener(R.id.item_business_check_pass_et)
                            .addOnClickListener(R.id.item_business_check_no_pass_et);

                } else if ((sp.getUserType() == 5 || sp.getUserType() == 6)) {

                    if ("2".equals(item.getStatus())) {
                        helper.setGone(R.id.item_ma_product_again_check_lay, true)
                                .addOnClickListener(R.id.item_ma_product_again_check_tv);

                    } else {
                        helper.setGone(R.id.item_ma_product_again_check_lay, false)
                                .addOnClickListener(R.id.item_ma_product_again_check_tv);

                    }

                }

                break;
            case 1:
                // Type 1 shows the submit-for-shelving action and its note only to user types 5, 6
                // and 7. Every other user type has the row hidden explicitly, so a recycled row
                // cannot keep it.
                switch (sp.getUserType()) {
                    case 5:
                    case 6:
                    case 7:
                        helper.setGone(R.id.item_ma_product_able_focus_put_check_lay, true)
                                .setText(R.id.item_ma_product_able_focus_put_check_tv, "提交上架入库审核")
                                .setGone(R.id.item_product_tips_lay, true)
                                .setText(R.id.item_product_tips_tv, "注：确认货到仓库即可配送，才能提交上架入库审核")
                                .addOnClickListener(R.id.item_product_delete_tv)
                                .addOnClickListener(R.id.item_ma_product_able_focus_put_check_tv);
                        break;
                    default:
                        helper.setGone(R.id.item_ma_product_able_focus_put_check_lay, false);
                        break;
                }
                break;
            case 2:
                gChengText = "价格：";
                // The shelf-off time is formatted with an empty argument, so only the string's
                // fixed text appears. The sold count is truncated to int before the unit is
                // appended.
                helper.setGone(R.id.lay_item_ma_product_sale_ed, true)
                        .setGone(R.id.item_product_time_lay, false)
                        .setText(R.id.tv_time, mContext.getString(R.string.products_down_time, ""))
                        .setText(R.id.item_sold_tv, mContext.getString(R.string.product_sold, (int) item.getOrderedNumber() + item.getNoEUnit()));

                // In this if/else-if chain, user type 3 gets the edit buttons. User type 6 gets
                // the time row back with its text hidden and a second button shown. Every other
                // user type has the time row hidden.
                if (sp.getUserType() == 3) {
                    helper.setGone(R.id.lay_item_ma_product_ware_edit, true)
                            .addOnClickListener(R.id.tv_item_ma_product_ware_edit_btn1)
                            .addOnClickListener(R.id.tv_item_brown_bnt)
                            .addOnClickListener(R.id.tv_item_ma_product_ware_edit_btn2)
                            .addOnClickListener(R.id.item_product_edit_tv);
                } else if (sp.getUserType() == 6) {
                    helper.setGone(R.id.item_product_time_lay, true)
                            .setGone(R.id.tv_time, false)
                            .setGone(R.id.tv_item_brown_bnt2, true)
                            .addOnClickListener(R.id.tv_item_brown_bnt2);
                } else {
                    helper.setGone(R.id.item_product_time_lay, false);
                }

                // A separate check from the chain above: user type 5 first falls into its else
                // branch, which hides the time row, and then also gets the same edit buttons as
                // user type 3 except item_product_edit_tv.
                if (sp.getUserType() == 5) {
                    helper.setGone(R.id.lay_item_ma_product_ware_edit, true)
                            .addOnClickListener(R.id.tv_item_ma_product_ware_edit_btn1)
                            .addOnClickListener(R.id.tv_item_brown_bnt)
                            .addOnClickListener(R.id.tv_item_ma_product_ware_edit_btn2);
                }
                break;
            case 3:
                gChengText = "到岸成本：";
                // Type 3 greys the text and shows the put-on-shelf time built from
                // getUpdateTime().
                helper.setGone(R.id.item_product_time_lay, true)
                        .setGone(R.id.lay_item_ma_product_sale_ed, true)
                        .setTextColor(R.id.tv_item_product_title, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.item_sold_tv, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.tv_item_ma_product_all_count, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.color_999))
                        .setText(R.id.item_sold_tv, mContext.getString(R.string.product_sold, (int) item.getOrderedNumber() + item.getNoEUnit()))
                        .setText(R.id.tv_time, mContext.getString(R.string.products_put_time, item.getUpdateTime()));
                break;
            default:
                break;
        }

        // Type 0 passes getPriceOne() into the formatter together with the label; every other type
        // formats from the label alone.
        if (type == 0) {
            helper.setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPrice(item.getPriceOne(), gChengText));
        } else {
            helper.setText(R.id.tv_item_ma_product_price_tip, item.getDisplayPrice(gChengText));
        }

    }
}
