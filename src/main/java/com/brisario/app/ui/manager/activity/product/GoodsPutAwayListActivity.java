/*
 * Shows a paged list of put-away records: BaseListActivity asks getNewData for each page, and this
 * class passes the parsed reply back through onResponse. A row's confirm button opens
 * ContainerActivity for that record and waits for a result, and RESULT_OK restarts the list at
 * page 1. The right-hand icon opens GoodsHistoryActivity in its SUBMIT_AUDIT mode.
 */
package com.brisario.app.ui.manager.activity.product;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseListActivity;
import com.brisario.app.http.PostApi.ProductPutAwayListApi;
import com.brisario.app.model.PutAwayConfirmBean;
import com.brisario.app.ui.basic.activity.ContainerActivity;
import com.brisario.app.ui.manager.activity.GoodsHistoryActivity;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.entity.BaseBeans;

/**
 * 入库登记确认：产品批次上架记录列表，点“确认”进入记录详情确认收货或拒绝入库；右上角进入入库确认记录
 */
public class GoodsPutAwayListActivity extends BaseListActivity {

    /**
     * 详情页确认或拒绝后返回 RESULT_OK，列表从第一页重新加载
     */
    private static final int REQUEST_CODE = 169;

    public static Intent newIntent() {
        return new Intent(App.getContext(), GoodsPutAwayListActivity.class);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The click handler in initEvent casts the rows of the base class's adapter to
        // PutAwayConfirmBean, so this adapter must keep holding that type.
        return new MyAdapter();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("入库登记确认");
        setImgRight(R.mipmap.histrocal);
    }

    /**
     * 入库确认记录
     */
    @Override
    protected void onRightClick() {
        super.onRightClick();
        startActivity(GoodsHistoryActivity.newIntent(GoodsHistoryActivity.SUBMIT_AUDIT));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Ignores a repeated tap on the same view, so one row does not start two detail
            // screens.
            if (CommonUtils.isFastDoubleClick(view)) return;
            if (view.getId() == R.id.tv_confirm) {
                PutAwayConfirmBean bean = (PutAwayConfirmBean) adapter.getData().get(position);
                startActivityForResult(ContainerActivity.newIntent(bean), REQUEST_CODE);
            }
        });
    }

    @Override
    protected void getNewData(int page) {
        doHttpDeal(new ProductPutAwayListApi(page));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        // Only the put-away list reply is turned into rows; any other url seen here is left to the
        // base handler called above.
        if ("orderWarehouseRecord/getGroundRecord".equals(url)) {
            BaseBeans<PutAwayConfirmBean> beans = jsonToList(result, PutAwayConfirmBean.class);
            onResponse(beans);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode && Activity.RESULT_OK == resultCode) {
            // page belongs to the base class; it is reset first so its counter stays in step with
            // the first-page request sent on the next line.
            page = 1;
            getNewData(page);
        }
    }

    private static class MyAdapter extends BaseQuickAdapter<PutAwayConfirmBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_apply_put_away_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, PutAwayConfirmBean item) {
            // The status view shows the record's creation time. Registering tv_confirm as a child
            // click is what lets initEvent receive taps on it.
            helper.setText(R.id.tv_code, "商品批次：" + item.getCode())
                    .setText(R.id.tv_good_code, item.getCommodityCode())
                    .setText(R.id.tv_good_name, item.getCommodityName())
                    .setText(R.id.tv_status, item.getCreateTime())
                    .addOnClickListener(R.id.tv_confirm);
        }
    }
}
