package com.brisario.app.ui.manager.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.MainDirListApi;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.view.IndicatorView;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.socks.library.KLog;

import java.util.ArrayList;

public class HomeCategoryRecyclerViewFragment extends BaseFragment {
    private static final String TAG = "HomeCategoryRecyclerVie";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.indicator)
    IndicatorView indicator;
    private BannerAdapter mAdapter;
    /**
     * Starts at "-1" so the first tap on any item, even one with an empty code, is never mistaken
     * for a repeat of the current selection.
     */
    private String mPreCurrentKey = "-1";
    /**
     * Overwritten from the "FROM" argument in initView. The one-argument newInstance never sets
     * "FROM", so that path keeps the default true.
     */
    private boolean fromMerchant = true;//商家或统采小仓

    public static HomeCategoryRecyclerViewFragment newInstance(ArrayList<MainDirListBean> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);

        HomeCategoryRecyclerViewFragment fragment = new HomeCategoryRecyclerViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeCategoryRecyclerViewFragment newInstance(ArrayList<MainDirListBean> data, boolean fromMerchant) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("data", data);
        args.putBoolean("FROM", fromMerchant);

        HomeCategoryRecyclerViewFragment fragment = new HomeCategoryRecyclerViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_catagory_list;
    }

    @Override
    protected void initView() {
        // Request 0 carries the selected commodity code from any category page. Request 23 carries
        // an Integer count.
        subscribeBus(0);//切换分类需要更新顶部分类

        subscribeBus(23);
        if (getArguments() != null) {
            ArrayList<MainDirListBean> parcelableArrayList = getArguments().getParcelableArrayList("data");
            // Two rows that scroll horizontally, so items fill column by column.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);

            fromMerchant = getArguments().getBoolean("FROM", true);
            mAdapter = new BannerAdapter(fromMerchant);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(parcelableArrayList);
            indicator.setRecyclerView(recyclerView,68);

        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (CommonUtils.isFastDoubleClick(view)){
                    return;
                }
                // Remembering "" below means a second tap on an empty-code item is treated as a
                // repeat and ignored.
                MainDirListBean item = (MainDirListBean) adapter.getData().get(position);

                KLog.d("TAG", "pos==>" + position + " code " + item.getCommodityCode());


                //需要判断与当前选中的是否一样,刷新
                if (TextUtils.equals(mPreCurrentKey, item.getCommodityCode())) {
                    return;
                }
                mPreCurrentKey = "";
                // An empty code clears the filter. The directory is reloaded, and "" is broadcast
                // so every listener, including sibling pages, drops its selection.
                if (TextUtils.isEmpty(item.getCommodityCode())) {

                    mPreCurrentKey = "";
                    doHttpDeal(new MainDirListApi(1));
                    RxBus.getDefault().post(new Event(0, 4, ""));


                }else {
                    mPreCurrentKey = item.getCommodityCode();

                    // The highlight is not changed here. This fragment also receives the
                    // broadcast, and setSelect runs from rxEvent, so every category page
                    // unhighlights items that don't match.
                    RxBus.getDefault().post(new Event(0, 4, mPreCurrentKey));

                }
            }
        });
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);


        switch (event.getRequestCode()) {

            case 0:
                // Result code 6 is ignored. Any other result with data must carry a String code,
                // or the cast throws.
                if(event.getResultCode() == 6){
                    break;
                }
                if (event.getData() != null) {
                    //刷新和选中
                    mPreCurrentKey = (String) event.getData();
                    setSelect(mPreCurrentKey);
                }
                break;

            case 23://中断列表数据统一更新列表数据
                if (event.getData() != null) {
                    // The data must be an Integer. A count of zero clears the local highlight and
                    // broadcasts "" so the other pages reset too.
                    int count = (int) event.getData();
                    if (count == 0) {
                        setSelect("");
                        RxBus.getDefault().post(new Event(0, 4, ""));
                    }

                }
                break;
        }
    }

    /**
     * 设置只能选择一个分类
     */
    public void setSelect(String commodityCode) {
        if(mAdapter == null){
            return;
        }
        if(getActivity() != null){
            // Bus events may arrive off the main thread. Nothing happens if the fragment is
            // detached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < mAdapter.getData().size() ; i++) {
                        MainDirListBean data = mAdapter.getData().get(i);
                        // Only items whose code equals commodityCode are selected. With "" only
                        // items whose code is also "" match; a null code never matches "".
                        if(!TextUtils.equals(data.getCommodityCode(),commodityCode)){
                            data.setSelect(false);
                        }else{
                            data.setSelect(true);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }

    public void onRefresh(ArrayList<MainDirListBean> data) {
        if (mAdapter != null) {
            // Selection flags come from the beans passed in; nothing is recomputed here.
            mAdapter.setNewData(data);
        }
    }

    private static class BannerAdapter extends BaseQuickAdapter<MainDirListBean, BaseViewHolder> {
        private int drawableId;

        BannerAdapter(boolean fromMerchant) {
            super(R.layout.item_home_sort);
            this.drawableId = fromMerchant? R.drawable.image_category_bg_pink: R.drawable.image_cateogry_bg_blue;
        }

        @Override
        protected void convert(BaseViewHolder helper, MainDirListBean item) {
            // The tip shows only when both the tip text and the commodity code are non-empty.
            helper.setGone(R.id.tv_tip,!TextUtils.isEmpty(item.getStr()) && !TextUtils.isEmpty(item.getCommodityCode()))
                    .setText(R.id.tv_tip, item.getStr())
                    .setText(R.id.tv_item_home_sort_bg,item.getPicName())
                    .addOnClickListener(R.id.item_container);

            ImageView iv = helper.getView(R.id.tv_item_home_sort_iv);

            iv.setBackgroundResource(drawableId);
            ImageLoad.errorLoading(mContext, item.getPicUrl(), iv);
            helper.getView(R.id.item_container).setSelected(item.isSelect());


        }
    }
}
