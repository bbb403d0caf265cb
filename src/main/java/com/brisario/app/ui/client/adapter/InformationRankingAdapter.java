/*
 * Builds ranking rows from RankingListBean items: the first three places show a medal image and
 * later places show their number, followed by the merchant name, a masked person name and a figure
 * whose unit and color depend on the type given at construction.
 */
package com.brisario.app.ui.client.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.RankingListBean;
import com.brisario.app.utils.PriceUtils;

public class InformationRankingAdapter extends BaseQuickAdapter<RankingListBean,BaseViewHolder> {

    private final int[] bg = {R.drawable.ranking_one, R.drawable.ranking_two, R.drawable.ranking_three};
    /**
     * Value 1 shows weight in 斤, 2 a price in ¥ and 元, 3 a count in 次; any other value leaves the
     * figure view as it was last bound.
     */
    private int type;
    private TextView mPriceTv;

    public InformationRankingAdapter(int type) {
        super(R.layout.item_information_ranking);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankingListBean item) {
        int margin = ConvertUtils.dp2px(10);
        // Rank follows the row's position in the list, not any field of the bean.
        int adapterPosition = helper.getAdapterPosition();


        // Positions 0 to 2 get the ranking_one, ranking_two and ranking_three images with the
        // number text hidden; from position 3 the number text shows position + 1, so position 3
        // prints 4.
        if (adapterPosition < 3) {
            int img = 0;
            switch (adapterPosition) {
                case 0:
                    img = R.drawable.ranking_one;
                    break;
                case 1:
                    img = R.drawable.ranking_two;
                    break;
                case 2:
                    img = R.drawable.ranking_three;
                    break;
            }
            helper.setImageResource(R.id.iv_item_information_ranking, img);
            helper.getView(R.id.tv_item_information_ranking).setVisibility(View.GONE);
            helper.getView(R.id.iv_item_information_ranking).setVisibility(View.VISIBLE);
        } else {
            helper.setText(R.id.tv_item_information_ranking, (adapterPosition + 1) + "");
            helper.getView(R.id.tv_item_information_ranking).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_item_information_ranking).setVisibility(View.GONE);
        }
        // Only the first character of true_name is kept before three stars, so a name such as Lin
        // shows as L***.
        try {
            // The merchant name is set first. A null or empty true_name makes substring throw
            // after that, and the catch clears the masked name.
            helper.setText(R.id.tv_item_information_ranking_market, item.getMerchant_name())
                    .setText(R.id.tv_item_information_ranking_name,item.getTrue_name().substring(0,1)+"***");
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.tv_item_information_ranking_name, "");
        }


        // In this adapter library setGone's second argument is visibility, so v_item_ranking is
        // visible for positions 0 to 8 (ranks 1 to 9) and gone from rank 10 on.
        if (adapterPosition > 8) {
            helper.setGone(R.id.v_item_ranking, false);
        } else {
            helper.setGone(R.id.v_item_ranking, true);
        }
        // mPriceTv is reassigned on every bind and only used within that bind.
        mPriceTv = (TextView) helper.getView(R.id.tv_item_information_ranking_price);

        switch (type){
            case 1:
                mPriceTv.setText(String.format("%s斤",item.getWeighttotal()));
                mPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                break;
            case 2:
                try {
                    String amounttotal = item.getAmounttotal();
                    // If reading or formatting the amount throws, the exception is logged and the
                    // text and color stay as the recycled view last had them.
                    mPriceTv.setText(String.format("¥ %s元", PriceUtils.hidePrice3Unit(amounttotal)));
                    mPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.ma_order_red));
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case 3:
                // Type 3 shows the count in the same dark color as type 1.
                mPriceTv.setText(String.format("%d次",item.getNumber()));
                mPriceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333));
                break;
        }
    }
}
