/*
 * Screen for filing a new-product promotion request. The user picks a commodity on another screen,
 * chooses delivery tasks from a category list loaded at start, and sets active dates, a trigger
 * hour range and two counts, then submits. Each input is copied into the single
 * SalesGoodsPromotionApi held in api as soon as it changes, so submitting only checks
 * api.isValid() and sends that object. Server replies arrive in onSafeSuccess, keyed by API path:
 * the category list fills mCategoryBeans, which the task dialog needs, and a successful submit
 * resets part of the form.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.MainDirListApi;
import com.brisario.app.http.PostApi.SaleBoss.SalesGoodsPromotionApi;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.activity.SelectCommodityActivity;
import com.brisario.app.utils.DateUtils;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.haibin.calendarview.CalendarView;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.socks.library.KLog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Registers itself as the callback of timePickerDialog; onTimeSet fills the trigger range. Active
 * dates are picked in the calendar dialog built by showDateDialog.
 */
public class PromotionApplyActivity extends BaseActivity implements com.wdullaer.materialdatetimepicker.time.TimePickerDialog.OnTimeSetListener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    /**
     * Built from the application context, so callers need no Activity at hand.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), PromotionApplyActivity.class);
    }

    /**
     * One request object that gathers every form value. It is reused after a successful submit,
     * and clear() resets only some of its fields.
     */
    private SalesGoodsPromotionApi api;

    /**
     * 触发时间
     */
    @BindView(R.id.tv_promotion_trigger_range_start)
    TextView tvTriggerTimeStart;
    @BindView(R.id.tv_promotion_trigger_range_end)
    TextView tvTriggerTimeEnd;

    /**
     * One picker serves both trigger labels; isTriggerEnd records which label opened it so
     * onTimeSet knows where to write the hour.
     */
    private TimePickerDialog timePickerDialog;

    /**
     * Feeds api.setDeliveryNum through the listener added in initEvent.
     */
    @BindView(R.id.et_daily_send_num) EditText etPromotionNum;

    /**
     * Feeds api.setDeliveryOrderNum through the listener added in initEvent.
     */
    @BindView(R.id.et_daily_order_num) EditText etLimitNum;

    /**
     * Product detail rows and dividers, shown together once a commodity is picked and hidden on
     * clear or on a null result. They keep the order of this list, so index 0 is lay_img, which is
     * handed to ViewUtils.configBottomTips.
     */
    @BindViews({R.id.lay_img, R.id.lay_price, R.id.lay_per_weight, R.id.lay_cost, R.id.divider, R.id.divider2, R.id.divider3, R.id.divider4})
    List<View> mViews;

    @BindView(R.id.tv_daily_goods_name)
    TextView tvGoodName;

    @BindView(R.id.lay_platform_price)
    View layPlatformPrice;
    @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    @BindView(R.id.iv_platform_discount)
    ImageView ivPlatformIcon;
    @BindView(R.id.tv_product_per_weight)
    TextView tvPerWeight;
    @BindView(R.id.tv_product_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * 活动时间
     */
    @BindView(R.id.form_start_date_tv)
    TextView formStartDateTv;
    @BindView(R.id.form_end_date_tv)
    TextView formEndDateTv;
    private DatePickerDialog datePickerDialog;


    @BindView(R.id.tv_daily_send_task)
    TextView mTvTasks;

    /**
     * Date chosen in the calendar dialog, held until confirm. Year, month and day are joined with
     * '-' without zero padding, so a single-digit month stays one digit.
     */
    String curTime;

    /**
     * Set by both showTaskDialog and showDateDialog; their button handlers dismiss through this
     * field.
     */
    private Dialog dialog;

    /**
     * Its check callback writes each checkbox state back into mCategoryBeans.
     */
    private DailyApplyActivity.MyAdapter mAdapter;

    private boolean isTriggerEnd; // 选择触发时间终点 or 起点

    /**
     * Null until the category request returns, and the task dialog will not open while it is null.
     * It holds only entries with an empty commodity code.
     */
    private ArrayList<MainDirListBean> mCategoryBeans;
    /**
     * Matched in onActivityResult to recognise the commodity selection result.
     */
    private static final int REQUEST_CODE = 169;

    @Override
    protected void initView() {
        // The right icon opens the application history through onRightClick.
        setImgRight(R.mipmap.histrocal);
        initTitle("申请新品促销");

        api = new SalesGoodsPromotionApi();

        // These listeners are added alongside the ones in initEvent that copy the numbers into
        // api.
        etLimitNum.addTextChangedListener(new NumberTextChangeListener(0));
        etPromotionNum.addTextChangedListener(new NumberTextChangeListener(0));

        // Default active period runs from today to three days later: 24*3600*1000*3 is 259,200,000
        // ms, well inside int range.
        mStartTime = DateUtils.formatDate(System.currentTimeMillis());
        mEndTime = DateUtils.formatDate(System.currentTimeMillis() + 24 * 3600 * 1000 * 3);

        formEndDateTv.setText(mEndTime);
        formStartDateTv.setText(mStartTime);


        // 24-hour picker with minutes and seconds switched off, so only the hour is chosen.
        timePickerDialog = TimePickerDialog.newInstance(this, true);
        timePickerDialog.enableSeconds(false);
        timePickerDialog.enableMinutes(false);

        datePickerDialog = DatePickerDialog.newInstance(this);
        Calendar instance = Calendar.getInstance();
        // Takes the next whole hour, so 14:35 gives "15:00". At hour 23 it wraps to "00:00".
        int minute = (instance.get(Calendar.HOUR_OF_DAY) + 1) % 24;
        String time = String.format("%02d:00", minute);
        tvTriggerTimeStart.setText("开始 " + time);
        tvTriggerTimeEnd.setText("结束 " + time);
        // Both trigger bounds start at the same hour, and the default dates are pushed into api
        // too, so a submit works without touching any picker.
        api.setTriggerEndTime(time);
        api.setTriggerStartTime(time);
        api.setActiveBeginTime(mStartTime);
        api.setActiveEndTime(mEndTime);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Passes the literal argument "2" to the history list.
        startActivity(ActivityApplyHistoryListActivity.newIntent("2"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Each edit converts the whole text with StringUtil.toInteger and stores it, so api holds
        // the value last typed.
        etLimitNum.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setDeliveryOrderNum(StringUtil.toInteger(s.toString()));
            }
        });
        etPromotionNum.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setDeliveryNum(StringUtil.toInteger(s.toString()));
            }
        });
    }

    @Override
    protected void initData() {
        // Requests the category list with argument 1 and no progress indicator. The reply is
        // handled in onSafeSuccess under "home/mainDirList".
        MainDirListApi mainDirListApi = new MainDirListApi(1);
        mainDirListApi.setShowProgress(false);
        doHttpDeal(mainDirListApi);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_promotion;
    }
    /**
     * Active dates as shown on screen; categoryIds is the comma-joined id list last confirmed in
     * the task dialog.
     */
    private String mStartTime; //活动时间
    private String mEndTime;
    private String categoryIds;

    /**
     * Routes taps by view id after CommonUtils.isFastDoubleClick drops rapid repeat taps.
     */
    public void onViewClick(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_daily_goods_name:
                startActivityForResult(SelectCommodityActivity.newIntent(), REQUEST_CODE);
                break;
            case R.id.tv_daily_send_task:
                // The task dialog needs the category list, so taps made before it loads do
                // nothing.
                if (mCategoryBeans != null) {
                    showTaskDialog();
                }
                break;
            case R.id.tv_submit:
                // All checks live in api.isValid(); if it fails, nothing is sent from here.
                if (api.isValid()) {
                    doHttpDeal(api);
                }
                break;
            case R.id.form_start_date_lay:
                showDateDialog(1);
                break;
            case R.id.form_end_date_lay:
                showDateDialog(2);
                break;
            case R.id.tv_promotion_trigger_range_end:
                // The flag must be set before showing the picker, because onTimeSet reads it to
                // choose between the end and start fields.
                isTriggerEnd = true;
                timePickerDialog.show(getSupportFragmentManager(), "end");
                break;
            case R.id.tv_promotion_trigger_range_start:
                isTriggerEnd = false;
                timePickerDialog.show(getSupportFragmentManager(), "start");
                break;
            default:
                break;
        }
    }

    /**
     * Buffer of checked categories, emptied and rebuilt on each confirm.
     */
    private List<MainDirListBean> mSelectList = new ArrayList<>();

    private void showTaskDialog() {
        if (mCategoryBeans == null) {
            return;
        }
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market, R.style.AppDialogTheme);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(view -> dialog.dismiss());
        ((TextView) dialog.findViewById(R.id.title)).setText("选择活动派送任务");
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            // Rebuilds the selection from the isSelect flags that the adapter callback sets.
            mSelectList.clear();
            for (MainDirListBean bean : mCategoryBeans) {
                if (bean.isSelect()) {
                    mSelectList.add(bean);
                }
            }

            if (mSelectList.size() > 0) {
                StringBuilder taskNames = new StringBuilder();
                // Joins names and ids with commas, then cuts the trailing comma; ids 4 and 9 give
                // "4,9".
                categoryIds = "";
                for (MainDirListBean bean : mSelectList) {
                    taskNames.append(bean.getPicName()).append(",");
                    categoryIds += bean.getId() + ",";
                }
                taskNames = new StringBuilder(taskNames.substring(0, taskNames.length() - 1));
                categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                mTvTasks.setText(taskNames.toString());
                api.setActivityIds(categoryIds);
            } else {
                // With nothing checked, the label is cleared and a prompt shown, and api is not
                // given new ids.
                mTvTasks.setText("");
                ToastUtils.showShort("请选择派送任务");
            }
            dialog.dismiss();
        });

        RecyclerView view = dialog.findViewById(R.id.mRecyclerView);
        view.setLayoutManager(new LinearLayoutManager(mContext));
        // Checkbox changes go straight into mCategoryBeans, so choices stay checked across
        // openings of the dialog until clear() resets them.
        mAdapter = new DailyApplyActivity.MyAdapter((position, isChecked) -> {
            mCategoryBeans.get(position).setSelect(isChecked);
        });
        view.setAdapter(mAdapter);
        mAdapter.setNewData(mCategoryBeans);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data for this request code is handled; a cancelled pick leaves
        // the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE && data != null) {
                // The picked commodity comes back as the serializable extra "data".
                MaPlaceGoodsBean bean = (MaPlaceGoodsBean) data.getSerializableExtra("data");

                if (bean != null) {
                    tvGoodName.setText(bean.getCommodityName());

                    for (View view : mViews) {
                        view.setVisibility(View.VISIBLE);
                    }

                    ViewUtils.configBottomTips(mViews.get(0), bean);

                    tvPrice.setText(bean.getDisplayPrice(""));

                    // Weight is shown in 斤; cost price is followed by the item's own unit.
                    tvPerWeight.setText(bean.getUnitWeight() + "斤");
                    tvCostPrice.setText(bean.getCostPrice() + bean.getPerUnit());

                    // The platform price row and icon follow hasPlatformPrice, but the price text
                    // is set in both cases.
                    boolean hasPlatformPrice = bean.hasPlatformPrice();
                    layPlatformPrice.setVisibility(hasPlatformPrice ? View.VISIBLE : View.GONE);
                    ivPlatformIcon.setVisibility(hasPlatformPrice ? View.VISIBLE : View.GONE);
                    tvPlatformPrice.setText(bean.getPreferentialPrice() + bean.getPerUnit());

                    // The commodity's id is sent as the batch id.
                    api.setBatchId(bean.getId());
                } else {
                    for (View view : mViews) {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void onSafeSuccess(String apiPath, String response) {
        super.onSafeSuccess(apiPath, response);
        switch (apiPath) {
            case "home/mainDirList":
                BaseBeans<MainDirListBean> beans = jsonToList(response, MainDirListBean.class);
                ArrayList<MainDirListBean> tempList = new ArrayList<>();
                // Entries with a commodity code are dropped; the rest become the task choices.
                for (MainDirListBean task : beans.getData()) {
                    if (TextUtils.isEmpty(task.getCommodityCode())) {
                        tempList.add(task);
                    }
                }
                mCategoryBeans = tempList;
                break;
            case "saleApplyRecord/salesGoodsPromotion":
                ToastUtils.showShort("申请成功");
                // Resets the form so the next request starts without a product or tasks.
                clear();
                break;

            default:
                break;
        }
    }

    /**
     * Hides the product rows, blanks the labels, resets api's ids, batch and order count, and
     * unchecks every category. Dates, trigger hours and the delivery count are not touched and
     * carry over to the next request.
     */
    private void clear() {
        for (View view : mViews) {
            view.setVisibility(View.GONE);
        }
        tvGoodName.setText("");
        tvPrice.setText("");
        mTvTasks.setText("");
        tvCostPrice.setText("");
        tvPerWeight.setText("");
        api.setActivityIds("");
        api.setBatchId(-1);
        api.setDeliveryOrderNum(-1);
        // Clearing this field fires its initEvent listener, which writes StringUtil.toInteger of
        // the empty text into api after the -1 set above.
        etLimitNum.setText("");

        if (mCategoryBeans != null && mCategoryBeans.size() > 0) {
            for (MainDirListBean task : mCategoryBeans) {
                task.setSelect(false);
            }
        }
    }
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
    }

    /**
     * type 1 writes the start date and 2 the end date; any other value only closes the dialog. The
     * calendar opens on its current day and curTime is seeded with it, so confirming without a tap
     * keeps that day.
     */
    private void showDateDialog(int type) { // 1 开始时间 2 结束时间
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_date);
        TextView timeTv = dialog.findViewById(R.id.dialog_time_tv);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        timeTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        curTime = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
            }
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // Each selection updates both the preview text and curTime, which confirm reads.
                timeTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                curTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }
        });

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the field, its label and api together so the screen and the request
                // agree.
                switch (type) {
                    case 1:
                        mStartTime = curTime;
                        formStartDateTv.setText(curTime);
                        api.setActiveBeginTime(mStartTime);
                        break;
                    case 2:
                        mEndTime = curTime;
                        formEndDateTv.setText(curTime);
                        api.setActiveEndTime(mEndTime);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        // Minutes are ignored: hour 9 gives "09:00" and hour 14 gives "14:00".
        String date = String.format("%02d:00", hourOfDay);
        KLog.d("selectedHouse ==>%s",date);
        if (isTriggerEnd) {
            api.setTriggerEndTime(date);
            tvTriggerTimeEnd.setText("结束 " + date);
        } else {
            api.setTriggerStartTime(date);
            tvTriggerTimeStart.setText("开始 " + date);
        }
    }
}
