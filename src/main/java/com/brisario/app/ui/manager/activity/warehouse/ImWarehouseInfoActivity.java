/*
 * Registers one record in a single step. It loads the record detail by id and shows its fields,
 * prefilling editable number and weight fields with the record's starting values. Submit checks
 * that both values are above zero and sends them. Refuse sends the record's bId instead. Either
 * success shows a toast, returns RESULT_OK and closes the screen.
 */
package com.brisario.app.ui.manager.activity.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.http.PostApi.ImWarehouseAuditDetailApi;
import com.brisario.app.http.PostApi.ImWarehouseRefuseApi;
import com.brisario.app.http.PostApi.ImWarehouseUpdateApi;
import com.brisario.app.model.ImWarehouseDetailBean;
import com.brisario.app.model.ProductVideoPicBean;
import com.brisario.app.ui.manager.adapter.MaSaleOrderPicInnerAdapter;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ImWarehouseInfoActivity extends BaseActivity {
    @BindView(R.id.mPicRecyclerView)
    RecyclerView mPicRecyclerView;
    @BindView(R.id.tv_pitch_id)
    TextView tvPitchId;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_import_weight)
    TextView tvImportWeight;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.lay_picture)
    View mLayPicture;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.et_product_num)
    EditText etNum;
    @BindView(R.id.et_product_weight)
    EditText etWeight;
    /**
     * id selects the record in the detail request; missing extras default to 0.
     */
    private int id;
    private int pitchId;
    /**
     * Null until the detail response arrives; submit and refuse both do nothing before then.
     */
    private ImWarehouseDetailBean mDetail;

    public static Intent newIntent(int id, int pitchId) {
        return new Intent(App.getContext(), ImWarehouseInfoActivity.class)
                .putExtra("id", id)
                .putExtra("pitchId", pitchId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_header_im_warehouse_info;
    }

    @Override
    protected void initView() {
        initTitle("入库登记");
        id = getIntent().getIntExtra("id", 0);
        pitchId = getIntent().getIntExtra("pitchId", 0);
        // The picture section starts hidden and is shown only by a non-empty picture response.
        mLayPicture.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        doHttpDeal(new ImWarehouseAuditDetailApi(id));
    }

    @OnClick({R.id.tv_submit})
    public void onSubmit(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        // Both values must pass isValid before anything is sent, and nothing is sent until the
        // detail response has set mDetail.
        if (mDetail != null && isValid()) {
            ImWarehouseUpdateApi.NoSort sort = new ImWarehouseUpdateApi.NoSort();
            sort.setId("" + mDetail.getId());
            // Number and weight are sent as the text typed, not as the parsed doubles that isValid
            // checked.
            sort.setNumber(etNum.getText().toString());
            sort.setWeight(etWeight.getText().toString());
            sort.setPlace("111");
            doHttpDeal(new ImWarehouseUpdateApi(sort));
        }
    }

    @OnClick({R.id.tv_refuse})
    public void onRefuse(View view) {
        if (CommonUtils.isFastDoubleClick(view)) {
            return;
        }
        if (mDetail == null) {
            return;
        }
        // Refusal identifies the record by getBId, not by the id used for submit.
        doHttpDeal(new ImWarehouseRefuseApi(mDetail.getBId()));
    }

    @Override
    public void onSafeSuccess(String url, String result) {
        // The base handler runs first; the url then selects the branch.
        super.onSafeSuccess(url, result);
        switch (url) {
            case "orderWarehouseRecord/queryRecordDetail"://获取分拣详情
                mDetail = jsonToBean(result, ImWarehouseDetailBean.class);
                refreshView(mDetail);
                break;
            case "orderWarehouseRecord/updateWProduct"://提交入库登记
                ToastUtils.showShort("提交成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case "goodsDetails/goodsImgAndVideoListById":
                List<ProductVideoPicBean> data = jsonToList(result, ProductVideoPicBean.class).getData();
                if (data != null && data.size() > 0) {
                    List<String> mPicData = new ArrayList<>();
                    for (ProductVideoPicBean pic : data) {
                        // Entries with picType "2" are left out, and only the remaining URLs are
                        // shown.
                        if (!TextUtils.equals(pic.getPicType(), "2")) {
                            mPicData.add(pic.getUrl());
                        }
                    }
                    MaSaleOrderPicInnerAdapter picInnerAdapter = new MaSaleOrderPicInnerAdapter(mPicData);
                    mLayPicture.setVisibility(View.VISIBLE);
                    mPicRecyclerView.setAdapter(picInnerAdapter);
                } else {
                    mLayPicture.setVisibility(View.GONE);
                }
                break;
            // Refusal success, handled the same way as a submit: toast, RESULT_OK, close.
            case "orderWarehouseRecord/warehouseTurn":
                ToastUtils.showShort("操作成功");
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    private boolean isValid() {
        double num = StringUtil.toDouble(etNum.getText().toString());
        double weight = StringUtil.toDouble(etWeight.getText().toString());
        if (num <= 0) {
            ToastUtils.showLong("入库件数不能等于零哦");
            return false;
        }
        if (weight <= 0) {
            ToastUtils.showLong("入库重量不能等于零哦");
            return false;
        }
        return true;
    }

    private void refreshView(ImWarehouseDetailBean bean) {
        tvPitchId.setText(bean.getCode());
        tvApplyPerson.setText(bean.getUserName());
        tvTime.setText(bean.getCreateTime());
        // The price line is hidden here, even though its text is still filled in below.
        tvPrice.setVisibility(View.GONE);
        tvPrice.setText(bean.getDisplayPrice(""));
        tvGoodName.setText(bean.getCommodityName());
        tvGoodsNum.setText(String.format("%s件", bean.getStartProductNumber()));
        tvImportWeight.setText(String.format("%s斤", bean.getStartProductWeight()));
        tvCostPrice.setText(String.format("%s%s", bean.getCostPrice(), bean.getPerUnit()));
        tvCode.setText("物料编码:" + bean.getCommodityCode());

        // The editable fields start from the record's starting values, so the user only changes
        // what differs.
        etNum.setText(bean.getStartProductNumber() + "");
        etWeight.setText(bean.getStartProductWeight() + "");
    }
}
