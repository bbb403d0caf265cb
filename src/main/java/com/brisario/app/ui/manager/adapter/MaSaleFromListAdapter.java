/*
 * Fills one report row of five text columns from a form entry, choosing which fields go in which
 * column by the stored user type and by the type given at construction. User types 3, 4 and 6 are
 * handled; any other user type leaves the row unbound. Columns holding the key figure are coloured
 * red. For user types 3 and 6 with type 0, an extra batch-name field beside column one is made
 * visible.
 */
package com.brisario.app.ui.manager.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.ma.FormBean;
import com.brisario.app.utils.basic.SharePreferencesHelper;

public class MaSaleFromListAdapter extends BaseQuickAdapter<FormBean,BaseViewHolder> {

    /**
     * 0 selects the summary column layout; other values select the detail layout, which user type
     * 3 does not bind.
     */
    private int type;
    /**
     * Read on every bind, so the column choice follows the user type stored at that moment.
     */
    private SharePreferencesHelper sp = new SharePreferencesHelper();

    public MaSaleFromListAdapter(int type) {
        super(R.layout.item_form_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder h, FormBean item) {

        switch (sp.getUserType()){
            case 3:
                // Columns are market and batch name, then sale amount, total weight in red,
                // average price and user count in red.
                if (type == 0){
                    h.setText(R.id.item_form_text1_tv,item.getMarketname())
                            .setVisible(R.id.item_form_text1_tv_insert,true)
                            .setText(R.id.item_form_text1_tv_insert,item.getBatchname())
                            .setText(R.id.item_form_text2_tv,item.getSaleamount())
                            .setText(R.id.item_form_text3_tv,item.getTotalweight())
                            .setTextColor(R.id.item_form_text3_tv, ContextCompat.getColor(mContext,R.color.ma_order_red))
                            .setText(R.id.item_form_text4_tv,item.getAverageprice())
                            .setText(R.id.item_form_text5_tv,item.getUsercount())
                            .setTextColor(R.id.item_form_text5_tv, ContextCompat.getColor(mContext,R.color.ma_order_red));
                }

                break;
            case 4:
                if (type == 0){
                    // Summary by name; here the sale amount in column two is red instead of the
                    // weight.
                    h.setText(R.id.item_form_text1_tv,item.getName())
                            .setText(R.id.item_form_text2_tv,item.getSaleamount())
                            .setText(R.id.item_form_text3_tv,item.getTotalweight())
                            .setTextColor(R.id.item_form_text2_tv, ContextCompat.getColor(mContext,R.color.ma_order_red))
                            .setText(R.id.item_form_text4_tv,item.getAverageprice())
                            .setText(R.id.item_form_text5_tv,item.getUsercount());
                }else {
                    // Detail rows move the sale amount to the last column in red: batch, user
                    // name, weight, average price, amount.
                    h.setText(R.id.item_form_text1_tv,item.getBatchname())
                            .setText(R.id.item_form_text2_tv,item.getUsername())
                            .setText(R.id.item_form_text3_tv,item.getTotalweight())
                            .setText(R.id.item_form_text4_tv,item.getAverageprice())
                            .setText(R.id.item_form_text5_tv,item.getSaleamount())
                            .setTextColor(R.id.item_form_text5_tv, ContextCompat.getColor(mContext,R.color.ma_order_red));
                }

                break;
            case 6:
                if (type == 0){
                    // Same columns as the type 3 summary, except the merchant name leads and only
                    // the sale amount is red.
                    h.setText(R.id.item_form_text1_tv,item.getMerchant_name())
                            .setVisible(R.id.item_form_text1_tv_insert,true)
                            .setText(R.id.item_form_text1_tv_insert,item.getBatchname())
                            .setText(R.id.item_form_text2_tv,item.getSaleamount())
                            .setText(R.id.item_form_text3_tv,item.getTotalweight())
                            .setTextColor(R.id.item_form_text2_tv, ContextCompat.getColor(mContext,R.color.ma_order_red))
                            .setText(R.id.item_form_text4_tv,item.getAverageprice())
                            .setText(R.id.item_form_text5_tv,item.getUsercount());
                }else {
                    // Detail rows put merchant and true name first and the red sale amount last.
                    h.setText(R.id.item_form_text1_tv,item.getMerchant_name())
                            .setText(R.id.item_form_text2_tv,item.getTrue_name())
                            .setText(R.id.item_form_text3_tv,item.getTotalweight())
                            .setText(R.id.item_form_text4_tv,item.getAverageprice())
                            .setText(R.id.item_form_text5_tv,item.getSaleamount())
                            .setTextColor(R.id.item_form_text5_tv, ContextCompat.getColor(mContext,R.color.ma_order_red));
                }

                break;
        }
    }
}
