/*
 * Binds one product row per MaProductsBean into the shared item_ma_products layout. It first fills
 * the fields common to every list, such as title, stock, sold count, time and platform discount.
 * It then shows or hides action controls and registers child click listeners according to two
 * keys: the list type given at construction, and the user type read from SharePreferencesHelper on
 * every bind. The editable flag and editablePosition are set from outside. They change what the
 * next bind shows: the check icons in selection mode, and the mask over one row.
 */
package com.brisario.app.ui.manager.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.GoodsStatus;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.utils.MathUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaProductAdapter extends BaseQuickAdapter<MaProductsBean, BaseViewHolder> {
    /**
     * List type fixed at construction; convert switches on it for every row, and any value other
     * than 0, 1, 2, 3 or 5 only logs an error.
     */
    private int type;
    /**
     * Read through getUserType() each time a row binds, so the user-type branch is chosen again on
     * every bind rather than cached once.
     */
    private SharePreferencesHelper sp;
    /**
     * Shared by reference: getSelectList returns this same list object and setSelectList swaps in
     * the caller's list, so both sides see the same additions and removals.
     */
    private List<MaProductsBean> mSelectList = new ArrayList<>();

    public int getEditablePosition() {
        return editablePosition;
    }

    /**
     * Only stored; rows already on screen keep their mask until they are bound again, for example
     * after notifyItemChanged or notifyDataSetChanged.
     */
    public void setEditablePosition(int editablePosition) {
        this.editablePosition = editablePosition;
    }

    /**
     * Adapter position whose lay_mask is shown in list type 2 for user types 6 and 7; the default
     * -1 matches no row, so no mask shows until a position is set.
     */
    private int editablePosition = -1;


    public List<MaProductsBean> getSelectList() {
        return mSelectList;
    }

    public void setSelectList(List<MaProductsBean> mSelectList) {
        this.mSelectList = mSelectList;
    }

    public boolean isEditable() {
        return isEditable;
    }

    /**
     * Rebinds all rows only when the flag actually changes. The check icon's visibility in list
     * type 2, user type 5 and list type 5, user type 4 is read from this flag during binding.
     */
    public void setEditable(boolean editable) {
        if (isEditable != editable) {
            isEditable = editable;
            notifyDataSetChanged();
        }
    }

    private boolean isEditable;

    public MaProductAdapter(@GoodsStatus int type) {
        super(R.layout.item_ma_products);
        this.type = type;
        sp = new SharePreferencesHelper();
    }

    @SuppressLint({"StringFormatMatches", "DefaultLocale"})
    @Override
    protected void convert(BaseViewHolder helper, MaProductsBean item) {
        // Stock text joins the remaining number and the no-E unit into one string; the sold count
        // is cast to int first, so a value of 12.0 shows as "12 件". Both platform-price views are
        // shown only when hasPlatformPrice() is true.
        helper.setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_item_ma_product_all_count, mContext.getString(R.string.product_stock, item.getRemainNumber() + item.getNoEUnit()))
                .setText(R.id.item_sold_tv, mContext.getString(R.string.product_sold, (int) item.getOrderedNumber() + " 件"))
                .setText(R.id.tv_time, item.getTime())
                .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())
                .setGone(R.id.lay_platform_price, item.hasPlatformPrice())
                .setText(R.id.tv_platform_price, String.format("平台优惠减%s", item.getPreferentialPrice() + item.getPerUnit()))
                .addOnClickListener(R.id.container);
        // The ViewUtils helpers run before the type switch, so the branches below can override any
        // visibility they set.
        ViewUtils.configBottomTips(helper.itemView, item);
        ViewUtils.configRangePrice(helper.itemView, item);
        ViewUtils.configPlatformPrice(helper, item);
        int outerColor = mContext.getResources().getColor(R.color.text_money_red);
        // Types 0 and 1 add nothing beyond the common fields and the ViewUtils setup above.
        switch (type) {
            case 0:
            case 1:
                break;
            case 5:
                // In type 5, only user type 4 gets the warehouse edit row and the selection check;
                // other user types see just the common fields.
                if (sp.getUserType() == 4) {
                    // The low-price line is shown only when getGoodsPriceMin() is not zero. The
                    // container gets a long-click listener, which the hosting screen can use to
                    // enter selection mode. The check icon is shown only while isEditable is true.
                    helper.setGone(R.id.tv_item_ma_product_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                            .setText(R.id.tv_item_ma_product_low_price, item.getLowPriceText())
                            .setVisible(R.id.lay_item_ma_product_ware_edit, true)
                            .setGone(R.id.tv_item_allocate_inventory, false)
                            .addOnClickListener(R.id.tv_item_export)
                            .addOnClickListener(R.id.tv_item_modify_price)
                            .addOnClickListener(R.id.tv_item_allocate_inventory)
                            .addOnClickListener(R.id.tv_item_goods_take_off)
                            // 批量下架：长按进入选择，与仓库的已上架页相同
                            .setGone(R.id.check, isEditable)
                            .addOnClickListener(R.id.check)
                            .addOnLongClickListener(R.id.container);
                    ((ImageView) helper.getView(R.id.check)).setImageResource(item.isSelected() ? R.mipmap.ic_select : R.mipmap.ic_unselect);
                }
                break;
            case 2:
                // In type 2 the time text is prefixed with a shelf-time label, replacing the plain
                // time set above.
                helper.setText(R.id.tv_time, "上架时间:" + item.getTime());

                // User types other than 3, 4, 5, 6 and 7 fall through with no extra setup, so
                // their rows show only the common fields.
                switch (sp.getUserType()) {
                    case 3:

                        // User type 3 shows the edit row with only the modify-price action
                        // listening; export, allocate and take-off are hidden.
                        helper.setGone(R.id.tv_item_ma_product_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                                .setText(R.id.tv_item_ma_product_low_price, item.getLowPriceText())
                                .setVisible(R.id.lay_item_ma_product_ware_edit, true)
                                .setGone(R.id.tv_item_export, false)
                                .addOnClickListener(R.id.tv_item_modify_price)
                                .setGone(R.id.tv_item_allocate_inventory, false)
                                .setGone(R.id.tv_item_goods_take_off, false);
                        break;
                    case 4:
                        helper.setGone(R.id.tv_item_ma_product_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                                .setText(R.id.tv_item_ma_product_low_price, item.getLowPriceText());
                        break;
                    case 6:
                    case 7:
                        // For user types 6 and 7, lay_mask is shown only on the row whose adapter
                        // position equals editablePosition. The top-row action buttons and the
                        // edit icon all report through the child click listener.
                        helper.setGone(R.id.tv_item_ma_product_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                                .setGone(R.id.lay_mask, getEditablePosition() == helper.getAdapterPosition())
                                .setText(R.id.tv_item_ma_product_low_price, item.getLowPriceText())
                                .setGone(R.id.item_product_time_lay, true)
                                .addOnClickListener(R.id.tv_item_modify_price_top)
                                .setGone(R.id.tv_item_allocate_inventory_top, true)
                                .addOnClickListener(R.id.tv_item_allocate_inventory_top)
                                .addOnClickListener(R.id.tv_item_config_low_price)
                                .addOnClickListener(R.id.tv_item_goods_take_off_top)
                                .addOnClickListener(R.id.iv_edit);
                        break;
                    case 5:

                        // User type 5 gets the same selection behaviour as list type 5 for user
                        // type 4: a long press on the container, plus a check icon that is shown
                        // only while isEditable is true and drawn from item.isSelected().
                        helper.setVisible(R.id.lay_item_ma_product_ware_edit, true)
                                .setGone(R.id.check,isEditable)
                                .addOnClickListener(R.id.check)
                                .addOnLongClickListener(R.id.container)
                                .addOnClickListener(R.id.tv_item_modify_price)
                                .addOnClickListener(R.id.tv_item_allocate_inventory)
                                .addOnClickListener(R.id.tv_item_export)
                                .addOnClickListener(R.id.tv_item_goods_take_off);
                        ((ImageView) helper.getView(R.id.check)).setImageResource(item.isSelected() ? R.mipmap.ic_select : R.mipmap.ic_unselect);
                        break;
                }
                break;
            case 3:
                // Type 3 greys out all the text fields and makes stateButton clickable for every
                // user type.
                helper.setTextColor(R.id.tv_item_product_title, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.tv_item_ma_product_all_count, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.tv_item_ma_product_price, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.item_sold_tv, ContextCompat.getColor(mContext, R.color.color_999))
                        .setTextColor(R.id.tv_time, ContextCompat.getColor(mContext, R.color.color_999))
                        .addOnClickListener(R.id.stateButton);
                // For user types 6 and 7 the status-button layout is shown; other user types leave
                // it as inflated.
                switch (sp.getUserType()) {
                    case 7:
                    case 6:
                        helper.setGone(R.id.lay_status_button, type == 3);
                        break;
                }
                break;
            default:
                KLog.e("Unexpected value: " + type);
                break;
        }
    }
}
