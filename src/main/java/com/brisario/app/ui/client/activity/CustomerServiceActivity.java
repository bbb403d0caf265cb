/*
 * Customer service screen: on start it requests the service contact for the user's region, then
 * fills in the region name, contact name and phone number from the reply. Tapping the info row
 * offers to call that number. The phone starts empty, so a tap before the reply arrives, or when
 * the reply has no number, does nothing.
 */
package com.brisario.app.ui.client.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.GetApi.CustomerInfoApi;
import com.brisario.app.model.CustomerInfoBean;
import com.brisario.app.ui.DialogUtils;
import com.selnero.lib.utils.CommonUtils;
import com.shehuan.niv.NiceImageView;
import com.socks.library.KLog;

/**
 * 客服
 */
public class CustomerServiceActivity extends BaseActivity {

    @BindView(R.id.customer_title_tv)
    TextView customerTitleTv;
    @BindView(R.id.customer_iv)
    NiceImageView customerIv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.infor_rl)
    RelativeLayout inforRl;
    /**
     * Empty until the contact reply sets it; the click handler checks it before offering a call.
     */
    private String phone="";

    public static Intent newIntent(){
        return new Intent(App.getContext(),CustomerServiceActivity.class);
    }
    @Override
    protected void initEvent() {

    }


    @Override
    protected void initView() {
        initTitle(R.string.customer_service);
    }

    @Override
    protected void initData() {
        doHttpDeal(new CustomerInfoApi());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_new;
    }
    @Override
    public void onSafeSuccess(String method, String json) {
        if(method=="center/queryRegionSale"){
            KLog.e(json);
            CustomerInfoBean bean=jsonToBean(json,CustomerInfoBean.class);
            // A null parse result leaves the views and phone unchanged.
            if(bean!=null){
                customerTitleTv.setText(bean.getRegionname());
                nameTv.setText(bean.getUsername());
                phone=bean.getPhonenumber();
                phoneTv.setText(phone);

            }

        }
    }


    @OnClick({R.id.infor_rl})
    public void onViewClicked(View view) {
        // A quick repeat tap is ignored so the call dialog is not opened twice.
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        //拨打电话
        if(!TextUtils.isEmpty(phone)){
            DialogUtils.showCallDialog(mContext,phone);
        }
    }

}
