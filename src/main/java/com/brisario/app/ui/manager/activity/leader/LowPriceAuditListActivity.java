/*
 * Lists minimum-price applications so the user can approve or reject them, or, in history modes,
 * see how they ended. The string type from the intent picks two things: the query filters, set
 * once in setRequest on the shared paged api, and which views each row shows in MyAdapter. Types
 * "1" and "2" are audit modes and the rest are history. Typing in a row's price and remark fields
 * is written back into that row's LowPriceBean, and the click handler copies those values into the
 * reused request. A confirmed approval or rejection removes the clicked row by mClickPosition.
 */
package com.brisario.app.ui.manager.activity.leader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.LowPriceAuditApi;
import com.brisario.app.http.PostApi.LowPriceAuditListApi;
import com.brisario.app.model.LowPriceBean;
import com.brisario.app.model.price.RequestLowPriceBean;
import com.brisario.app.utils.ViewUtils;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class LowPriceAuditListActivity extends BaseListActivity {

    /**
     * Row whose audit request is in flight; onSafeSuccess reads it to remove that row once the
     * server reports success.
     */
    private int mClickPosition;
    private String type;
    /**
     * One query object serves every page: setRequest fills its filters once, and getNewData only
     * changes its page number.
     */
    private LowPriceAuditListApi api = new LowPriceAuditListApi(page);
    /**
     * Reused for every approve or reject, with each field it sends overwritten on each click.
     */
    private RequestLowPriceBean request = new RequestLowPriceBean();

    public static Intent newIntent(String type) {
        return new Intent(App.getContext(), LowPriceAuditListActivity.class).putExtra("data", type);
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("data");
        // The filters are put on api before the base list setup runs.
        setRequest();
        super.initView();

        if (isAudit()) {
            initTitle("最低价审核");
            setImgRight(R.mipmap.histrocal);
        } else {
            initTitle("最低价审核历史");
        }
    }

    /**
     * True only for the audit modes "1" and "2"; every other value counts as history.
     */
    public boolean isAudit() {
        return TextUtils.equals("1", type) || TextUtils.equals("2", type);
    }

    private void setRequest() {
        // A type matching no case leaves the status filter empty and the grouping at "2".
        String state = "";
        // Grouping defaults to "2", and only types "1", "2" and "5" change it to "1".
        api.setGroupBy("2");
        switch (type) {
            case "1":   // 待审核
                state = "1";
                api.setGroupBy("1");
                break;
            case "2":   // 待审核
                state = "2";
                api.setGroupBy("1");
                break;
            case "3":   // 历史审核
                state = "2,3,4,5";
                break;
            case "4":   // 历史审核
                state = "4,5";
                break;
            case "5":   // 历史审核
                state = "1,2,3,4,5";
                api.setGroupBy("1");
                break;
        }
        api.setStatus(state);
        api.setType("1");
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAdapter(type);
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();

        // This local type shadows the field: type "1" opens history "3" and any other type opens
        // "4".
        String type = TextUtils.equals("1", this.type) ? "3" : "4";
        startActivity(newIntent(type));
    }

    @Override
    protected void initEvent() {
        super.initEvent();


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap that comes too fast is ignored, so one click does not send two
                // audit requests.
                if (CommonUtils.isFastDoubleClick(view)) {
                    return;
                }
                /*
                        type=1 最低价申请，status=3 通过，2 为驳回
                 */
                final LowPriceBean bean = (LowPriceBean) adapter.getData().get(position);
                // The request is first filled from the row, so an approval outside type "2" sends
                // the row's existing minimum price unchanged.
                request.setId(bean.getId());
                request.setType("1");
                request.setGoodsPriceMin(bean.getGoodsPriceMin());
                request.setGoodsName(ViewUtils.getProductInfo(bean, false).toString());
                // 标记点击位置
                mClickPosition = position;

                // 添加审核意见
                request.setApprovedDesc(bean.getMark());
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        // In type "2" the approver must enter a final price above zero plus a
                        // remark, and that price replaces the minimum, sent with status "4"
                        // (GENERAL_PASS in Status). For example, an entry of "12.5" sends
                        // goodsPriceMin 12.5, while "0" stops with a toast. Other types approve
                        // with status "3" (SALE_BOSS_PASS) and need no remark.
                        if (TextUtils.equals("2", type)) {
                            double minPrice = StringUtil.toDouble(bean.getMinPrice());
                            if (minPrice <= 0) {
                                ToastUtils.showLong("请输入最终价格！");
                                return;
                            }
                            if (TextUtils.isEmpty(bean.getMark())) {
                                ToastUtils.showShort("请输入您的审批意见");
                                return;
                            }
                            // 更新最低价
                            request.setGoodsPriceMin(minPrice);

                            request.setStatus("4");
                        } else {
                            request.setStatus("3");
                        }
                        doHttpDeal(new LowPriceAuditApi(request));
                        break;
                    case R.id.tv_refuse:

                        // Rejecting always needs a remark; type "2" sends status "5"
                        // (GENERAL_REFUSE) and other types send "2" (SALE_BOSS_REFUSE).
                        if (TextUtils.isEmpty(bean.getMark())) {
                            ToastUtils.showShort("请输入您的审批意见");
                            return;
                        }
                        if (TextUtils.equals("2", type)) {
                            request.setStatus("5");
                        } else {
                            request.setStatus("2");
                        }

                        doHttpDeal(new LowPriceAuditApi(request));
                        break;
                }
            }
        });
    }

    @Override
    public void onSafeSuccess(String apiName, String result) {
        super.onSafeSuccess(apiName, result);
        // apiName is the endpoint path of the finished call, which separates a page load from an
        // audit result.
        switch (apiName) {
            case "orderMinPriceApply/minPriceApplyList":
                onResponse(jsonToList(result, LowPriceBean.class));
                break;
            case "orderMinPriceApply/minPriceApproved":
                // 移除当前点击行项目
                mAdapter.remove(mClickPosition);
                // Once the last row is gone, the empty layout replaces the list.
                if (mAdapter.getData().size() == 0) {
                    showEmptyLayout();
                }
                ToastUtils.showLong("操作成功！");
                break;
        }
    }

    @Override
    protected void getNewData(int page) {
        // The base list class supplies page, and the same api object is sent again with only its
        // page number changed.
        api.setPageNum(page);
        doHttpDeal(api);
    }

    /**
     * Binds each application row; its own copy of type decides which editing and status views
     * appear.
     */
    private static class MyAdapter extends BaseQuickAdapter<LowPriceBean, BaseViewHolder> {

        private String type;

        public MyAdapter(String type) {
            super(R.layout.item_low_price_apply);
            this.type = type;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, LowPriceBean item) {
            ViewUtils.configBottomTips(helper.itemView, item);
            // The approval block is shown only when the item has an approver name, and the manager
            // block only when it has a manager approver name; their text is filled only in those
            // cases.
            boolean audioStatus = !TextUtils.isEmpty(item.getApprovedName());
            boolean mgrAudioStatus = !TextUtils.isEmpty(item.getManagerApprovedName());

            ViewUtils.configRangePrice(helper.itemView,item);

            // setGone shows a view when its flag is true and hides it otherwise. So the price
            // entry appears only for type "2", and the remark and buttons only in audit modes.
            // Clicks on the two buttons go to the activity's child-click listener.
            helper.setGone(R.id.lay_audit, audioStatus)
                    .setGone(R.id.lay_mgr_audit, mgrAudioStatus)
                    .setGone(R.id.lay_et_price, TextUtils.equals(type, "2"))
                    .setGone(R.id.lay_mark, isAudit())
                    .setGone(R.id.lay_button, isAudit())
                    .setText(R.id.tv_code, String.format("商品批次：%s",item.getCode()))
                    .setText(R.id.tv_code_name, item.getCommodityName())
                    .setGone(R.id.lay_platform_price,item.hasPlatformPrice())
                    .setGone(R.id.iv_platform_discount,item.hasPlatformPrice())
                    .setText(R.id.tv_platform_price,item.getPreferentialPrice() + item.getPerUnit())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_1, item.getCommodityCode())
                    .setText(R.id.tv_low_price, item.getGoodsPriceMin() + item.getPerUnit())
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_product_remark, item.getApplyDesc())
                    .setText(R.id.tv_person, item.getApplyName())
                    .addOnClickListener(R.id.tv_refuse)
                    .addOnClickListener(R.id.tv_confirm)
                    .setText(R.id.tv_good_name, ViewUtils.getProductInfo(item, false))
            ;

            if (audioStatus) {

                helper.setText(R.id.tv_audit_person, item.getApprovedName())
                        .setText(R.id.tv_audit_time, item.getApprovalUpdateTime())
                        .setText(R.id.tv_audit_mark, item.getApprovalDesc());
            }

            if (mgrAudioStatus) {

                helper.setText(R.id.tv_mgr_low_price, item.getManagerGoodsPriceMin() + item.getPerUnit())
                        .setText(R.id.tv_audit_mgr_person, item.getManagerApprovedName())
                        .setText(R.id.tv_audit_mgr_time, item.getUpdateTime())
                        .setText(R.id.tv_audit_mgr_mark, item.getManagerApprovalDesc());
            }

            // History rows show a status label and color from Status, and a code with no match
            // shows the DEFAULT entry.
            if (!isAudit()) {
                Status status = Status.getStatus(StringUtil.toInteger(item.getStatus()));
                TextView tvStatus = helper.getView(R.id.tv_status);
                tvStatus.setText(status.massage);
                // colorId is used as a color resource id and resolved through getColor.
                tvStatus.setTextColor(mContext.getResources().getColor(status.colorId));
            }

            EditText etMark = helper.getView(R.id.et_mark);
            // The field starts from the remark already stored on the item, so typed text survives
            // the row being rebound.
            etMark.setText(item.getMark());
            etMark.addTextChangedListener(new MyTextChangeListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Each change is saved on the item at the holder's current position, and the
                    // click handler later reads it through getMark.
                    getData().get(helper.getAdapterPosition()).setMark(s.toString());
                }
            });

            // Only type "2" has the final-price field; its text goes into minPrice, which the
            // confirm click parses and checks.
            if (TextUtils.equals(type, "2")) {
                EditText etLowPrice = helper.getView(R.id.et_low_price);
                etLowPrice.setText(item.getMinPrice());
                etLowPrice.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        getData().get(helper.getAdapterPosition()).setMinPrice(s.toString());
                    }
                });
                etMark.setHint("请输入您的审批意见(必填)");
            }
        }

        /**
         * The same audit rule as the activity's isAudit, applied to the adapter's copy of type.
         */
        public boolean isAudit() {
            return TextUtils.equals("1", type) || TextUtils.equals("2", type);
        }
    }


    /**
     * Maps numeric application status codes to a label and a color resource for history rows;
     * codes 2 to 5 match the status strings the click handler sends.
     */
    public enum Status {
        APPLY(1, "审核中", R.color.ma_order_green),
        DEFAULT(-1, "买家已下单", R.color.comments_blue),
        SALE_BOSS_REFUSE(2, "销售总监驳回", R.color.ma_order_red),
        SALE_BOSS_PASS(3, "销售总监同意", R.color.ma_order_green),
        GENERAL_PASS(4, "总经理同意", R.color.ma_order_green),
        GENERAL_REFUSE(5, "总经理驳回", R.color.ma_order_red),;

        private int status;
        public String massage;
        @ColorInt
        public int colorId;

        Status(int status, String massage, int colorId) {
            this.status = status;
            this.massage = massage;
            this.colorId = colorId;
        }

        /**
         * Checks each constant in turn; a code with no match, such as 7, returns DEFAULT, whose
         * code is -1.
         */
        public static Status getStatus(int status) {
            for (Status s : values()) {
                if (status == s.status) {
                    return s;
                }
            }
            return DEFAULT;
        }
    }
}
