/*
 * Shows the user's shopping cart as a paged list with pull-to-refresh and load-more, and lets the
 * user change item quantities, select items, delete them or start a reserve order. Every server
 * call goes through doHttpDeal, and the replies come back in onSafeSuccess or onError, which
 * branch on the API method path. A quantity change edits the row's EditText first, and the
 * runnable sends it 500 ms later or when the soft keyboard closes. The adapter's edit position and
 * its can-input flag lock the row until the server answers. Cart items are either ordinary items
 * or activity items. The user can select at most one activity item at a time, and
 * checkActivityCondition checks that item against the ordinary items currently selected.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.utils.DensityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.BuyCartLisDelApi;
import com.brisario.app.http.PostApi.BuyCartLisEditApi;
import com.brisario.app.http.PostApi.BuyCartListApi;
import com.brisario.app.http.PostApi.Ma.DeletePromotionApi;
import com.brisario.app.model.ActivityGoodsBean;
import com.brisario.app.model.BuyCartProductBean;
import com.brisario.app.ui.client.activity.ReserveConfirmActivity;
import com.brisario.app.ui.client.adapter.BuyCartAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.api.BaseApi;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.exception.ApiException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BuyCartFragment extends BaseFragment {

    @BindView(R.id.rv_fragment_buy_cart)
    RecyclerView mRecyclerView;
    @BindView(R.id.cb_fragment_buy_cart_all_check)
    CheckBox mCheckBoxAll;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.tv_tip_show)
    TextView tvTip;
    @BindView(R.id.tv_fragment_buy_cart_edit)
    TextView tvFragmentBuyCartEdit;
    @BindView(R.id.tv_fragment_buy_cart_reserve_order)
    TextView tvFragmentBuyCartReserveOrder;
    @BindView(R.id.tv_fragment_buy_cart_del)
    TextView tvFragmentBuyCartDel;
    private BuyCartAdapter mBuyCartAdapter;
    /**
     * One-based page index for list requests. A refresh or reload resets it to 1, load-more
     * increments it, and a failed load-more rolls it back.
     */
    private int page = 1;
    /**
     * Main-thread handler that debounces quantity submissions by posting, re-posting and
     * cancelling the runnable.
     */
    private Handler handler = new Handler();
    /**
     * Edit-mode flag. When true, the delete button replaces the reserve-order button.
     */
    private boolean isDel = false;
    /**
     * Last soft-keyboard height reported while a row is being edited. A value of 0 means the
     * keyboard is hidden, and only then do the plus and minus buttons schedule the delayed submit.
     */
    private int keyboardHeight;
    /**
     * The single selected activity item, or null. Selecting another activity item replaces it, and
     * checkActivityCondition evaluates only this item.
     */
    private BuyCartProductBean mSelectedActivityBuyCart;

    @Override
    public void rxEvent(Event bus) {
        // Any event from the bus subscribed in initView reloads the first page without a progress
        // dialog.
        page = 1;
        doHttpDeal(new BuyCartListApi(page).setShowProgress(false));
    }

    @Override
    protected void initData() {
        // Also used by pull-to-refresh. Resetting to page 1 makes onSafeSuccess clear the list
        // before showing the new data.
        page = 1;
        doHttpDeal(new BuyCartListApi(page));
    }

    @Override
    protected void initView() {
        subscribeBus(1);
        mBuyCartAdapter = new BuyCartAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        RvDecoration decoration = new RvDecoration();
        // Puts a 6 dp spacing line between cart rows.
        decoration.setLineHeight(DensityUtils.dp2px(mContext, 6));
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mBuyCartAdapter);
        empty.setContent(Empty.EMPTY_BUY_CART);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-to-refresh reloads page 1. resetBuyCart stops the refresh animation once that page
        // arrives.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Called when a row's countdown ends. If the host activity is gone, the row is only
        // removed locally. Otherwise a deletion request for that item's id is sent without a
        // progress dialog.
        mBuyCartAdapter.setOnFinishListener(new BuyCartAdapter.OnCountDownFinishListener() {
            @Override
            public void onFinish(int position) {
                if (getActivity() == null || getActivity().isFinishing()) {
                    mBuyCartAdapter.remove(position);
                    return;
                }
                BuyCartProductBean product = mBuyCartAdapter.getData().get(position);
                DeletePromotionApi api = new DeletePromotionApi(product.getId());
                api.setShowProgress(false);
                doHttpDeal(api);
            }
        });

        mBuyCartAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so onError must decrement it for a
                // retry to ask for the same page again.
                page++;
                doHttpDeal(new BuyCartListApi(page));
            }
        }, mRecyclerView);

        mBuyCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that come within 300 ms of the previous one on the same view.
                if (CommonUtils.isFastDoubleClick(view, 300)) {
                    return;
                }
                BuyCartProductBean product = mBuyCartAdapter.getData().get(position);
                int id = view.getId();
                switch (id) {
                    //数量减
                    case R.id.tv_item_product_count_minus:
                        // Minus button. An empty field counts as 1, and a value of 1 or less only
                        // shows a toast, so the quantity never drops below 1. For example, "3"
                        // becomes "2".
                        EditText etCount = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView, position, R.id.et_item_product_count);
                        if (etCount != null) {
                            String countStr = etCount.getText().toString();
                            int count = 1;
                            if (countStr.length() != 0) {
                                count = Integer.parseInt(countStr);
                            }
                            if (count <= 1) {
                                ToastUtils.showShort(R.string.count_no_minus);
                                return;
                            }
                            // Locks manual input until the server replies. Cancelling the pending
                            // runnable restarts the 500 ms window, so three quick taps send a
                            // single edit carrying the final value.
                            mBuyCartAdapter.setCanInputNum(false);
                            handler.removeCallbacks(runnable);
                            count--;
                            etCount.setText(count + "");
                            // With the keyboard open, nothing is scheduled here. The keyboard
                            // listener submits the value when the keyboard closes.
                            if (keyboardHeight == 0) {
                                handler.postDelayed(runnable, 500);
                                mBuyCartAdapter.setEtNumPosition(position);
                            }
                        }
                        break;
                    case R.id.tv_item_product_count_add:
                        EditText countText = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView, position, R.id.et_item_product_count);
                        if (countText != null) {
                            // Plus button. The limit is the item's remaining stock, and an empty
                            // field counts as 0. With remaining stock 5, the value "4" becomes
                            // "5", and a further tap only shows the stock toast.
                            int goodsNumber = product.getRemainNumber();
                            String countStr = countText.getText().toString();
                            int count = 0;
                            if (countStr.length() != 0) {
                                count = Integer.parseInt(countStr);
                            }
                            if (count < goodsNumber) {
                                mBuyCartAdapter.setCanInputNum(false);
                                handler.removeCallbacks(runnable);
                                count++;
                                countText.setText(count + "");
                                if (keyboardHeight == 0) {
                                    handler.postDelayed(runnable, 500);
                                    mBuyCartAdapter.setEtNumPosition(position);
                                }
                            } else {
                                ToastUtils.showShort("库存不足");
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The keyboard listener is registered only while the host activity is alive. The listeners
        // above are already attached either way.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Works only while a row is being edited. When the keyboard hides (height 0), an empty
        // field is set to "1" and compared with the stored quantity. For example, a typed 4
        // against a stored 2 submits at once through the runnable, while an equal value just ends
        // the edit.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (mBuyCartAdapter.getEtNumPosition() != -1) {
                    handler.removeCallbacks(runnable);
                    EditText editText = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView, mBuyCartAdapter.getEtNumPosition(), R.id.et_item_product_count);
                    keyboardHeight = height;
                    if (editText != null && height == 0) {
                        if (editText.getText().toString().length() == 0) {
                            editText.setText("1");
                        }
                        int num1 = Integer.parseInt(editText.getText().toString());
                        int num2 = mBuyCartAdapter.getData().get(mBuyCartAdapter.getEtNumPosition()).getGoodsNumber();
                        if (num1 != num2) {
                            ToastUtils.showShort("修改");
                            handler.post(runnable);
                        } else {
                            mBuyCartAdapter.setEtNumPosition(-1);
                            mBuyCartAdapter.notifyDataSetChanged();
                        }
                        editText.clearFocus();
                    }
                }
            }
        });

        // Only a change the user made by pressing the box is copied to the ordinary items, and
        // activity items are never touched. Programmatic setChecked calls, from the per-item
        // listener or resetBuyCart, only update the tip.
        mCheckBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    for (BuyCartProductBean bean : mBuyCartAdapter.getData()) {
                        if (!bean.isActivity()) {
                            bean.setSelect(isChecked);
                        }
                    }
                    mBuyCartAdapter.notifyDataSetChanged();
                }
                tvTip.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (isChecked)
                    tvTip.setText("亲，批次下单越多返现越多哦！");
            }
        });

        // Per-row checkbox callback from the adapter. It handles activity items and ordinary items
        // differently.
        mBuyCartAdapter.setOnCheckedChangeListener(new BuyCartAdapter.OnCheckedChangeListener() {
            @Override
            public void onCheckEdChanged(final int position, boolean isChecked) {
                BuyCartProductBean bean = mBuyCartAdapter.getData().get(position);
                // Checking an activity item makes it the selected one and unchecks every other
                // activity item. This keeps at most one activity item in the condition check.
                if (bean.isActivity()) {  // 处理活动商品
                    if (isChecked) {
                        mSelectedActivityBuyCart = bean;
                        for (BuyCartProductBean item : mBuyCartAdapter.getData()) {
                            // 取消 未被选中的 活动商品 以至于只能选中一个活动商品计算
                            if (!TextUtils.equals(item.getId(), bean.getId()) && item.isActivity()) {
                                item.setSelect(false);
                            }
                        }
                        tvTip.setVisibility(View.GONE);
                        checkActivityCondition();
                    } else { //未选中产品
                        tvTip.setVisibility(View.VISIBLE);
                        // Unchecking clears this item's hint and drops the selected activity item,
                        // so checkActivityCondition becomes a no-op.
                        bean.setConditionHit("");
                        mSelectedActivityBuyCart = null;
                        mBuyCartAdapter.notifyItemChanged(position);
                    }
                } else { //处理普通商品
                    // Counts ordinary items and the selected ones among them to keep the
                    // select-all box in step. For example, with 3 ordinary items all selected the
                    // box becomes checked, and with 2 of 3 selected it becomes unchecked.
                    List<BuyCartProductBean> all = new ArrayList<>();
                    List<BuyCartProductBean> selections = new ArrayList<>();

                    for (BuyCartProductBean item : mBuyCartAdapter.getData()) {
                        if (!item.isActivity()) {
                            all.add(item);
                            if (item.isSelect()) {
                                selections.add(item);
                            }
                        }
                    }
                    int size = selections.size();
                    boolean selectAll = size == all.size();
                    if (selectAll != mCheckBoxAll.isChecked()) {
                        mCheckBoxAll.setChecked(selectAll);
                    }
                    // Selection changes can change whether the selected activity item's condition
                    // is met. The tip is shown only when no activity item is selected, and its
                    // text depends on whether one or at least two ordinary items are selected.
                    checkActivityCondition();
                    if (mSelectedActivityBuyCart != null) {
                        tvTip.setVisibility(View.GONE);
                    } else {
                        tvTip.setVisibility(size != 0 ? View.VISIBLE : View.GONE);
                        if (size == 1)
                            tvTip.setText("亲，下单多于两个批次有返现哦！");
                        else if (size >= 2)
                            tvTip.setText("亲，批次下单越多返现越多哦！");
                    }
                }
            }
        });
    }

    /**
     * 检查已选择的活动商品 是否已满足活动条件
     */
    private void checkActivityCondition() {
        // Does nothing when no activity item is selected.
        if (mSelectedActivityBuyCart == null)
            return;
        BuyCartProductBean selectedActivityBuyCart = mSelectedActivityBuyCart;
        // Clears the met flag, the hint and, for daily-send items, the category map before
        // recounting. The result therefore reflects only the current selection.
        selectedActivityBuyCart.setMeetCondition(false);
        if (selectedActivityBuyCart.isDailySend()) {
            selectedActivityBuyCart.getMap().clear();
        }
        selectedActivityBuyCart.setConditionHit("");
        for (BuyCartProductBean item : mBuyCartAdapter.getData()) {
            // Only selected ordinary items count toward the activity condition.
            if (!item.isActivity() && item.isSelect()) {
                //在活动商品下 普通商品必须是被选中状态
                if (selectedActivityBuyCart.isPromotion()) {
                    // Promotion rule: a selected item in the same batch meets the condition, and
                    // the hint shows the remaining gap. For example, a send number of 10 with 7
                    // goods gives a gap of 3, while 10 goods meets it. If several items share the
                    // batch, the hint of the last one in list order stays.
                    if (TextUtils.equals(selectedActivityBuyCart.getBatchId(), item.getBatchId())) {
                        selectedActivityBuyCart.setMeetCondition(true);
                        int gap = selectedActivityBuyCart.getSendPromotionNumber() - item.getGoodsNumber();
                        if (gap > 0) {
                            selectedActivityBuyCart.setConditionHit(String.format("还差%s送1件", gap));
                        } else {
                            selectedActivityBuyCart.setConditionHit("满足条件");
                        }
                    }
                } else if (selectedActivityBuyCart.isDailySend()) {
                    // Daily-send rule: each selected item whose code contains an activity goods
                    // code is grouped under that code in the map. The map size is then the number
                    // of distinct categories covered, and one item can be grouped under several
                    // codes.
                    List<ActivityGoodsBean> list = selectedActivityBuyCart.getActivityGoodsBeans();
                    if (list != null && list.size() > 0) {
                        for (ActivityGoodsBean activityGoodsBean : list) {
                            if (!TextUtils.isEmpty(item.getCode()) && item.getCode().contains(activityGoodsBean.getCode())) {
                                ArrayList<BuyCartProductBean> buyCartProducts = (ArrayList<BuyCartProductBean>) selectedActivityBuyCart.getMap().get(activityGoodsBean.getCode());
                                if (buyCartProducts == null) {
                                    buyCartProducts = new ArrayList<>();
                                }
                                buyCartProducts.add(item);
                                selectedActivityBuyCart.getMap().put(activityGoodsBean.getCode(), buyCartProducts);
                            }
                        }
                    }
                }
            }
            mBuyCartAdapter.notifyDataSetChanged();
        }

        // A promotion item with no selected same-batch item gets the not-selected hint.
        if (selectedActivityBuyCart.isPromotion() && !selectedActivityBuyCart.isMeetCondition()) {
            selectedActivityBuyCart.setConditionHit("未选中促销商品");
        } else if (selectedActivityBuyCart.isDailySend()) {
            // The category gap is the required category count minus the categories covered. For
            // example, 3 required and 2 covered gives a gap of 1. Once it reaches 0, each covered
            // category's total quantity must reach the send number; a category totalling 3 against
            // a send number of 5 is listed by name. With an empty map the hint stays empty and the
            // condition is not met.
            int gap = selectedActivityBuyCart.getActualElectAmount() - selectedActivityBuyCart.getMap().size();
            if (gap > 0) {
                selectedActivityBuyCart.setConditionHit(String.format("还差%s类送1件", gap));
            } else {
                if (selectedActivityBuyCart.getMap().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    List<ActivityGoodsBean> list = selectedActivityBuyCart.getActivityGoodsBeans();
                    for (ActivityGoodsBean activityGoodsBean : list) {
                        List<BuyCartProductBean> buyCartProducts = (List<BuyCartProductBean>) selectedActivityBuyCart.getMap().get(activityGoodsBean.getCode());
                        if (buyCartProducts != null && buyCartProducts.size() > 0) {
                            int total = 0;
                            for (BuyCartProductBean buyCartProduct : buyCartProducts) {
                                total += buyCartProduct.getGoodsNumber();
                            }
                            if (total < selectedActivityBuyCart.getSendPromotionNumber()) {
                                sb.append(activityGoodsBean.getPicName()).append(",");
                            }
                        }
                    }
                    // Anything appended ends in a comma, and substring strips that trailing comma
                    // before the suffix is added. An empty builder means every category reached
                    // the required quantity.
                    if (sb.length() > 1) {
                        selectedActivityBuyCart.setConditionHit(sb.substring(0, sb.length() - 1) + "类不满足下单数量");
                    } else {
                        selectedActivityBuyCart.setConditionHit("满足条件");
                        selectedActivityBuyCart.setMeetCondition(true);
                    }
                }
            }
        }
    }

    @OnClick({R.id.tv_fragment_buy_cart_edit, R.id.tv_fragment_buy_cart_reserve_order, R.id.tv_fragment_buy_cart_del})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_fragment_buy_cart_edit:
                // Toggles edit mode: the label switches to done or edit, and the delete and
                // reserve buttons swap visibility.
                isDel = !isDel;
                tvFragmentBuyCartEdit.setText(isDel ? R.string.done : R.string.edit);
                tvFragmentBuyCartReserveOrder.setVisibility(isDel ? View.GONE : View.VISIBLE);
                tvFragmentBuyCartDel.setVisibility(!isDel ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_fragment_buy_cart_reserve_order:
                List<BuyCartProductBean> selectedProducts = new ArrayList<>();
                //选中的普通商品与符合活动的加入使用选中商品
                for (BuyCartProductBean item : mBuyCartAdapter.getData()) {
                    if (item.isSelect()) {
                        if (item.isActivity()) {
                            if (item.isMeetCondition()) { //已满足活动条件才加入
                                selectedProducts.add(item);
                            }
                        } else {
                            selectedProducts.add(item);
                        }
                    }
                }

                if (selectedProducts.size() > 0) {
                    startActivity(ReserveConfirmActivity.newIntent(new ArrayList<>(selectedProducts)));
                }
                break;
            case R.id.tv_fragment_buy_cart_del:
                // Deletion uses the adapter's own selected-products list. Ids of ordinary and
                // activity items go into separate comma-joined strings, for example "a,b,", and
                // the trailing comma is removed when the request is built.
                int totalSelected = mBuyCartAdapter.getSelectedProducts().size();
                if (totalSelected > 0) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder acb = new StringBuilder();
                    for (int i = 0; i < mBuyCartAdapter.getSelectedProducts().size(); i++) {
                        BuyCartProductBean product = mBuyCartAdapter.getSelectedProducts().get(i);
                        if (!TextUtils.isEmpty(product.getId())) {
                            if (product.isActivity()) {
                                acb.append(product.getId()).append(",");
                            } else {
                                sb.append(product.getId()).append(",");
                            }
                        }
                    }

                    // Asks for confirmation showing the selected count. On confirm, the pending
                    // quantity submit is cancelled, then the ordinary ids go to the cart delete
                    // API and the activity ids to the promotion delete API, in one call when both
                    // lists are non-empty.
                    String tipsStr = String.format(getString(R.string.del_num_product_confirm), totalSelected);
                    DialogManager.show2btn(mContext, tipsStr, true, true, show -> {
                        if (show) {
                            handler.removeCallbacks(runnable);
                            if (sb.length() > 0 && acb.length() > 0) {
                                doHttpDeal(new BuyCartLisDelApi(sb.substring(0, sb.length() - 1)),
                                        new DeletePromotionApi(acb.substring(0, acb.length() - 1)));
                            } else if (sb.length() > 0) {
                                doHttpDeal(new BuyCartLisDelApi(sb.substring(0, sb.length() - 1)));
                            } else {
                                doHttpDeal(new DeletePromotionApi(acb.substring(0, acb.length() - 1)));
                            }
                        }
                    });
                }

                break;
            default:
        }
    }

    /**
     * 重置信息
     */
    private void resetBuyCart() {
        // Clears the adapter and its data, unchecks select-all without touching items, stops the
        // refresh, ends any quantity edit and hides the tip. It runs when page 1 arrives.
        mBuyCartAdapter.clear();
        mBuyCartAdapter.getData().clear();
        mCheckBoxAll.setChecked(false);
        smartRefresh.finishRefresh();
        mBuyCartAdapter.setEtNumPosition(-1);
        tvTip.setVisibility(View.GONE);

    }

    @Override
    public void onSafeSuccess(String method, String json) {
        super.onSafeSuccess(method, json);
        switch (method) {
            case "shoppingCar/shoppingCarList":
                // A first-page reply wipes the current list before the new data is parsed.
                if (page == 1) {
                    resetBuyCart();
                }
                //列表信息
                BaseBeans<BuyCartProductBean> baseBeans = jsonToList(json, BuyCartProductBean.class);
                int total = baseBeans.getTotal();
                // Publishes the cart total on the bus.
                postRxBus(4, 0, total);
                // A total of 0 shows the empty view and stops further load-more.
                if (total == 0) {
                    empty.show();
                    mBuyCartAdapter.loadMoreEnd();
                } else {
                    empty.hide();
                    if (page == 1) {
                        // Page 1 also clears the adapter's selected-products list, so deletions
                        // don't use rows that have been replaced.
                        mBuyCartAdapter.getSelectedProducts().clear();
                        mBuyCartAdapter.setNewData(baseBeans.getData());
                    } else {
                        mBuyCartAdapter.addData(baseBeans.getData());
                    }

                    // Load-more stops when the loaded row count equals the server total. For
                    // example, with a total of 25, loading ends after the 25th row arrives.
                    if (total == mBuyCartAdapter.getData().size()) {
                        mBuyCartAdapter.loadMoreEnd();
                    } else {
                        mBuyCartAdapter.loadMoreComplete();
                    }
                }
                break;
            case "shoppingCar/editGoodsNumber":
                if (mBuyCartAdapter != null) {
                    // A successful quantity edit copies the shown number into the item, unlocks
                    // input and ends the edit. The activity condition is then re-checked, because
                    // quantities feed its gap.
                    int position = mBuyCartAdapter.getEtNumPosition();
                    if (mBuyCartAdapter.getEtNumPosition() != -1 && mBuyCartAdapter.getData().size() > position) {
                        BuyCartProductBean product = mBuyCartAdapter.getData().get(position);
                        EditText editText = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView, position, R.id.et_item_product_count);
                        int goodsNumber = Integer.parseInt(editText.getText().toString());
                        product.setGoodsNumber(goodsNumber);
                        mBuyCartAdapter.setCanInputNum(true);
                        mBuyCartAdapter.setEtNumPosition(-1);
                        mBuyCartAdapter.notifyDataSetChanged();
                    }
                    checkActivityCondition();
                }
                break;
            case "shoppingCar/shoppingCarDelete":
            // After any deletion, the first page is reloaded and the adapter's selected-products
            // list is cleared.
            case "promotion/updateSaleRecord":
                page = 1;
                doHttpDeal(new BuyCartListApi(page));
                mBuyCartAdapter.clearSelectedProduct();
                break;
            default:
        }
    }

    /**
     * Submits the edited row's current text as its new quantity. If that row has no bound view,
     * for example because it was scrolled away, the edit is dropped and input is unlocked instead.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (mBuyCartAdapter != null && mBuyCartAdapter.getEtNumPosition() != -1) {
                BuyCartProductBean product = mBuyCartAdapter.getData().get(mBuyCartAdapter.getEtNumPosition());
                EditText editText = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView,
                        mBuyCartAdapter.getEtNumPosition(), R.id.et_item_product_count);
                if (editText == null) {
                    mBuyCartAdapter.setCanInputNum(true);
                    mBuyCartAdapter.setEtNumPosition(-1);
                    mBuyCartAdapter.notifyDataSetChanged();
                    return;
                }
                doHttpDeal(new BuyCartLisEditApi(product.getId(), editText.getText().toString()));
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBuyCartAdapter != null) {
            // Empties the adapter when the fragment is destroyed.
            mBuyCartAdapter.clear();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_cart;
    }

    @Override
    public void onError(ApiException e, BaseApi api) {
        super.onError(e, api);
        switch (api.getMethod()) {
            case "shoppingCar/shoppingCarList":
                // A failed load-more rolls the page back and shows the retry state. A failed first
                // page leaves the page at 1.
                if (page > 1) {
                    page--;
                    mBuyCartAdapter.loadMoreFail();
                }
                break;
            case "shoppingCar/editGoodsNumber":
                // A failed quantity edit restores the shown number to the stored quantity. With
                // error code 303 and a result body, the number from the body is stored instead and
                // sent again, if it is positive. In every case, input is unlocked and the edit
                // ends.
                int position = mBuyCartAdapter.getEtNumPosition();
                if (mBuyCartAdapter != null && position != -1) {
                    BuyCartProductBean product = mBuyCartAdapter.getData().get(position);
                    EditText editText = (EditText) mBuyCartAdapter.getViewByPosition(mRecyclerView, position, R.id.et_item_product_count);
                    if (editText != null) {
                        int goodsNumber = product.getGoodsNumber();
                        if (e.getCode() == 303 && !TextUtils.isEmpty(e.getResult())) {
                            goodsNumber = getNum(e);
                            if (goodsNumber > 0) {
                                product.setGoodsNumber(goodsNumber);
                                doHttpDeal(new BuyCartLisEditApi(product.getId(), goodsNumber + ""));
                            }
                        }
                        editText.setText(goodsNumber + "");
                    }
                    mBuyCartAdapter.setCanInputNum(true);
                    mBuyCartAdapter.setEtNumPosition(-1);
                    mBuyCartAdapter.notifyItemChanged(position);
                }
                break;
            default:
        }
    }

    /**
     * Reads the "data" field of the error's JSON body as an int. It returns 0 when the body is not
     * an object or the field is missing or null; for example, {"data":3} gives 3.
     */
    private int getNum(ApiException e) {
        int num = 0;
        JsonParser parser = new JsonParser();
        JsonElement element = parser.parse(e.getResult());
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            element = object.get("data");
            if (element != null && !element.isJsonNull()) {
                num = element.getAsInt();
            }
        }
        return num;
    }
}
