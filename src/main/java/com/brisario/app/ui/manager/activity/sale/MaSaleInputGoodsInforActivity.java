/*
 * Shows the goods list passed in through the intent, lets the user enter a quantity and range
 * pricing for each row, checks every row on submit and sends the edited list out over the RxBus.
 * newIntent puts the list into the "data" extra, initView reads it back into MyAdapter, and the
 * adapter's text watchers and click listeners write input straight into the MaPlaceGoodsBean
 * objects of that list. onViewClicked then reads those same objects, checks quantity and price by
 * each row's price mode, posts event 10 with the list and finishes with RESULT_OK. Pressing back
 * instead posts event 9 with the current list, and rows can be removed with their cancel button
 * first.
 */
package com.brisario.app.ui.manager.activity.sale;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.base.BaseActivity;
import com.brisario.app.model.ma.MaPlaceGoodsBean;
import com.brisario.app.model.price.RangePriceBean;
import com.brisario.app.ui.client.adapter.RangePriceAdapter;
import com.brisario.app.utils.ViewUtils;
import com.brisario.app.view.EmptyLayout;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.CommonUtils;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MaSaleInputGoodsInforActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.empty)
    EmptyLayout empty;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Created in initView; initEvent and the submit and back handlers all dereference it, so they
     * rely on initView having run first.
     */
    MyAdapter mAdapter;

    /**
     * The cast needs the passed list to be Serializable at runtime, as ArrayList is; any other
     * list type throws ClassCastException here.
     */
    public static Intent newIntent(List<MaPlaceGoodsBean> mSaleDbOrderDetails) {
        return new Intent(App.getContext(), MaSaleInputGoodsInforActivity.class)
                .putExtra("data", (Serializable) mSaleDbOrderDetails);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ma_input_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initTitle("输入商品信息");
        List<MaPlaceGoodsBean> list = (List<MaPlaceGoodsBean>) getIntent().getSerializableExtra("data");
        mAdapter = new MyAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Repeated fast taps are ignored so one tap cannot remove two rows.
            if (CommonUtils.isFastDoubleClick(view)) return;
            switch (view.getId()) {
                case R.id.iv_dialog_cancel:
                    // Removing drops the bean from the adapter's data, which is the list that
                    // submit and back later post.
                    mAdapter.remove(position);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.submit_tv})
    public void onViewClicked(View view) {
        // Guards against a double tap posting the list twice.
        if (CommonUtils.isFastDoubleClick(view)) return;
        List<MaPlaceGoodsBean> goodsBeanList = mAdapter.getData();
        // Stops at the first invalid row, so rows before it may already have had their prices
        // written into the bean by the steps below.
        for (int i = 0; i < goodsBeanList.size(); i++) {
            MaPlaceGoodsBean bean = goodsBeanList.get(i);
            int num = StringUtil.toInteger(bean.getCurNumber());
            // A quantity that converts to zero blocks submission; rows in mode "1" get only this
            // check.
            if (num == 0) {
                ToastUtils.showShort("商品数量不能为零哦");
                return;
            }
            // Mode "0" is a single fixed price: for example curPrice "12.5" with a minimum of 10
            // is stored as priceOne 12.5, while "8" is rejected.
            if ("0".equals(bean.getPriceMode())) {
                double price = StringUtil.toDouble(bean.getCurPrice());
                if (price == 0) {
                    ToastUtils.showShort("请先输入商品定价");
                    return;
                }
                if (price < bean.getGoodsPriceMin()) {
                    ToastUtils.showShort("价格不能低于最低单价");
                    return;
                }
                bean.setPriceOne(price);
            } else if ("3".equals(bean.getPriceMode())) {
                // When checkListValid returns true, submission stops without any toast from this
                // method.
                if (RangePriceAdapter.checkListValid(bean.getPriceBeanList())) {
                    return;
                }
                // Only the third tier (index 2) is compared with the minimum; getRangPriceBean
                // creates exactly three tiers when the list is null.
                if (bean.getPriceBeanList().get(2).getPrice() < bean.getGoodsPriceMin()) {
                    ToastUtils.showShort("价格不能低于最低单价");
                    return;
                }
                // Passes the bean with its checked tier list to RangePriceAdapter.setGoodsBean.
                RangePriceAdapter.setGoodsBean(bean);
            }
        }
        // The list is posted before finish so receivers get it while this screen is still closing.
        postRxBus(10, goodsBeanList);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, posting event 9 with the extra argument 2 and the
        // rows as they stand, including unsaved edits.
        postRxBus(9, 2, mAdapter.getData());
    }

    /**
     * Keeps no row state of its own: every input is written into the beans, and views are fully
     * rebound on recycling.
     */
    static class MyAdapter extends BaseQuickAdapter<MaPlaceGoodsBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.dialog_item_product_price_input);
        }

        @Override
        protected void convert(BaseViewHolder helper, MaPlaceGoodsBean bean) {
            // Gives an empty price mode the value "0"; the mode is set to "3" further down before
            // the switch reads it.
            bean.setPriceMode(TextUtils.isEmpty(bean.getPriceMode()) ? "0" : bean.getPriceMode());
            // In this adapter setGone(id, false) hides a view, so the third radio button and the
            // confirm text are hidden, while the low-price label shows only when the minimum price
            // is not zero.
            helper.setGone(R.id.radio_btn3, false)
                    .setGone(R.id.tv_dialog_confirm, false)
                    .setGone(R.id.lay_price_num_confirm, true)
                    .setGone(R.id.tv_low_price, !MathUtils.isZero(bean.getGoodsPriceMin()))
                    .setText(R.id.tv_low_price, bean.getLowPriceText())
                    .addOnClickListener(R.id.iv_dialog_cancel);
            TextView title = (TextView) helper.getView(R.id.title);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) title.getLayoutParams();
            // The layout params object is changed in place and set again so the title keeps to the
            // start edge of its parent.
            lp.addRule(RelativeLayout.ALIGN_PARENT_START);
            title.setLayoutParams(lp);
            helper.setText(R.id.title, ViewUtils.getProductInfo(bean));
            View view = helper.itemView;
            EditText editText = view.findViewById(R.id.et_dialog_product_num);
            helper.setVisible(R.id.content, true);
            helper.setText(R.id.content, "可下单量：" + bean.getRemainNumber() + "件");
            NumberTextChangeListener textWatcher = new NumberTextChangeListener(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // The bean is looked up by the holder's current position when the text
                    // changes, not captured at bind time, so writes still go to the right bean
                    // after rows above are removed.
                    MaPlaceGoodsBean orderBean = getData().get(helper.getAdapterPosition());
                    orderBean.setCurPrice(s.toString());
                }
            };
            // Puts curPrice into the field and attaches a NumberTextChangeListener(0) plus the
            // watcher that copies the text back into curPrice.
            bindWatchers(editText, bean.getCurPrice(), new NumberTextChangeListener(0), textWatcher);
            TextView radioBtn2 = view.findViewById(R.id.radio_btn2);
            TextView radioBtn1 = view.findViewById(R.id.radio_btn1);
            TextView radioBtn3 = view.findViewById(R.id.radio_btn3);
            View range = view.findViewById(R.id.lay_range);
            View priceConfirm = view.findViewById(R.id.lay_price_confirm);
            View priceConfirm2 = view.findViewById(R.id.radioGroup);
            // The radio-button group is hidden, so the three mode buttons below are not reachable
            // on this screen.
            priceConfirm2.setVisibility(View.GONE);
            // Only range pricing is offered on this screen
            bean.setPriceMode("3");
            // Selecting this button switches the row to mode "0", showing the single-price field
            // and hiding the tiers.
            radioBtn2.setOnClickListener(new MaSaleInputGoodsInforActivityMyAdapterClickListener(this, helper, priceConfirm, range, radioBtn2, radioBtn1, radioBtn3));
            // Switches the row to mode "3": tier list shown, single-price field hidden.
            radioBtn1.setOnClickListener(v -> {
                MaPlaceGoodsBean tempBean = getData().get(helper.getAdapterPosition());
                if (!"3".equals(tempBean.getPriceMode())) {
                    tempBean.setPriceMode("3");
                    priceConfirm.setVisibility(View.GONE);
                    range.setVisibility(View.VISIBLE);
                    radioBtn2.setSelected(false);
                    radioBtn1.setSelected(true);
                    radioBtn3.setSelected(false);
                }
            });
            // Switches the row to mode "1", which hides both the single-price field and the tier
            // list.
            radioBtn3.setOnClickListener(v -> {
                MaPlaceGoodsBean tempBean = getData().get(helper.getAdapterPosition());
                if (!"1".equals(tempBean.getPriceMode())) {
                    tempBean.setPriceMode("1");
                    priceConfirm.setVisibility(View.GONE);
                    range.setVisibility(View.GONE);
                    radioBtn2.setSelected(false);
                    radioBtn1.setSelected(false);
                    radioBtn3.setSelected(true);
                }
            });
            // Because the mode was just set to "3", binding takes the "3" branch and shows the
            // tier list.
            switch (bean.getPriceMode()) {
                case "0":
                    radioBtn2.setSelected(true);
                    radioBtn1.setSelected(false);
                    radioBtn3.setSelected(false);
                    priceConfirm.setVisibility(View.VISIBLE);
                    range.setVisibility(View.GONE);
                    break;
                case "3":
                    radioBtn2.setSelected(false);
                    radioBtn1.setSelected(true);
                    radioBtn3.setSelected(false);
                    priceConfirm.setVisibility(View.GONE);
                    range.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    radioBtn2.setSelected(false);
                    radioBtn1.setSelected(false);
                    radioBtn3.setSelected(true);
                    priceConfirm.setVisibility(View.GONE);
                    range.setVisibility(View.GONE);
                    break;
            }
            RecyclerView mRecyclerView = view.findViewById(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            RangePriceAdapter mProductInfoAdapter = new RangePriceAdapter();
            // Tiers are shown read-only; they come from the bean's selection and price fields.
            mProductInfoAdapter.setEditable(false);
            // Must run before setNewData so the adapter receives a non-null three-tier list.
            getRangPriceBean(bean);
            mProductInfoAdapter.setNewData(bean.getPriceBeanList());
            mRecyclerView.setAdapter(mProductInfoAdapter);
            RadioGroup radioGroup = view.findViewById(R.id.rg_dialog);
            // rb_dialog_1 selects unit 2 and rb_dialog_2 unit 1; the value goes both to the tier
            // adapter for display and to the bean for submission.
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                MaPlaceGoodsBean mBean = getData().get(helper.getAdapterPosition());
                switch (checkedId) {
                    case R.id.rb_dialog_1:
                        mProductInfoAdapter.setUnit(2);
                        mBean.setPriceUnit(2);
                        break;
                    case R.id.rb_dialog_2:
                        mProductInfoAdapter.setUnit(1);
                        mBean.setPriceUnit(1);
                        break;
                }
            });
            MyTextChangeListener textChangeListener = new MyTextChangeListener(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    MaPlaceGoodsBean orderBean = (MaPlaceGoodsBean) getData().get(helper.getAdapterPosition());
                    orderBean.setCurNumber(s.toString());
                }
            };
            EditText number = helper.getView(R.id.goods_input_number_et);
            // The quantity field is filled from curNumber and writes edits back into it.
            bindWatchers(number, bean.getCurNumber(), textChangeListener);
        }

        /**
         * Swaps the watchers on a recycled EditText: the ones stored in its tag are removed first,
         * so setting the new row's text cannot write into the previous row's bean, then the new
         * ones are added and stored for the next rebind.
         */
        private static void bindWatchers(EditText et, CharSequence text, TextWatcher... watchers) {
            Object old = et.getTag(R.id.et_dialog_product_num);
            if (old instanceof TextWatcher[]) {
                for (TextWatcher w : (TextWatcher[]) old) et.removeTextChangedListener(w);
            }
            // Text is set while no watchers are attached, so binding itself never triggers a write
            // back into a bean.
            et.setText(text);
            for (TextWatcher w : watchers) et.addTextChangedListener(w);
            // Each EditText keeps its own tag, so the same key serves both the price and the
            // quantity field.
            et.setTag(R.id.et_dialog_product_num, watchers);
        }

        /**
         * Puts the clicked row into mode "0" and updates the views and button selection to match;
         * it does nothing if the row is already in that mode.
         */
        static void _lambda$convert$0(MyAdapter adapter, BaseViewHolder helper, View priceConfirm, View range, TextView radioBtn2, TextView radioBtn1, TextView radioBtn3, View v) {
            MaPlaceGoodsBean tempBean = adapter.getData().get(helper.getAdapterPosition());
            if (!"0".equals(tempBean.getPriceMode())) {
                tempBean.setPriceMode("0");
                priceConfirm.setVisibility(View.VISIBLE);
                range.setVisibility(View.GONE);
                radioBtn2.setSelected(true);
                radioBtn1.setSelected(false);
                radioBtn3.setSelected(false);
            }
        }

        /**
         * Builds the three tiers only when the bean has none, so tiers already there, and edits to
         * them, survive rebinding. With selections "1","9","10","49","50" the tiers are 1 to 9 at
         * priceOne, 10 to 49 at priceTwo and from 50 at priceThree.
         */
        private void getRangPriceBean(MaPlaceGoodsBean bean) {
            if (bean.getPriceBeanList() == null) {
                List<RangePriceBean> priceBeanList = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    RangePriceBean mRangPriceBean = new RangePriceBean();
                    // Without selectionThree all three tiers are left as fresh, unfilled beans.
                    if (!TextUtils.isEmpty(bean.getSelectionThree())) {
                        int startNum = 0, endNum = 0;
                        double price = 0;
                        switch (i) {
                            case 0:
                                mRangPriceBean.setLevel("1");
                                startNum = StringUtil.toInteger(bean.getSelectionOne());
                                endNum = StringUtil.toInteger(bean.getSelectionTwo());
                                price = bean.getPriceOne();
                                break;
                            case 1:
                                mRangPriceBean.setLevel("2");
                                startNum = StringUtil.toInteger(bean.getSelectionThree());
                                endNum = StringUtil.toInteger(bean.getSelectionFour());
                                price = bean.getPriceTwo();
                                break;
                            // The last tier has no upper bound, so its endNum stays 0.
                            case 2:
                                mRangPriceBean.setLevel("3");
                                startNum = StringUtil.toInteger(bean.getSelectionFive());
                                price = bean.getPriceThree();
                                break;
                        }
                        mRangPriceBean.setStartNum(startNum);
                        mRangPriceBean.setEndNum(endNum);
                        mRangPriceBean.setPrice(price);
                    }
                    priceBeanList.add(mRangPriceBean);
                }
                bean.setPriceBeanList(priceBeanList);
            }
        }
    }
}
