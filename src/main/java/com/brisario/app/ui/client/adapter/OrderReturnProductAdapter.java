/*
 * Renders one product line of an order in an after-sale list. Activity items show only their
 * activity tip, price and hint, plus an expandable info panel when they are daily-send, and the
 * weight, count, status and return lines are cleared. Other items get weight, count, platform
 * discount and price lines. Zero goods are marked as not taken. When type is 1, return weight and
 * return quantity are also shown.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.view.expandable.ExpandableLayout;

import java.util.List;

public class OrderReturnProductAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodBean,
    BaseViewHolder> {

  /**
   * Fixed per adapter. Only 1 turns on the return weight and quantity lines.
   */
  private int type;

  public OrderReturnProductAdapter(List<OrderListBean.OrderGoodBean> data, int type) {
    super(R.layout.item_order_product_list, data);
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodBean item) {
    ViewUtils.configBottomTips(helper.itemView, item);

    // In this helper, setGone with true shows the view and with false removes it, so each flag
    // shows its own part of the row.
    helper.setGone(R.id.activityTip, item.isActivity())
        .setGone(R.id.tv_price_hint, item.isPromotion())
        .setGone(R.id.lay_detail, item.isDailySend())
        .setGone(R.id.divider, item.isDailySend())
        .setGone(R.id.expand_text_view, item.isDailySend())
        .setText(R.id.activityTip, item.getActivityTip())
        .setText(R.id.tv_item_product_price, item.getActivityPrice())
        .setText(R.id.tv_price_hint, item.getHint())
        .setText(R.id.tv_item_product_title,
            item.getTitle());

    // Activity items stop here after weight, count, platform discount, status and return lines
    // are cleared.
    if (item.isActivity()) {
      // The detail row and the expandable text share one click listener, so a tap on either
      // toggles the panel.
      if (item.isDailySend()) {
        helper.setText(R.id.tv_expandable, item.getActivityInfo());

        ExpandableLayout expandLayout = helper.getView(R.id.expand_text_view);
        ImageView arrow = helper.getView(R.id.iv_arrow);
        View.OnClickListener listener =
            v -> {
              expandLayout.toggle();
              // The state is read after toggle: expanded gives 0 and collapsed gives 180, and the
              // arrow turns over 300 ms.
              int rotation = expandLayout.isExpanded() ? 0 :
                  180; // 旋转180度
              arrow.animate().rotation(rotation).setDuration(300).start();
            };
        View layDetail = helper.getView(R.id.lay_detail);
        View textView = helper.getView(R.id.tv_expandable);
        layDetail.setOnClickListener(listener);
        textView.setOnClickListener(listener);
      }
      helper.setText(R.id.tv_item_product_weight, "")
          .setText(R.id.tv_item_product_num, "")
          .setGone(R.id.iv_platform_discount, false)
          .setGone(R.id.lay_platform_price, false)
          .setText(R.id.item_product_cur_status_tv, "")
          .setGone(R.id.item_product_cur_status_tv, false)
          .setGone(R.id.tv_item_product_return_weight, false)
          .setGone(R.id.tv_item_product_return_num, false);
      return;
    }

    // A blank weight still shows the label alone, 重量：. A weight of 2.5 gives 重量：2.5斤.
    String stockWeight = TextUtils.isEmpty(item.getWeight()) ? "重量：" :
        "重量：" + item.getWeight() + "斤";
    String stockCount = "数量：" + item.getGoodsNumber() + item.getNoEUnit();

    helper.setText(R.id.tv_item_product_weight, stockWeight)
        .setText(R.id.tv_item_product_num, stockCount)

        .setGone(R.id.iv_platform_discount, item.hasPlatformPrice())
        .setGone(R.id.lay_platform_price, item.hasPlatformPrice())
        .setText(R.id.tv_platform_price,
            String.format("平台优惠减%s", item.getPreferentialPrice() + item.getPerUnit()));

    // Zero goods means the line was not taken. A red 未接单 status is shown and the price is blanked.
    if (item.getGoodsNumber() == 0) {
      helper.setText(R.id.item_product_cur_status_tv, "未接单")
          .setTextColor(R.id.item_product_cur_status_tv,
              ContextCompat.getColor(mContext, R.color.ma_order_red))
          .setGone(R.id.item_product_cur_status_tv, true)
          .setText(R.id.tv_item_product_price,
              "");
    } else {
      // Any other count hides the status line. A goods price of 0 also shows no price text.
      helper
          .setText(R.id.item_product_cur_status_tv, "")
          .setGone(R.id.item_product_cur_status_tv, false)
          .setText(R.id.tv_item_product_price,
              item.getGoodsPrice() == 0 ? "" : "价格：¥" +
                  PriceUtils.price2String(item.getGoodsPrice()) + item.getPerUnit());
    }

    // Other types never touch the return views. Type is fixed per adapter, so rows in one list are
    // treated alike.
    if (type == 1) {
      if (!TextUtils.isEmpty(item.getReturnsWeight())) {
        // A non-empty return weight makes the line visible and sets its text in 斤. An empty one
        // removes the line with setGone(false).
        helper.setVisible(R.id.tv_item_product_return_weight, true)
            .setText(R.id.tv_item_product_return_weight,
                "退货重量:" + item.getReturnsWeight() + "斤");
      } else {
        helper.setGone(R.id.tv_item_product_return_weight, false);
      }

      // Same rule for the return quantity, which takes the item's unit text.
      if (!TextUtils.isEmpty(item.getReturnsNumber())) {
        helper.setVisible(R.id.tv_item_product_return_num, true)
            .setText(R.id.tv_item_product_return_num,
                "退货数量:" + item.getReturnsNumber() + item.getNoEUnit());
      } else {
        helper.setGone(R.id.tv_item_product_return_num, false);
      }
    }
  }
}
