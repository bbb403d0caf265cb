/*
 * Screen for ordering on a customer's behalf, driven by taps on three text fields routed through
 * one click handler. The type field opens a bottom dialog with two radio options, and the chosen
 * option's label is written into that field. The goods field starts MaSaleSelectCommodityActivity
 * for a result.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.utils.basic.DialogManager;
import com.selnero.lib.utils.CommonUtils;

//代客户下单
public class MaSaleSubstituteActivity extends BaseActivity {
    @BindView(R.id.subs_type_tv)
    TextView subsTypeTv;
    @BindView(R.id.subs_commodity_tv)
    TextView subsCommodityTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.subs_list_lay)
    LinearLayout subsListLay;
    @BindView(R.id.subs_money_tv)
    TextView subsMoneyTv;

    /**
     * Request code for the goods selection screen, which answers RESULT_OK after its own input
     * step.
     */
    public static final int REQUEST_CODE_SELECT_COMMODITY = 0;

    /**
     * Created on first use and reused afterwards, so the radio choice stays checked between
     * openings.
     */
    private Dialog mTypeDialog;
    private RadioButton mRadioButton1;
    private RadioButton mRadioButton2;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_substitute;
    }

    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleSubstituteActivity.class);
    }

    @Override
    protected void initView() {
        initTitle("代客下单");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.subs_type_tv, R.id.subs_commodity_tv, R.id.subs_money_tv})
    public void onViewClicked(View view) {
        // Returns at once when isFastDoubleClick reports true for this view.
        if (CommonUtils.isFastDoubleClick(view))
            return;
        switch (view.getId()) {
            case R.id.subs_type_tv://选择类型
                showTypeDialog();
                break;
            case R.id.subs_commodity_tv://选择商品
                // The result arrives in onActivityResult below, which takes no action on it.
                startActivityForResult(MaSaleSelectCommodityActivity.newIntent(), REQUEST_CODE_SELECT_COMMODITY);
                break;
            case R.id.subs_money_tv:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

    }


    private void showTypeDialog() {
        // Listeners are attached only on the first call; later calls just show the same dialog
        // again.
        if (mTypeDialog == null) {
            mTypeDialog = DialogManager.showBottomToTopDialog(this, R.layout.dialog_substitute_type);
            RadioGroup rg_dialog = (RadioGroup) mTypeDialog.findViewById(R.id.rg_dialog);
            mRadioButton1 = (RadioButton) rg_dialog.findViewById(R.id.rb_dialog_1);
            mRadioButton2 = (RadioButton) rg_dialog.findViewById(R.id.rb_dialog_2);
            mTypeDialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTypeDialog.dismiss();
                }
            });
            rg_dialog.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The button is already checked when this fires, so setChecked(true) changes
                    // nothing and no second callback follows.
                    if (R.id.rb_dialog_1 == checkedId) {
                        subsTypeTv.setText("散客");
                        mRadioButton1.setChecked(true);
                    } else if (R.id.rb_dialog_2 == checkedId) {
                        subsTypeTv.setText("其他");
                        mRadioButton2.setChecked(true);
                    }
                    // Any change of choice closes the dialog, including one whose id matches
                    // neither button.
                    mTypeDialog.dismiss();
                }
            });
        }
        mTypeDialog.show();
    }
}
