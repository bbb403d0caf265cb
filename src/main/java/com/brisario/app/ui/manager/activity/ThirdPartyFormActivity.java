/*
 * Shows one of two table reports, picked by the integer "type" extra: with 0 it loads the market
 * list and then queries sales by price, batch code, market and date range, and with any other
 * value it hides those filters and loads the allowance list. Click handlers start requests through
 * doHttpDeal, and each response comes back in onSafeSuccess, branched on its tag string, where it
 * fills the SmartTable and the summary labels. The date and market dialogs only change shared
 * fields (starSelecttDate, endSelectDate, mSelectPos). The sales query reads those fields when the
 * submit button is pressed.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.QueryAllMaketApi;
import com.brisario.app.http.PostApi.ThirdPartyAllowanceApi;
import com.brisario.app.http.PostApi.ThirdPartyQueryApi;
import com.brisario.app.model.AllowanceInfo;
import com.brisario.app.model.ma.MarketBean;
import com.brisario.app.ui.manager.adapter.MaSaleFromMarketsAdapter;
import com.brisario.app.utils.DateUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;

/**
 * 销售报表和折让清单
 */
public class ThirdPartyFormActivity extends BaseActivity {


    @BindView(R.id.form_top_market_tv)
    TextView formTopMarketTv;
    @BindView(R.id.form_start_date_tv)
    TextView formStartDateTv;
    @BindView(R.id.form_end_date_tv)
    TextView formEndDateTv;
    @BindView(R.id.table)
    SmartTable mTable;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.ed_batch_id)
    EditText edBatchId;
    @BindView(R.id.form_top_total_price_tv)
    TextView formTopTotalPriceTv;
    @BindView(R.id.form_top_weight_tv)
    TextView formTopWeightTv;
    @BindView(R.id.form_top_price_tv)
    TextView formTopPriceTv;
    @BindView(R.id.form_top_number_tv)
    TextView formTopNumberTv;


    /**
     * Rebuilt on every opening of the market dialog; the confirm and cancel listeners refer to
     * this field.
     */
    private Dialog queryMarketDialog;
    /**
     * Holds the date dialog last opened; its confirm and cancel listeners read this field, not a
     * local.
     */
    private Dialog dialog;
    /**
     * Index into marketsData of the chosen market; it starts at 0, which is the "全部" entry placed
     * first once the market list arrives.
     */
    private int mSelectPos;
    /**
     * Stays null until the market request succeeds, and the market dialog is not opened while it
     * is null.
     */
    private ArrayList<MarketBean> marketsData;
    /**
     * starSelecttDate and endSelectDate start as the default range and change when the date dialog is confirmed. curTime
     * holds the pending, unconfirmed pick.
     */
    private String starSelecttDate, endSelectDate, curTime;
    /**
     * Read from the launch Intent in initView; 0 picks the sales report, and every other value
     * picks the allowance list.
     */
    private int type;


    /**
     * Only "type" is passed; the other filters are picked on screen.
     */
    public static Intent newIntent(int type) {
        return new Intent(App.getContext(), ThirdPartyFormActivity.class)
                .putExtra("type", type);
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        initTitle(type == 0 ? "销售报表" : "折让或者报损清单");
        if (type == 0) {
            formEndDateTv.setText(mEndTime);

            //初始化请求参数
            mEndTime = DateUtils.formatDate(System.currentTimeMillis());
            formEndDateTv.setText(mEndTime);

            // 72 * 60 * 60 * 1000 = 259,200,000 ms, which is three days and still fits in an int,
            // so the default range runs from three days ago to now.
            mStartTime = DateUtils.formatDate(System.currentTimeMillis() - 72 * 60 * 60 * 1000);
            formStartDateTv.setText(mStartTime);
            // The query fields start equal to the shown defaults, so a submit with no date picked
            // still sends a range.
            starSelecttDate = mStartTime;
            endSelectDate = mEndTime;

            QueryAllMaketApi queryMarketApi = new QueryAllMaketApi();
            // The market list loads in the background with no progress dialog; the market picker
            // stays disabled until it arrives.
            queryMarketApi.setShowProgress(false);
            doHttpDeal(queryMarketApi);

        } else {
            // In allowance mode the filter, market and date rows are hidden because that request
            // takes no parameters.
            findViewById(R.id.query_lay).setVisibility(View.GONE);
            findViewById(R.id.form_top_market_lay).setVisibility(View.GONE);
            findViewById(R.id.date_lay).setVisibility(View.GONE);
        }


    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        super.initEvent();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_party_form_list;
    }


    @OnClick({R.id.form_start_date_lay, R.id.form_end_date_lay, R.id.top_submit_tv, R.id.form_top_market_lay})
    public void onViewClicked(View view) {

        // Repeated taps that come too fast are dropped, so one tap opens at most one dialog or
        // request.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.form_start_date_lay:
                showDateDialog(1);
                break;
            case R.id.form_end_date_lay:
                showDateDialog(2);
                break;
            case R.id.form_top_market_lay:
                if (marketsData != null) {
                    showMarketDialog();
                }
                break;

            case R.id.top_submit_tv:

                if (type == 0) {
                    ThirdPartyQueryApi api = new ThirdPartyQueryApi();
                    api.setPrice(edPrice.getText().toString());
                    // The size check keeps an index from a list that has since shrunk from
                    // throwing; the market id is then simply left unset.
                    if (marketsData != null && marketsData.size() > mSelectPos) {
                        api.setMarkedId(marketsData.get(mSelectPos).getId());
                    }
                    api.setCode(edBatchId.getText().toString());
                    api.setCbeginTime(starSelecttDate);
                    api.setCendTime(endSelectDate);
                    doHttpDeal(api);

                } else {
                    // The allowance request is sent with no filters at all.
                    doHttpDeal(new ThirdPartyAllowanceApi());
                }

                break;
        }
    }


    /**
     * 选择开始结束日期
     */
    private void showDateDialog(int type) {
        // The type parameter hides the field of the same name here: 1 edits the start date and 2
        // edits the end date.
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_date);
        TextView timeTv = dialog.findViewById(R.id.dialog_time_tv);

        CalendarView calendarView = dialog.findViewById(R.id.calendarView);

         timeTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
         // Starts as today, so confirming without tapping a day stores today, for example
         // "2023-7-4", with no zero padding.
         curTime = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                timeTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                curTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });


        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only confirm copies curTime into the query field and label; cancel leaves the
                // previous date in place.
                switch (type) {
                    case 1:
                        starSelecttDate = curTime;
                        formStartDateTv.setText(curTime);
                        break;
                    case 2:
                        endSelectDate = curTime;
                        formEndDateTv.setText(curTime);
                        break;
                }

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onSafeSuccess(String tag, String json) {
        // Every response body is written to the log at error level.
        KLog.e(json);
        switch (tag) {
            case "center/queryAllMarket":
                BaseBeans<MarketBean> marketData = jsonToList(json, MarketBean.class);
                if (marketData != null) {
                    marketsData = marketData.getData();
                    //全部
                    MarketBean marketBean = new MarketBean();
                    marketBean.setId("");
                    marketBean.setMarket_name("全部");
                    // Inserted at index 0 so the list starts with "全部" and the default mSelectPos
                    // of 0 points at it.
                    marketsData.add(0, marketBean);
                }
                break;

            case "thirdMerch/querySaleOrderInfo":

                ThirdPartyQueryApi.QueryBean queryBean = jsonToBean(json, ThirdPartyQueryApi.QueryBean.class);

                // Replaces the table contents with the returned rows; weight gets a "吨" suffix,
                // and price and count are shown as raw numbers.
                mTable.setData(queryBean.getList());

                formTopWeightTv.setText(queryBean.getTotalWight()+"吨");
                formTopTotalPriceTv.setText(""+queryBean.getTotalPrice());
                formTopNumberTv.setText(""+queryBean.getTotalNum());
                break;
            case "thirdMerch/queryAllowanceInfo":
                BaseBeans<AllowanceInfo> allowanceInfoBaseBeans = jsonToList(json, AllowanceInfo.class);
                ArrayList<AllowanceInfo> data = allowanceInfoBaseBeans.getData();
                // A single returned row is padded with two empty AllowanceInfo rows, so the table
                // gets three rows; any other count is shown as it came.
                if(data.size()==1){
                    for (int i = 0; i < 2; i++) {
                        data.add(new AllowanceInfo());
                    }
                }
                mTable.setData(data);
                break;
        }


    }


    /**
     * 选择市场弹出框
     */
    private void showMarketDialog() {
        queryMarketDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market);
        queryMarketDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> queryMarketDialog.dismiss());
        queryMarketDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            // mSelectPos has already been moved by the check listener, so confirm only copies the
            // chosen name into the label.
            formTopMarketTv.setText(marketsData.get(mSelectPos).getMarket_name());
            queryMarketDialog.dismiss();
        });

        RecyclerView mRecyclerView = queryMarketDialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMarketAdapter = new MaSaleFromMarketsAdapter(new MaSaleFromMarketsAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean isSelect) {
                // Tapping the already selected row does nothing. Otherwise the old row is cleared
                // and the new one is set. Both rows are refreshed before mSelectPos moves, so the
                // old index is still correct for the second notify.
                if (mSelectPos != position) {
                    marketsData.get(mSelectPos).setSelect(false);
                    marketsData.get(position).setSelect(isSelect);
                    mMarketAdapter.notifyItemChanged(position);
                    mMarketAdapter.notifyItemChanged(mSelectPos);
                    mSelectPos = position;
                }
            }
        });

        mRecyclerView.setAdapter(mMarketAdapter);
        // The adapter is given the same list the listener changes, so select flags set in onCheck
        // show up in the rows.
        mMarketAdapter.setNewData(marketsData);

    }

    private MaSaleFromMarketsAdapter mMarketAdapter;

    private String mStartTime;
    private String mEndTime;

}
