/*
 * Lists promotion requests awaiting a general manager's audit, or the past audits, and lets the
 * user approve or reject each one with a written opinion. The intent extra picks the mode: "1" and
 * "2" are pending lists and "3" and "4" are the matching history lists. getNewData picks the
 * pending or history list request, and onSafeSuccess feeds the parsed rows to the adapter. In
 * pending mode, each row's EditText writes its text back into the row's bean through setMark. The
 * click handler reads that mark and sends it with the audit request, then removes the row at
 * mCurPosition once the server confirms.
 */
package com.brisario.app.ui.manager.activity.general;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.general.sendPromotionAuditApi;
import com.brisario.app.http.PostApi.general.sendPromotionAuditHistoryListApi;
import com.brisario.app.http.PostApi.general.sendPromotionAuditListApi;
import com.brisario.app.model.ActivityApplyHistoryListBean;
import com.brisario.app.ui.manager.activity.leader.ActivityApplyHistoryListActivity;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;

public class GeneralAuditActivity extends BaseListActivity {

    /**
     * Holds the mode string from the intent; the same value is passed to the adapter and sent as
     * the type in every request.
     */
    private String type = "1";
    /**
     * Row clicked for the last audit request, kept so the success callback knows which row to
     * remove.
     */
    private int mCurPosition;
    /**
     * True for modes "3" and "4": no history button, no action buttons, and the history list
     * request is used.
     */
    private boolean isHistory;//审核历史

    public static Intent newIntent(String type) {
        return new Intent(App.getContext(), GeneralAuditActivity.class).putExtra("key.date.trans", type);
    }

