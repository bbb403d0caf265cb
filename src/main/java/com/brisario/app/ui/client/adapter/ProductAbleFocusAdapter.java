/*
 * Lists product batches that are in transit. The title is the batch code with characters 2 to 5
 * removed, after any features text. Each row has a fixed green 运输途中 label, the number of trains
 * and, when known, the expected days to arrival. The phone icon, and the image when there is a
 * video, are sent to the child-click listener.
 */
package com.brisario.app.ui.client.adapter;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.utils.ViewUtils;

public class ProductAbleFocusAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {

  public ProductAbleFocusAdapter() {
    super(R.layout.item_common_price);
    // The label is built once here and shared by every row, in the colour from resources at size
    // 13.
    int textColor = App.getContext().getResources().getColor(R.color.color_58BF30);
    mDeliveringSpanBuilder = new SimplifySpanBuild()
        .append(new SpecialTextUnit("运输途中", textColor, 13))
        .build();
  }

  private SpannableStringBuilder mDeliveringSpanBuilder;

  @Override
  protected void convert(BaseViewHolder helper, ProductBatchListBean item) {
    String title = item.getCode();
    if (!TextUtils.isEmpty(title) && title.length() > 6) {
      // Keeps the first two characters and everything from index 6 on; for example AB1234XY
      // becomes ABXY. Codes of six characters or fewer stay whole.
      title = title.substring(0, 2) + title.substring(6);
    }
    String features = (TextUtils.isEmpty(item.getFeatures()) ? "" : item.getFeatures());
    title = features + title;

    ViewUtils.configBottomTips(helper.itemView, item);
    ViewUtils.configRangePrice(helper.itemView, item);
    helper.setGone(R.id.iv_phone, true)
        .setText(R.id.tv_item_product_title, title)
        .setText(R.id.tv_subtitle_1_1, mDeliveringSpanBuilder)
        .setText(R.id.tv_subtitle_2_1, String.format("发车数: %s车", item.getTrainNumber()))
        .addOnClickListener(R.id.iv_phone);

    // A positive day count shows 预计N天到达 with the days in red, for example 3 gives 预计3天到达. Zero or
    // less hides the line.
    int time = item.getTimes();
    if (time > 0) {
      int priceColor = mContext.getResources().getColor(R.color.text_money_red);
      SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
      String day = String.format("%s天", time);
      simplifySpanBuild.append("预计").append(
          new SpecialTextUnit(day).setTextColor(priceColor)
      ).append("到达");

      helper.setText(R.id.tv_subtitle_1_2, simplifySpanBuild.build())
          .setGone(R.id.tv_subtitle_1_2, true);
    } else {
      helper.setGone(R.id.tv_subtitle_1_2, false);
    }

    // With a video URL, image taps go to the child-click listener. Otherwise the listener is
    // removed and the image made non-clickable, so a recycled row does not keep an earlier row's
    // handler.
    if (!TextUtils.isEmpty(item.getVideoUrl())) {
      helper.addOnClickListener(R.id.iv_item_product_img);
    } else {
      View productImg = helper.getView(R.id.iv_item_product_img);
      productImg.setOnClickListener(null);
      productImg.setClickable(false);
    }
  }
}
