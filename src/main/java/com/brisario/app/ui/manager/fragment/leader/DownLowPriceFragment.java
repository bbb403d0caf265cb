/*
 * Shows one tab of a paged list of orders with minimum-price applications, and lets the user
 * confirm or return a row. initView turns the integer given to newInstance into filters on one
 * list request object. That object is reused for every page fetch. The search button, typing in
 * the search box and the date dialog's submit each reset the page to 1 and refetch through
 * getNewData. Row button clicks fill the shared request and auditList, then send an audit call.
 * onSafeSuccess either loads the list or removes the clicked row, found through mClickPosition.
 */
package com.brisario.app.ui.manager.fragment.leader;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.R;
import com.brisario.app.base.BaseListFragment;
import com.brisario.app.http.PostApi.LowPriceAuditApi;
import com.brisario.app.http.PostApi.LowPriceSaleAuditListApi;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.model.ma.MaOrdersManagerBean;
import com.brisario.app.model.price.AuditListBean;
import com.brisario.app.model.price.RequestLowPriceBean;
import com.brisario.app.ui.manager.adapter.DownLowPriceAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DownLowPriceFragment extends BaseListFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Single list request reused for all fetches; every setter call persists across pages and
     * searches, so filters from initView, the date dialog and the search box add up rather than
     * reset.
     */
    private LowPriceSaleAuditListApi api = new LowPriceSaleAuditListApi(page);
    /**
     * Shared audit request refilled on each row click; its fields are overwritten each time, so an
     * audit call carries the values of the row clicked last.
     */
    private RequestLowPriceBean request = new RequestLowPriceBean();
    /**
     * Reused buffer of per-goods audit entries, cleared before each fill; this same list instance
     * is handed to request.setApprovedList.
     */
    private List<AuditListBean> auditList = new ArrayList<>();
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * Dates picked in the time dialog; they keep their values across openings of the dialog and
     * only reach api when the submit button is pressed.
     */
    private Calendar mInitStartTime;
    private Calendar mInitEndTime;

    private static final String FORMAT = "yyyy-MM-dd";

    @BindView(R.id.container)
    View mContainer;
    private TextView tvStart;
    private TextView tvEnd;
    private Dialog dialog;
    /**
     * Tab kind from the "data" argument, 1 when absent; it picks the filters in initView, the
     * adapter, and which status and need status the audit sends.
     */
    private int type;
    /**
     * Index of the row clicked last; onSafeSuccess removes this row from the adapter when the
     * approval call succeeds.
     */
    private int mClickPosition;

    /**
     * Stores the tab kind under "data", which initView reads back.
     */
    public static DownLowPriceFragment newInstance(int data) {
        Bundle bundle = new Bundle();
        bundle.putInt("data", data);
        DownLowPriceFragment tabFragment = new DownLowPriceFragment();
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_search;
    }

    @Override
    protected void initView() {
        // Read before super.initView() so type is already set when the base class's setup runs.
        type = getArguments().getInt("data", 1);
        super.initView();
        api.setType("2");
        api.setGroupBy("1");
        // Each tab narrows the list by status; for example, type 3 sends status "2,3,4,5" with
        // groupBy "2". Type 1 keeps only the type "2" and groupBy "1" defaults, and values outside
        // 1 to 5 add no status filter.
        switch (type) {
            case 1:
                break;
            case 2:
                api.setStatus("1");
                api.setNeedType(2);
                break;
            case 3:
                api.setStatus("2,3,4,5");
                api.setGroupBy("2");
                break;
            case 4:
                api.setStatus("4,5");
                api.setGroupBy("2");
                break;
            case 5:
                api.setStatus("1,2,3,4,5");
                api.setGroupBy("1");
                break;
        }

        // Only tabs 1 and 2 hide mContainer.
        if (type == 1 || type == 2) {
            mContainer.setVisibility(View.GONE);
        }
        Calendar currentCal = Calendar.getInstance();
        mInitStartTime = Calendar.getInstance();
        mInitEndTime = Calendar.getInstance();
        // The end date is today; set(year, month, day) changes only the date fields, so the time
        // of day from getInstance stays but is dropped by the yyyy-MM-dd format.
        mInitEndTime.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH));
        currentCal.add(Calendar.DAY_OF_MONTH, -7); //减7天
        // Calendar.add rolls across months and years, so on 3 March the start becomes 24 February,
        // or 25 February in a leap year.
        mInitStartTime.set(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH));
    }

    @OnClick({R.id.iv_search_category, R.id.ic_search})
    public void onViewClick(View view) {
        // Ignores a tap that CommonUtils reports as coming too soon after the previous one.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.iv_search_category://选择时间
                showSelectedTimeDialog();
                break;
            case R.id.ic_search:
                // An explicit search shows progress, while typing-driven searches (onTextChanged)
                // do not. The page is reset to 1.
                api.setShowProgress(true);
                page = 1;
                getNewData(page);
                break;
        }
    }

    /**
     * Builds a new bottom dialog each time it opens and refreshes dialog, tvStart and tvEnd, so
     * onDateSet writes into the views of the dialog now showing.
     */
    private void showSelectedTimeDialog() {
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_select_time);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        tvStart = dialog.findViewById(R.id.form_start_date_tv);
        tvEnd = dialog.findViewById(R.id.form_end_date_tv);
        String end = TimeUtils.date2String(mInitEndTime.getTime(), FORMAT);
        String start = TimeUtils.date2String(mInitStartTime.getTime(), FORMAT);
        tvStart.setText(start);
        tvEnd.setText(end);
        // Dates reach api only on submit; cancelling keeps the picked Calendars, so they reappear
        // next time while the list stays filtered by the earlier dates.
        dialog.findViewById(R.id.top_submit_tv).setOnClickListener(v -> {
            page = 1;
            String endTime = TimeUtils.date2String(mInitEndTime.getTime(), FORMAT);
            String startTime = TimeUtils.date2String(mInitStartTime.getTime(), FORMAT);
            api.setStarTime(startTime);
            api.setEndTime(endTime);
            getNewData(page);
            dialog.dismiss();
        });
        dialog.findViewById(R.id.form_end_date_lay).setOnClickListener(v -> {
            Calendar time = Calendar.getInstance();
            // This local dialog shadows the field of the same name; the tag "end" is what
            // onDateSet checks to tell the two pickers apart.
            DatePickerDialog dialog = DatePickerDialog.newInstance(this, mInitEndTime);
            // The end date cannot be later than today.
            dialog.setMaxDate(time);
            dialog.show(getChildFragmentManager(), "end");
        });
        dialog.findViewById(R.id.form_start_date_lay).setOnClickListener(v -> {
            // Tagged "start"; any tag other than "end" updates the start date in onDateSet.
            DatePickerDialog newInstance = DatePickerDialog.newInstance(this, mInitStartTime);
            newInstance.show(getChildFragmentManager(), "start");
        });
        dialog.show();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Passes type so the adapter is built for this tab's kind.
        return new DownLowPriceAdapter(type);
    }

    @Override
    protected void getNewData(int page) {
        // The page number comes from the caller; each search path passes 1 to restart.
        api.setPageNum(page);
        doHttpDeal(api);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (CommonUtils.isFastDoubleClick(view)) return;
                // Rows are cast to MaOrdersManagerBean, the class onSafeSuccess parses the list
                // response into.
                MaOrdersManagerBean item = (MaOrdersManagerBean) adapter.getData().get(position);
                mClickPosition = position;
                // These fields are set before the button is identified, so both buttons send the
                // same id, ids and order id, with the order code put in the goods name field.
                request.setId(item.getId());
                request.setType("2");
                request.setOrderId(StringUtil.toLong(item.getOrderId()));
                request.setGoodsName(item.getOrderCode());
                request.setIds(item.getIds());
                switch (view.getId()) {
                    case R.id.tv_item_ma_orders_receive_complete:
                        confirmButton(item);
                        break;
                    case R.id.tv_item_ma_orders_sale_return:
                        // A return sends status "2" from tab 1 and "5" from other tabs, while
                        // confirm uses "3" and "4".
                        request.setStatus(type == 1 ? "2" : "5");
                        List<OrderGoodsListBean> orderGoodsList = item.getOrderGoodsList();
                        // A row without goods sends nothing.
                        if (orderGoodsList == null || orderGoodsList.size() == 0)
                            return;
                        auditList.clear();
                        for (OrderGoodsListBean bean : orderGoodsList) {
                            AuditListBean auditListBean = new AuditListBean();
                            auditListBean.setId(StringUtil.toLong(bean.getId()));
                            auditListBean.setApprovedDesc(bean.getMark());
                            // Tab 1 sends each goods' need status and the other tabs its approved
                            // need status, the same choice isValid makes.
                            if (type == 1) {
                                auditListBean.setNeedStatus(bean.getNeedStatus());
                            } else {
                                auditListBean.setNeedStatus(bean.getApprovedNeedStatus());
                            }
                            auditList.add(auditListBean);
                        }
                        request.setApprovedList(auditList);
                        // Unlike confirm, a return does not require a remark.
                        doHttpDeal(new LowPriceAuditApi(request));
                        break;
                }

            }
        });
        etSearch.setHint("请录入销售人名称或商户名称");
        // Every text change reloads page 1 with no progress shown and uses the whole text as the
        // name filter, including an empty string after the box is cleared.
        etSearch.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setName(s.toString());
                page = 1;
                api.setShowProgress(false);
                getNewData(page);
            }
        });
    }

    /**
     * 确认
     */
    private void confirmButton(MaOrdersManagerBean item) {
        // The status is set even when validation fails; nothing is sent then, and the next click
        // overwrites it.
        request.setStatus(type == 1 ? "3" : "4");
        if (isValid(item)) {
            doHttpDeal(new LowPriceAuditApi(request));
        }
    }

    /**
     * Fills auditList and the request's approved list from the row's goods. It returns false when
     * the row has no goods. In tab 1 it also shows a toast and returns false at the first goods
     * that has a price application of apply type "1" and no remark. On that path auditList keeps
     * the entries built before that goods until the next clear.
     */
    private boolean isValid(MaOrdersManagerBean item) {
        List<OrderGoodsListBean> orderGoodsList = item.getOrderGoodsList();
        if (orderGoodsList == null || orderGoodsList.size() == 0)
            return false;
        auditList.clear();
        for (OrderGoodsListBean bean : orderGoodsList) {
            AuditListBean auditListBean = new AuditListBean();
            auditListBean.setId(StringUtil.toLong(bean.getId()));
            if (type == 1 && bean.isHasApplyPrice() && TextUtils.isEmpty(bean.getMark())
                    && TextUtils.equals("1", bean.getApplyType())) {
                ToastUtils.showShort("请输入您的审批意见");
                return false;
            }
            auditListBean.setApprovedDesc(bean.getMark());
            if (type == 1) {
                auditListBean.setNeedStatus(bean.getNeedStatus());
            } else {
                auditListBean.setNeedStatus(bean.getApprovedNeedStatus());
            }
            auditList.add(auditListBean);
        }
        request.setApprovedList(auditList);
        return true;
    }

    @Override
    public void onSafeSuccess(String path, String response) {
        super.onSafeSuccess(path, response);
        // Dispatches on the request path: the list path passes the parsed rows to the base list,
        // and the approval path drops the clicked row.
        switch (path) {
            case "orderMinPriceApply/minPriceApplySaleList":
                onResponse(jsonToList(response, MaOrdersManagerBean.class));
                break;
            case "orderMinPriceApply/minPriceApproved":
                mAdapter.remove(mClickPosition);
                // Shows the empty layout once the last row is removed.
                if (mAdapter.getData().size() == 0) {
                    showEmptyLayout();
                }
                ToastUtils.showLong("操作成功！");
                break;
        }
    }


    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
        // The picker's tag chooses which Calendar changes; year, month (zero-based, as in
        // Calendar) and day are each set separately.
        if (TextUtils.equals("end", dialog.getTag())) {
            mInitEndTime.set(Calendar.YEAR, year);
            mInitEndTime.set(Calendar.MONTH, monthOfYear);
            mInitEndTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // The label is updated only while the time dialog is still showing.
            if (tvEnd != null && this.dialog.isShowing()) {
                String day = TimeUtils.date2String(mInitEndTime.getTime(), FORMAT);
                tvEnd.setText(day);
            }
        } else {
            mInitStartTime.set(Calendar.YEAR, year);
            mInitStartTime.set(Calendar.MONTH, monthOfYear);
            mInitStartTime.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            if (tvStart != null && this.dialog.isShowing()) {
                String day = TimeUtils.date2String(mInitStartTime.getTime(), FORMAT);
                tvStart.setText(day);
            }
        }
    }
}
