/*
 * Shows a horizontal strip of daily delivery time slots and, below it, a paged list of rush-buy
 * products for the chosen slot. Loading starts in initData with the slot request. Its response in
 * onSafeSuccess sorts the slots, marks each as ended, running or upcoming against the current
 * hour, picks a slot and only then requests the first product page. The chosen slot lives in
 * mSelectedTime, mCurTime and mCurPosition, which the slot strip, refreshHour and MyAdapter all
 * read, so changing the selection means updating all three and handing the slot to MyAdapter. A
 * successful rush buy opens a dialog that can lead to SelectCommodityActivity, whose OK result
 * reloads page one.
 */
package com.brisario.app.ui.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.RedBarBaseListActivity;
import com.brisario.app.http.PostApi.Ma.Rush2BuyApi;
import com.brisario.app.http.PostApi.Ma.getDailyDeliveryListApi;
import com.brisario.app.http.PostApi.SaleBoss.DailySendTriggerTimeApi;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.TriggerTimeBean;
import com.brisario.app.ui.manager.activity.SelectCommodityActivity;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.WrapContentLinearLayoutManager;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.view.TopSmoothScroller;
import com.selnero.lib.view.expandable.ExpandableLayout;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

/**
 * 每日限量抢购
 *
 */

public class DailyDeliveryActivity extends RedBarBaseListActivity {

    @BindView(R.id.mTimeRecyclerView)
    RecyclerView mTimeRecyclerView;

    /**
     * Request code for SelectCommodityActivity; onActivityResult reloads the list only for this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_CODE = 0xBC;
    private BaseQuickAdapter<TriggerTimeBean, BaseViewHolder> mTimeLineAdapter;
    /**
     * Start hour of the chosen slot. It is -1 until a slot is chosen, and getNewData sends no
     * request while it is negative, so products are not fetched before the slots load.
     */
    private int mCurTime = -1;
    /**
     * Product whose child view was clicked last; the rush-buy success dialog reads it when the
     * response arrives, so it shows whichever item was clicked most recently.
     */
    private ProductBatchListBean mSelectedGoodBean;
    /**
     * Chosen slot; its timeStatus decides what the rush button does in initEvent and what
     * MyAdapter shows.
     */
    private TriggerTimeBean mSelectedTime;
    @BindView(R.id.img)
    ImageView img;
    private WrapContentLinearLayoutManager mLinearLayoutManager;
    /**
     * Index of the chosen slot in triggerTimeBeanArrayList, used to highlight it in the strip and
     * as the scroll target.
     */
    private int mCurPosition;

    public static Intent newIntent() {
        Intent intent = new Intent(App.getContext(), DailyDeliveryActivity.class);

        return intent;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Product row clicks: the container opens the product detail with mode 3. The rush button
        // sends Rush2BuyApi only when the chosen slot is running (timeStatus 0), shows a toast
        // when it is upcoming (1), and does nothing for an ended slot (-1) or when no slot is
        // chosen.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                mSelectedGoodBean = (ProductBatchListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.mContainer: {
                        startActivity(ProductDetailActivity.newIntent(mSelectedGoodBean, 3));
                    }
                    break;

