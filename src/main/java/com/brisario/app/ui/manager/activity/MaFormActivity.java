/*
 * Shows two report tables, a top one and a bottom one, each with its own date range and submit
 * button; the stored user type picks the layout and the request sent. Tapping a date row opens a
 * calendar dialog whose confirm writes the chosen day into that row. Submit reads the row texts
 * back and sends a report request tagged "1" for the top table or "2" for the bottom one.
 * Responses arrive in onSafeSuccess, keyed by request path, and the shared field mCurType decides
 * which table and totals row they fill. For user type 3, a loaded market list backs a dialog whose
 * checked markets become a comma-joined id filter.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.Ma.MaLeFormApi;
import com.brisario.app.http.PostApi.Ma.MaPFormApi;
import com.brisario.app.http.PostApi.Ma.MaSaleFormApi;
import com.brisario.app.http.PostApi.Ma.QueryAllMaketApi;
import com.brisario.app.model.ma.FormBean;
import com.brisario.app.model.ma.MarketBean;
import com.brisario.app.ui.manager.adapter.MaSaleFromListAdapter;
import com.brisario.app.ui.manager.adapter.MaSaleFromMarketsAdapter;
import com.brisario.app.utils.DateUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MaFormActivity extends BaseActivity {
    @BindView(R.id.form_top_title_text1_tv_insert)
    TextView insertTitleTv;
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaFormActivity.class);
    }
    @BindView(R.id.form_top_market_tv)
    TextView formTopMarketTv;
    @BindView(R.id.form_bot_market_tv)
    TextView formBotMarketTv;
    @BindView(R.id.form_bot_title_text1_tv)
    TextView formBotTitleTextTv;
    @BindView(R.id.form_top_title_text1_tv)
    TextView formTopTitleTextTv;
    @BindView(R.id.form_bot_number_tv)
    TextView formBotNumberTv;
    @BindView(R.id.form_bot_weight_tv)
    TextView formBotWeightTv;
    @BindView(R.id.form_bot_total_price_tv)
    TextView formBotTotalPriceTv;
    @BindView(R.id.form_bot_price_tv)
    TextView formBotPriceTv;
    @BindView(R.id.form_bot_text_tv)
    TextView formBotTextTv;
    @BindView(R.id.form_top_number_tv)
    TextView formTopNumberTv;
    @BindView(R.id.form_top_weight_tv)
    TextView formTopWeightTv;
    @BindView(R.id.form_top_total_price_tv)
    TextView formTopTotalPriceTv;
    @BindView(R.id.form_top_price_tv)
    TextView formTopPriceTv;
    @BindView(R.id.form_top_text_tv)
    TextView formTopTextTv;
    @BindView(R.id.form_end_date_tv)
    TextView formEndDateTv;
    @BindView(R.id.form_end_date_lay)
    LinearLayout formEndDateLay;
    @BindView(R.id.bot_recyclerView)
    RecyclerView botRecyclerView;
    @BindView(R.id.top_recyclerView)
    RecyclerView topRecyclerView;
    @BindView(R.id.form_bot_market_lay)
    RelativeLayout formBotMarketLay;
    @BindView(R.id.form_top_market_lay)
    RelativeLayout formTopMarketLay;
    @BindView(R.id.form_bot_end_date_tv)
    TextView formBotEndDateTv;
    @BindView(R.id.form_bot_end_date_lay)
    LinearLayout formBotEndDateLay;
    @BindView(R.id.form_bot_start_date_tv)
    TextView formBotStartDateTv;
    @BindView(R.id.form_bot_start_date_lay)
    LinearLayout formBotStartDateLay;
    @BindView(R.id.form_start_date_lay)
    LinearLayout formStartDateLay;
    @BindView(R.id.form_start_date_tv)
    TextView formStartDateTv;
    @BindView(R.id.saleUnit)
    TextView saleUnit;
    @BindView(R.id.bot_submit_tv)
    TextView botSubmitTv;
    @BindView(R.id.top_submit_tv)
    TextView topSubmitTv;
    @BindView(R.id.form_bot_lay)
    LinearLayout mBottomLayout;
    /**
     * Which table the next report response fills: 0 for top, 1 for bottom. It is set on submit and
     * read in onSafeSuccess, so it reflects the last submit rather than the request a response
     * came from.
     */
    private int mCurType = 0;
    /**
     * Holds the latest date dialog; its cancel and confirm listeners dismiss whichever dialog this
     * field holds when tapped.
     */
    private Dialog dialog;
    /**
     * Date text of the open date dialog, reset to the calendar's current day on each opening and
     * replaced on every calendar selection.
     */
    private String curTime;
    /**
     * Only initView and initData use these; later submits read the date row texts instead.
     */
    private String mStartTime;
    private String mEndTime;
    private MaSaleFromListAdapter mSaleTopAdapter;
    private MaSaleFromListAdapter mSaleBottomAdapter;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case MESSAGE_TOP_DATE:
                    break;
                case MESSAGE_BOTTOM_DATE:
                    break;
            }
        }
    };
    private static final int MESSAGE_TOP_DATE = 1;
    private static final int MESSAGE_BOTTOM_DATE = 2;
    private MaSaleFromMarketsAdapter mMarketAdapter;
    /**
     * Market list from the server, null until its response arrives; its beans keep the selection
     * flags between dialog openings.
     */
    private ArrayList<MarketBean> marketsData;
    /**
     * Markets chosen at the last confirm of the market dialog, rebuilt on each confirm; an empty
     * list means no market filter.
     */
    private List<MarketBean> mSelectMarkets=new ArrayList<>();
    private Dialog queryMarketDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_form_list;
    }
    @Override
    protected void initView() {
        initTitle("订单报表");
        // User type 3 sees only the top table, plus the market rows; every other type sees both
        // tables.
        int userType = spHelper.getUserType();
        if(userType!=3){
            mBottomLayout.setVisibility(View.VISIBLE);
        }else{
            mBottomLayout.setVisibility(View.GONE);
            formTopMarketLay.setVisibility(View.VISIBLE);
            formBotMarketLay.setVisibility(View.VISIBLE);
        }
        // Type 4 relabels the first column and the unit; all other types label it by market and
        // show the extra title.
        if (userType==4){
            formTopTitleTextTv.setText("产品");
            formBotTitleTextTv.setText("产品");
            saleUnit.setText("销售额(元）");
        }else {
            formTopTitleTextTv.setText("市场");
            formBotTitleTextTv.setText("市场");
            insertTitleTv.setVisibility(View.VISIBLE);
        }
        mEndTime=DateUtils.formatDate(System.currentTimeMillis());
        formEndDateTv.setText(mEndTime);
        formBotEndDateTv.setText(mEndTime);
        // The default range ends today and starts three days back: 1000*60*60*24*3 is 259,200,000,
        // within int range, so the product does not overflow before it is subtracted from the long
        // time.
        mStartTime=DateUtils.formatDate(System.currentTimeMillis()-1000*60*60*24*3);
        formStartDateTv.setText(mStartTime);
        formBotStartDateTv.setText(mStartTime);
        // Each table gets its own adapter instance, built with 0 for the top table and 1 for the
        // bottom one.
        mSaleTopAdapter = new MaSaleFromListAdapter(0);
        topRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        topRecyclerView.setAdapter(mSaleTopAdapter);
        mSaleBottomAdapter = new MaSaleFromListAdapter(1);
        botRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        botRecyclerView.setAdapter(mSaleBottomAdapter);
    }
    @Override
    protected void initData() {
        // Only type 3 loads anything on start: the market list and the top report for the default
        // range, both passed to one doHttpDeal call. mSelectMarkets is still empty here, so the id
        // filter is null, and mCurType is still 0, so the report fills the top table.
        if (spHelper.getUserType()==3){
            MaLeFormApi normalView = new MaLeFormApi(mStartTime, mEndTime, getSelectMarketIds(), "1");
            doHttpDeal(new QueryAllMaketApi(),normalView);
        }

    }
    @Override
    protected void initEvent() {
        super.initEvent();
    }
    @OnClick({R.id.form_bot_end_date_lay, R.id.form_bot_start_date_lay, R.id.form_end_date_lay, R.id.form_start_date_lay, R.id.top_submit_tv, R.id.bot_submit_tv,R.id.form_top_market_lay,R.id.form_bot_market_lay})
    public void onViewClicked(View view) {
        // Ignores taps that CommonUtils reports as a fast double click.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bot_submit_tv:
                // Set before the request so the response fills the bottom table. Only types 3, 4
                // and 6 send a request; for any other type this click sends nothing.
                mCurType=1;
                String startTime1 = formBotStartDateTv.getText().toString().trim();
                String endTime1 = formBotEndDateTv.getText().toString().trim();
                if (spHelper.getUserType()==3){
                    // Only the type-3 request carries the market id filter.
                    MaLeFormApi leaper = new MaLeFormApi(startTime1, endTime1, getSelectMarketIds(), "2");
                    doHttpDeal(leaper);
                }else if (spHelper.getUserType()==4){
                    MaSaleFormApi leaper = new MaSaleFormApi(startTime1, endTime1,  "2");
                    doHttpDeal(leaper);
                }else if (spHelper.getUserType()==6){
                    MaPFormApi leaper = new MaPFormApi(startTime1, endTime1,  "2");
                    doHttpDeal(leaper);
                }
                break;
            // Each date row passes its own code to showDateDialog: 1 and 2 for the top start and
            // end, 3 and 4 for the bottom start and end.
            case R.id.form_bot_end_date_lay:
                showDateDialog(4);
                break;
            case R.id.form_bot_start_date_lay:
                showDateDialog(3);
                break;
            case R.id.form_end_date_lay:
                showDateDialog(2);
                break;
            case R.id.form_start_date_lay:
                showDateDialog(1);
                break;
            case R.id.top_submit_tv:
                mCurType=0;
                String startTime = formStartDateTv.getText().toString().trim();
                String endTime = formEndDateTv.getText().toString().trim();
                if (spHelper.getUserType()==3){
                    MaLeFormApi leaper = new MaLeFormApi(startTime, endTime, getSelectMarketIds(), "1");
                    doHttpDeal(leaper);
                }else if (spHelper.getUserType()==4){
                    MaSaleFormApi leaper = new MaSaleFormApi(startTime, endTime,  "1");
                    doHttpDeal(leaper);
                }else if (spHelper.getUserType()==6){
                    MaPFormApi leaper = new MaPFormApi(startTime, endTime,  "1");
                    doHttpDeal(leaper);
                }

                break;
            // Does nothing until the market list has arrived. The bottom market row is listed in
            // @OnClick but falls through to default here.
            case R.id.form_top_market_lay:
                if(marketsData!=null){
                    showMarketDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins the selected market ids with commas and drops the trailing one: ids 5 and 9 build
     * "5,9," and become "5,9". Returns null when nothing is selected, so the request carries no
     * filter.
     */
    private String getSelectMarketIds() {
        if(mSelectMarkets.size()==0){
            return null;
        }
        StringBuilder idsBuild = new StringBuilder();
        for (MarketBean marketBean : mSelectMarkets) {
            idsBuild.append(marketBean.getId()).append(",");
        }
        String idResult = new StringBuilder(idsBuild.substring(0, idsBuild.length() - 1)).toString();

        return idResult;
    }

    /**
     * Opens a calendar dialog in which code i (1 to 4) picks the date row that confirm writes to.
     * curTime starts as the calendar's current day, so confirming without a tap writes that day.
     * Dates are built as year-month-day without zero padding, so the seventh day of the third
     * month gives 3 and 7, not 03 and 07.
     */
    private void showDateDialog(int i) {
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_date);
        TextView timeTv = dialog.findViewById(R.id.dialog_time_tv);
        CalendarView calendarView=dialog.findViewById(R.id.calendarView);
        timeTv.setText(calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月"+calendarView.getCurDay()+"日");
        curTime=calendarView.getCurYear()+"-"+calendarView.getCurMonth()+"-"+calendarView.getCurDay();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                timeTv.setText(calendar.getYear()+"年"+calendar.getMonth()+"月"+calendar.getDay()+"日");
                curTime=calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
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
                // A code outside 1 to 4 writes nothing, but the dialog still closes.
                switch (i){
                    case 1:
                        formStartDateTv.setText(curTime);
                        break;
                    case 2:
                        formEndDateTv.setText(curTime);
                        break;
                    case 3:
                        formBotStartDateTv.setText(curTime);
                        break;
                    case 4:
                        formBotEndDateTv.setText(curTime);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    // 解析结果json
    @Override
    public void onSafeSuccess(String method, String json) {
        KLog.e(json);
        // The three report paths share one parser; which one arrives depends on the user type that
        // sent the request.
        switch (method) {
            case "center/querySaleReport":
            case "center/queryAdminReport":
            case "center/queryBusiRep":
                BaseBeans<FormBean> listBaseBeans = jsonToList(json, FormBean.class);
                if(mCurType==0){
                    mSaleTopAdapter.setNewData(listBaseBeans.getData());
                    // The last row is read as the totals row only when there are at least two
                    // rows; with one row or none the totals are cleared. The adapter is still
                    // given every row, the last one included.
                    if(listBaseBeans.getData().size()>1){
                        setTopTotal(listBaseBeans.getData().get(listBaseBeans.getData().size() - 1));
                    }else{
                        setTopTotal(null);
                    }
                }else{
                    mSaleBottomAdapter.setNewData(listBaseBeans.getData());
                    if(listBaseBeans.getData().size()>1){
                        setBottomTotal(listBaseBeans.getData().get(listBaseBeans.getData().size() - 1));
                    }else{
                        setBottomTotal(null);
                    }
                }
                break;
            case "center/queryAllMarket":
                BaseBeans<MarketBean> listBaseBeans2 = jsonToList(json, MarketBean.class);
                // A null result leaves marketsData as it was.
                if(listBaseBeans2!=null){
                    marketsData=listBaseBeans2.getData();
                }
                break;
        }
    }
    /**
     * Builds a new dialog and adapter on each opening, over the same marketsData beans. Checkbox
     * changes write straight into those beans, so cancel closes without undoing them, while
     * mSelectMarkets and the label change only on confirm.
     */
    private void showMarketDialog() {
        queryMarketDialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market);
        queryMarketDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> {
            queryMarketDialog.dismiss();
        });
        queryMarketDialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            mSelectMarkets.clear();
            for (MarketBean bean : marketsData) {
                if (bean.isSelect()) {
                    mSelectMarkets.add(bean);
                }
            }
            // Selected names are joined with commas like the ids, with the trailing comma removed;
            // no selection clears the label.
            if (mSelectMarkets.size() > 0) {
                String selectStr = "";
                for (MarketBean bean : mSelectMarkets) {
                    selectStr += bean.getMarket_name() + ",";
                }
                String substring = selectStr.substring(0, selectStr.length() - 1);
                formTopMarketTv.setText(substring);
            }else{
                formTopMarketTv.setText("");
            }
            queryMarketDialog.dismiss();
        });
        RecyclerView mRecyclerView = (RecyclerView) queryMarketDialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mMarketAdapter = new MaSaleFromMarketsAdapter(new MaSaleFromMarketsAdapter.OnCheckListener() {
            @Override
            public void onCheck(int pos, boolean isCheck) {
                marketsData.get(pos).setSelect(isCheck);
            }
        });
        mRecyclerView.setAdapter(mMarketAdapter);
        mMarketAdapter.setNewData(marketsData);
    }


    /**
     *  设置顶部合计
     */
    private void setTopTotal(FormBean totalBean) {
        // Fills the three top totals from the totals row; a null row clears all three cells.
        if(totalBean!=null){
            formTopTotalPriceTv.setText(totalBean.getSaleamountTotal());
            formTopWeightTv.setText(totalBean.getWeightTotal());
            formTopNumberTv.setText(totalBean.getUserTotal());
        }else{
            formTopTotalPriceTv.setText("");
            formTopWeightTv.setText("");
            formTopNumberTv.setText("");
        }
    }
    /**
     *  设置底部合计
     */
    private void setBottomTotal(FormBean totalBean) {
        // The bottom summary fills only two cells; a null row clears both.
        if(totalBean!=null){
            formBotWeightTv.setText(totalBean.getWeightTotal());
            formBotNumberTv.setText(totalBean.getSaleamountTotal());
        }else{
            formBotWeightTv.setText("");
            formBotNumberTv.setText("");
        }

    }


}
