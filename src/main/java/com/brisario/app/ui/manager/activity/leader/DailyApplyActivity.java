/*
 * Collects a daily delivery application and submits it through one DailyDiscountApi request
 * object, which every input writes into as soon as it changes. initData fetches the category list
 * and the trigger time list, and onSafeSuccess stores them. The two bottom dialogs built from
 * those lists do nothing until the lists have arrived. Goods come back from
 * SelectCommodityActivity through onActivityResult, counts come from text watchers, and dates come
 * from pickers limited to a 30-day window. onSubmit sends the request only when it reports itself
 * valid, and a successful submission resets the form and request fields through clear().
 */
package com.brisario.app.ui.manager.activity.leader;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.DailyDiscountApi;
import com.brisario.app.http.PostApi.MainDirListApi;
import com.brisario.app.http.PostApi.SaleBoss.SaleBossGetTriggerTimeApi;
import com.brisario.app.model.MainDirListBean;
import com.brisario.app.model.TriggerTimeBean;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.ui.manager.activity.SelectCommodityActivity;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.entity.BaseBeans;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class DailyApplyActivity extends BaseActivity {

    /**
     * The single request object for the whole screen; watchers, pickers, dialogs and the goods
     * result all write into it, so its fields always hold the latest input.
     */
    private DailyDiscountApi api;
    @BindView(R.id.tv_daily_goods_name)
    TextView tvGoodName;
    @BindView(R.id.tv_daily_send_task)
    TextView mTvTasks;
    @BindView(R.id.lay_img)
    View mLayImg;

    //活动平台价
    @BindView(R.id.lay_platform_price)
    View layPlatformPrice;
    @BindView(R.id.tv_platform_price)
    TextView tvPlatformPrice;
    //平台补贴Icon
    @BindView(R.id.iv_platform_discount)
    ImageView ivPlatformIcon;

    @BindView(R.id.et_daily_order_num)
    EditText mEtOrderNum;
    @BindView(R.id.et_daily_send_num)
    EditText mEtSendNum;
    @BindView(R.id.et_min_num)
    EditText mEtMinNum;

    @BindView(R.id.tv_daily_trigger_range_time)
    TextView tvTriggerTime;

    @BindView(R.id.form_start_date_tv)
    TextView formStartDateTv;
    @BindView(R.id.form_end_date_tv)
    TextView formEndDateTv;

    /**
     * Shared by the trigger dialog and the task dialog; whichever was opened last is the one the
     * confirm and cancel lambdas dismiss.
     */
    private Dialog dialog;
    /**
     * Ties the result in onActivityResult to the goods picker started from onViewClick; any other
     * request code is ignored there.
     */
    private final static int REQUEST_CODE=168;
    /**
     * Comma-joined ids of the chosen categories, built in the task dialog's confirm handler and
     * reset to empty by clear().
     */
    private String categoryIds;
    /**
     * Stays null until a trigger time response with a positive total and non-null data arrives;
     * after that it is sorted by getSort, and selectedPos indexes into that sorted order.
     */
    private ArrayList<TriggerTimeBean> triggerTimeList;
    private String mStartTime,mEndTime;

    /**
     * Lower and upper bounds for both date pickers, set in initData to today and to the date 30
     * days later.
     */
    private Calendar mLimitStartTime,mLimitEndTime;
    public static Intent newIntent(){
        return new Intent(App.getContext(), DailyApplyActivity.class);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily;
    }
    @Override
    protected void initView() {
        setImgRight(R.mipmap.histrocal);
        initTitle("申请每日派送");
        api=new DailyDiscountApi();
        // Each count field gets a NumberTextChangeListener here, and initEvent adds a second
        // watcher that pushes the parsed value into the request.
        mEtOrderNum.addTextChangedListener(new NumberTextChangeListener(0));
        mEtSendNum.addTextChangedListener(new NumberTextChangeListener(0));
        mEtMinNum.addTextChangedListener(new NumberTextChangeListener(0));
        long time = System.currentTimeMillis();
        // Minute precision matches the format the pickers write, so defaults and picked values
        // look the same in the request.
        mStartTime = TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm");
        // default end time: three days later
        mEndTime=TimeUtils.millis2String(time+ 259200000L,"yyyy-MM-dd HH:mm");

        formEndDateTv.setText(mEndTime);
        formStartDateTv.setText(mStartTime);
        // Pushing the defaults into the request means a submission carries valid dates even if the
        // user never opens a picker.
        api.setActiveBeginTime(mStartTime);
        api.setActiveEndTime(mEndTime);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        mEtOrderNum.addTextChangedListener(new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every keystroke overwrites the request's order count with StringUtil.toInteger
                // of the whole current text.
                api.setDeliveryOrderNum(StringUtil.toInteger(s.toString()));
            }
        });
        mEtSendNum.addTextChangedListener(new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setDeliveryNum(StringUtil.toInteger(s.toString()));
            }
        });
        mEtMinNum.addTextChangedListener(new MyTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                api.setDeliveryKindNum(StringUtil.toInteger(s.toString()));
            }
        });
    }
    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the application history list; the "1" argument is passed as given.
        startActivity(ActivityApplyHistoryListActivity.newIntent("1"));
    }
    @Override
    protected void initData() {
        MainDirListApi mainDirListApi=new MainDirListApi(1);
        // Only the category call has its progress indicator turned off; the trigger time call
        // keeps its default.
        mainDirListApi.setShowProgress(false);

        // Both responses come back through onSafeSuccess, matched by api code, which fills
        // mCategoryBeans and triggerTimeList.
        doHttpDeal(mainDirListApi,new SaleBossGetTriggerTimeApi());


        Calendar calendar = Calendar.getInstance();

        mLimitStartTime = Calendar.getInstance();
        mLimitEndTime = Calendar.getInstance();
        // Only year, month and day are set, so the time of day stays at the moment of the call.
        // For example, at 14:20 on the 5th, the picker range runs from 14:20 on the 5th to 14:20
        // on the day 30 days later.
        mLimitStartTime.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        calendar.add(Calendar.DAY_OF_MONTH,30);
        mLimitEndTime.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void onViewClick(View v) {
        // Clicks that the helper flags as rapid repeats on the same view are dropped before any
        // dialog or request starts.
        if(CommonUtils.isFastDoubleClick(v)){
            return;
        }
        switch (v.getId()){
            case R.id.tv_daily_goods_name:
                startActivityForResult(SelectCommodityActivity.newIntent(), REQUEST_CODE);
                break;
            case R.id.tv_daily_send_task:
                // The task dialog needs the category list; until that response arrives, the click
                // does nothing.
                if(mCategoryBeans!=null){
                    showTaskDialog();
                }
                break;
            case R.id.tv_daily_trigger_range_time:
                showTriggerDialog();
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.form_start_date_lay:
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time= TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                        api.setActiveBeginTime(time);
                        formStartDateTv.setText(time);
                    }
                }).setType(new boolean[]{false,true,true,true,true,false})
                        .setRangDate(mLimitStartTime,mLimitEndTime)
                        .build().show();
                break;
            case R.id.form_end_date_lay:
                new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String time= TimeUtils.date2String(date, "yyyy-MM-dd HH:mm");
                        api.setActiveEndTime(time);
                        formEndDateTv.setText(time);
                    }
                }).setType(new boolean[]{false,true,true,true,true,false})
                        .setRangDate(mLimitStartTime,mLimitEndTime)
                        .build().show();
                break;

        }
    }

    private void onSubmit() {
        // What counts as valid is decided inside DailyDiscountApi; when it returns false, nothing
        // is sent from here.
        if(api.isValid()){
            doHttpDeal(api);
        }
    }

    private void showTriggerDialog() {
        // Without a loaded trigger list there is nothing to show, so the click is ignored.
        if(triggerTimeList ==null)return;
        dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market);
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            if(selectedPos.size()>0){
               StringBuilder builder=new StringBuilder();
                // Selection order can put a later tap first, so positions are sorted to assign
                // trigger one, two and three in list order. For example, [4, 1] becomes [1, 4], so
                // position 1 fills trigger one.
                Collections.sort(selectedPos);
                // Triggers two and three are cleared first so that choosing fewer times than
                // before leaves no stale values; trigger one is always overwritten because at
                // least one position is selected.
                api.setTriggerTimeTwo(null);
                api.setTriggerTimeThr(null);
                for (int i = 0; i < selectedPos.size() ; i++) {
                    Integer integer = selectedPos.get(i);
                    TriggerTimeBean timeBean = triggerTimeList.get(integer);
                    builder.append(timeBean.getTime()).append("\n");
                    switch (i){
                        case 0:
                            api.setTriggerTimeOne(timeBean.getTime());
                            break;
                        case 1:
                            api.setTriggerTimeTwo(timeBean.getTime());
                            break;
                        case 2:
                            api.setTriggerTimeThr(timeBean.getTime());
                            break;
                    }
                }
                // Drops the trailing newline added after the last time, so two times show as two
                // lines with no blank line after them.
                String s = builder.substring(0, builder.length() - 1);
                tvTriggerTime.setText(s);
                dialog.dismiss();
            }else{
                ToastUtils.showShort("请选择至少一个触发时间");
            }
        });

        ((TextView) dialog.findViewById(R.id.title)).setText("选择活动触发时间");

        RecyclerView mRecyclerView = dialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        BaseQuickAdapter<TriggerTimeBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<TriggerTimeBean, BaseViewHolder>(R.layout.item_daily_trigger_time) {

            @Override
            protected void convert(@NonNull BaseViewHolder helper, TriggerTimeBean item) {
                helper.setText(R.id.tv_time,item.getTime());
                helper.addOnClickListener(R.id.tv_time);
                TextView view = helper.getView(R.id.tv_time);
                // Adapter positions equal indexes into triggerTimeList because that list is the
                // adapter's data, so selectedPos can be checked directly.
                view.setSelected(selectedPos.contains(helper.getAdapterPosition()));
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if(CommonUtils.isFastDoubleClick(view,300)){
                        return;
                    }

                    // Tapping a selected time removes it; remove(index) is called with an int, so
                    // it removes by position, not by the Integer value.
                    if(selectedPos.contains(position)){
                        int index=selectedPos.indexOf(position);
                        selectedPos.remove(index);
                    }else{
                        if(selectedPos.size()<3){
                            selectedPos.add(position);
                        }else{
                            // When three times are already chosen, the newest tap replaces the
                            // entry at the end and is inserted at the front. For example, [4, 1,
                            // 6] plus a tap on 2 gives [2, 4, 1].
                            selectedPos.remove(selectedPos.size()-1);
                            selectedPos.add(0,position);
                        }
                    }
                // A full rebind is needed because a replacement can change the highlight of two
                // items at once.
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setNewData(triggerTimeList);
    }

    /**
     * Label given in onSafeSuccess to category entries without a commodity code; entries carrying
     * it act as the select-all switch and are never sent as real categories.
     */
    private final String SelectedAll = "全选";
    /**
     * Indexes of the chosen trigger times, at most three. It is kept across dialog openings, so
     * reopening the dialog shows the earlier choice.
     */
    List<Integer> selectedPos=new ArrayList<>(3);
    private void showTaskDialog() {
            if(mCategoryBeans==null)return;
            dialog = DialogManager.showBottomToTopDialog(mContext, R.layout.dialog_ma_select_market,R.style.AppDialogTheme);
            dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
            ((TextView) dialog.findViewById(R.id.title)).setText("选择活动派送任务");
            dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
                // The selection is rebuilt from the select flags on every confirm, so unchecking
                // items in the dialog drops them here too.
                mSelectList.clear();
                for (MainDirListBean tmp : mCategoryBeans) {
                    if(tmp.isSelect() && !TextUtils.equals(SelectedAll,tmp.getPicName())){
                        mSelectList.add(tmp);
                    }
                }
                if(mSelectList.size()>0){
                    String name = "";
                    categoryIds = "";
                    for (MainDirListBean tmp : mSelectList) {
                        if(!TextUtils.equals(SelectedAll,tmp.getPicName())){
                            name += tmp.getPicName() + ",";
                            categoryIds += tmp.getId() + ",";
                        }
                    }
                    // Strips the trailing comma. For example, ids 5 and 9 give "5,9"; the list is
                    // non-empty here, so there is always a comma to strip.
                    name = name.substring(0, name.length() - 1);
                    categoryIds = categoryIds.substring(0, categoryIds.length() - 1);
                    mTvTasks.setText(name);
                    api.setActivityIds(categoryIds);
                }else{
                    // With nothing chosen, only the label is cleared; the request keeps whatever
                    // activity ids it was last given.
                    mTvTasks.setText("");
                    ToastUtils.showShort("请选择派送任务");
                }
               dialog.dismiss();
            });

        RecyclerView mRecyclerView = dialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter = new MyAdapter(new MyAdapter.OnCheckListener() {
            @Override
            public void onCheck(int position, boolean selected) {
                MainDirListBean tmp = mCategoryBeans.get(position);
                // Toggling the select-all entry sets every entry to the same state, itself
                // included, and then rebinds so all checkboxes follow; any other entry changes
                // only itself.
                if(TextUtils.equals(tmp.getPicName(),SelectedAll)){
                    for (MainDirListBean dirListBean : mCategoryBeans) {
                        dirListBean.setSelect(selected);
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    tmp.setSelect(selected);
                }
            }
        }));
        mAdapter.setNewData(mCategoryBeans);
    }
        public static class MyAdapter extends BaseQuickAdapter<MainDirListBean,BaseViewHolder>{

            private OnCheckListener onChecklistener;
            public MyAdapter(OnCheckListener onChecklistener) {
                super(R.layout.item_form_main_dir);
                this.onChecklistener=onChecklistener;
            }

            @Override
            protected void convert(BaseViewHolder helper, MainDirListBean item) {
                helper.setText(R.id.item_tv_name,item.getPicName());
                AppCompatCheckBox mCbSelect = helper.getView(R.id.item_select_cb);
                mCbSelect.setChecked(item.isSelect());
                helper.itemView.setOnClickListener(v -> {

                    // Tapping anywhere on the row flips the checkbox in code and reports the new
                    // state directly, because the checkbox listener below ignores changes that
                    // were not made by pressing it.
                    mCbSelect.setChecked(!mCbSelect.isChecked());
                    onChecklistener.onCheck(helper.getAdapterPosition(),mCbSelect.isChecked());
                });
                mCbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // This guard stops the setChecked calls in convert and in the row click from
                    // reporting a second time, including on recycled views that still carry an
                    // older listener.
                    if(!buttonView.isPressed())
                        return;
                    onChecklistener.onCheck(helper.getAdapterPosition(),isChecked);
                });

                ImageView ivImg = helper.getView(R.id.item_iv_img);

                ImageLoad.errorLoading(mContext,item.getPicUrl(),ivImg);
            }
            public interface OnCheckListener{
                void onCheck(int position,boolean selected);
            }

        }
    private MyAdapter mAdapter;
    private ArrayList<MainDirListBean> mCategoryBeans;
    @Override
    public void onSafeSuccess(String apiCode, String result) {
        super.onSafeSuccess(apiCode, result);

        switch (apiCode){
            case "home/mainDirList":
                BaseBeans<MainDirListBean> listBeans = jsonToList(result, MainDirListBean.class);
                ArrayList<MainDirListBean> baseBeans=new ArrayList<>();
                for (MainDirListBean tmp : listBeans.getData()) {
                    // Entries without a commodity code are renamed to the select-all label so the
                    // task dialog treats them as the select-all switch.
                    if(TextUtils.isEmpty(tmp.getCommodityCode())){
                        tmp.setPicName(SelectedAll);
                    }
                    baseBeans.add(tmp);
                }
                mCategoryBeans=baseBeans;
                break;
            case "saleApplyRecord/salesDailyDelivery":
                ToastUtils.showShort("操作成功");
                clear();
                break;
            case "saleApplyRecord/getTiggerTime":
                BaseBeans<TriggerTimeBean> triggerBeans = jsonToList(result, TriggerTimeBean.class);
                // The list is replaced only when the response holds data; otherwise any previously
                // loaded list stays in place, or it stays null.
                if(triggerBeans.getTotal()>0 && triggerBeans.getData() != null){
                    triggerTimeList =triggerBeans.getData();
                    Collections.sort(triggerTimeList, new Comparator<TriggerTimeBean>() {
                        @Override
                        public int compare(TriggerTimeBean timeBean, TriggerTimeBean t1) {

                            // Orders by getSort ascending. It compares explicitly rather than
                            // subtracting, so the sign is always correct whatever the sort values
                            // are.
                            if(timeBean.getSort()>t1.getSort()){
                                return 1;
                            }else if(timeBean.getSort()<t1.getSort()){
                                return -1;
                            }else{
                                return 0;
                            }
                        }
                    });
                }
                break;
        }
    }
    /**
     * Runs after a successful submission and resets both the visible form and the matching request
     * fields, so the next application starts from empty input.
     */
    private void clear(){
        mLayImg.setVisibility(View.GONE);
        tvGoodName.setText("");
        mEtOrderNum.setText("");
        mEtSendNum.setText("");
        api.setBatchId(0L);
        categoryIds="";
        mTvTasks.setText("");
        api.setActivityIds("");

        api.setDeliveryOrderNum(0);
        api.setDeliveryNum(0);

        tvTriggerTime.setText("");
        api.setTriggerTimeOne(null);
        api.setTriggerTimeTwo(null);
        api.setTriggerTimeThr(null);
        mSelectList.clear();
        // Unlike the other counts, the kind count is reset to -1 here rather than 0.
        api.setDeliveryKindNum(-1);
        // Clearing the select flags makes the next task dialog open with nothing checked.
        if(mCategoryBeans!=null && mCategoryBeans.size()>0){
            for (MainDirListBean tmp : mCategoryBeans) {
                tmp.setSelect(false);
            }
        }
       mEtMinNum.setText("");
    }

    private List<MainDirListBean> mSelectList=new ArrayList<>();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE:
                    if(data!=null){
                        // The picker returns the chosen goods as a Serializable extra under
                        // "data". A missing bean hides the goods panel and leaves the batch id
                        // unchanged.
                        MaPlaceGoodsBean bean = (MaPlaceGoodsBean) data.getSerializableExtra("data");
                        if(bean!=null){
                            tvGoodName.setText(bean.getCommodityName());
                            mLayImg.setVisibility(View.VISIBLE);

                            //显示商品信息
                            ViewUtils.configBottomTips(mLayImg, bean);
                            if(bean.hasPlatformPrice()){
                                //平台改价与补贴
                                layPlatformPrice.setVisibility(View.VISIBLE);
                                ivPlatformIcon.setVisibility(View.VISIBLE);
                            }else{
                                layPlatformPrice.setVisibility(View.GONE);
                                ivPlatformIcon.setVisibility(View.GONE);
                            }
                            // The platform price text is filled even when its row is hidden, so it
                            // is already current if the next chosen goods has a platform price.
                            tvPlatformPrice.setText(bean.getPreferentialPrice() + bean.getPerUnit());

                            // The batch id is what ties the submitted request to the chosen goods;
                            // clear() sets it back to 0.
                            api.setBatchId(bean.getId());
                        }else{
                            mLayImg.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }


}
