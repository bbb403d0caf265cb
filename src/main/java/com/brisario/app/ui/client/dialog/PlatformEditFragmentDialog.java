/*
 * Bottom-sheet dialog for entering a platform discount price for a product batch and choosing
 * which of the listed products it applies to. The factory methods pack the product, its code, its
 * unit and the selectable list into the arguments. initData reads the product and the list back
 * out, and iniView relies on that mList when it loads rows into PlatformSelectProductAdapter and
 * counts the pre-checked ones. On submit the price is checked against the product's price mode,
 * and one request entry is sent for every listed product. The success callback for the set-price
 * endpoint shows a toast, dismisses the dialog and posts an RxBus Event with code 30.
 */
package com.brisario.app.ui.client.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.MyBottomSheetDialogFragment;
import com.brisario.app.http.PostApi.Ma.PlatformSetPriceApi;
import com.brisario.app.model.PlatformProductBean;
import com.brisario.app.model.ProductBatchListBean;
import com.brisario.app.model.ma.MaProductsBean;
import com.brisario.app.model.price.PriceImp;
import com.brisario.app.model.request.RequestPlatformSetPrice;
import com.brisario.app.ui.client.adapter.PlatformSelectProductAdapter;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.rxbus.Event;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.RvDecoration;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PlatformEditFragmentDialog extends MyBottomSheetDialogFragment {

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_price_unit)
    TextView tvUnit;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.lay_mark_container)
    View layMarkContainer;
    @BindView(R.id.tv_mark_title)
    TextView tvMarkTitle;
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Batch entry point. It shows codeBak as the code and leaves FROM unset, so iniView skips the
     * apply-reason setup. The product is stored under "data" and later cast to PriceImp, so it
     * must implement that type.
     */
    public static PlatformEditFragmentDialog newInstance(ProductBatchListBean product, ArrayList<PlatformProductBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("data", product);
        args.putString("ORDERID", product.getCodeBak());
        args.putString("extra", product.getPerUnit());
        args.putParcelableArrayList("list", list);
        PlatformEditFragmentDialog fragment = new PlatformEditFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Product entry point. It uses getCode() and sets FROM to PRODUCT, which gives the dialog the
     * apply-for-discount title and shows the optional reason field.
     */
    public static PlatformEditFragmentDialog newInstance(MaProductsBean product, ArrayList<PlatformProductBean> list) {
        Bundle args = new Bundle();
        args.putSerializable("data", product);
        args.putString("ORDERID", product.getCode());
        args.putString("extra", product.getPerUnit());
        args.putParcelableArrayList("list", list);
        args.putInt("FROM", PRODUCT);
        PlatformEditFragmentDialog fragment = new PlatformEditFragmentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Read back from the "data" argument. isValid uses its price mode and priceOne.
     */
    private PriceImp productBean;
    private ArrayList<PlatformProductBean> mList;
    private PlatformSelectProductAdapter mAdapter;
    /**
     * Holds the latest text of the reason field, kept up to date by the watcher in initEvent. It
     * stays null until the user types.
     */
    private String mark;
    /**
     * The FROM value that switches to the apply-for-discount variant. When FROM is absent it reads
     * as 0, which gives the default variant.
     */
    public final static int PRODUCT = 0x01;
    private int from;

    @Override
    protected void iniView() {
        super.iniView();
        String orderId = "";
        String unit = "";
        if (getArguments() != null) {
            orderId = getArguments().getString("ORDERID");
            unit = getArguments().getString("extra", "");
            from = getArguments().getInt("FROM", 0);
            if (from == PRODUCT) {
                layMarkContainer.setVisibility(View.VISIBLE);
                tvMarkTitle.setTextSize(13);
                tvTitle.setText("申请优惠减");
                etMark.setHint("请输入申请原因（选填）");
            }
            tvCode.setText("商品批次：" + orderId);
            tvUnit.setText(unit);
        }
        etPrice.addTextChangedListener(new NumberTextChangeListener(2));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RvDecoration(R.color.color_eee));
        mAdapter = new PlatformSelectProductAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        // Counts the rows already at preferentialStatus 1 so the adapter's count and the
        // select-all icon start in agreement. For example, 3 checked out of 3 rows shows the red
        // check.
        int checkNum = 0;
        for (PlatformProductBean bean : mAdapter.getData()) {
            if (bean.getPreferentialStatus() == 1) {
                checkNum++;
            }
        }
        mAdapter.setCheckNum(checkNum);
        updateCheckAllStatus(checkNum);
    }

    @Override
    protected void initEvent() {
        // The adapter reports each new checked count through this listener, which updates the
        // select-all icon and flag again.
        mAdapter.setPlatformCheckListener(this::updateCheckAllStatus);
        etMark.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                mark = s.toString();
            }
        });

    }

    /**
     * Select-all counts as on only when the checked count equals the row count. An empty list has
     * a count of 0 and a size of 0, so it also shows as all selected.
     */
    private void updateCheckAllStatus(int checkNum) {
        boolean isAll = false;
        if (checkNum == mAdapter.getData().size()) {
            isAll = true;
        }
        ivCheck.setImageResource(isAll ? R.mipmap.ic_red_check : R.mipmap.ic_white_uncheck);
        mAdapter.setSelectedAll(isAll);
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            productBean = (PriceImp) getArguments().getSerializable("data");
            mList = getArguments().getParcelableArrayList("list");
        } else {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_platform_price;
    }

    @OnClick({R.id.iv_close, R.id.tv_select_all, R.id.iv_check, R.id.tv_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.tv_select_all:
            case R.id.iv_check:
                // The adapter changes its own select-all state, and the icon is then drawn from
                // the flag it reports back.
                mAdapter.setSelectedAll();
                ivCheck.setImageResource(mAdapter.isSelectedAll() ? R.mipmap.ic_red_check : R.mipmap.ic_white_uncheck);
                break;

            case R.id.tv_submit:
                if (!isValid()) return;
                onSubmit();
                break;

            default:
                break;
        }
    }


    //请求回调
    @Override
    public void onSafeSuccess(String url, String result) {
        super.onSafeSuccess(url, result);
        switch (url) {
            // Only the set-price endpoint is handled here. isShowing() keeps a response that
            // arrives after the dialog is gone from showing a toast or posting the event.
            case "orderPreferentialRecord/setPreferentialPrice":
                if (isShowing()) {
                    ToastUtils.showShort("申请成功");
                    dismiss();
                    RxBus.getDefault().post(new Event(30, null));
                }
                break;

            default:
                break;
        }
    }

    private void onSubmit() {
        // Every row is sent, checked or not. Checked rows (status 1) carry the entered price,
        // while other rows carry only their status, batch id and commodity code. The reason is
        // attached to every entry when it is not empty.
        List<RequestPlatformSetPrice> list = new ArrayList<>();
        double price = StringUtil.toDouble(etPrice.getText().toString());
        for (PlatformProductBean bean : mAdapter.getData()) {
            RequestPlatformSetPrice price1 = new RequestPlatformSetPrice();
            if (bean.getPreferentialStatus() == 1) {
                price1.setPreferentialPrice(price);
            }
            price1.setStatus(bean.getPreferentialStatus() + "");
            price1.setBatchId(bean.getBatchId());
            price1.setCommodityCode(bean.getCommodityCode());
            if (!TextUtils.isEmpty(mark)) {
                price1.setApplyDesc(mark);
            }
            list.add(price1);
        }
        doHttpDeal(new PlatformSetPriceApi(list));
    }

    private boolean isValid() {
        double price = StringUtil.toDouble(etPrice.getText().toString());
        // The price checks run only when at least one row is checked, and a zero price is then
        // rejected.
        if (mAdapter.getCheckNum() != 0) {
            if (MathUtils.isZero(price)) {
                ToastUtils.showShort("价格不能为零哦");
                return false;
            }
            // Modes "0" and "3" both reject a price at or above priceOne: with a priceOne of 10,
            // the values 10 and 12 fail and 9.99 passes. Mode "0" has no break, so after its own
            // check it runs the "3" check as well.
            switch (productBean.getPriceModeOrType()) {
                case "0":
                    if (price >= productBean.getPriceOne()) {
                        ToastUtils.showShort("设置价格不能大于确定价格");
                        return false;
                    }
                case "3":
                    if (price >= productBean.getPriceOne()) {
                        ToastUtils.showShort("设置价格不能大于最大价格");
                        return false;
                    }
                default:
                    break;
            }
        }
        return true;
    }
}