    @Override
    protected void initView() {
        // The type and history flag are assigned ahead of super.initView(), so base setup running
        // inside that call sees this mode rather than the default "1".
        type = getIntent().getStringExtra("key.date.trans");
        isHistory = TextUtils.equals("3", type) || TextUtils.equals("4", type);
        super.initView();
        String title = "";
        int flag = -1;
        // The mode string is first mapped to an index, and the index then picks the title; any
        // value other than "1" to "4" leaves the title empty.
        switch (type) {
            case "1":
                flag = 0;
                break;
            case "2":
                flag = 1;
                break;
            case "3":
                flag = 2;
                break;
            case "4":
                flag = 3;
                break;
        }
        switch (flag) {
            case 0:
                title = "每日派送审核";
                break;
            case 1:
                title = "新品促销审核";
                break;
            case 2:
                title = "每日派送审核历史";
                break;
            case 3:
                title = "新品促销审核历史";
                break;
        }
        initTitle(title);
        if (!isHistory) setImgRight(R.mipmap.histrocal);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Mode "1" opens history "3"; any other pending mode, in practice "2", opens history "4".
        startActivity(newIntent(TextUtils.equals(type, "1") ? "3" : "4"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a second tap that comes too quickly, so one click cannot send two audit
                // requests.
                if (CommonUtils.isFastDoubleClick(view)) return;
                ActivityApplyHistoryListBean bean = (ActivityApplyHistoryListBean) adapter.getData().get(position);
                // The mark is whatever the row's EditText last wrote into the bean, so an
                // untouched row is stopped here before mCurPosition changes.
                if (TextUtils.isEmpty(bean.getMark())) {
                    ToastUtils.showShort("请输入您的审批意见");
                    return;
                }
                mCurPosition = position;
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // Approve and reject send the same request and differ only in the status
                        // code passed: "3" for the confirm button, "5" for the refuse button.
                        doHttpDeal(new sendPromotionAuditApi(bean.getId(), type, "3", bean.getMark()));
                        break;
                    case R.id.tv_refuse:
                        doHttpDeal(new sendPromotionAuditApi(bean.getId(), type, "5", bean.getMark()));
                        break;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int page) {
        // Pending and history modes call different endpoints with the same page and type; both
        // responses are parsed the same way in onSafeSuccess.
        doHttpDeal(isHistory ? new sendPromotionAuditHistoryListApi(page, type) : new sendPromotionAuditListApi(page, type));
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        super.onSafeSuccess(apiName, result);
        switch (apiName) {
            case "saleApplyRecord/auditList":
            case "saleApplyRecord/sendPromotionAuditList":
                onResponse(jsonToList(result, ActivityApplyHistoryListBean.class));
                break;
            case "saleApplyRecord/sendPromotionAudit":
                // Removes only while rows exist. For example, with one row left, approving it
                // empties the list and the empty layout is shown.
                if (mAdapter.getData().size() > 0) {
                    ToastUtils.showShort("操作成功");
                    mAdapter.remove(mCurPosition);
                    if (mAdapter.getData().size() == 0) {
                        mEmptyLayout.show();
                    }
                }
                break;
        }
    }

    /**
     * Binds one promotion request per row. It holds its own copy of the mode, because it is static
     * and cannot read the activity's fields.
     */
    private static class MyAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ActivityApplyHistoryListBean, com.chad.library.adapter.base.BaseViewHolder> {

        private String type;

        public MyAdapter(String type) {
            super(R.layout.item_activity_apply_history);
            this.type = type;
        }

        @Override
        protected void convert(@NonNull final BaseViewHolder helper, ActivityApplyHistoryListBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);
            // Same rule as the activity's isHistory, recomputed from the stored type.
            boolean isHistory = TextUtils.equals("3", type) || TextUtils.equals("4", type);
            helper.setText(R.id.tv_code, String.format("商品批次：%s", item.getCode())).setText(R.id.tv_person, item.getSalesName())
                    .setText(R.id.tv_time, item.getCreateTime()).setText(R.id.tv_3, item.getActivityStartTime() + " 至 \n" + item.getActivityEndTime())
                    .setGone(R.id.lay_button, !isHistory).setText(R.id.tv_code_name, item.getCommodityName()).setGone(R.id.lay_mark, !isHistory)
                    .addOnClickListener(R.id.tv_refuse).addOnClickListener(R.id.tv_confirm).setGone(R.id.lay_platform_price, item.hasPlatformPrice())
                    .setGone(R.id.iv_platform_discount, item.hasPlatformPrice()).setText(R.id.tv_platform_price, item.getPreferentialPrice() + item.getPerUnit())
                    .setText(R.id.tv_good_name, ViewUtils.getProductInfo(item, false));
            // Each history mode reuses the layout of its pending mode: "3" fills like "1" (daily
            // delivery fields) and "4" like "2" (new product promotion fields, relabelled).
            switch (type) {
                case "3":
                case "1":   //每日派送
                    helper.setText(R.id.tv_1, item.getTaskNameCollection()).setText(R.id.tv_label_num, "派送任务总件数").setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                            .setGone(R.id.lay_min_num, true).setText(R.id.tv_min_num, item.getActualElectAmount() + " 种").setText(R.id.tv_2, item.getSendPromotionNumber() + " 件")
                            .setText(R.id.tv_4, item.getTriggerTime());
                    break;
                case "4":
                case "2":  //新品促销
                    helper.setText(R.id.tv_label_1, "设置促销下单数量").setText(R.id.tv_label_2, "赠送数量").setText(R.id.tv_label_3, "价格")
                            .setGone(R.id.lay_min_num, false).setGone(R.id.lay_promotion_num, true).setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                            .setText(R.id.tv_1, item.getSendPromotionNumber() + " 件").setText(R.id.tv_2, "1 件")
                            .setText(R.id.tv_3, item.getDisplayPrice("")).setText(R.id.tv_4, item.getActivityStartTime() + "\n" + item.getActivityEndTime());
                    break;
            }
            if (!isHistory) {
                final EditText editText = helper.getView(R.id.et_mark);
                // A recycled view still carries the watcher of the row it showed before. It is
                // removed before setText so that filling in this item's mark does not overwrite
                // the previous item's bean.
                Object oldListener = editText.getTag(R.id.et_mark);
                if (oldListener instanceof MyTextChangeListener) {
                    editText.removeTextChangedListener((MyTextChangeListener) oldListener);
                }
                editText.setText(item.getMark());
                MyTextChangeListener listener = new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Looks the bean up by the holder's current adapter position at the time
                        // of typing, so edits land on the right item even after rows above it are
                        // removed.
                        getData().get(helper.getAdapterPosition()).setMark(s.toString());
                    }
                };
                editText.addTextChangedListener(listener);
                // The watcher is stored in the view's tag so that the next bind of this view can
                // find and remove it.
                editText.setTag(R.id.et_mark, listener);
            } else {
                TextView tvStatus = helper.getView(R.id.tv_status);
                // The history row takes its status text and colour from the status lookup, then
                // shows who audited, when, and with what remark.
                ActivityApplyHistoryListActivity.Status status = ActivityApplyHistoryListActivity.Status.getStatus(item.getStatus());
                tvStatus.setText(status.massage);
                tvStatus.setTextColor(mContext.getResources().getColor(status.colorId));
                helper.setGone(R.id.lay_audit, true).setText(R.id.tv_audit_person, item.getGeneralName())
                        .setText(R.id.tv_audit_time, item.getApproverTime()).setText(R.id.tv_audit_mark, item.getApproverDesc());
            }
        }
    }
}
