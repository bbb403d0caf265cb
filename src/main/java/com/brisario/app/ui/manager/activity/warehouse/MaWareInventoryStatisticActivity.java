/*
 * Shows a stock statistics table for a chosen date range. initView sets the end date to today and
 * the start date to three days earlier, and a bottom-sheet date picker can change either bound.
 * Submit sends both bounds through WarehouseStatisticApi. onSafeSuccess parses the "rows" array of
 * the reply into WarehouseRecord items, cuts each time down to its date part, and fills the
 * SmartTable or shows the empty layout. mStartTime and mEndTime are the state shared by the
 * pickers and the request, while curTime holds the picker's choice until it is confirmed.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bin.david.form.core.SmartTable;
import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.ICellBackgroundFormat;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.enums.Empty;
import com.brisario.app.http.PostApi.WarehouseStatisticApi;
import com.brisario.app.model.WarehouseRecord;
import com.brisario.app.utils.DateUtils;
import com.brisario.app.utils.XUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.view.EmptyLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.selnero.lib.utils.CommonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MaWareInventoryStatisticActivity extends BaseActivity {


    @BindView(R.id.empty)
    protected EmptyLayout mEmptyLayout;
    @BindView(R.id.form_start_date_tv)
    TextView formStartDateTv;
    @BindView(R.id.form_end_date_tv)
    TextView formEndDateTv;
    @BindView(R.id.table)
    SmartTable mTable;

    /**
     * Start bound of the query. initView sets it, and so does the start picker, which writes month
     * and day unpadded, as year-3-5.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * The most recently opened picker dialog; its cancel and confirm handlers dismiss it through
     * this field.
     */
    Dialog dialog;
    /**
     * Date currently chosen in the open picker, copied into mStartTime or mEndTime only on
     * confirm.
     */
    String curTime;

    /**
     * Built from the application context; the screen needs no extras.
     */
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaWareInventoryStatisticActivity.class);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("库存统计");
        mEmptyLayout.setContent(Empty.EMPTY_NO_DATA);
        // 时间 开始结束
        mEndTime = DateUtils.formatDate(System.currentTimeMillis());
        formEndDateTv.setText(mEndTime);
        // 3 * 24 * 3600 * 1000 is 259,200,000 ms, or three days, which still fits in an int; the
        // subtraction is done in long because currentTimeMillis returns a long.
        mStartTime = DateUtils.formatDate(System.currentTimeMillis() - 3 * 24 * 3600 * 1000);
        formStartDateTv.setText(mStartTime);

        // 间隔换色
        mTable.getConfig().setContentCellBackgroundFormat(new ICellBackgroundFormat<CellInfo>() {

            @Override
            public void drawBackground(Canvas canvas, Rect rect, CellInfo cellInfo, Paint paint) {
                // Rows 0, 2, 4 and so on get a grey fill while odd rows keep the default, which
                // gives alternating stripes.
                if (cellInfo.row % 2 == 0){
                    // 灰色化
                    paint.setColor(getResources().getColor(R.color.color_eee));
                    canvas.drawRect(rect,paint);
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                return 0;
            }
        });


    }

    @OnClick({R.id.form_start_date_lay, R.id.form_end_date_lay, R.id.top_submit_tv})
    public void onViewClicked(View view) {
        // A rapid repeat click on the same view is ignored.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.form_start_date_lay:
                // Type 1 targets the start date and type 2 the end date; the dialog's confirm
                // handler switches on this value.
                showDateDialog(1);
                break;
            case R.id.form_end_date_lay:
                showDateDialog(2);
                break;
            case R.id.top_submit_tv: // 提交
                // Sends whatever bounds are currently set; the reply is handled in onSafeSuccess.
                doHttpDeal(new WarehouseStatisticApi(mStartTime,mEndTime));
                break;
        }

    }

    @Override
    public void onSafeSuccess(String apiPath, String response) {
        super.onSafeSuccess(apiPath, response);
        // Only the stock report path is handled here; any other reply goes only to the base class.
        if (TextUtils.equals("orderWarehouseRecord/saleStockReport", apiPath)) {
                try {
                    JsonObject jsonObject = new JsonParser().parse(response).getAsJsonObject();
                    // If "rows" is missing or not an array, an exception is thrown. It is caught
                    // below, and the empty layout is shown.
                    JsonArray jsonArray = jsonObject.get("rows").getAsJsonArray();
                    if (jsonArray == null){
                        mEmptyLayout.show();
                        return;
                    }
                    Type beanType = new TypeToken<List<WarehouseRecord>>() {
                    }.getType();
                    // The shared Gson instance maps each row onto a WarehouseRecord.
                    List<WarehouseRecord> entityList = XUtils.getGson().fromJson(jsonArray.toString(), beanType);
                    if (entityList!=null && entityList.size() > 0) {
                        for (WarehouseRecord entity : entityList) {
                            if (!TextUtils.isEmpty(entity.getTime())) {
                                // Keeps the text before the first space, so "D 12:00:00" becomes
                                // "D" and the time of day is dropped.
                                String[] split = entity.getTime().split(" ");
                                // A time made only of spaces splits to an empty array, and this
                                // check skips it.
                                if (split.length > 0) {
                                    entity.setTime(split[0]);
                                }
                            }
                        }
                        // The empty layout is hidden before the rows are handed to the table.
                        mEmptyLayout.hide();
                        mTable.setData(entityList);
                    }else {
                        // A null or empty list shows the empty layout, but the table keeps
                        // whatever data it held before.
                        mEmptyLayout.show();
                    }
                } catch (Exception e) {
                    // Parse failures are logged, and the empty layout is shown.
                    e.printStackTrace();
                    mEmptyLayout.show();
                }
        }
    }

    private void showDateDialog(int type) {
        // Each call creates a new dialog and overwrites the field.
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_date);
        TextView timeTv = dialog.findViewById(R.id.dialog_time_tv);
        CalendarView calendarView = dialog.findViewById(R.id.calendarView);
        timeTv.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        // Starts at today's date, so confirming without touching the calendar picks today.
        curTime = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                timeTv.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                // Parts are joined unpadded, so the fifth of March becomes year-3-5.
                curTime = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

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
                // Any type other than 1 or 2 only closes the dialog.
                switch (type) {
                    case 1:
                        mStartTime = curTime;
                        formStartDateTv.setText(curTime);
                        break;
                    case 2:
                        mEndTime = curTime;
                        formEndDateTv.setText(curTime);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_statistic;
    }
}
