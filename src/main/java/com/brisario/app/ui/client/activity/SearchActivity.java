/*
 * Runs a paged product search. Pressing Enter in the search box sends the trimmed text as page 1,
 * scrolling to the end asks for the next page, and onSafeSuccess replaces or appends the results
 * according to the shared page counter. strSearch and page are the state shared by the key
 * listener, the load-more listener and the response handler, so a load-more always repeats the
 * last submitted query. Taps on a row or its child views open the detail, video, call or
 * add-to-cart flows, and a successful cart add is posted through postRxBus.
 */
package com.brisario.app.ui.client.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.AddShoppingCarApi;
import com.brisario.app.http.PostApi.SearchApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.adapter.ProductAbleOrderAdapter;
import com.brisario.app.ui.manager.activity.VideoPlayActivity;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.utils.Callback;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.ArrayList;

/**
 * 搜索页面
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_activity_search)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty)
    EmptyLayout empty;

    /**
     * Last submitted query; every load-more request reuses it unchanged until Enter is pressed
     * again.
     */
    private String strSearch;
    /**
     * 1-based page of the last request; the response handler reads it to choose between replacing
     * and appending.
     */
    private int page;
    ProductAbleOrderAdapter productAbleOrderAdapter;
    /**
     * Sent with every search request, and passed to the detail screen when a product image without
     * a video is tapped.
     */
    int type = 5;//搜索
    private boolean haveVideo;
    ProductBatchListBean showVideoBean;
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {

    }

    public static Intent newIntent() {
        return new Intent(App.getContext(), SearchActivity.class);
    }

    @Override
    protected void initView() {
        hideBar();
        productAbleOrderAdapter = new ProductAbleOrderAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RvDecoration());
        mRecyclerView.setAdapter(productAbleOrderAdapter);
    }

    @Override
    protected void initEvent() {
        // Fetched once here and captured by the key listener so it can close the keyboard on
        // submit.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-down of Enter, so the matching key-up does not send a
                // second request.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                    }
                    strSearch = etSearch.getText().toString().trim();
                    // Resetting to 1 makes the response replace the current list instead of
                    // appending to it.
                    page = 1;
                    doHttpDeal(new SearchApi(strSearch, type, page));
                }
                // Returning false leaves the key event unconsumed, so the view's default handling
                // still runs.
                return false;
            }
        });

        productAbleOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the response for this page is appended rather
                // than replacing the list.
                page++;
                doHttpDeal(new SearchApi(strSearch, type, page));
            }
        }, mRecyclerView);

        productAbleOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBatchListBean item = productAbleOrderAdapter.getData().get(position);
                startActivity(ProductDetailActivity.newIntent(item, 0));
            }
        });
        productAbleOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when CommonUtils reports a fast repeat click on this child view.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                ProductBatchListBean item = productAbleOrderAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.container:
                        startActivity(ProductDetailActivity.newIntent(item, 0));
                        break;
                    case R.id.iv_item_2:
                        // The integer the dialog reports is sent with the product id; the server
                        // reply is handled in onSafeSuccess under goodsDetails/addShoppingCar.
                        DialogUtils.addBuyCart(mContext, item, (Callback<Integer>) integer -> doHttpDeal(new AddShoppingCarApi(item.getId(), integer)));
                        break;
                    case R.id.iv_phone:
                        DialogUtils.showCallDialog(mContext);
                        break;
                    case R.id.iv_item_product_img:
                        showVideoBean = item;
                        // Products with a video URL open the player; the others open the detail
                        // screen with the search type instead of 0.
                        if (!TextUtils.isEmpty(showVideoBean.getVideoUrl())) {
                            startActivity(VideoPlayActivity.newIntent(showVideoBean));//跳转视频页面
                        } else {
                            startActivity(ProductDetailActivity.newIntent(showVideoBean, type));
                        }
                        break;
                }
            }
        });
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        switch (url) {
            case "goodsDetails/addShoppingCar":
                // Posts event code 1 with no payload once the cart request succeeds.
                postRxBus(1, null);
                break;
            case "home/searchProductBatchList":
                BaseBeans<ProductBatchListBean> list = jsonToList(data, ProductBatchListBean.class);
                // A total of 0 clears the list and shows the empty view.
                if (list.getTotal() == 0) {
                    productAbleOrderAdapter.setNewData(null);
                    empty.show();
                } else {
                    empty.hide();
                    // Page 1 means a fresh query, so the list is replaced; later pages are
                    // appended.
                    if (page == 1) {
                        productAbleOrderAdapter.setNewData(list.getData());
                    } else {
                        productAbleOrderAdapter.addData(list.getData());
                    }
                    // Paging ends once the adapter holds as many items as the server total. For
                    // example, with a total of 25 and 20 loaded, loadMoreComplete is called; a
                    // page that brings the count to 25 calls loadMoreEnd.
                    if (list.getTotal() == productAbleOrderAdapter.getData().size()) {
                        productAbleOrderAdapter.loadMoreEnd();
                    } else {
                        productAbleOrderAdapter.loadMoreComplete();
                    }
                }
                break;
        }
    }


}
