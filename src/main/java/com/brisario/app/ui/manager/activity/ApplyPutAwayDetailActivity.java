/*
 * Edits one SubmitGoodsBean passed in under "data" and returns it as the activity result. initView
 * reads the bean and initData copies its values into the widgets. Text listeners from initEvent
 * then write the name, quantity and arrival days back into the bean on every change. The price and
 * product-type dialogs also edit the bean. onSubmit stores the checkbox flags, validates, defaults
 * ifOrder and returns the bean with RESULT_OK.
 */
package com.brisario.app.ui.manager.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;

public class ApplyPutAwayDetailActivity extends BaseActivity {


    public static Intent newIntent(SubmitGoodsBean longStr) {
        return new Intent(App.getContext(), ApplyPutAwayDetailActivity.class).putExtra("data", longStr);
    }


    @BindView(R.id.cb_top)
    CheckBox cbTop;
    @BindView(R.id.cb_vip)
    CheckBox cbVip;
    @BindView(R.id.et_put_away_detail_name)
    EditText etPutAwayDetailName;
    @BindView(R.id.tv_put_away_detail_price)
    TextView tvPutAwayDetailPrice;
    @BindView(R.id.et_put_away_detail_num)
    EditText etPutAwayDetailNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SubmitGoodsBean mGoodsBean;
    @BindView(R.id.tv_product_type)
    TextView tvProductType;
    @BindView(R.id.product_arrivaltime_day_lay)
    RelativeLayout productArrivaltimeDayLay;
    @BindView(R.id.lay_to_top)
    RelativeLayout layToTop;
    @BindView(R.id.et_product_arrivaltime)
    EditText etProductArrivaltime;
    @BindView(R.id.v_arrival)
    View vArrival;

