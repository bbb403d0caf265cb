/*
 * Lists order goods for a return request, each with an editable return quantity and a selection
 * checkbox. Quantity edits are written back into the bound bean, found by adapter position.
 * Checkbox taps add the bean to or remove it from mSelects, which callers read through getSelects.
 * Loading new data through setNewData empties that selection.
 */
package com.brisario.app.ui.client.adapter;

import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.model.OrderListBean;
import com.brisario.app.utils.PriceUtils;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderProductsReturnAdapter extends BaseQuickAdapter<OrderListBean.OrderGoodsListBean,
    BaseViewHolder> {
  /**
   * Beans the user has ticked, in tap order. Only user presses change it, and setNewData clears
   * it.
   */
  private List<OrderListBean.OrderGoodsListBean> mSelects = new ArrayList<>();

  public OrderProductsReturnAdapter(List<OrderListBean.OrderGoodsListBean> data) {
    super(R.layout.item_order_products_return, data);
  }

  /**
   * Selections refer to beans in the old data, so they are dropped when the data is replaced.
   */
  @Override
  public void setNewData(@Nullable List<OrderListBean.OrderGoodsListBean> data) {
    super.setNewData(data);
    mSelects.clear();
  }

  @Override
  protected void convert(BaseViewHolder helper, OrderListBean.OrderGoodsListBean item) {
    helper.setText(R.id.tv_item_product_title, item.getTitle())
        .setText(R.id.tv_item_product_price,
            item.getGoodsPrice() == 0 ? "" : "价格：" + PriceUtils.price2String(item.getGoodsPrice()))
        .setText(R.id.tv_item_product_num2,
            "共" + item.getGoodsNumber() + item.getNoEUnit());

    EditText editText = helper.getView(R.id.editText);
    // The quantity watcher is kept in a view tag, so each EditText gets one watcher that is reused
    // across binds instead of stacking a new one each time.
    TextWatcher numWatcher = (TextWatcher) editText.getTag(R.id.editText);
    if (numWatcher == null) {
      // The number filter is added only the first time an EditText is bound, so it is never
      // attached twice.
      editText.addTextChangedListener(new NumberTextChangeListener(0));
      numWatcher = new MyTextChangeListener() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        int num = StringUtil.toInteger(s.toString());
        // Reads the bean by the holder's current position, so the watcher, made on the first bind,
        // updates whichever item the view now shows.
        getData().get(helper.getAdapterPosition()).setNum(num);
      }
    };
      editText.setTag(R.id.editText, numWatcher);
    } else {
      // Detached before setText so that filling in the stored quantity does not write back into
      // the bean.
      editText.removeTextChangedListener(numWatcher);
    }
    // A stored quantity of 0 shows as an empty field.
    editText.setText(item.getNum() == 0 ? "" : String.valueOf(item.getNum()));
    editText.addTextChangedListener(numWatcher);

    ImageLoad.errorLoading(mContext, item.getGoodsPicUrl(),
        (ImageView) helper.getView(R.id.iv_item_product_img));
    CheckBox checkBox = helper.getView(R.id.cb_item);
    checkBox.setChecked(item.isSelected());
    // setChecked ran above while the previous bind's listener was still attached. The isPressed
    // check below makes such programmatic changes leave both the bean and mSelects untouched.
    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.isPressed()) {
          item.setSelected(isChecked);
          if (isChecked) {
            mSelects.add(item);
          } else {
            mSelects.remove(item);
          }
        }
      }
    });
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<OrderListBean.OrderGoodsListBean> getSelects() {
    return mSelects;
  }
}
