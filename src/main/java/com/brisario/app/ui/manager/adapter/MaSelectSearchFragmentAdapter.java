/*
 * Supplies search-result tabs and pages from a list of goods batches: each tab is titled with the
 * batch name, and each page is a search commodity page for that batch's name and code. Pages are
 * built on demand in getItem rather than up front.
 */
package com.brisario.app.ui.manager.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brisario.app.R;
import com.brisario.app.model.ma.MaGoodsBatchBean;
import com.brisario.app.ui.manager.fragment.MaSelectSearchCommodityFragment;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class MaSelectSearchFragmentAdapter extends FragmentPagerAdapter implements TabAdapter {
    private List<MaGoodsBatchBean> mList;

    public MaSelectSearchFragmentAdapter(FragmentManager fm,List<MaGoodsBatchBean> mList) {
        super(fm);
        this.mList = mList;
    }

    /**
     * The pager calls this only when it holds no fragment for the position, so each page is built
     * on first need and reused after that.
     */
    @Override
    public Fragment getItem(int position) {
       return MaSelectSearchCommodityFragment.newFragment(mList.get(position).getPicName(),
                                                        mList.get(position).getCommodityCode());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ITabView.TabTitle getTitle(int position) {
        // Title text comes from the batch at the same index as the page.
        return new ITabView.TabTitle.Builder()
                .setContent(mList.get(position).getPicName())
                .setTextColor(0xff000000, R.color.color_333)
                .build();
    }

    @Override
    public int getBackground(int position) {
        return 0;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }

    @Override
    public ITabView.TabIcon getIcon(int position) {
        return null;
    }

    /**
     * Left empty without calling super, so pages moved out of range are kept instead of being
     * destroyed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }
}
