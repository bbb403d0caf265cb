/*
 * Renders one page of a ConvenientBanner as a four-column grid of MainDirListBean categories and
 * forwards taps on unselected items to an outside listener. createView must run before UpdateUI,
 * since it creates the RecyclerView that UpdateUI fills. Each UpdateUI call installs a fresh
 * ProductSortAdapter and GridLayoutManager on that view.
 */
package com.brisario.app.ui.client.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.base.App;
import com.brisario.app.model.MainDirListBean;

import java.util.ArrayList;

public class HomeSortHolder implements Holder<ArrayList<MainDirListBean>> {

    private int pageCount;
    private int total;
    private RecyclerView recyclerView;

    public OnChildClickListener getOnChildClickListener() {
        return onChildClickListener;
    }

    public HomeSortHolder setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
        return this;
    }

    private OnChildClickListener onChildClickListener;

    public HomeSortHolder(int total, int pageCount) {
        this.total = total;
        this.pageCount = pageCount;
    }

    @Override
    public View createView(Context context) {
        recyclerView = new RecyclerView(context);
        return recyclerView;
    }

    @Override
    public void UpdateUI(Context context, final int position, ArrayList<MainDirListBean> data) {
        // The flag is true only on the final page (position + 1 == pageCount) and only when total
        // differs from pageCount; with pageCount 3 and total 10, page index 2 gets true, while
        // total 3 gives false on every page.
        final ProductSortAdapter productSortAdapter = new ProductSortAdapter(position +1 == pageCount && total != pageCount);
        recyclerView.setAdapter(productSortAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(App.getContext(), 4));
        productSortAdapter.addData(data);
        productSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                if (onChildClickListener != null) {
                    // Taps on an already selected item are dropped, so the listener fires only for
                    // items not yet selected, receiving the page flag, the commodity code and the
                    // position.
                    if (((MainDirListBean) adapter.getData().get(pos)).isSelect()){
                        return;
                    }
                    onChildClickListener.onClick(adapter, productSortAdapter.isLastPage(), productSortAdapter.getData().get(pos).getCommodityCode(), pos);
                }
            }
        });
    }

    public interface OnChildClickListener {
        void onClick(BaseQuickAdapter adapter, boolean isOne, String code, int pos);
    }
}
