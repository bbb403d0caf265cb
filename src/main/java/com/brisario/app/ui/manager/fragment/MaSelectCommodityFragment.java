/*
 * Shows the goods batches for one code as a paged list where the user can step quantities and
 * check items, then reports the choice over the RxBus. A factory stores type, data (used as code),
 * an optional limit and a single-select flag in the arguments, and initView reads them back and
 * builds the adapter. initData requests the current page, and the success callback either replaces
 * the list or appends to it. A check posts either the single item on event 24 or the whole list
 * keyed by code on event 9. initEvent attaches listeners to the adapter created in initView, so
 * initView must run first.
 */
package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.Ma.MaPlaceOrderGoodsBatchListApi;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.adapter.MaSaleSelectGoodsAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择商品
 */
public class MaSelectCommodityFragment extends BaseFragment {

    /**
     * The three view fields are filled by MaSelectCommodityFragment_ViewBinding and nulled again
     * by its unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.empty)
    EmptyLayout empty;
    /**
     * Holds the rows; its getData() list is what gets posted on event 9 and scanned in rxEvent.
     */
    private MaSaleSelectGoodsAdapter mAdapter;
    /**
     * code is both the request parameter and the only map key this fragment posts or accepts in
     * onRefresh.
     */
    private String type, code;
    /**
     * page is 1-based: pull-to-refresh resets it to 1 and load-more increments it before each
     * request. limit stays -1 unless the limit factory was used, and is passed to the adapter as
     * is.
     */
    private int page = 1, limit = -1;
    /**
     * Reused for every event-9 post and cleared first, so each post carries exactly one entry.
     */
    Map<String, List<MaPlaceGoodsBean>> mGoodsMap = new HashMap<>();
    /**
     * True only when the boolean factory was called with true; it switches both the check callback
     * and the event-24 subscription.
     */
    private boolean isFromSingleSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }

    /**
     * Without a limit or flag, initView falls back to limit -1 and single-select false.
     */
    public static BaseFragment newFragment(String type, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", data);
        BaseFragment fragment = new MaSelectCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The limit stored here reaches the adapter constructor through initView.
     */
    public static BaseFragment newFragment(String type, String data, int limit) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", data);
        bundle.putInt("limit", limit);
        BaseFragment fragment = new MaSelectCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The flag travels under the key "FROM", which initView reads with a default of false.
     */
    public static BaseFragment newFragment(String type, String data, boolean isSingleSelected) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", data);
        bundle.putBoolean("FROM", isSingleSelected);
        BaseFragment fragment = new MaSelectCommodityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        empty.setContent(Empty.EMPTY_NO_DATA);
        type = getArguments().getString("type");
        code = getArguments().getString("data");
        // The default of -1 matches the field default, so both factories without a limit give the
        // adapter the same value.
        limit = getArguments().getInt("limit", -1);
        isFromSingleSelected = getArguments().getBoolean("FROM", false);
        // Event 24 is subscribed only in single-select mode, which is when rxEvent is expected to
        // receive a MaPlaceGoodsBean.
        if (isFromSingleSelected) {
            subscribeBus(24);
        }
        mAdapter = new MaSaleSelectGoodsAdapter(new MaSaleSelectGoodsAdapter.OnCheckListener() {
            @Override
            public void onCheck(MaPlaceGoodsBean item) {
                // Single-select mode sends just the checked item. Otherwise the whole current list
                // under code is sent, checked and unchecked rows alike, so the receiver must
                // filter.
                if (isFromSingleSelected) {
                    postRxBus(24, item);
                } else {
                    mGoodsMap.clear();
                    mGoodsMap.put(code, mAdapter.getData());
                    postRxBus(9, mGoodsMap);
                }
            }
        }, limit);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RvDecoration());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Sends whatever page currently holds, so callers set page before calling.
        doHttpDeal(new MaPlaceOrderGoodsBatchListApi(code, page));
    }

    /**
     * Lets a caller push a list back in. Null or empty input is ignored, and only the entry whose
     * key equals code replaces the adapter data. For example, with {"A": l1, "B": l2} and code
     * "B", l2 is shown. TextUtils.equals also matches a null key against a null code.
     */
    public void onRefresh( Map<String, List<MaPlaceGoodsBean>> data){
        if (data == null || data.size() == 0) {
            return;
        }
        for (Map.Entry<String, List<MaPlaceGoodsBean>> entry : data.entrySet()) {
            if (TextUtils.equals(entry.getKey(), code)) {
                mAdapter.setNewData(entry.getValue());
            }
        }
    }

    @Override
    protected void initEvent() {
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting before the request makes the response replace the list instead of
                // appending.
                page = 1;
                initData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so the response is appended as the next page.
                page++;
                initData();
            }
        }, recyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns when isFastDoubleClick reports true for this view with 300, leaving the
                // count and the item untouched.
                if (CommonUtils.isFastDoubleClick(view, 300)) {
                    return;
                }
                MaPlaceGoodsBean item = ((MaPlaceGoodsBean) adapter.getData().get(position));
                switch (view.getId()) {
                    case R.id.tv_item_product_count_minus://减
                        // Reads the quantity from the row's own EditText, not from the bean, so
                        // any typed value counts.
                        EditText mEtCount = ((EditText) adapter.getViewByPosition(recyclerView, position, R.id.et_item_product_count));
                        int count = StringUtil.toInteger(mEtCount.getText().toString());
                        // The count never goes below 1: 2 becomes 1, while at 1 only a toast is
                        // shown and the method returns before the bean is written.
                        if (count > 1) {
                            count--;
                            mEtCount.setText(count + "");
                        } else {
                            ToastUtils.showShort(R.string.count_no_minus);
                            return;
                        }
                        // Copying the text into the bean keeps the quantity in the adapter data
                        // that a later check posts.
                        item.setCurNumber(mEtCount.getText().toString());
                        break;
                    case R.id.tv_item_product_count_add://加
                        mEtCount = ((EditText) adapter.getViewByPosition(recyclerView, position, R.id.et_item_product_count));
                        count = StringUtil.toInteger(mEtCount.getText().toString());
                        // Adding has no upper bound here: 3 becomes 4.
                        count++;
                        mEtCount.setText(count + "");
                        item.setCurNumber(mEtCount.getText().toString());
                        break;

                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String data) {

        // Stops the refresh indicator whichever branch follows.
        smartRefresh.finishRefresh();
        BaseBeans<MaPlaceGoodsBean> model = jsonToList(data, MaPlaceGoodsBean.class);
        // A total of 0 clears the list, shows the empty layout and ends load-more, on any page.
        if (model.getTotal() == 0) {
            mAdapter.setNewData(null);
            empty.show();
            mAdapter.loadMoreEnd();
        } else {
            empty.hide();
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                mAdapter.setNewData(model.getData());
            } else {
                mAdapter.addData(model.getData());
            }
            // Paging ends when the loaded row count equals the server total. For example, with a
            // total of 25 and 10 rows per page, page 2 leaves 20 rows and keeps load-more open,
            // and page 3 reaches 25 and ends it.
            if (mAdapter.getData().size() == model.getTotal()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        // The data is cast to MaPlaceGoodsBean. Every row is rewritten, true for the one whose id
        // matches and false for the rest, so at most one stays selected.
        if (event.getData() != null) {
            MaPlaceGoodsBean goods = (MaPlaceGoodsBean) event.getData();
            for (MaPlaceGoodsBean good : mAdapter.getData()) {
                good.setSelect(goods.getId() == good.getId());
            }
            // A full redraw is used because any row's selection may have changed.
            mAdapter.notifyDataSetChanged();
        }
    }
}
