/*
 * Shows a paged list of audit requests for two kinds of promotion, chosen by the type extra: 1 and
 * 2 are pending lists with approve and reject buttons, and 3 and 4 are their histories. getNewData
 * picks the pending or history request by isHistory. onSafeSuccess routes each reply by URL,
 * either feeding a list page to onResponse or, after an audit succeeds, removing the audited row.
 * Each pending row has an editable remark that the adapter writes back into its item. The click
 * handler requires that remark before it sends an approve or reject request, and stores the row in
 * mCurPosition so the success callback can remove it.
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

public class GeneralLowPriceAuditActivity extends BaseListActivity {

    /**
     * 1, 2 审核 3 4 历史
     */
    private String type = "1";
    /**
     * True for types 3 and 4; it decides which list request getNewData sends and whether the
     * history icon is set.
     */
    private boolean isHistory;

    /**
     * initView reads type back from the same extra key, and only "1" to "4" get a title and a row
     * layout.
     */
    public static Intent newIntent(String type) {
        return new Intent(App.getContext(), GeneralLowPriceAuditActivity.class)
                .putExtra("key.date.trans", type);
    }

    @Override
    protected void initView() {
        // Read before super.initView(), so type and isHistory already hold values if the base
        // setup calls getAdapter() or getNewData().
        type = getIntent().getStringExtra("key.date.trans");
        isHistory = TextUtils.equals("3", type) || TextUtils.equals("4", type);

        super.initView();
        String title = "";
        // Any other type leaves the title empty.
        switch (type) {
            case "1":
                title = "每日派送审核";
                break;
            case "2":
                title = "新品促销审核";
                break;
            case "3":
                title = "每日派送审核历史";
                break;
            case "4":
                title = "新品促销审核历史";
                break;
            default:
                break;
        }
        initTitle(title);

        // History screens set no right icon.
        if (!isHistory) {
            setImgRight(R.mipmap.histrocal);
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Opens the matching history screen: type 1 maps to 3, and any other type (here 2) maps to
        // 4.
        startActivity(GeneralLowPriceAuditActivity.newIntent(TextUtils.equals(type, "1") ? "3" : "4"));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeated taps so that one press does not send two audit requests.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                ActivityApplyHistoryListBean item = (ActivityApplyHistoryListBean) adapter.getData().get(position);
                // The row's text watcher keeps the item's remark in step with the EditText, so an
                // empty field blocks both approve and reject.
                if (TextUtils.isEmpty(item.getMark())) {
                    ToastUtils.showShort("请输入您的审批意见");
                    return;
                }
                // Stored for onSafeSuccess, which removes this row once the audit request
                // succeeds.
                mCurPosition = position;

                // 3 通过, 5 驳回
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        doHttpDeal(new sendPromotionAuditApi(item.getId(), type, "3", item.getMark()));
                        break;
                    case R.id.tv_refuse:
                        doHttpDeal(new sendPromotionAuditApi(item.getId(), type, "5", item.getMark()));
                        break;
                }
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter needs type to pick the labels and to choose between showing buttons or audit
        // results.
        return new MyAdapter(type);
    }

    @Override
    protected void getNewData(int index) {
        // index is the page asked for by the base list; pending and history screens use different
        // endpoints, and both pass type.
        doHttpDeal(isHistory ? new sendPromotionAuditHistoryListApi(index, type)
                : new sendPromotionAuditListApi(index, type));
    }

    /**
     * Only one position is kept, so it always refers to the most recent approve or reject tap.
     */
    private int mCurPosition;

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        switch (url) {
            // Both list endpoints return the same bean shape and go through onResponse for paging.
            case "saleApplyRecord/sendPromotionAuditList":
            case "saleApplyRecord/auditList":
                onResponse(jsonToList(result, ActivityApplyHistoryListBean.class));
                break;
            case "saleApplyRecord/sendPromotionAudit":
                // Guarded so that a success arriving with an empty list never calls remove; when
                // the last row goes, the empty layout replaces the blank list.
                if (mAdapter.getData().size() > 0) {
                    ToastUtils.showShort("操作成功");
                    mAdapter.remove(mCurPosition);
                    if (mAdapter.getData().size() == 0) {
                        mEmptyLayout.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Binds each bean to the shared item layout, varying labels, fields and controls by type.
     */
    private static class MyAdapter extends BaseQuickAdapter<ActivityApplyHistoryListBean, BaseViewHolder> {

        private String type;

        public MyAdapter(String type) {
            super(R.layout.item_activity_apply_history);
            this.type = type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, ActivityApplyHistoryListBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);

            // Recomputed from type because the static adapter cannot read the activity's
            // isHistory.
            boolean isHistory = TextUtils.equals("3", type) || TextUtils.equals("4", type);
            // setGone with true shows a view and false hides it, so the buttons and remark box
            // appear only on pending screens.
            helper.setText(R.id.tv_code, String.format("商品批次：%s", item.getCode()))
                    .setText(R.id.tv_person, item.getSalesName())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_3, item.getActivityStartTime() + " 至 \n" + item.getActivityEndTime())
                    .setGone(R.id.lay_button, !isHistory)
                    .setText(R.id.tv_code_name, item.getCommodityName())
                    .setGone(R.id.lay_mark, !isHistory)
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.tv_confirm)
                    .setText(R.id.tv_good_name, ViewUtils.getProductInfo(item, false));

            // Types 1 and 3 show delivery-task fields; types 2 and 4 relabel the rows and show the
            // order quantity, a fixed gift count of 1 and the display price.
            switch (type) {
                case "1":
                case "3":
                    helper.setText(R.id.tv_1, item.getTaskNameCollection())
                            .setText(R.id.tv_label_num, "派送任务总件数")
                            .setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                            .setGone(R.id.lay_min_num, true)
                            .setText(R.id.tv_min_num, item.getActualElectAmount() + " 种")
                            .setText(R.id.tv_2, item.getSendPromotionNumber() + " 件")
                            .setText(R.id.tv_4, item.getTriggerTime());
                    break;
                case "2":
                case "4":
                    helper.setText(R.id.tv_label_1, "设置促销下单数量")
                            .setText(R.id.tv_label_2, "赠送数量")
                            .setText(R.id.tv_label_3, "价格")
                            .setGone(R.id.lay_min_num, false)
                            .setGone(R.id.lay_promotion_num, true)
                            .setText(R.id.tv_promotion_num, item.getActivityGoodsNumber() + " 件")
                            .setText(R.id.tv_1, item.getSendPromotionNumber() + " 件")
                            .setText(R.id.tv_2, "1 件")
                            .setText(R.id.tv_3, item.getDisplayPrice(""))
                            .setText(R.id.tv_4, item.getActivityStartTime() + "\n" +item.getActivityEndTime());
                    break;
                default:
                    break;
            }

            if (!isHistory) {
                EditText view = helper.getView(R.id.et_mark);
                // A recycled row still carries, in its view tag, the watcher added for its
                // previous item; removing it keeps that watcher from writing into the wrong item
                // and stops watchers piling up.
                Object oldListener = view.getTag(R.id.et_mark);
                if (oldListener instanceof MyTextChangeListener) {
                    view.removeTextChangedListener((MyTextChangeListener) oldListener);
                }
                // The text is restored before the new watcher is attached, so setting it does not
                // trigger a write-back.
                view.setText(item.getMark());
                MyTextChangeListener listener = new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        // Uses the holder's adapter position at typing time, so the remark lands
                        // on the item the row shows at that moment.
                        getData().get(helper.getAdapterPosition()).setMark(s.toString());
                    }
                };
                view.addTextChangedListener(listener);
                view.setTag(R.id.et_mark, listener);
            } else {
                TextView view = helper.getView(R.id.tv_status);
                // Unknown status codes fall back to APPLY, and the row then shows that label and
                // colour.
                ActivityApplyHistoryListActivity.Status status = ActivityApplyHistoryListActivity.Status.getStatus(item.getStatus());
                view.setText(status.massage);
                view.setTextColor(mContext.getResources().getColor(status.colorId));
                helper.setGone(R.id.lay_audit, true)
                        .setText(R.id.tv_audit_person, item.getGeneralName())
                        .setText(R.id.tv_audit_time, item.getApproverTime())
                        .setText(R.id.tv_audit_mark, item.getApproverDesc());
            }
        }
    }
}
