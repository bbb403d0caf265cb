/*
 * Builds a tabbed pager of product categories. initData requests the category list without a
 * progress indicator, onSafeSuccess receives it, and initViewPager creates one tab, title and
 * SpecialFragment per category in server order. initView hides the default bars and moves the
 * custom title layout below the status bar. The pager stays empty until that response arrives, and
 * an empty or missing list leaves it empty.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.MainDirListApi;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.ui.client.fragment.SpecialFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.selnero.lib.impl.TabEntity;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.ArrayList;

public class SpecialActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.lay_activity_base_title)
    View mBarLayout;
    @BindView(R.id.tv_title)
    TextView mTitle;

    public static Intent newIntent() {
        return new Intent(App.getContext(), SpecialActivity.class);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_tab_vp;
    }

    @Override
    protected void initView() {
        mTitle.setText("平台优惠");
        hideStatusBar();
        hideBar();
        // The cast assumes the title layout sits inside a LinearLayout; any other parent makes it
        // throw ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBarLayout.getLayoutParams();
        // A top margin equal to the status bar height keeps the title out from under the status
        // bar area.
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        mBarLayout.setLayoutParams(params);

    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        switch (url) {
            case "home/mainDirList"://主界面列表分类列表
                BaseBeans<MainDirListBean> mainDirListBeanBaseBeans = jsonToList(data, MainDirListBean.class);
                // A null wrapper, null data or an empty list returns before the pager is built, so
                // no tabs appear.
                if(mainDirListBeanBaseBeans == null || mainDirListBeanBaseBeans.getData() == null || mainDirListBeanBaseBeans.getData().size() <= 0){
                    return;
                }
                // Only the first category with an empty commodity code gets the fixed tab name;
                // the break stops the loop after it.
                for (MainDirListBean bean: mainDirListBeanBaseBeans.getData()) {
                    if(TextUtils.equals(bean.getCommodityCode(), "")){
                        bean.setCommodityCode("");
                        bean.setPicName("全部");
                        break;
                    }
                }
                initViewPager(mainDirListBeanBaseBeans.getData());
                break;

        }
    }

    /**
     * Finishes only when the clicked view is the left title icon; any other view is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.iv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The three lists are filled in the same loop, so index i in the tabs, fragments and titles
     * always describes the same category.
     */
    private void initViewPager(ArrayList<MainDirListBean> mainDirListBeans){

        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();//生成fragment
        ArrayList<String> titleList = new ArrayList<>();

        for (MainDirListBean bean: mainDirListBeans) {
            mTabEntities.add(new TabEntity(bean.getPicName(), 0, 0));
            // Each fragment is created with its category's code, so the relabelled entry passes
            // the empty code.
            fragments.add(SpecialFragment.newInstance(bean.getCommodityCode()));
            titleList.add(bean.getPicName());
        }

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {

                // Returns the fragment built in advance; the adapter creates no new fragments per
                // position.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            // Left empty so pages scrolled out of range are not detached by the adapter and keep
            // their state.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabEntities.get(position).getTabTitle();
            }
        };

        viewPager.setAdapter(adapter);
        // The title array's length matches getCount because both come from the same category list.
        String[] title = titleList.toArray(new String[titleList.size()]);
        slidingTabLayout.setViewPager(viewPager,title);
    }

    @Override
    protected void initData() {
        // 获取展示数据信息
        MainDirListApi mainDirListApi = new MainDirListApi(1);
        // The request runs with no progress indicator; its result arrives in onSafeSuccess under
        // home/mainDirList.
        mainDirListApi.setShowProgress(false);
        doHttpDeal(mainDirListApi);
    }
}
