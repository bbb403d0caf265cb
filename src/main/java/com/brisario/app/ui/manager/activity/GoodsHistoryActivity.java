/*
 * Shows one of four warehouse history lists as a paged list on top of the base list screen. The
 * record kind arrives as the "type" extra. That same number picks the screen title, is handed to
 * the row adapter and is sent with every page request. Only the response from the warehouse
 * sub-record endpoint is parsed into history beans and handed back to the list.
 */
package com.brisario.app.ui.manager.activity;

import android.content.Intent;

import androidx.annotation.IntDef;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ImWarehouseHistoryListApi;
import com.brisario.app.model.ImWarehouseHistoryBean;
import com.brisario.app.ui.manager.adapter.CommonGoodsAdapter;
import com.socks.library.KLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 商品历史记录
 */

public class GoodsHistoryActivity extends BaseListActivity {

    /**
     * Limits newIntent's argument to the four record codes below; the check is compile-time only,
     * since the annotation is kept in source alone.
     */
    @IntDef(value = {SUBMIT, SUBMIT_RECORD, SUBMIT_AUDIT, PUT_AWAY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 提交发货信息记录
     */
    public static final int SUBMIT = 32;
    /**
     * 入库登记记录
     */
    public static final int SUBMIT_RECORD = 33;
    /**
     * 入库确认记录
     */
    public static final int SUBMIT_AUDIT = 34;
    /**
     * 申请上架记录
     */
    public static final int PUT_AWAY = 36;

    private int type;

    public static Intent newIntent(@Type int pagerPosition) {
        return new Intent(App.getContext(), GoodsHistoryActivity.class).putExtra("type", pagerPosition);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new CommonGoodsAdapter(type);
    }

    @Override
    protected void initView() {
        // Read first because getAdapter, the title switch and getNewData all use it; a missing
        // extra gives 0, which matches no case and leaves the title empty.
        type = getIntent().getIntExtra("type", 0);
        super.initView();
        String title = "";
        switch (type) {
            case SUBMIT:
                title = "提交发货信息记录";
                break;
            case SUBMIT_AUDIT:
                title = "入库确认记录";

                break;
            case SUBMIT_RECORD:
                title = "入库登记记录";

                break;
            case PUT_AWAY:
                title = "申请上架记录";

                break;

        }
        initTitle(title);
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new ImWarehouseHistoryListApi(page, type));
    }

    @Override
    public void onSafeSuccess(String url, String response) {
        super.onSafeSuccess(url, response);
        KLog.e("result= " + response);
        if ("orderWarehouseRecord/getWareSubRecords".equals(url)) {
            onResponse(jsonToList(response, ImWarehouseHistoryBean.class));
        }
    }
}
