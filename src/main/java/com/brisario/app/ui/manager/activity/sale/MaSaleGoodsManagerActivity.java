/*
 * Shows a two-tab screen whose tabs open other screens instead of switching content. Tab 0 starts
 * ImWarehouseAuditActivity and tab 1 starts ApplyPutAwayListActivity. getNewData sends a page-1
 * list request for each tab in one doHttpDeal call, and does so both from initData and on every
 * onResume. onSafeSuccess uses only each reply's total, shown as a badge on the matching tab. The
 * reply kind decides which tab gets the badge: "orderWarehouseRecord/getWarehouseRecord" goes to
 * tab 0 and "orderWarehouseRecord/getUpperAuditList" to tab 1.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ApplyPutAwayListApi;
import com.brisario.app.http.PostApi.ImWarehouseAuditListApi;
import com.brisario.app.model.ApplyPutAwayListBean;
import com.brisario.app.model.ImWarehouseAuditBean;
import com.brisario.app.ui.manager.activity.ApplyPutAwayListActivity;
import com.brisario.app.ui.manager.activity.warehouse.ImWarehouseAuditActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selnero.lib.impl.TabEntity;
import com.selnero.rxretrofit.entity.BaseBeans;

import java.util.ArrayList;

public class MaSaleGoodsManagerActivity extends BaseActivity {
    public static Intent newIntent() {
        return new Intent(App.getContext(), MaSaleGoodsManagerActivity.class);
    }

    public static final int REQUEST_CODE_PLACE_ORDER=1;

    @BindView(R.id.goods_commonTabLayout)
    CommonTabLayout goodsCommonTabLayout;
    @BindView(R.id.tv_container_name)
    TextView tvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_area_place;
    }

    @Override
    protected void initView() {
        initTitle("入库上架");
        initGoodsCommonTabLayout();
        tvTitle.setText("入库上架");
    }

    @Override
    protected void initData() {
        getNewData();
    }

    private void getNewData() {
        // The second argument is 1 when the user type is 5 and 2 for any other type. The progress
        // indicator is off for this request only, and the put-away request keeps the default.
        ImWarehouseAuditListApi api = new ImWarehouseAuditListApi(1, spHelper.getUserType() == 5 ? 1 : 2);
        api.setShowProgress(false);
        doHttpDeal(api, new ApplyPutAwayListApi(1));
    }

    @Override
    public void onSafeSuccess(String kind, String result) {
        super.onSafeSuccess(kind, result);
        switch (kind) {
            // A total of 0 hides tab 0's badge. Otherwise the badge shows the count and is moved
            // by the margin offsets given.
            case "orderWarehouseRecord/getWarehouseRecord":
                BaseBeans<ImWarehouseAuditBean> beans1 = jsonToList(result, ImWarehouseAuditBean.class);
                if (beans1.getTotal() == 0) {
                    goodsCommonTabLayout.hideMsg(0);
                } else {
                    goodsCommonTabLayout.showMsg(0, beans1.getTotal());
                    goodsCommonTabLayout.setMsgMargin(0, -12, 10);
                }
                break;
            // Handled the same way as the case above, but for tab 1 and the put-away list total.
            case "orderWarehouseRecord/getUpperAuditList":
                BaseBeans<ApplyPutAwayListBean> beans2 = jsonToList(result, ApplyPutAwayListBean.class);
                if (beans2.getTotal() == 0) {
                    goodsCommonTabLayout.hideMsg(1);
                } else {
                    goodsCommonTabLayout.showMsg(1, beans2.getTotal());
                    goodsCommonTabLayout.setMsgMargin(1, -12, 10);
                }
                break;
        }
    }

    private void initGoodsCommonTabLayout() {
        ArrayList<CustomTabEntity> items = new ArrayList<>();
        items.add(new TabEntity("入库登记", R.mipmap.ic_rukudenglu_circle, R.mipmap.ic_rukudenglu_circle));
        items.add(new TabEntity("申请上架", R.mipmap.ic_shenqingshangjia, R.mipmap.ic_shenqingshangjia));
        goodsCommonTabLayout.setTabData(items);
        // Reselect also calls onSelect. A tab stays selected after its screen is closed, so
        // tapping it again would otherwise open nothing.
        goodsCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onSelect(position);
            }

            @Override
            public void onTabReselect(int position) {
                onSelect(position);
            }
        });
    }

    /**
     * Tab positions outside 0 and 1 match no case and do nothing.
     */
    private void onSelect(int position) {
        switch (position) {
            case 0:
                startActivity(ImWarehouseAuditActivity.newIntent(0));
                break;
            case 1:
                startActivity(ApplyPutAwayListActivity.newIntent(0));
                break;
        }
    }

    /**
     * Asking for the counts again on each resume updates the badges after the user comes back from
     * a launched screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getNewData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
     }
}
