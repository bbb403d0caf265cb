/*
 * Lists orders that are waiting for sale review and lets the user approve or stop each one.
 * initData() asks for the page in `page`, and onSafeSuccess() either replaces the adapter data for
 * page 1 or adds to it for later pages. It then ends or completes load-more by comparing the row
 * count with the server total. Tapping approve or stop first checks the item's goods quantities
 * and then sends a review request. That request's response removes the row and shows a toast.
 * maPending, maStatus and maPosition link each click to its response, and onError() undoes the
 * paging and pending state when a request fails.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleApi;
import com.brisario.app.http.PostApi.Ma.MaOrdersWaitSaleMaApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.manager.adapter.MaOrdersWaitSaleAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MaSaleOrdersWaitSaleActivity extends BaseActivity {

  @BindView(R.id.rv_activity_ma_orders_wait_sale)
  RecyclerView rvActivityMaOrdersWaitSale;
  @BindView(R.id.smartRefresh)
  SmartRefreshLayout smartRefresh;
  @BindView(R.id.empty)
  EmptyLayout empty;
  /**
   * One-based page number sent with the list request. Refresh sets it back to 1, load-more raises
   * it, and a failed load-more lowers it again.
   */
  private int page = 1;
  private MaOrdersWaitSaleAdapter maOrdersWaitSaleAdapter;
  /**
   * maStatus and maPosition hold the last review action until its response arrives. A second
   * action before then is ignored.
   */
  private int maStatus;
  private int maPosition;
  /**
   * Set only just before a review request is sent and cleared in both the success and error paths,
   * so the approve and stop buttons unlock again either way.
   */
  private boolean maPending;

  public static Intent newIntent() {
    return new Intent(App.getContext(), MaSaleOrdersWaitSaleActivity.class);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ma_orders_wait_sale;
  }

  @Override
  protected void initView() {
    initTitle(R.string.wait_sale);
    empty.setContent(Empty.EMPTY_ORDERS);
    maOrdersWaitSaleAdapter = new MaOrdersWaitSaleAdapter(getHttpManager());
    rvActivityMaOrdersWaitSale.setLayoutManager(new LinearLayoutManager(mContext));
    rvActivityMaOrdersWaitSale.setAdapter(maOrdersWaitSaleAdapter);
  }

  @Override
  protected void initData() {
    // The response does not carry the page it belongs to, so onSafeSuccess reads this same field
    // to choose between replacing and appending.
    doHttpDeal(new MaOrdersWaitSaleApi(page));
  }

  @Override
  protected void initEvent() {
    smartRefresh.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Resetting the page before reloading makes the response replace the list instead of
        // adding a second copy of page 1.
        page = 1;
        initData();
      }
    });

    maOrdersWaitSaleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // The page goes up before the request; if the request fails, onError lowers it so the next
        // load-more asks for the same page again.
        page++;
        initData();
      }
    }, rvActivityMaOrdersWaitSale);


    maOrdersWaitSaleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated fast taps reported by CommonUtils are dropped before any data is read.
        if (CommonUtils.isFastDoubleClick(view)) {
          return;
        }
        // The row is looked up by adapter position. maPosition stores this same index so the
        // response can remove it.
        MaOrdersManagerBean item = maOrdersWaitSaleAdapter.getData().get(position);
        List<OrderGoodsListBean> orderGoodsList = item.getOrderGoodsList();
        switch (view.getId()) {
          case R.id.tv_item_ma_orders_phone:
            // The phone view's shown text is used directly as the number for the call dialog.
            DialogUtils.showCallDialog(mContext, ((TextView) view).getText().toString());
            break;
          case R.id.tv_item_ma_orders_wait_sale_agree:
            if (maPending) {
              break;
            }
            // Status 5 means approve and 6 means stop. The same value is sent to the server and,
            // later, picks the success toast.
            maStatus = 5;
            maPosition = position;
            boolean flag = getNumberResult(orderGoodsList);
            if (flag) {
              List<Map<String, String>> mapToString = getMapToString(orderGoodsList);
              // Pending is set only when the request really goes out, so a tap rejected by the
              // quantity check does not lock the buttons.
              maPending = true;
              doHttpDeal(new MaOrdersWaitSaleMaApi(item.getId() + "", maStatus, mapToString));
            } else {
              ToastUtils.showShort("数量不能都为零");
            }
            break;
          case R.id.tv_item_ma_orders_wait_sale_stop:
            if (maPending) {
              break;
            }
            maStatus = 6;
            maPosition = position;
            boolean flag1 = getNumberResult(orderGoodsList);
            if (flag1) {
              List<Map<String, String>> mapToString1 = getMapToString(orderGoodsList);
              maPending = true;
              doHttpDeal(new MaOrdersWaitSaleMaApi(item.getId() + "", maStatus, mapToString1));
            } else {
              ToastUtils.showShort("数量不能都为零");
            }

            break;
          default:
            break;
        }
      }
    });
  }

  /**
   * Makes one map per goods line, with goodsId from the line's id and sum passed on as the same
   * string. An empty list gives an empty list.
   */
  private List<Map<String, String>> getMapToString(List<OrderGoodsListBean> list) {
    List<Map<String, String>> mapLists = new ArrayList<>();
    for (int i = 0; i < list.size(); i++) {
      Map<String, String> map = new HashMap<String, String>();
      map.put("goodsId", list.get(i).getId() + "");
      map.put("sum", list.get(i).getSum());
      mapLists.add(map);
    }
    return mapLists;
  }

  /**
   * Returns true when at least one sum is non-zero and false for an empty list. For example, sums
   * [0,0,3] count two zeros out of three and give true, while [0,0] or [0] give false.
   * Integer.parseInt throws on a sum that is not a number.
   */
  private boolean getNumberResult(List<OrderGoodsListBean> list) {
    if (list.size() > 0) {
      List<Integer> integerList = new ArrayList<>();
      for (int i = 0; i < list.size(); i++) {
        integerList.add(Integer.parseInt(list.get(i).getSum()));
      }
      // With several lines, the zero sums are counted, and the result is false only when every
      // line is zero.
      if (integerList.size() > 1) {
        int j = 0;
        for (int k = 0; k < integerList.size(); k++) {
          if (integerList.get(k) == 0) {
            j++;
          }
        }
        if (integerList.size() == j) {
          return false;
        } else {
          return true;
        }
      } else {
        if (integerList.get(0) == 0) {
          return false;
        } else {
          return true;
        }
      }
    } else {
      return false;
    }
  }

  @Override
  public void onSafeSuccess(String url, String json) {
    switch (url) {
      case "waitingTakeOrder/qryWaitingTakeOrderInfo"://订单搜索列表

        smartRefresh.finishRefresh();
        // A total of 0 means there are no orders at all, so the empty view is shown and load-more
        // is stopped.
        BaseBeans<MaOrdersManagerBean> maOrdersBean = jsonToList(json, MaOrdersManagerBean.class);
        if (maOrdersBean.getTotal() == 0) {
          empty.show();
          maOrdersWaitSaleAdapter.loadMoreEnd();
        } else {
          empty.hide();
          if (page == 1)
            maOrdersWaitSaleAdapter.setNewData(maOrdersBean.getData());
          else
            maOrdersWaitSaleAdapter.addData(maOrdersBean.getData());
          // Example: with a total of 25 and pages of 10, after page 1 there are 10 rows, which is
          // not 25, so loading continues. After page 3 there are 25 rows, which equals the total,
          // so loading ends.
          if (maOrdersWaitSaleAdapter.getData().size() == maOrdersBean.getTotal()) {
            maOrdersWaitSaleAdapter.loadMoreEnd();
          } else {
            maOrdersWaitSaleAdapter.loadMoreComplete();
          }
        }
        break;
      case "waitingTakeOrder/editWaitingTakeOrderInfo"://品控审核
        maPending = false;
        // maStatus still holds the value from the click that started this request, because pending
        // blocked any later click.
        ToastUtils.showShort(maStatus == 5 ? R.string.check_suc : R.string.refuse_suc);
        maOrdersWaitSaleAdapter.remove(maPosition);
        // The empty view comes back once the last row has been removed.
        empty.show(maOrdersWaitSaleAdapter.getItemCount() == 0 ? true : false);
        break;
    }


  }


  @Override
  public void onError(ApiException e, BaseApi api) {
    super.onError(e, api);
    api.getMethod().getClass();
    // A failed review only clears pending, so the row stays in the list and can be tried again.
    if (api instanceof MaOrdersWaitSaleMaApi) {
      maPending = false;
    } else if (api instanceof MaOrdersWaitSaleApi) {
      smartRefresh.finishRefresh();
      // Only a failed load-more rolls the page back and marks the footer as failed. A failed first
      // page just ends the refresh and the load-more state.
      if (page > 1) {
        page--;
        maOrdersWaitSaleAdapter.loadMoreFail();
      } else {
        maOrdersWaitSaleAdapter.loadMoreComplete();
      }
    }
  }
}
