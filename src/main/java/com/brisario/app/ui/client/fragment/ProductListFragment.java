/*
 * Shows one paginated list of product batches whose adapter, empty-state art and click handling
 * depend on the integer type given to newFragment. initView builds the adapter for that type, and
 * initEvent wires paging, item clicks and the back-to-top button. initData requests the next page,
 * filtered by the code received from the event bus when one is set. Responses arrive in
 * onSafeSuccess, which replaces or appends rows or opens follow-up screens whose results come back
 * through onActivityResult. The fields page, code and showVideoBean are shared across these steps,
 * so every reload sets page to 0 before calling initData.
 */
package com.brisario.app.ui.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.Ma.PlatformQueryBitchProductApi;
import com.brisario.app.http.PostApi.ProductBatchListApi;
import com.brisario.app.model.PlatformProductBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.activity.DialogActivity;
import com.brisario.app.ui.client.activity.POReserveConfirmActivity;
import com.brisario.app.ui.client.activity.ProductDetailActivity;
import com.brisario.app.ui.client.adapter.ProductAbleFocusAdapter;
import com.brisario.app.ui.client.adapter.ProductAbleOrderAdapter;
import com.brisario.app.ui.client.adapter.ProductPlaceOrderAdapter;
import com.brisario.app.ui.client.dialog.PlatformEditFragmentDialog;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.TopSmoothScroller;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;

import java.util.ArrayList;

