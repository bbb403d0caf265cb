/*
 * Drives the warehouse manager home screen: status counters, badges, a four-tab pager of product
 * lists, a two-tab category pager and a batch sold-out label. initView registers bus codes, builds
 * the product tabs and binds the badges. initData, pull-to-refresh and onResume start HTTP
 * requests, and onSafeSuccess routes each response by URL to setUserInfo, initCategory or a
 * reload. Bus events on code 27 turn batch mode on or off and record the selected products, which
 * a tap on mNumberTv turns into one sold-out request. The titles array is shared by setUserInfo
 * and refreshTabNum, and each rebinds the tab strip after writing it.
 */
package com.brisario.app.ui.manager.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.http.PostApi.Ma.MaPutAwayAllNumApi;
import com.brisario.app.http.PostApi.Ma.MaWareBatchSoldOutApi;
import com.brisario.app.http.PostApi.MainDirNewListApi;
import com.brisario.app.model.HomeRefreshBean;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.ma.MaProductStatusBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.ui.manager.activity.MaProductPutAwayActivity;
import com.brisario.app.ui.manager.activity.MaProductsManagerActivity;
import com.brisario.app.ui.manager.activity.warehouse.ImWarehouseAuditActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareOneKeyReceiveOrderActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareOrderManagerActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWarePlaceOrderActivity;
import com.brisario.app.ui.manager.activity.warehouse.MaWareReceiveOrderActivity;
import com.brisario.app.ui.manager.activity.warehouse.WareReturnAuditActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.CommonUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MWHomeFragment extends BaseFragment {

    /**
     * Request code for MaProductPutAwayActivity. onActivityResult checks it to start that screen
     * again when the returned intent asks to continue.
     */
    public static final int REQUEST_CODE_PRODUCT_PUT_AWAY = 101;

    @BindView(R.id.tv_1)
    TextView tvImWarehouse;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.me_wait_send_goods_tv)
    TextView meWaitSendGoodsTv;
    @BindView(R.id.me_return_goods_tv)
    TextView meReturnGoodsTv;
    @BindView(R.id.me_wait_receive_tv)
    TextView meWaitReceiveTv;
    @BindView(R.id.place_order_tv)
    TextView mePlaceOrderTv;
    @BindView(R.id.ml_mid_has_put_tv)
    TextView mlMidHasPutTv;
    @BindView(R.id.ml_mid_has_down_tv)
    TextView mlMidHasDownTv;
    @BindView(R.id.ml_mid_audited_tv)
    TextView mlMidAuditedTv;
    @BindView(R.id.home_orders_number_tv)
    TextView mNumberTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.category_viewPager)
    ViewPager mCViewPager;
    @BindView(R.id.category_slidingTabLayout)
    SlidingTabLayout mCSlidingTabLayout;

    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Badge on tvImWarehouse; setUserInfo sets its number from getHouseRecordTotal, or 0 when the
     * data is null.
     */
    private Badge imWarehouseTotal;
    /**
     * Badge on tv3; setUserInfo sets its number from getWarehouseAuditTotal, or 0 when the data is
     * null.
     */
    private Badge wareReturnHoseTotal;

    /**
     * 标识是否批量下架
     */
    private boolean isShowBatchSoldOut;
    /**
     * 根据标识记录选择的下架商品
     */
    private List<MaProductsBean> eventProductData;
    /**
     * tab标头数据数据
     */
    String[] titles = new String[4];

    /**************************cateory**************************/
    private ArrayList<HomeCategoryRecyclerViewFragment> mCategoryfragments;
    /**
     * Replaced on every category response by initCategory, which also writes each item's selected
     * flag.
     */
    private ArrayList<MainDirListBean> mCategoryList;
    /**
     * Commodity code taken from bus event 0 with result 4. initCategory uses it to mark the
     * matching item selected, and the counts request started from that event is filtered by it.
     */
    private String selectedCategory = "";
    /************************************************************/

    public BaseFragment newFragment() {
        return new MWHomeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_home;
    }

    @Override
    protected void initView() {
        // Registers the request codes that rxEvent switches on: 0 for a category choice, 26 for a
        // tab count update and 27 for batch sold-out mode and selection.
        subscribeBus(0);
        subscribeBus(26);
        subscribeBus(27);

        // Title order must match the fragment order below (types 2, 1, 3, 0), because
        // refreshTabNum and setUserInfo write count titles by index.
        titles = new String[]{getString(R.string.putted_away),
                getString(R.string.wait_put),
                getString(R.string.down_away),
                getString(R.string.can_focus),
        };
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MaHomeTabFragment.newFragment(2));
        fragments.add(MaHomeTabFragment.newFragment(1));
        fragments.add(MaHomeTabFragment.newFragment(3));
        fragments.add(MaHomeTabFragment.newFragment(0));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            // Overriding with an empty body skips the adapter's default detach, so a page that has
            // been created stays attached when it scrolls off screen.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }
        };

        viewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count (4), so every product tab stays loaded.
        viewPager.setOffscreenPageLimit(titles.length);
        // SlidingTabLayout takes the titles when it is bound, so each later title change has to
        // call setViewPager again.
        slidingTabLayout.setViewPager(viewPager, titles);

        imWarehouseTotal = new QBadgeView(getActivity())
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .bindTarget(tvImWarehouse);
        wareReturnHoseTotal = new QBadgeView(getActivity())
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .bindTarget(tv3);
    }

    @Override
    protected void initData() {
        // Progress is hidden for the category request, so only the counts request can show it.
        MainDirNewListApi api = new MainDirNewListApi(1);
        api.setShowProgress(false);

        // Posts request code 200 with no data. initData runs on pull-to-refresh and after a
        // successful batch sold-out, so this post repeats on each of those.
        RxBus.getDefault().post(new Event(200, null));
        // Starts both requests together. This counts request carries no category, unlike the one
        // made for bus event 0.
        doHttpDeal(new MaPutAwayAllNumApi(), api);
    }

    @Override
    public void rxEvent(Event event) {
        super.rxEvent(event);
        switch (event.getRequestCode()) {
            case 0:
                // Only result code 4 is handled; its data is cast to a String commodity code,
                // stored, and used to reload the counts.
                if (event.getResultCode() == 4 ) {
                    selectedCategory = (String) event.getData();
                    doHttpDeal(new MaPutAwayAllNumApi(selectedCategory));
                }
                break;
            case 26:
                if (event.getData() != null) {
                    // The tab strip is updated on the main thread, so the count update is posted
                    // there whatever thread delivered the event.
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            HomeRefreshBean data = (HomeRefreshBean) event.getData();
                            refreshTabNum(data);
                        }
                    });
                }
                break;
            case 27:

                // Null data is ignored for both result codes 11 and 12.
                if (event.getData() == null) return;
                switch (event.getResultCode()) {
                    case 11:
                        // Result 11 carries a Boolean. Turning batch mode on resets the label to a
                        // zero count before it slides in; turning it off slides it out.
                        isShowBatchSoldOut = (boolean) event.getData();
                        if (isShowBatchSoldOut) {
                            mNumberTv.setText("批量下架(0)");
                        }
                        showNumberTvAnimation(isShowBatchSoldOut);
                        break;
                    case 12:
                        // Result 12 carries the selected products. The label shows their count, so
                        // 3 products give "批量下架(3)", and this list is what a tap on mNumberTv
                        // sends.
                        eventProductData = (List<MaProductsBean>) event.getData();
                        String text = eventProductData != null ?
                                String.format("批量下架(%s)", eventProductData.size()) :
                                "批量下架(0)";
                        mNumberTv.setText(text);
                        break;
                }
                break;
        }

    }

    /**
     * isShow picks the slide-in or slide-out animation. The view is made visible before the
     * slide-in starts and gone after the slide-out ends.
     */
    private void showNumberTvAnimation(boolean isShow) {
        int animId = isShow ? R.anim.dialog_right_enter : R.anim.dialog_left_exit;
        // The animation resource is chosen by isShow; the listener below sets visibility around
        // it.
        Animation animation = AnimationUtils.loadAnimation(mContext, animId);
        if (isShow) {
            mNumberTv.setVisibility(View.VISIBLE);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!isShow) {
                    mNumberTv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mNumberTv.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (isShow) {
                    mNumberTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!isShow) {
                    mNumberTv.setVisibility(View.GONE);
                }
            }
        });
        mNumberTv.startAnimation(animation);

    }

    /**
     * Maps a list type to the tab created with the same number: type 2 to index 0, type 1 to 1,
     * type 3 to 2 and type 0 to 3. For example, type 3 with total 12 writes ma_tab3 formatted with
     * "12" into titles[2]. Any other type leaves titles unchanged but still rebinds the strip.
     */
    private void refreshTabNum(HomeRefreshBean refreshBean) {
        switch (refreshBean.getType()) {
            case 0:
                titles[3] = mContext.getString(R.string.ma_tab2, refreshBean.getTotal() + "");
                break;
            case 1:
                titles[1] = mContext.getString(R.string.ma_tab4, refreshBean.getTotal() + "");
                break;
            case 2:
                titles[0] = mContext.getString(R.string.ma_tab1, refreshBean.getTotal() + "");
                break;
            case 3:
                titles[2] = mContext.getString(R.string.ma_tab3, refreshBean.getTotal() + "");
                break;
        }

        // Rebinding is what makes the new title appear, since the strip copies titles only when it
        // is bound.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    /**
     * Parses the category JSON and splits it into two tabs: items whose ext1 is "2" go to the
     * first tab, and every other item goes to the second. The old page fragments are removed
     * before a new adapter is set.
     */
    private void initCategory(String dir) {
        mCategoryList = jsonToList(dir, MainDirListBean.class).getData();
        ArrayList<MainDirListBean> vegetable = new ArrayList<>();
        ArrayList<MainDirListBean> meat = new ArrayList<>();

        for (MainDirListBean item : mCategoryList) {
            boolean equals = TextUtils.equals(selectedCategory, item.getCommodityCode());
            item.setSelect(equals);
            if (TextUtils.equals(item.getExt1(), "2")) {
                vegetable.add(item);
            } else {
                meat.add(item);
            }
        }
        // This local array shadows the titles field, and the adapter below captures the local
        // copy, so category titles never touch the product tab titles.
        String[] titles = new String[]{"叶菜区", "干菜区"};
        if (mCategoryfragments != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (HomeCategoryRecyclerViewFragment f : mCategoryfragments) {
                ft.remove(f);
            }
            // Removal runs at once, so the old fragments are gone before the new adapter adds
            // pages. Allowing state loss keeps the commit from throwing after state has been
            // saved.
            ft.commitNowAllowingStateLoss();
        }
        mCategoryfragments = new ArrayList<>();
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(vegetable, false));
        mCategoryfragments.add(HomeCategoryRecyclerViewFragment.newInstance(meat, false));
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mCategoryfragments.get(position);
            }

            // A page's tag comes from its item id. Using the new fragment's hashCode gives each
            // rebuilt page a new id, so the pager does not find and reuse an old fragment under
            // the same tag.
            @Override
            public long getItemId(int position) {
                HomeCategoryRecyclerViewFragment f = mCategoryfragments.get(position);
                return f.hashCode();
            }

            @Override
            public int getCount() {
                return mCategoryfragments == null ? 0 : mCategoryfragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {

            }

            // POSITION_NONE tells the pager that every existing page is stale, so all of them are
            // rebuilt when the data changes.
            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        };

        mCViewPager.setAdapter(fragmentPagerAdapter);
        mCSlidingTabLayout.setViewPager(mCViewPager, titles);
        // Opens the second tab, which holds the items whose ext1 is not "2".
        mCViewPager.setCurrentItem(1);
        mCViewPager.setOffscreenPageLimit(mCategoryfragments.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the counts, without a category filter, each time the fragment resumes, including
        // after returning from any screen opened here.
        doHttpDeal(new MaPutAwayAllNumApi());
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh runs the same requests as the first load. onSafeSuccess stops the
        // refresh indicator whichever response arrives.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only in batch mode: page 0 slides the label in, page 1 slides it out if it is
                // showing, and pages 2 and 3 leave it as it is.
                if (isShowBatchSoldOut) {
                    if (position == 0) {
                        showNumberTvAnimation(true);
                    } else if (position == 1) {
                        if (mNumberTv.getVisibility() == View.VISIBLE) {
                            showNumberTvAnimation(false);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.lay_wait_receive, R.id.lay_checking_put_away,
            R.id.lay_return_products, R.id.lay_place_order, R.id.lay_wait_send,
            R.id.lay_putted_away, R.id.lay_can_focus,
            R.id.home_orders_number_tv})
    public void onViewClicked(View view) {
        // Ignores a tap that comes too soon after the last one, so a double tap does not open a
        // screen or send a request twice.
        if (CommonUtils.isFastDoubleClick(view)){
            return;
        }
        switch (view.getId()) {
            case R.id.lay_wait_receive:
                startActivity(MaWareReceiveOrderActivity.newIntent());//待收货
                break;
            case R.id.lay_checking_put_away:
                startActivity(MaProductsManagerActivity.newIntent(1));//待上架
                break;
            case R.id.lay_return_products:
                startActivity(MaWareOrderManagerActivity.newIntent(2));//订单退货
                break;
            case R.id.lay_place_order:
                startActivity(MaWarePlaceOrderActivity.newIntent());//立即下单
                break;
            case R.id.lay_wait_send:
                startActivity(MaWareOrderManagerActivity.newIntent(0));//待配送
                break;
            case R.id.lay_putted_away:
                startActivity(MaProductsManagerActivity.newIntent(2));//已上架
                break;
            case R.id.lay_can_focus:
                startActivity(MaProductsManagerActivity.newIntent(0));//可关注
                break;
            case R.id.home_orders_number_tv://批量下架
                // Joins the selected product ids with commas and no trailing comma: ids 5, 8 and
                // 13 give "5,8,13". The builder's size argument only sets its initial capacity.
                if (eventProductData != null && eventProductData.size() > 0) {
                    StringBuilder ids = new StringBuilder(eventProductData.size());
                    for (int i = 0; i < eventProductData.size(); i++) {
                        ids.append(eventProductData.get(i).getId());
                        if (i + 1 < eventProductData.size()) {
                            ids.append(",");
                        }
                    }
                    doHttpDeal(new MaWareBatchSoldOutApi(ids.toString()));
                } else {
                    // With no stored selection, or an empty one, no request is sent and a toast is
                    // shown.
                    ToastUtils.showShort("请选择下架商品");
                }
                break;
        }
    }

    @OnClick({R.id.home_item_one,
            R.id.home_item_two,
            R.id.home_item_three,
            R.id.home_item_four})
    public void onHomeItemClick(View v) {
        // Same double-tap guard as onViewClicked.
        if (CommonUtils.isFastDoubleClick(v)){
            return;
        }
        switch (v.getId()){
            case R.id.home_item_one:
                startActivity(ImWarehouseAuditActivity.newIntent(0));
                break;
            case R.id.home_item_two:
                startActivity(MaWareOneKeyReceiveOrderActivity.newIntent(true));
                break;
            case R.id.home_item_three:
                startActivity(WareReturnAuditActivity.newIntent(0));
                break;
        }
    }

    @Override
    public void onSafeSuccess(String url, String json) {
        super.onSafeSuccess(url, json);
        // Ends the pull-to-refresh animation for every successful response, whatever the URL.
        mSmartRefreshLayout.finishRefresh();
        switch (url) {
            case "home/mainDirListNew":
                // The category response rebuilds the category pager from its raw JSON.
                initCategory(json);
                break;
            case "userHome/qryProductBatchStatus":
                // The status response is parsed and passed on, and may be null, which setUserInfo
                // handles.
                setUserInfo(jsonToBean(json, MaProductStatusBean.class));
                break;
            case "producBatch/editSoldOutPBbatchs":
                // After this response the label goes back to a zero count and initData reloads the
                // counts and categories.
                ToastUtils.showShort("操作成功！");
                mNumberTv.setText("批量下架(0)");
                initData();
                break;
        }
    }

    /**
     * Fills the counters, tab titles and badges from one status object. Tab titles follow the same
     * index order as refreshTabNum: putaway to 0, waitingSoldOut to 1, soldOut to 2 and canLook to
     * 3.
     */
    private void setUserInfo(MaProductStatusBean data) {

        if (data != null) {
            meWaitSendGoodsTv.setText("" + data.getDeliverIndex());//待配送
            meReturnGoodsTv.setText("" + data.getReturnIndex());//退货订单
            mlMidHasPutTv.setText("" + data.getPutaway());//已上架
            mlMidHasDownTv.setText("" + data.getSoldOut());//已下架
            meWaitReceiveTv.setText("" + data.getCkWaitingTakeIndex());//待入库
            mePlaceOrderTv.setText("" + data.getQuyuxiadanIndex());//立即下单
            titles[0] = mContext.getString(R.string.ma_tab1, data.getPutaway() + "");
            titles[1] = mContext.getString(R.string.ma_tab4, data.getWaitingSoldOut() + "");
            titles[2] = mContext.getString(R.string.ma_tab3, data.getSoldOut() + "");
            titles[3] = mContext.getString(R.string.ma_tab2, data.getCanLook() + "");
            slidingTabLayout.setViewPager(viewPager, titles);
            imWarehouseTotal.setBadgeNumber(data.getHouseRecordTotal());
            wareReturnHoseTotal.setBadgeNumber(data.getWarehouseAuditTotal());

        } else {
            meWaitSendGoodsTv.setText("0");
            meReturnGoodsTv.setText("0");
            mlMidHasPutTv.setText("0");
            mlMidHasDownTv.setText("0");
            meWaitReceiveTv.setText("0");
            mePlaceOrderTv.setText("0");
            imWarehouseTotal.setBadgeNumber(0);
            wareReturnHoseTotal.setBadgeNumber(0);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The put-away screen is started again with the same
        // request code, so it keeps reopening as long as each result returns "continue" true.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PRODUCT_PUT_AWAY:
                    if (data != null &&
                            data.getBooleanExtra("continue", false)) {
                        startActivityForResult(MaProductPutAwayActivity.newIntent(), REQUEST_CODE_PRODUCT_PUT_AWAY);
                    }
                    break;
                default:
            }
        }
    }
}