    @Override
    protected void initEvent() {
        super.initEvent();
        // These listeners write straight into mGoodsBean, so they need a bean to have been
        // supplied in the intent.
        etPutAwayDetailName.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                mGoodsBean.setRests(charSequence.toString());
            }
        });//商品名称

        etPutAwayDetailNum.addTextChangedListener(new NumberTextChangeListener(0));//商品数量
        etPutAwayDetailNum.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                mGoodsBean.setYield(charSequence.toString());
            }
        });

        //预计到货时间天数
        etProductArrivaltime.addTextChangedListener(new NumberTextChangeListener(0));
        etProductArrivaltime.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                super.onTextChanged(charSequence, i, i1, i2);
                mGoodsBean.setArrivalTime(charSequence.toString());
            }
        });
    }

    /**
     * The checkbox flags are saved before validation. Each check stops at its first failure with a
     * toast and leaves the activity open, so nothing is returned until all checks pass.
     */
    private void onSubmit() {
        mGoodsBean.setIfStick(cbTop.isChecked()?1:0);
        mGoodsBean.setIfPreferential(cbVip.isChecked()?1:0);
        if (TextUtils.isEmpty(etPutAwayDetailName.getText())) {
            ToastUtils.showShort("商品名称（市场）不能为空哦");
            return;
        }
        if(!PriceUtils.isValid(mGoodsBean)){
            ToastUtils.showShort("请输入价格");
            return;
        }

        if (StringUtil.toInteger(mGoodsBean.getYield()) == 0) {
            ToastUtils.showShort("上架件数不能为零哦");
            return;
        }

        // Arrival days are required only when ifOrder is "1", the same case in which the arrival
        // row is shown.
        if (TextUtils.equals("1", mGoodsBean.getIfOrder()) && StringUtil.toInteger(mGoodsBean.getArrivalTime()) == 0) {
            ToastUtils.showShort(R.string.please_input_product_arrival_time);
            return;
        }
        // An empty ifOrder has already passed the arrival check, because it is not "1", and is
        // stored as "0" before returning.
        if (TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
            mGoodsBean.setIfOrder("0");
        }
        // The result uses the same "data" key as newIntent, so the caller reads the edited bean
        // back the same way.
        Intent data = new Intent();
        data.putExtra("data", mGoodsBean);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void initView() {
        mGoodsBean = getIntent().getParcelableExtra("data");
        initTitle("添加多名称上架");
    }

    @Override
    protected void initData() {
        // With no bean, the widgets keep their layout defaults.
        if (mGoodsBean != null) {

            // A null flag leaves the checkbox unchanged; only a value of 1 checks it.
            if(mGoodsBean.getIfStick()!=null){
                cbTop.setChecked(mGoodsBean.getIfStick()==1);
            }

            if(mGoodsBean.getIfPreferential()!=null){
                cbVip.setChecked(mGoodsBean.getIfPreferential()==1);
            }
            if (!TextUtils.isEmpty(mGoodsBean.getRests())) {
                etPutAwayDetailName.setText(mGoodsBean.getRests());
            }
            if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
                // "0" shows the first type label and hides the arrival row; any other non-empty
                // value shows the row and fills it with the stored arrival time.
                boolean isOrder = TextUtils.equals(mGoodsBean.getIfOrder(), "0");
                tvProductType.setText(isOrder ? "可下单" : "可关注");
                productArrivaltimeDayLay.setVisibility(isOrder ? View.GONE : View.VISIBLE);
                vArrival.setVisibility(isOrder ? View.GONE : View.VISIBLE);
                etProductArrivaltime.setText(mGoodsBean.getArrivalTime());
            }
            // Only a positive quantity is copied, so a zero quantity leaves the field empty.
            if (StringUtil.toInteger(mGoodsBean.getYield()) > 0) {
                etPutAwayDetailNum.setText(mGoodsBean.getYield() + "");
            }
            tvPutAwayDetailPrice.setText(mGoodsBean.getDisplayPrice(""));
        }
    }

    @OnClick({R.id.lay_price, R.id.tv_submit, R.id.lay_attr})
    public void onViewClicked(View view) {
        // A fast repeat click on the same view is ignored.
        if (CommonUtils.isFastDoubleClick(view)) return;
        switch (view.getId()) {
            case R.id.lay_price:
                PriceUtils.getInstance().showPriceModeDialog(mGoodsBean, tvPutAwayDetailPrice, this);
                break;
            case R.id.tv_submit:
                onSubmit();
                break;
            case R.id.lay_attr:
                productType();
                break;
        }
    }

    /**
     * Opens the product-type dialog. The choice lives in a one-element array so the listener and
     * the lambda can both change it. The radio starts at rb_dialog_1 for "0" and at rb_dialog_2
     * for any other non-empty value. An empty value leaves neither checked.
     */
    private void productType() {
        Dialog dialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_product_type);
        RadioGroup rgDialog = dialog.findViewById(R.id.rg_dialog);
        final String[] pendingIfOrder = {mGoodsBean.getIfOrder()};
        if (!TextUtils.isEmpty(mGoodsBean.getIfOrder())) {
            rgDialog.check(TextUtils.equals("0", mGoodsBean.getIfOrder()) ? R.id.rb_dialog_1 : R.id.rb_dialog_2);
        }
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // Any pending value except "1" confirms as "0". An untouched dialog on an empty
            // ifOrder therefore saves "0". If the bean holds "1" and the user picks rb_dialog_1,
            // pending becomes "0" and the arrival row is hidden.
            boolean b = !TextUtils.equals(pendingIfOrder[0], "1");
            tvProductType.setText(b ? "可下单" : "可关注");
            mGoodsBean.setIfOrder(b ? "0" : "1");
            productArrivaltimeDayLay.setVisibility(b ? View.GONE : View.VISIBLE);
            vArrival.setVisibility(b ? View.GONE : View.VISIBLE);

            dialog.dismiss();
        });

        // A radio change is held until confirm, when the bean, label and arrival row update.
        rgDialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dialog_1://可下单
                        pendingIfOrder[0] = "0";
                        break;
                    case R.id.rb_dialog_2://可关注
                        pendingIfOrder[0] = "1";
                        break;
                }
            }
        });

        // Cancel closes the dialog without touching the bean or the labels.
        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_put_away_detail;
    }



}
