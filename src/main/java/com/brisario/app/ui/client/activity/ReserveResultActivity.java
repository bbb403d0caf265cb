/*
 * Shows the result screen after a reservation or after a payment, choosing which from the intent.
 * A PaySuccess under "result" selects the payment layout; otherwise the ReserveResultBean under
 * "data" selects the reservation layout. initView fills the fixed texts and sets orderId,
 * mRedEnvelopesBean and mMap, which initData then uses to request order info and possibly show a
 * red-envelope dialog. Server replies arrive in onSafeSuccess keyed by method name. A payment with
 * products also opens a rating dialog that writes each product's grade into the PaySuccess list
 * and submits them together.
 */
package com.brisario.app.ui.client.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.OperaRedEnvelopApi;
import com.brisario.app.http.PostApi.ReserveSuccssInfoApi;
import com.brisario.app.http.PostApi.SubmitMarkApi;
import com.brisario.app.model.PaySuccess;
import com.brisario.app.model.ReserveResultBean;
import com.brisario.app.ui.DialogUtils;
import com.brisario.app.ui.client.MainActivity;
import com.brisario.app.utils.CustomLinearLayoutManager;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReserveResultActivity extends BaseActivity {
    /**
     * Set only in the reservation branch of initView.
     */
    private ReserveResultBean mReserveResultBean;

    @BindView(R.id.tv_activity_reserve_result_order_number)
    TextView tvActivityReserveResultOrderNumber;
    @BindView(R.id.tv_activity_reserve_result_sale_name)
    TextView tvActivityReserveResultSaleName;
    @BindView(R.id.tv_activity_reserve_result_sale_phone)
    TextView tvActivityReserveResultSalePhone;
    @BindView(R.id.tv_cashback)
    TextView tvCashback;
    @BindView(R.id.layout_bottom)
    View vLayoutBottom;
    /**
     * Set by the reserveSuccssInfo reply and null until then, so the phone tap does nothing before
     * that reply arrives.
     */
    private String mSalePhone;
    @BindView(R.id.tv_success_info)
    TextView tvSuccess;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.title4)
    TextView payTitle;
    @BindView(R.id.order_coupon_pay_tv)
    TextView tvPay;

    /**
     * Request parameters for opening the red envelope; they stay empty unless the reservation
     * carried an envelope.
     */
    private Map<String, String> mMap = new HashMap<>();
    /**
     * Defaults to true when the extra is absent, and is passed on to the order detail screen.
     */
    private boolean mFrom = true;
    private String orderId;

    @BindView(R.id.lay_cashback_remind)
    View cashbackRemindLayout;
    /**
     * Only the reservation branch assigns this, so in the payment branch it stays null and neither
     * envelope dialog is shown.
     */
    ReserveResultBean.RedEnvelopesBean mRedEnvelopesBean;
    private Dialog mEnvelopeDialog;

    /**
     * Never sets the "result" extra, so an intent built here always takes the reservation branch
     * of initView.
     */
    public static Intent newIntent(ReserveResultBean reserveBean, boolean from) {
        return new Intent(App.getContext(), ReserveResultActivity.class)
                .putExtra("data", reserveBean)
                .putExtra("FROM", from);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reserve_result;
    }

    @Override
    protected void initView() {
        // The branch depends only on whether "result" holds a PaySuccess.
        PaySuccess paySuccess = (PaySuccess) getIntent().getSerializableExtra("result");
        if (paySuccess == null) {
            initTitle(R.string.reserve_suc);
            // This branch requires a ReserveResultBean under "data", since getOrderId is called on
            // it directly.
            mReserveResultBean = (ReserveResultBean) getIntent().getSerializableExtra("data");
            orderId = mReserveResultBean.getOrderId();
            mFrom = getIntent().getBooleanExtra("FROM", true);

            mRedEnvelopesBean = mReserveResultBean.getRedEnvelopes();
            if (mRedEnvelopesBean != null) {
                // Values become strings by concatenation; for example, an id of 12 is stored as
                // "12".
                mMap.put("rEnId", "" + mRedEnvelopesBean.getId());
                mMap.put("amount", "" + mRedEnvelopesBean.getAmount());
            }

            // The cashback line appears only when the return amount is non-empty. It is built as a
            // plain label followed by the amount with a yuan suffix in red, so "8" shows as 8元 in
            // red.
            if (!TextUtils.isEmpty(mReserveResultBean.getReturnAmount())) {
                cashbackRemindLayout.setVisibility(View.VISIBLE);
                SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                spanBuild.append(new SpecialTextUnit("获得返现:"));
                spanBuild.append(new SpecialTextUnit(mReserveResultBean.getReturnAmount() + "元", getResources().getColor(R.color.color_red)));
                tvCashback.setText(spanBuild.build());
            }
        } else {
            initTitle("支付成功");
            // In the payment branch the cashback area is always visible, and the texts inside it
            // depend on whether a red value came back.
            cashbackRemindLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.textView8).setVisibility(View.GONE);
            if (!TextUtils.isEmpty(paySuccess.getRedvalue())) {
                SimplifySpanBuild spanBuild = new SimplifySpanBuild();
                spanBuild.append(new SpecialTextUnit("获得返现:"));
                spanBuild.append(new SpecialTextUnit(paySuccess.getRedvalue() + "元", getResources().getColor(R.color.color_red)));
                tvCashback.setText(spanBuild.build());

                tvSuccess.setText("返现券已生成");
                // Puts the start and end times on a second line, joined by a hyphen.
                String time = String.format("有效期为：\n%s-%s", paySuccess.getStartTime(), paySuccess.getEndTime());
                tvTime.setText(time);
            } else {
                tvSuccess.setText("支付成功");
                tvTime.setVisibility(View.GONE);
                tvCashback.setVisibility(View.GONE);
            }
            orderId = paySuccess.getOrderId();
            payTitle.setText("支付金额：");
            tvPay.setText(paySuccess.getAmount() + "元");
            // The bottom layout is hidden for payments.
            vLayoutBottom.setVisibility(View.GONE);

            List<PaySuccess.product> products = paySuccess.getProductList();
            // The rating dialog opens only when the payment lists at least one product.
            if (products != null && products.size() > 0) {
                showUnMarkDialog(paySuccess);
            }
        }
    }

    /**
     * Builds a bottom dialog that lists each paid product with a rating bar, hides the cancel icon
     * and ignores outside touches. Its state lives in paySuccess's own product list: rating
     * changes write grades into that list and the submit button reads them back.
     */
    private void showUnMarkDialog(PaySuccess paySuccess) {
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_mark);
        dialog.setCanceledOnTouchOutside(false);
        dialog.findViewById(R.id.iv_dialog_cancel).setVisibility(View.INVISIBLE);
        dialog.findViewById(R.id.button).setOnClickListener(view -> {
            SubmitMarkApi.OrderMark orderMark = new SubmitMarkApi.OrderMark();
            List<SubmitMarkApi.Good> list = new ArrayList<>();
            orderMark.setOrderId(paySuccess.getOrderId() + "");
            // Reads grades from the same list the rating bars write to, so it sees the latest
            // ratings.
            for (int i = 0; i < paySuccess.getProductList().size(); i++) {
                PaySuccess.product product = paySuccess.getProductList().get(i);
                SubmitMarkApi.Good good = new SubmitMarkApi.Good();
                good.setId(product.getId() + "");
                double d = 0;
                try {
                    // A null or non-numeric grade throws here and leaves d at 0, so it counts as
                    // unrated.
                    d = Double.valueOf(product.getGrade());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first zero grade aborts the whole submission: nothing is sent and the dialog
                // stays open.
                if (d == 0) {
                    ToastUtils.showShort("您还有商品未评分");
                    return;
                }
                good.setScore(product.getGrade());
                list.add(good);
            }
            orderMark.setGoods(list);

            // The dialog closes as soon as the request is started, without waiting for a reply.
            doHttpDeal(new SubmitMarkApi(orderMark));
            dialog.dismiss();
        });
        RecyclerView recyclerView = dialog.findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        BaseQuickAdapter<PaySuccess.product, BaseViewHolder> adapter = new BaseQuickAdapter<PaySuccess.product, BaseViewHolder>(R.layout.item_mark) {
            @Override
            protected void convert(BaseViewHolder helper, PaySuccess.product item) {
                helper.setText(R.id.title, item.getFeatures() + StringUtils.subCode(item.getCode()));
                ImageLoad.errorLoading(mContext, item.getGoodsPicUrl(), (ImageView) helper.getView(R.id.img));
                MaterialRatingBar ratingBar = helper.getView(R.id.ratingBar);
                float number = 0;
                try {
                    // An unparseable grade leaves the bar at zero stars.
                    number = Float.parseFloat(item.getGrade());
                } catch (Exception e) {
                }
                ratingBar.setRating(number);
                ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                    @Override
                    public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                        // Stars are stored as a percentage of five, truncated to an int string.
                        // For example, 3.5 stars gives 3.5 / 5 * 100 = 70, stored as "70".
                        float grade = rating / 5f * 100;
                        // The position is read when the rating changes, not when the row was
                        // bound, so a recycled holder writes to the row it currently shows.
                        paySuccess.getProductList().get(helper.getAdapterPosition()).setGrade((int) grade + "");
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setNewData(paySuccess.getProductList());
    }

    @Override
    protected void initData() {
        // Uses orderId, which only initView sets, so this must run after it. Both branches request
        // the order info with it.
        doHttpDeal(new ReserveSuccssInfoApi(orderId));
        if (mRedEnvelopesBean != null) {
            showRedEnvelopeDialog();
        }
    }

    @OnClick({R.id.tv_activity_reserve_result_sale_phone, R.id.tv_activity_reserve_result_order_detail, R.id.tv_activity_reserve_result_return_main})
    public void onViewClicked(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }

        switch (view.getId()) {
            // Does nothing until the reserveSuccssInfo reply has set a non-empty phone.
            case R.id.tv_activity_reserve_result_sale_phone:
                //预定业务员联系电话
                if (!TextUtils.isEmpty(mSalePhone)) {
                    DialogUtils.showCallDialog(mContext, mSalePhone);
                }
                break;
            case R.id.tv_activity_reserve_result_order_detail:
                //查看订单详情
                startActivity(OrderDetailActivity.newIntent(orderId, mFrom));
                break;
            case R.id.tv_activity_reserve_result_return_main:
                //返回首页
                postRxBus(4, 1, 0);
                // CLEAR_TOP finishes the activities above an existing MainActivity in the task
                // instead of stacking another one on top.
                startActivity(MainActivity.newIntent().setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
    }

    @Override
    public void onSafeSuccess(String method, String result) {
        // Replies are matched by method name, and any other name is ignored.
        switch (method) {
            case "reserve/reserveSuccssInfo":
                //获取预定成功之后界面数据
                ReserveResultBean reserveBean = jsonToBean(result, ReserveResultBean.class);
                // Shows the region name and phone from the reply, and keeps the phone for the call
                // dialog.
                tvActivityReserveResultOrderNumber.setText(reserveBean.getOrderNumber());
                tvActivityReserveResultSaleName.setText(reserveBean.getRegionName());
                mSalePhone = reserveBean.getRegionPhone();
                tvActivityReserveResultSalePhone.setText(mSalePhone);
                break;
            case "center/operaRedEn":
                // The amount shown comes from the envelope stored at startup, not from this reply.
                showRedEnvelopeDialog2();
                break;
            case "center/payScorePrudct":
                ToastUtils.showShort("评价成功");
                break;
        }
    }

    /**
     * Opening sends mMap and closes the dialog at once; the result dialog appears only when the
     * operaRedEn reply succeeds. Closing sends nothing.
     */
    private void showRedEnvelopeDialog() {
        mEnvelopeDialog = DialogManager.createDialogById(this, R.layout.dialog_red_envelope);
        mEnvelopeDialog.findViewById(R.id.red_envelope_open_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doHttpDeal(new OperaRedEnvelopApi(mMap));
                mEnvelopeDialog.dismiss();
            }
        });
        mEnvelopeDialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEnvelopeDialog.dismiss();
            }
        });

        mEnvelopeDialog.show();
    }

    private void showRedEnvelopeDialog2() {
        Dialog dialog = DialogManager.createDialogById(this, R.layout.dialog_red_envelope2, 0, 0.9f);
        TextView mMoney1 = dialog.findViewById(R.id.red_envelope_money1_tv);
        TextView mMoney2 = dialog.findViewById(R.id.red_envelope_money2_tv);
        TextView mMoney3 = dialog.findViewById(R.id.red_envelope_money3_tv);
        LinearLayout mMoney2Lay = dialog.findViewById(R.id.red_envelope_item2_lay);
        LinearLayout mMoney3Lay = dialog.findViewById(R.id.red_envelope_item3_lay);

        // Relies on mRedEnvelopesBean being set. In this class, the request that leads here is
        // sent only from the dialog shown when it is non-null.
        mMoney1.setText(mRedEnvelopesBean.getAmount() + "");
        dialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
