/*
 * Lists warehouse exit requests, either pending a director's audit or already audited, with the
 * mode chosen by the "type" extra. A type of 1 means history; any other value means pending. In
 * pending mode each row has an opinion field whose text the adapter writes back onto that row's
 * bean. The confirm and refuse buttons send that text with status "5" or "3", and a successful
 * audit removes the tapped row. The list, audit and history responses all come back through
 * onSafeSuccess by tag. The right-hand icon reopens this same screen in history mode.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ExWarehouseAuditApi;
import com.brisario.app.http.PostApi.ExWarehouseAuditListApi;
import com.brisario.app.http.PostApi.ExWarehouseHistoryAuditListApi;
import com.brisario.app.model.ExWarehouseBean;
import com.brisario.app.model.ma.DiscountType;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MyTextChangeListener;

import java.util.Arrays;

/**
 * 出库申请-审核
 */

public class MaLeaderExWarehouseAuditActivity extends BaseListActivity {

    /**
     * Row tapped most recently; when the audit response arrives, this position is the one removed
     * from the list.
     */
    private int mCurPosition;
    private static final int AUDIT_HISTORY = 1;
    private int type;

    /**
     * Pass 1 for the history view; 0 or any other value opens the pending-audit view.
     */
    public static Intent newIntent(int type) {
        Intent intent = new Intent(App.getContext(), MaLeaderExWarehouseAuditActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ExWarehouseAdapter(type);
    }

    @Override
    protected void initView() {
        // Read before the base setup runs, so any call to getAdapter made there builds the adapter
        // in the requested mode and not with the default 0.
        type = getIntent().getIntExtra("type", 0);
        super.initView();

        initTitle(type != AUDIT_HISTORY ? "出库申请审核" : "出库申请审核历史");
        // The history icon is offered only in pending mode; onRightClick repeats the same check.
        if (type != AUDIT_HISTORY) {
            setImgRight(R.mipmap.histrocal);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeat taps so one press cannot send two audit requests for the
                // same row.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                mCurPosition = position;
                ExWarehouseBean bean = (ExWarehouseBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // The mark comes from the row's opinion field through the adapter's text
                        // watcher; an empty opinion shows a toast and sends nothing.
                        if (TextUtils.isEmpty(bean.getMark())) {
                            ToastUtils.showShort("请输入审核意见");
                            return;
                        }
                        // Status "5" is approval and "3" is rejection, the same codes the history
                        // view labels as approved and rejected.
                        doHttpDeal(new ExWarehouseAuditApi(bean.getId(), "5", bean.getMark()));
                        break;
                    case R.id.tv_refuse:
                        if (TextUtils.isEmpty(bean.getMark())) {
                            ToastUtils.showShort("请输入审核意见");
                            return;
                        }
                        doHttpDeal(new ExWarehouseAuditApi(bean.getId(), "3", bean.getMark()));
                        break;
                }
            }
        });
    }

    @Override
    protected void getNewData(int page) {
        // The page number goes to the pending endpoint or the history endpoint, depending on the
        // mode.
        doHttpDeal(type != AUDIT_HISTORY ? new ExWarehouseAuditListApi(page) : new ExWarehouseHistoryAuditListApi(page));
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        if (type != AUDIT_HISTORY) {
            startActivity(newIntent(AUDIT_HISTORY));
        }
    }

    @Override
    public void onSafeSuccess(String tag, String result) {
        super.onSafeSuccess(tag, result);
        switch (tag) {
            case "userHome/directorAuditHistoryList":
            case "userHome/directorAuditList":
                // Both list responses are parsed into beans and handed to the base list handling.
                onResponse(jsonToList(result, ExWarehouseBean.class));

                break;
            case "userHome/directorAudit":
                // A size of 1 before removal means the list is about to become empty, so the empty
                // layout is shown.
                if (mAdapter.getData().size() == 1) {
                    mEmptyLayout.show();
                }
                mAdapter.remove(mCurPosition);
                break;
        }
    }

    static class ExWarehouseAdapter extends BaseQuickAdapter<ExWarehouseBean, BaseViewHolder> {
        private int type;

        public ExWarehouseAdapter(int type) {
            super(R.layout.item_ex_warehouse);
            this.type = type;
        }

        @Override
        protected void convert(BaseViewHolder helper, ExWarehouseBean item) {
            // setGone shows a view when its flag is true, so pending rows show the buttons,
            // divider and opinion field, while history rows show the status and audit details.
            helper.setGone(R.id.lay_button, type != AUDIT_HISTORY)
                    .setGone(R.id.divider, type != AUDIT_HISTORY)
                    .setGone(R.id.lay_editable, type != AUDIT_HISTORY)
                    .setGone(R.id.tv_status, type == AUDIT_HISTORY)
                    .setGone(R.id.lay_audit, type == AUDIT_HISTORY)
                    .setText(R.id.tv_code, "商品批次：" + item.getCode())
                    .setText(R.id.tv_good_name, item.getProductName())
                    .setText(R.id.tv_good_code, item.getExt1())
                    .setText(R.id.tv_dept_name, item.getDeptName())
                    .setText(R.id.tv_discount_type, DiscountType.getDiscountType(item.getStockType()))
                    .setText(R.id.tv_discount_detail, DiscountType.getDisCountDetail(item.getBreakageType()))
                    .setText(R.id.tv_discount_num, item.getProductNumber() + "件")
                    .setText(R.id.tv_weight, String.format("%s斤", item.getProductWeight()))
                    .setText(R.id.tv_reason, item.getDemo())
                    .setText(R.id.tv_person, item.getUserName())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .addOnClickListener(R.id.tv_confirm)
                    .addOnClickListener(R.id.tv_refuse);

            if (type == AUDIT_HISTORY) {
                helper.setText(R.id.tv_audit_desc, item.getAuditMark())
                        .setText(R.id.tv_audit_person, item.getAuditName())
                        .setText(R.id.tv_audit_time, item.getUpdateTime());
                TextView status = helper.getView(R.id.tv_status);
                String desc = "";
                // Statuses 0 and 5 keep the approval color and 3 switches to the refusal color;
                // any other status shows empty text in the approval color.
                int color = R.color.status_agree;
                switch (item.getStatus()) {
                    case 0:
                        desc = "申请提交";
                        break;
                    case 3:
                        desc = "驳回";
                        color = R.color.status_refuse;
                        break;
                    case 5:
                        desc = "审核通过";
                        break;
                }
                status.setText(desc);
                status.setTextColor(mContext.getResources().getColor(color));
            }

            //审核意见
            EditText edReason = helper.getView(R.id.et_reason);
            // The previous watcher is kept as a tag on the recycled field and removed first.
            // Otherwise the setText below would fire it and overwrite a mark, and stacked watchers
            // would keep writing edits to other rows.
            Object oldWatcher = edReason.getTag(R.id.et_reason);
            if (oldWatcher instanceof TextWatcher) {
                edReason.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            // Rows are recycled, so the field must show this item's own mark, not the text left
            // by a previous item.
            if (TextUtils.isEmpty(item.getMark())) {
                edReason.setText("");
            } else {
                edReason.setText(item.getMark());
            }
            MyTextChangeListener watcher = new MyTextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // The item is looked up by the holder's current position at edit time, so the
                    // text lands on whichever bean the row shows now.
                    ExWarehouseAdapter.this.getData().get(helper.getAdapterPosition()).setMark(s.toString());
                }
            };
            // Added only after setText, so filling in the stored mark does not trigger a
            // write-back.
            edReason.addTextChangedListener(watcher);
            edReason.setTag(R.id.et_reason, watcher);

            String picUrl = item.getPicUrl();
            // A row with no picture URL clears the image strip.
            if (TextUtils.isEmpty(picUrl)) {
                ((RecyclerView) helper.getView(R.id.mRecyclerView)).setAdapter(null);
                return;
            }
            // picUrl holds comma-separated image URLs; for example, "a.jpg,b.jpg" gives two images
            // in a horizontal strip.
            String[] split = picUrl.split(",");
            // A string made only of commas splits into an empty array and skips this block.
            if (split.length > 0) {
                RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                mRecyclerView.setLayoutManager(manager);
                mRecyclerView.setHasFixedSize(true);
                // A new image adapter is built on each bind, and every URL is loaded into its own
                // item through ImageLoad.errorLoading.
                BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image) {
                    @Override
                    protected void convert(BaseViewHolder helper, String filePaths) {
                        ImageLoad.errorLoading(mContext, filePaths, (ImageView) helper.getView(R.id.img));
                    }
                };
                mRecyclerView.setAdapter(baseQuickAdapter);
                baseQuickAdapter.setNewData(Arrays.asList(split));
            }
        }
    }
}