                    case R.id.tv_rush: {
                        if (mSelectedTime != null) {
                            switch (mSelectedTime.getTimeStatus()) {
                                case 0:
                                    doHttpDeal(new Rush2BuyApi(StringUtil.toLong(mSelectedGoodBean.getId())));
                                    break;
                                case 1:
                                    ToastUtils.showShort("活动暂未开始");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void onViewRefresh() {
        super.onViewRefresh();
        // Recomputes slot statuses only once slots have been loaded. refreshHour also moves the
        // selection back to the slot that fits the current hour, replacing any slot the user
        // picked.
        if (triggerTimeBeanArrayList != null && triggerTimeBeanArrayList.size() > 0) {
            refreshHour();
            mTimeLineAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("每日派送");
        mLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTimeRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Each slot cell shows its start hour as HH:00, so "09:00-11:00" shows 09:00. Its label
        // comes from timeStatus: -1 is ended, 1 is coming soon, and anything else is buy now.
        mTimeLineAdapter = new BaseQuickAdapter<TriggerTimeBean, BaseViewHolder>(R.layout.item_time_line) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, TriggerTimeBean item) {
                helper.setText(R.id.tv_time, String.format("%02d:00", getSplitTime(item)));
                TextView tvTime = (TextView) helper.getView(R.id.tv_time);
                TextView tvTxt = (TextView) helper.getView(R.id.tv_txt);
                // The cell frame is marked selected only at mCurPosition, so every selection
                // change needs notifyDataSetChanged for the highlight to move.
                helper.getView(R.id.mContainer).setSelected(helper.getAdapterPosition() == mCurPosition);
                // Text is highlighted when the slot's status is 1 and it has not ended; all other
                // slots use the grey colours.
                boolean isSelect = item.getStatus() == 1 && item.getTimeStatus() != -1;

                String show = "立即抢购";
                switch (item.getTimeStatus()) {
                    case -1:
                        show = "已结束";
                        break;
                    case 1:
                        show = "即将开始";
                        break;
                    default:
                        break;
                }
                tvTime.setSelected(isSelect);
                int colorTime = isSelect ? R.color.activity_time : R.color.color_333;
                int colorTxt = isSelect ? R.color.white : R.color.color_666;
                tvTime.setTextColor(mContext.getResources().getColor(colorTime));
                tvTxt.setSelected(isSelect);
                tvTxt.setTextColor(mContext.getResources().getColor(colorTxt));
                tvTxt.setText(show);
                helper.addOnClickListener(R.id.mContainer);
            }
        };
        mTimeRecyclerView.setAdapter(mTimeLineAdapter);

        // Picking a slot updates the three selection fields and resets paging to page 1. It then
        // redraws the strip, hands the slot to MyAdapter for its button labels, and fetches
        // products for the slot's start hour.
        mTimeLineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.mContainer: {
                        mSelectedTime = triggerTimeBeanArrayList.get(position);
                        mCurTime = getSplitTime(mSelectedTime);
                        mCurPosition = position;
                        page = 1;
                        mTimeLineAdapter.notifyDataSetChanged();
                        ((MyAdapter) mAdapter).setTriggerTimeBean(mSelectedTime);
                        getNewData(page);
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Records the current hour; refreshHour reads the clock again before comparing.
        mCurHour = getCurHour();
        return new DailyDeliveryActivity.MyAdapter();
    }


    @Override
    protected void initData() {
        super.initData();
        DailySendTriggerTimeApi dailySendTriggerTimeApi = new DailySendTriggerTimeApi();
        // The slot request runs without a progress indicator; its response triggers the first
        // product request.
        dailySendTriggerTimeApi.setShowProgress(false);
        doHttpDeal(dailySendTriggerTimeApi);
    }

    private int getCurHour() {
        // Hour in 24-hour form, 0 to 23, taken from the device clock in the default time zone.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    protected void getNewData(int page) {
        // Builds the start-time filter from mCurTime, so 9 becomes "09:00"; nothing is sent while
        // mCurTime is -1.
        if (mCurTime >= 0) {
            String startTime = String.format("%02d:00", mCurTime);
            doHttpDeal(new getDailyDeliveryListApi(page, startTime));
        }
    }

    /**
     * Takes the text before the first colon as the hour: "10:00-12:00" splits into "10", "00-12"
     * and "00", giving 10. A time without a colon gives -1, and a non-numeric first part makes
     * parseInt throw.
     */
    private int getSplitTime(TriggerTimeBean timeBean) {
        String[] split = timeBean.getTime().split(":");
        if (split.length > 1) {
            return Integer.parseInt(split[0]);
        }
        return -1;
    }

    @Override
    public void onSafeSuccess(String url, String data) {
        super.onSafeSuccess(url, data);
        // Dispatches on the request path of each response.
        switch (url) {
            case "saleApplyRecord/getDailyTiggerTime":
                BaseBeans<TriggerTimeBean> beans = jsonToList(data, TriggerTimeBean.class);
                // Slots are used only when the total is positive and data is present. Otherwise
                // the image is hidden, the empty layout is shown, and no product request follows.
                if (beans.getTotal() > 0 && beans.getData() != null) {
                    img.setVisibility(View.VISIBLE);
                    triggerTimeBeanArrayList = beans.getData();
                    // configData must run before setNewData and getNewData, because it sets
                    // timeStatus, mCurPosition and mCurTime, which both the strip and the product
                    // request read.
                    configData();
                    mTimeLineAdapter.setNewData(triggerTimeBeanArrayList);
                    // Runs 400 ms later on the image view's queue, after the slots are handed to
                    // the strip. It brings the chosen slot into view with a TopSmoothScroller plus
                    // an immediate scrollToPosition.
                    img.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mCurPosition != -1) {
                                LinearSmoothScroller mScroller = new TopSmoothScroller(mContext);
                                mScroller.setTargetPosition(mCurPosition);
                                mLinearLayoutManager.startSmoothScroll(mScroller);
                                mTimeRecyclerView.scrollToPosition(mCurPosition);
                            }
                        }
                    }, 400);
                    getNewData(page);
                } else {
                    img.setVisibility(View.GONE);
                    mEmptyLayout.show();
                }
                break;
            case "promotion/rushToBuy":
                // Posts event 1 on the RxBus, then shows the success dialog for the product stored
                // in mSelectedGoodBean.
                postRxBus(1, null);
                showRushDialog(mSelectedGoodBean, true);
                break;
            case "promotion/getDailyDeliveryList":
                BaseBeans<ProductBatchListBean> beans1 = jsonToList(data, ProductBatchListBean.class);
                onResponse(beans1);
                break;
        }
    }

    /**
     * Hour of day last read from the clock, compared against each slot's start and end hours.
     */
    private int mCurHour;
    /**
     * Slots from the server, sorted by getSort; after setNewData this is also the strip adapter's
     * backing list.
     */
    private ArrayList<TriggerTimeBean> triggerTimeBeanArrayList;

    private void configData() {

        // Sorts ascending by getSort; Collections.sort is stable, so slots with equal sort values
        // keep their server order.
        Collections.sort(triggerTimeBeanArrayList, new Comparator<TriggerTimeBean>() {
            @Override
            public int compare(TriggerTimeBean h1, TriggerTimeBean h2) {
                if (h1.getSort() > h2.getSort()) {
                    return 1;
                } else if (h1.getSort() < h2.getSort()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        refreshHour();
    }

    /**
     * Each time is read as "HH:mm-HH:mm". A slot whose end hour is at or before the current hour
     * is ended (-1), one whose start hour is at or before it is running (0), and any other is
     * upcoming (1). At 11 o'clock, "10:00-12:00" is running; at 12 it is ended. Slots with an
     * empty time keep their old status.
     */
    private void refreshHour() {
        mCurHour = getCurHour();
        mCurPosition = -1;
        // Any exception, such as a time without "-" or an empty list, is printed and ends the
        // pass, leaving the statuses and selection set so far.
        try {
            for (int i = 0; i < triggerTimeBeanArrayList.size(); i++) {
                TriggerTimeBean tempTriggers = triggerTimeBeanArrayList.get(i);
                if (!TextUtils.isEmpty(tempTriggers.getTime())) {
                    String[] split = tempTriggers.getTime().split("-");
                    int hourStart = StringUtil.toInteger(split[0].split(":")[0]);
                    int hourEnd = StringUtil.toInteger(split[1].split(":")[0]);
                    if (mCurHour >= hourEnd) {
                        tempTriggers.setTimeStatus(-1);
                    } else if (hourStart <= mCurHour) {
                        tempTriggers.setTimeStatus(0);
                        // When several slots are running, the last one in sorted order is kept.
                        mCurPosition = i;
                    } else {
                        tempTriggers.setTimeStatus(1);
                    }
                }
            }
            // With no running slot, the first slot is chosen.
            mCurPosition = mCurPosition != -1 ? mCurPosition : 0;

            // If the chosen slot's status is 0, the selection moves forward to the first later
            // slot with status 1. If there is no such slot, it stays put.
            if (triggerTimeBeanArrayList.get(mCurPosition).getStatus() == 0) {
                for (int j = mCurPosition; j < triggerTimeBeanArrayList.size(); j++) {
                    if (triggerTimeBeanArrayList.get(j).getStatus() == 1) {
                        mCurPosition = j;
                        break;
                    }
                }
            }

            setCurrentTriggerTime(mCurPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the selection fields together and passes the slot to MyAdapter. mCurTime is the hour
     * before the first colon of the start time, so "08:00-10:00" gives 8.
     */
    private void setCurrentTriggerTime(int position) {
        mSelectedTime = triggerTimeBeanArrayList.get(position);
        mCurPosition = position;
        mCurTime = StringUtil.toInteger(mSelectedTime.getTime().split("-")[0].split(":")[0]);
        ((MyAdapter) mAdapter).setTriggerTimeBean(mSelectedTime);
    }

    /**
     * Builds the rush result dialog. With isRush2BuySucess false, it shows the failure title and
     * icon, empty content, and a button that only closes it.
     */
    private void showRushDialog(ProductBatchListBean item, boolean isRush2BuySucess) {
        Dialog dialog = DialogManager.createDialogById(mContext, R.layout.dialog_rush_buy_status);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tvInfo = (TextView) dialog.findViewById(R.id.tv_info);
        TextView tvRushBtn = (TextView) dialog.findViewById(R.id.tv_rush_btn);
        ImageView icon = (ImageView) dialog.findViewById(R.id.img);
        if (item.getActivityInfo() != null) {
            tvInfo.setText(item.getActivityInfo());
        }


        tvTitle.setText(isRush2BuySucess ? "抢购成功" : "抢购失败");

        tvContent.setText(isRush2BuySucess ? "商品将为您保留15分钟，请及时下单！" : "");
        icon.setImageResource(isRush2BuySucess ? R.mipmap.ic_rush_2_buy_sucess : R.mipmap.ic_rush_2_buy_failure);
        tvRushBtn.setText(isRush2BuySucess ? "挑选商品" : "返回");

        tvRushBtn.setOnClickListener(v -> {
            if (isRush2BuySucess) {
                String label = "";
                // Exactly one activity good gives a single-condition label. Any other count,
                // including an empty or null list, gives the pick-N-categories label.
                if (item.getActivityGoodsBeans() != null && item.getActivityGoodsBeans().size() == 1) {
                    label = String.format("下单超过 %s 件满足赠送条件", item.getSendPromotionNumber());
                } else {
                    label = String.format("以下商品选 %s 类，下单均超过 %s 件满足赠送条件", item.getActualElectAmount(), item.getSendPromotionNumber());
                }
                startActivityForResult(SelectCommodityActivity.newIntent(item, label), REQUEST_CODE);
            }
            // The dialog closes on every button press, after starting SelectCommodityActivity in
            // the success case.
            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // A confirmed selection reloads the product list from page 1 for the current slot.
                page = 1;
                getNewData(page);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_devliery_list;
    }


    /**
     * Product row adapter; its button label and enabled state come from the slot set by
     * setTriggerTimeBean, so that must be called before rows are bound.
     */
    private static class MyAdapter extends BaseQuickAdapter<ProductBatchListBean, BaseViewHolder> {

        private TriggerTimeBean triggerTimeBean;

        public MyAdapter() {
            super(R.layout.item_dailydelivery_actvitiy);
        }

        public void setTriggerTimeBean(TriggerTimeBean triggerTimeBean) {
            this.triggerTimeBean = triggerTimeBean;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ProductBatchListBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);
            SimplifySpanBuild spanBuild = new SimplifySpanBuild();
            String show = "";

            TextView tvRush = helper.getView(R.id.tv_rush);
            // The rush button is disabled only for an ended slot.
            if (triggerTimeBean != null && triggerTimeBean.getTimeStatus() == -1) {
                tvRush.setEnabled(false);
            } else {
                tvRush.setEnabled(true);
            }
            switch (triggerTimeBean.getTimeStatus()) {
                case -1:
                    show = "已结束";
                    break;
                case 0:
                    show = "立即抢购";
                    break;
                case 1:
                    show = "即将开始";
                    break;
                default:
                    break;
            }
            // Button text is two lines: the status label at size 13 and the remaining count at
            // size 10.
            spanBuild.append(new SpecialTextUnit(show + "\n").setTextSize(13))
                    .append(new SpecialTextUnit(String.format("还剩：%s 件", item.getNumber())).setTextSize(10));


            helper.setText(R.id.tv_expandable, item.getActivityInfo());
            ExpandableLayout expandLayout = (ExpandableLayout) helper.getView(R.id.expand_text_view);
            ImageView arrow = (ImageView) helper.getView(R.id.iv_arrow);
            View detail = helper.getView(R.id.lay_detail);
            // Tapping the detail area or the description text toggles the expandable section. Over
            // 300 ms, the arrow turns to 0 degrees when expanded or 180 when collapsed.
            View.OnClickListener listener = v -> {
                expandLayout.toggle();
                if (expandLayout.isExpanded()) {
                    arrow.animate().rotation(0).setDuration(300).start();
                } else {
                    arrow.animate().rotation(180).setDuration(300).start();
                }
            };
            View view = helper.getView(R.id.tv_expandable);
            detail.setOnClickListener(listener);
            view.setOnClickListener(listener);
            // Registers the rush button and the row container as child clicks, which initEvent
            // handles.
            helper.setText(R.id.tv_inventory, String.format("赠送数量：%s 件", item.getActivityGoodsNumber()))
                    .setText(R.id.tv_item_title, ViewUtils.getProductInfo(item))
                    .setText(R.id.tv_rush, spanBuild.build())
                    .addOnClickListener(R.id.tv_rush)
                    .addOnClickListener(R.id.mContainer)
                    .setGone(R.id.tv_rush, true);
        }
    }
}
