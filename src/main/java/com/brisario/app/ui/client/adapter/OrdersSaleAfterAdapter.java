/*
 * Lists after-sale orders. Each row shows the order code, the refund amount when there is one, and
 * a coloured status label. It nests an OrderReturnProductAdapter for the order's goods, using this
 * adapter's type. Tapping the row opens RefundDetailActivity for that order. The contact button is
 * sent to the adapter's child-click listener.
 */
package com.brisario.app.ui.client.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.ui.client.activity.RefundDetailActivity;

public class OrdersSaleAfterAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {

  /**
   * Passed to every nested product adapter and to the detail screen, so both work in the same
   * mode.
   */
  private final int type;

  public OrdersSaleAfterAdapter(int type) {
    super(R.layout.item_orders_sale_after);
    this.type = type;
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderListBean item) {
    // The amount text is set before the null check, so a null amount shows 金额：¥null but is then
    // hidden below.
    helper.setText(R.id.tv_item_order_list_number, item.getOrderCode())
        .setText(R.id.tv_item_order_list_actual_pay, "金额：¥" + item.getRefundAmount())
        .addOnClickListener(R.id.tv_item_order_list_contact);
    if (item.getRefundAmount() == null) {
      helper.setGone(R.id.tv_item_order_list_actual_pay, false);
    } else {
      helper.setGone(R.id.tv_item_order_list_actual_pay, true);
    }

    // A new nested adapter and layout manager are made on every bind, so a recycled row never
    // shows the goods of the order it held before.
    OrderReturnProductAdapter adapter = new OrderReturnProductAdapter(
        item.getOrderGood(), type);

    RecyclerView recyclerView = helper.getView(R.id.rv_item_order_list_product);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);

    LinearLayout linearLayout = helper.getView(R.id.order_list_inner_lay);
    linearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Uses the item and type captured at this bind, so the intent carries the id of the order
        // the row now shows.
        ActivityUtils.startActivity(RefundDetailActivity.newIntent(type, item.getId()));
      }
    });

    // Forward touches on the product list to the outer layout so the whole item stays clickable
    recyclerView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning the layout's own result means that when the layout consumes the touch, the
        // RecyclerView's own touch handling is skipped.
        return linearLayout.onTouchEvent(event);
      }
    });

    // Maps status codes to a label and colour: red for failed or rejected, green for approved or
    // done, orange for pending. Codes 25 and 18 both show 审批通过. Unlisted codes clear the
    // label.
    switch (item.getStatus()) {
      case 5:
        helper.setText(R.id.tv_item_order_list_status, "退货失败");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_red));
        break;
      case 12:
        helper.setText(R.id.tv_item_order_list_status, "退货完成");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_green));
        break;
      case 10:
        helper.setText(R.id.tv_item_order_list_status, "销售已驳回");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_red));
        break;
      case 25:
        helper.setText(R.id.tv_item_order_list_status, "审批通过");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_green));
        break;
      case 41:
        helper.setText(R.id.tv_item_order_list_status, "退款失败");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_red));
        break;
      case 40:
        helper.setText(R.id.tv_item_order_list_status, "退款成功");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_green));
        break;
      case 13:
        helper.setText(R.id.tv_item_order_list_status, "申请退款中");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.order_orange));
        break;
      case 7:
        helper.setText(R.id.tv_item_order_list_status, "销售同意退货");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_green));
        break;
      case 3:
        helper.setText(R.id.tv_item_order_list_status, "申请退货中");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.order_orange));
        break;
      // Unknown codes clear the text but keep the previous colour.
      default:
        helper.setText(R.id.tv_item_order_list_status, "");
        break;
      case 18:
        helper.setText(R.id.tv_item_order_list_status, "审批通过");
        helper.setTextColor(R.id.tv_item_order_list_status,
            ContextCompat.getColor(mContext, R.color.ma_order_green));
        break;
    }
  }
}