public class ProductListFragment extends BaseFragment {
    private static final String TAG = "ProductListFragment";
    @BindView(R.id.rv_fragment_product_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    /**
     * page is the last page requested, not the last received: initData increments it before
     * sending, so 0 means the next call asks for page 1. type picks the adapter: 0, 1, or any
     * other value.
     */
    private int page, type;
    /**
     * While code is empty, initData sends the unfiltered request; a non-empty code switches to the
     * filtered constructor.
     */
    private String code = "", price = "";
    /**
     * Holds the row last clicked or long-clicked; the cart, edit-query and activity-result
     * callbacks read it when their response arrives, so a click on another row in between sends
     * them the newer row.
     */
    private ProductBatchListBean showVideoBean;
    private BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> mAdapter;
    private RelativeLayout emptyView;
    private BottomSheetDialog sheetDialog;
    private Animation enterAnimation, exitAnimation;
    private LinearLayoutManager layoutManager;
    /**
     * Mirrors the visibility last applied to ivToTop, so setVisibility runs only when the state
     * flips.
     */
    private boolean isVisibleToTop;   // 是否可以见返回到顶部

    /**
     * initView reads type back through getArguments, so this fragment needs the arguments set
     * here.
     */
    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BaseFragment fragment = new ProductListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void rxEvent(Event event) {
        // Result code 4 may carry a new filter code; non-null data replaces code, while null keeps
        // the previous filter and only reloads.
        switch (event.getResultCode()) {
            case 4: {
                if (event.getData() != null) {
                    code = (String) event.getData();
                }
                KLog.e("##### type= " + type);
                // Types 0 to 2 drop their rows at once so stale rows vanish before the reload;
                // other types keep them until page 1 replaces them.
                switch (type) {
                    case 0:
                    case 1:
                    case 2:
                        mAdapter.setNewData(null);
                        break;
                }
                page = 0;
                initData();
            }
            break;
            case 6: {
                page = 0;
                initData();
            }
            break;
        }
        // Checked after the switch, not instead of it, so an event with result code 4 or 6 and
        // request code 30 triggers two reloads.
        if (event.getRequestCode() == 30) {
            if (mAdapter instanceof ProductAbleOrderAdapter) {
                ProductAbleOrderAdapter adapter = (ProductAbleOrderAdapter) mAdapter;
                int editablePosition = adapter.getEditablePosition();
                // The edit position is cleared before the old row is notified, so that row redraws
                // in its normal state.
                adapter.setEditablePosition(-1);
                adapter.notifyItemChanged(editablePosition);
            }
            page = 0;
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_list;
    }

    @Override
    protected void initView() {
        type = getArguments().getInt("type");
        // Subscribes to bus channels 0 and 30, whose events reach rxEvent.
        subscribeBus(0);
        subscribeBus(30);
        layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        emptyView = (RelativeLayout) getLayoutInflater().inflate(R.layout.empty_base, mRecyclerView, false);
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sizes the empty placeholder to 80% of screen height, e.g. a 2000 px screen gives 1600
        // px.
        params.height = (int) (ScreenUtils.getScreenHeight() * 0.8);
        emptyView.setLayoutParams(params);
        ImageView iv_empty_base = emptyView.findViewById(R.id.iv_empty_base);
        TextView tv_empty_base = emptyView.findViewById(R.id.tv_empty_base);
        iv_empty_base.setImageResource(Empty.EMPTY_DEFAULT.getEmpty_img());
        tv_empty_base.setText(Empty.EMPTY_DEFAULT.getEmpty_str());
        // Type 0 keeps the default empty art, type 1 swaps it, and any other value, including 2,
        // gets the place-order adapter.
        switch (type) {
            case 0:
                mAdapter = new ProductAbleOrderAdapter();
                break;
            case 1:
                iv_empty_base.setImageResource(Empty.EMPTY_ABLE_FOCUS.getEmpty_img());
                tv_empty_base.setText(Empty.EMPTY_ABLE_FOCUS.getEmpty_str());
                mAdapter = new ProductAbleFocusAdapter();
                break;
            default:
                // Reads mAdapter when the callback fires and posts that adapter's current
                // selection on bus 13/3.
                mAdapter = new ProductPlaceOrderAdapter(() -> {
                    ArrayList<ProductBatchListBean> selectList = ((ProductPlaceOrderAdapter) mAdapter).getSelectList();
                    postRxBus(13, 3, selectList);
                });
                break;
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Incrementing first makes page equal the page being requested, which onSafeSuccess
        // compares to 1 to choose between replacing and appending.
        page++;
        doHttpDeal(code.length() == 0 ? new ProductBatchListApi(type, page) : new ProductBatchListApi(code, type, page));
        // A fresh type 2 list posts null on the same 13/3 channel the selection callback uses.
        if (type == 2 && page == 1) {
            postRxBus(13, 3, null);
        }
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnLoadMoreListener(this::initData, mRecyclerView);
        // Toggles a single editable row: none set makes this row editable, the same row clears it,
        // another row moves it. Example: editable 2, long-click on 5 gives 5, and rows 2 and 5 are
        // redrawn. The adapter is cast to ProductAbleOrderAdapter.
        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                showVideoBean = mAdapter.getData().get(position);
                ProductAbleOrderAdapter adapter1 = (ProductAbleOrderAdapter) adapter;
                int editablePosition = adapter1.getEditablePosition();
                if (editablePosition == -1) {   // 当前没有可编辑列表
                    adapter1.setEditablePosition(position);
                    adapter1.notifyItemChanged(position);
                } else {  // 当前有可编辑列表
                    if (editablePosition == position) {   // 点击的是可编辑列表
                        adapter1.setEditablePosition(-1);
                        adapter1.notifyItemChanged(position);
                    } else {   // 点了当前可编辑列表以外的长按
                        adapter1.setEditablePosition(position);
                        adapter1.notifyItemChanged(editablePosition);
                        adapter1.notifyItemChanged(position);
                    }
                }
                return true;
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Rapid repeat taps on the same view are dropped.
            if (CommonUtils.isFastDoubleClick(view)) {
                return;
            }
            showVideoBean = mAdapter.getData().get(position);
            // While a row of the order list is in edit mode, only taps on iv_edit get through.
            if (adapter instanceof ProductAbleOrderAdapter) {   // 可订货列表
                ProductAbleOrderAdapter orderAdapter = (ProductAbleOrderAdapter) adapter;
                int editablePosition = orderAdapter.getEditablePosition();
                if (editablePosition != -1) {
                    if (view.getId() != R.id.iv_edit) {
                        return;
                    }
                }
            }
            switch (view.getId()) {
                case R.id.container:   // 合同->详情
                    // Returns early when the list holds no rows.
                    if (mAdapter.getData().size() <= 0) {
                        return;
                    }
                    ProductBatchListBean bean = mAdapter.getData().get(position);
                    // Type 2 goes straight to reservation confirmation with a one-row list instead
                    // of the detail page.
                    if (type == 2) {   // 合同自动跳转到合同预定
                        ArrayList<ProductBatchListBean> list = new ArrayList<>();
                        list.add(bean);
                        startActivity(POReserveConfirmActivity.newIntent(list));
                    } else {
                        startActivity(ProductDetailActivity.newIntent(bean, type));
                    }
                    break;
                case R.id.iv_phone:   // 拨打电话
                    DialogUtils.showCallDialog(mContext);
                    break;
                case R.id.iv_item_2: {  // 点击购物车
                    // The dialog hands back a quantity, which is sent with the id of showVideoBean
                    // as it stands when the callback runs.
                    DialogUtils.addBuyCart(mContext, showVideoBean, integer -> {
                        doHttpDeal(new AddShoppingCarApi(showVideoBean.getId(), integer));
                    });
                }
                break;
                case R.id.iv_edit: {   // 查询批号商品
                    // The response is handled in onSafeSuccess.
                    doHttpDeal(new PlatformQueryBitchProductApi(showVideoBean.getId()));
                }
                break;
                case R.id.iv_item_product_img: {
                    // A non-empty video URL takes priority; without one the tap routes like a tap
                    // on the container.
                    if (!TextUtils.isEmpty(showVideoBean.getVideoUrl())) {  // 点击图片或video 跳转查看页面
                        startActivity(VideoPlayActivity.newIntent(showVideoBean));
                    } else {
                        if (type == 2) {  // 合同跳转至预定确认
                            ArrayList<ProductBatchListBean> list = new ArrayList<>();
                            list.add(showVideoBean);
                            startActivity(POReserveConfirmActivity.newIntent(list));
                        } else {     // 其他清单跳转详情
                            startActivity(ProductDetailActivity.newIntent(showVideoBean, type));
                        }
                    }
                }
                break;
            }
        });
        enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_right_enter);
        exitAnimation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_right_out);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stays 0 when no layout manager is set, which keeps the button hidden.
                int firstVisibleItemPosition = 0;
                RecyclerView.LayoutManager layoutManager1 = recyclerView.getLayoutManager();
                if (layoutManager1 != null) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager1;
                    firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                }
                Log.e(TAG, "firstVisibleItemPosition=" + firstVisibleItemPosition);
                // 当前View可见不可见
                boolean visible = firstVisibleItemPosition >= 4;
                if (isVisibleToTop != visible) {
                    isVisibleToTop = visible;
                    ivToTop.setVisibility(isVisibleToTop ? View.VISIBLE : View.GONE);
                }
            }
        });
        ivToTop.setOnClickListener(v -> {
            // Beyond 20 rows it jumps straight to the top instead of smooth-scrolling the whole
            // distance.
            if (layoutManager.findFirstVisibleItemPosition() > 20) {
                mRecyclerView.scrollToPosition(0);
            } else {
                TopSmoothScroller ts = new TopSmoothScroller(getActivity());
                ts.setTargetPosition(0);
                layoutManager.startSmoothScroll(ts);
            }
        });
    }

    /**
     * Lists under 8 rows hide the button without updating isVisibleToTop; longer lists use the
     * scroll listener's threshold of 4.
     */
    private void setTopViewVisibility() {
        if (mAdapter.getData().size() < 8) {
            ivToTop.setVisibility(View.GONE);
        } else {
            boolean visible = layoutManager.findFirstVisibleItemPosition() >= 4;
            if (isVisibleToTop != visible) {
                isVisibleToTop = visible;
                ivToTop.setVisibility(isVisibleToTop ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onSafeSuccess(String api, String result) {
        super.onSafeSuccess(api, result);
        KLog.e("type=" + type + " result--->" + result);
        switch (api) {
            case "home/productBatchList":
                BaseBeans<ProductBatchListBean> bean = jsonToList(result, ProductBatchListBean.class);
                // A total of 0 ends paging and sets the empty view; rows already in the adapter
                // are not cleared here.
                if (bean.getTotal() == 0) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEmptyView(emptyView);
                } else {
                    // Page 1 replaces the rows, later pages append.
                    if (page == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.addData(bean.getData());
                    }
                    // Paging stops once the loaded count reaches the total: with total 25 and 10
                    // rows per page, pages 1 and 2 leave 20 and call loadMoreComplete, and page 3
                    // reaches 25 and ends.
                    if (bean.getTotal() == mAdapter.getData().size()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
                break;
            // Parsed and paged exactly like the batch list above.
            case "deliver/queryProductList": {
                BaseBeans<ProductBatchListBean> strBean = jsonToList(result, ProductBatchListBean.class);
                if (strBean.getTotal() == 0) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEmptyView(emptyView);
                } else {
                    if (page == 1) {
                        mAdapter.setNewData(strBean.getData());
                    } else {
                        mAdapter.addData(strBean.getData());
                    }
                    if (strBean.getTotal() == mAdapter.getData().size()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }
            break;
            case "goodsDetails/addShoppingCar":
                // Posts on bus channel 1 after an item is added to the cart.
                postRxBus(1, null);
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                // Forwards the raw response, the clicked row and the type to DialogActivity;
                // request code 666 routes its result to onActivityResult.
                startActivityForResult(new Intent(getActivity(), DialogActivity.class).putExtra("data", result).putExtra("bean", showVideoBean).putExtra("type", type), 666);
                break;
            case "orderPreferentialRecord/qryGoodsByCode": {
                BaseBeans<PlatformProductBean> beans = jsonToList(result, PlatformProductBean.class);
                // The edit dialog opens only when at least one product comes back; null or empty
                // data does nothing.
                if (beans.getData() != null && beans.getData().size() > 0) {
                    PlatformEditFragmentDialog.newInstance(showVideoBean, beans.getData()).show(getChildFragmentManager(), "dialog");
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed 666 result with a non-empty "num" extra adds to the cart; num must be a
        // decimal integer, or parseInt throws NumberFormatException.
        if (requestCode == 666 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String num = data.getStringExtra("num");
                if (!TextUtils.isEmpty(num)) {
                    doHttpDeal(new AddShoppingCarApi(showVideoBean.getId(), Integer.parseInt(num)));
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Video playback follows the fragment's pause and resume.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Recomputes the back-to-top button after returning, since the list may have changed
        // meanwhile.
        setTopViewVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Videos are released both here and in onDestroyView.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

}
