/*
 * Shows a list of discount tickets in a RecyclerView inside a SmartRefreshLayout. newFragment
 * stores the given position in the fragment's arguments under "type". initView reads that
 * argument, then fills a DiscountTicketAdapter with ten default DiscountTicketBean items. initData
 * has an empty body.
 */
package com.brisario.app.ui.client.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.model.DiscountTicketBean;
import com.brisario.app.ui.client.adapter.DiscountTicketAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销券
 */
public class DiscountTicketFragment extends BaseFragment {

    /**
     * Package-private so the binding class in this package can assign it.
     */
    @BindView(R.id.rv_fragment_discount_ticket)
    RecyclerView rvFragmentDiscountTicket;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    private DiscountTicketAdapter adapter;

    /**
     * Passing position through the arguments Bundle lets the value survive the fragment being
     * recreated by the framework.
     */
    public static DiscountTicketFragment newFragment(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        DiscountTicketFragment fragment = new DiscountTicketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // getArguments returns null when the fragment was built without newFragment or
        // setArguments, and this line would then throw.
        getArguments().getInt("type");
        List<DiscountTicketBean> list = new ArrayList<>();
        // Ten items built with the default constructor, so the list always shows ten rows.
        for (int i = 0; i < 10; i++) {
            list.add(new DiscountTicketBean());
        }
        adapter = new DiscountTicketAdapter();
        rvFragmentDiscountTicket.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragmentDiscountTicket.setAdapter(adapter);
        // Data is added after the adapter is attached, so the RecyclerView shows the items without
        // a separate refresh.
        adapter.addData(list);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_ticket;
    }

    @Override
    protected void initData() {

    }
}
