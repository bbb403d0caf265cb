/*
 * Shows one ranking list whose kind comes from the "type" argument. The type picks the adapter
 * mode and the header label. initData sends a RankingListApi request for that type through
 * doHttpDeal, and pull-to-refresh sends it again. The "center/queryUserRank" reply is parsed into
 * the adapter, and the empty view shows or hides depending on whether rows came back.
 */
package com.brisario.app.ui.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.RankingListApi;
import com.brisario.app.model.RankingListBean;
import com.brisario.app.ui.client.adapter.InformationRankingAdapter;
import com.brisario.app.view.EmptyLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class InformationRankingListFragment extends BaseFragment {
    @BindView(R.id.rank_type_name_tv)
    TextView rankTypeNameTv;
    @BindView(R.id.rv_fragment_information_list)
    RecyclerView rvFragmentInformationList;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private List<String> mTitleList = new ArrayList<>();
    private InformationRankingAdapter adapter;
    private ArrayList<RankingListBean> mList = new ArrayList<>();
    private int type;

    public static BaseFragment newFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        BaseFragment baseFragment = new InformationRankingListFragment();
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking_list;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initView() {

        // Without the key this returns 0; no case below matches 0, so the header text stays as the
        // layout has it.
        type = getArguments().getInt("type");
        // Configured before any request so empty.show() later shows the no-data content.
        empty.setContent(Empty.EMPTY_NO_DATA);
        adapter = new InformationRankingAdapter(type);
        rvFragmentInformationList.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentInformationList.setAdapter(adapter);
        // Types 1, 2 and 3 match the weight, amount and frequency pages that
        // InformationRankingFragment creates, in that tab order.
        switch (type) {
            case 1:
                rankTypeNameTv.setText("重量");
                break;
            case 2:
                rankTypeNameTv.setText("金额");
                break;
            case 3:
                rankTypeNameTv.setText("近10天");
                break;
        }
    }

    @Override
    protected void initData() {
        // Each call starts a new request; its reply comes back through onSafeSuccess.
        doHttpDeal(new RankingListApi(type));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh repeats the same typed request; the spinner stops in onSafeSuccess.
                initData();
            }
        });
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        // Called before the URL switch, so the spinner stops for any successful reply.
        smartRefresh.finishRefresh();
        KLog.e("type=" + type + " result--->" + data);
        switch (url) {
            case "center/queryUserRank":
                // jsonToList wraps the parsed rows in BaseBeans, whose getData may be null, as the
                // check below allows for.
                BaseBeans<RankingListBean> baseBeans = jsonToList(data, RankingListBean.class);
                // The data is handed to the adapter before the null check. A null or empty list
                // shows the empty view.
                adapter.setNewData(baseBeans.getData());
                if (baseBeans.getData() == null || baseBeans.getData().isEmpty()) {
                    empty.show();
                } else {
                    empty.hide();
                }
                break;
        }
    }

}
