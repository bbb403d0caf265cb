/*
 * Price helpers for goods: they mask or format price strings, pick an order's unit price from
 * quantity tiers, check a price setup, and run bottom dialogs that choose between fixed ("0"),
 * market ("1") and range ("3") pricing, the labels given by the code's own comments. In each
 * dialog, three TextViews switch the price mode held on the bean and toggle the fixed-input and
 * range-list layouts. A RangePriceAdapter holds three tier rows and the unit. On confirm, the
 * input is checked and copied back into the bean. The two showPriceModeDialog flows then write a
 * summary into a TextView. The adjust flow instead hands a modify request to a HasHttpDeal. Tier
 * rows map onto the beans as row 0 to priceOne with selectionOne–selectionTwo, row 1 to priceTwo
 * with selectionThree–selectionFour, and row 2 to priceThree from selectionFive upward.
 */
package com.brisario.app.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.base.BaseFragment;
import com.brisario.app.base.HasHttpDeal;
import com.brisario.app.http.PostApi.Ma.MaProductPutAwayApi;
import com.brisario.app.http.PostApi.ModifyConfirmPriceApi;
import com.brisario.app.http.PostApi.ModifyMarketPriceApi;
import com.brisario.app.http.PostApi.ModifyRangePriceApi;
import com.brisario.app.model.SubmitGoodsBean;
import com.brisario.app.model.price.ModifyRangePriceBean;
import com.brisario.app.model.price.PriceImp;
import com.brisario.app.model.price.RangePriceBean;
import com.brisario.app.receiver.util.ExampleUtil;
import com.brisario.app.ui.client.adapter.RangePriceAdapter;
import com.brisario.app.utils.basic.DialogManager;
import com.brisario.app.utils.basic.SharePreferencesHelper;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.MathUtils;
import com.selnero.rxretrofit.utils.sign.StringUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Instance methods are reached through getInstance(), so every caller shares one object and its
 * sHelper. The static helpers need no instance.
 */
public class PriceUtils {

    /**
     * Read only by convert, to set the user type on the request bean; it lives as long as the
     * singleton.
     */
    private SharePreferencesHelper sHelper = new SharePreferencesHelper();

    /*
     * 隐藏个位、十位、百位的数字   将其替换为***
     */
    public static String hidePrice3Unit(String number) {
        // Replaces the last three digits of the integer part with "***" and keeps any fraction,
        // e.g. "12345.67" becomes "12***.67" and "1234" becomes "1***"; integer parts of three
        // digits or fewer come back unchanged.
        if (number.contains(".")) {
            // The -1 limit keeps a trailing empty piece, so "12345." splits into ["12345", ""] and
            // str[1] exists; with no limit, that empty piece would be dropped and str[1] would
            // throw.
            String[] str = number.split("\\.", -1);
            if (!ExampleUtil.isEmpty(str[0]) && str[0].length() > 3) {
                String point = "";
                // An empty fraction, as in "12345.", drops the dot and yields "12***".
                if (ExampleUtil.isEmpty(str[1])) {
                    point = "***";
                } else {
                    point = "***" + "." + str[1];
                }
                number = str[0].substring(0, (str[0].length() - 3)) + point;
            }
        } else {
            // No dot: "98765" becomes "98***", while "999" is returned as is.
            if (number.length() > 3) {
                number = number.substring(0, number.length() - 3) + "***";
            }
        }
        return number;
    }

    //保留两位有效小数点
    public static String price2String(double price) {
        // Rounds to two decimals, e.g. 3.456 gives "3.46"; the default locale decides the decimal
        // separator, so some locales print a comma.
        return String.format(Locale.getDefault(), "%.2f", price);
    }

    /**
     * Private so that the Holder instance is the only one.
     */
    private PriceUtils() {
    }

    /**
     * The JVM initializes Holder on first access, so the instance is created lazily and only once.
     */
    public static PriceUtils getInstance() {
        return Holder.priceUtils;
    }

    private static class Holder {
        private static final PriceUtils priceUtils = new PriceUtils();
    }

    /**
     * Builds the bean that the adjust dialog edits, from any PriceImp. A fixed mode carries only
     * the display price; any other mode carries the three tier prices and five selection bounds.
     */
    private ModifyRangePriceBean convert(String id, String title, PriceImp bean) {
        ModifyRangePriceBean rangePriceBean = new ModifyRangePriceBean();
        rangePriceBean.setTitle(title);
        // A stored user type of 4 maps to 1, and every other value maps to 0.
        rangePriceBean.setUserType(sHelper.getUserType() == 4 ? 1 : 0);
        rangePriceBean.setPriceMode(bean.getPriceModeOrType());
        rangePriceBean.setLowPriceText(bean.getLowPriceText());
        rangePriceBean.setLowPrice(bean.getGoodsPriceMin());
        rangePriceBean.setId(StringUtil.toLong(id));
        rangePriceBean.setIfPreferential(bean.getIsPreferential());

        // Only the exact mode "0" takes the single-price path. Every other mode, including market,
        // copies the tier fields.
        if ("0".equals(rangePriceBean.getPriceMode())) {
            rangePriceBean.setPrice(bean.getDisPlayPrice() + "");
        } else {
            rangePriceBean.setPriceOne(bean.getPriceOne() + "");
            rangePriceBean.setPriceTwo(bean.getPriceTwo() + "");
            rangePriceBean.setPriceThree(bean.getPriceThree() + "");
            // The setters run in order, so if one conversion throws, the later selections stay
            // unset and the exception is only logged. The bean is still returned.
            try{
                rangePriceBean.setSelectionOne(Integer.valueOf(bean.getSelectionOne()));
                rangePriceBean.setSelectionTwo(Integer.valueOf(bean.getSelectionTwo()));
                rangePriceBean.setSelectionThree(Integer.valueOf(bean.getSelectionThree()));
                rangePriceBean.setSelectionFour(Integer.valueOf(bean.getSelectionFour()));
                rangePriceBean.setSelectionFive(Integer.valueOf(bean.getSelectionFive()));
            }catch (Exception e){
                KLog.e(e);
            }
        }
        return rangePriceBean;
    }

    /**
     * Uses the fragment as both the request handler and the context source, and always hides the
     * market-price option.
     */
    public void showAdjustPriceDialog(String id, String title, PriceImp bean, BaseFragment fragment) {
        showAdjustPriceDialog(convert(id, title, bean), fragment, fragment.getContext(), false);
    }

    /**
     * Lets the caller choose the context and whether the market-price option is visible.
     */
    public void showAdjustPriceDialog(String id, String title, PriceImp bean, HasHttpDeal fragment, Context context, boolean showMarketPriceCheckBox) {
        showAdjustPriceDialog(convert(id, title, bean), fragment, context, showMarketPriceCheckBox);
    }

    /**
     * Checks a SubmitGoodsBean before submission. A null bean, an empty mode, or any mode other
     * than "0", "1" or "3" returns false.
     */
    public static boolean isValid(SubmitGoodsBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getPriceMode())) {
            switch (bean.getPriceMode()) {
                case "0"://固定价格
                    // A zero fixed price shows a toast, yet the branch still returns true.
                    if (bean.getPriceOne() == 0) {
                        ToastUtils.showShort(R.string.please_input_no_zero_price);
                    }
                    return true;
                case "3"://范围价格
                    // A range setup passes only when all three tier prices are non-zero, e.g. 10,
                    // 9, 0 returns false; the selection bounds are not checked here.
                    return bean.getPriceOne() != 0 && bean.getPriceTwo() != 0 && bean.getPriceThree() != 0;
                case "1"://行情价
                    return true;
            }
        }
        return false;
    }

    /**
     * Opens the mode dialog for a MaProductPutAwayApi. Tapping the mode views changes the bean's
     * mode at once. Prices reach the bean only through confirmPrice, after its checks pass.
     */
    public void showPriceModeDialog(MaProductPutAwayApi bean, TextView tvProductPrice, Context context) {
        bean.setPriceMode("0");

        Dialog dialog = DialogManager.showBottomToTopDialog(context, R.layout.dialog_item_product_price_input);
        EditText edPrice = dialog.findViewById(R.id.et_dialog_product_num);
        // Allows decimal and signed number input; NumberTextChangeListener is attached after the
        // input type is set.
        edPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        edPrice.addTextChangedListener(new NumberTextChangeListener());
        ((TextView) dialog.findViewById(R.id.title)).setText("请选择价格类型");
        TextView mPrice, mMarket, mRange;
        mPrice = dialog.findViewById(R.id.radio_btn1);
        mMarket = dialog.findViewById(R.id.radio_btn2);
        mRange = dialog.findViewById(R.id.radio_btn3);
        View layRange = dialog.findViewById(R.id.lay_range);
        View layConfirm = dialog.findViewById(R.id.lay_price_confirm);
        View layUnit = dialog.findViewById(R.id.lay_unit);
        layUnit.setVisibility(View.VISIBLE);
        // Hides the view with id radioGroup, whose place the three mode TextViews take; the unit
        // RadioGroup rg_dialog stays in use.
        dialog.findViewById(R.id.radioGroup).setVisibility(View.GONE);

        // The mode is set to "3" before the switch below reads it, so this dialog always opens on
        // range pricing.
        bean.setPriceMode("3");//默认是区间价格
        // mMarket switches the bean to mode "0", which shows the fixed-price input and hides the
        // range list.
        mMarket.setOnClickListener(new ShowPriceModeClickListener(bean, layConfirm, layRange, mMarket, mPrice, mRange));
        // Each mode handler acts only when the mode differs, so a repeat tap changes nothing.
        // mPrice selects mode "3" and shows the range list.
        mPrice.setOnClickListener(v -> {
            if (!"3".equals(bean.getPriceMode())) {
                bean.setPriceMode("3");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);

                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
            }
        });
        // mRange selects mode "1" and hides both the fixed input and the range list, since a
        // market price needs no input.
        mRange.setOnClickListener(v -> {
            if (!"1".equals(bean.getPriceMode())) {
                bean.setPriceMode("1");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);

                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
            }
        });

        // Brings the selected states and layout visibility in line with the starting mode; all
        // three mode views keep exactly one selected view.
        switch (bean.getPriceMode()) {
            case "1"://默认行情价
                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);
                break;
            case "0"://默认固定价
                mMarket.setSelected(true);
                mPrice.setSelected(false);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.VISIBLE);
                layRange.setVisibility(View.GONE);
                layUnit.setVisibility(View.VISIBLE);
                break;
            case "3"://默认区间价格
                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);
                layUnit.setVisibility(View.VISIBLE);
                break;
        }
        RecyclerView mRecyclerView = dialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RangePriceAdapter mAdapter = new RangePriceAdapter();
        List<RangePriceBean> prices = new ArrayList<>();
        // Three blank rows, one per tier; confirmPrice relies on the row index to choose which
        // bean fields a row fills.
        for (int i = 0; i < 3; i++) {
            RangePriceBean priceBean = new RangePriceBean();
            prices.add(priceBean);
        }
        mAdapter.setNewData(prices);
        mRecyclerView.setAdapter(mAdapter);
        RadioGroup group = dialog.findViewById(R.id.rg_dialog);
        // The row with id rb_dialog_1 sets unit 2, and every other choice sets unit 1.
        // confirmPrice labels unit 1 as "斤" and any other unit as "件".
        group.setOnCheckedChangeListener((radioGroup, i) -> mAdapter.setUnit((i == R.id.rb_dialog_1) ? 2 : 1));


        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());

        // Validation, the bean update and dismissal all happen inside confirmPrice, which may
        // leave the dialog open.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPrice(bean, mAdapter, edPrice, tvProductPrice, dialog);
            }
        });
    }

    /**
     * 返回订单的单价  除去平台的优惠价格
     */
    public static double getRangePriceByOrderNum(int orderNum, PriceImp goodBean) {
        // Range mode picks a tier by order quantity and uses only the start bounds selectionThree
        // and selectionFive. With bounds 10 and 50, an order of 60 gets priceThree, 20 gets
        // priceTwo and 5 gets priceOne. Fixed mode uses the display price when
        // getGoodsPriceInstance() is null and goodsPrice otherwise; any other mode gives 0.
        double newPrice;
        if (TextUtils.equals(goodBean.getPriceModeOrType(), "3")) {
            if (orderNum >= StringUtil.toInteger(goodBean.getSelectionFive())) {
                newPrice = goodBean.getPriceThree();
            } else if (orderNum >= StringUtil.toInteger(goodBean.getSelectionThree())) {
                newPrice = goodBean.getPriceTwo();
            } else {
                newPrice = goodBean.getPriceOne();
            }
        } else if (TextUtils.equals(goodBean.getPriceModeOrType(), "0")) {
            if (goodBean.getGoodsPriceInstance() == null) {
                newPrice = goodBean.getDisPlayPrice();
            } else {
                newPrice = goodBean.getGoodsPrice();
            }
        } else {
            newPrice = 0;
        }
        // The platform discount is taken off only from a non-zero price, e.g. 12.5 with a
        // preferential price of 1.5 gives 11.0 through MathUtils.sub. A zero price is returned as
        // 0.
        if (newPrice != 0 && goodBean.hasPlatformPrice()) {
            return MathUtils.sub(newPrice, goodBean.getPreferentialPrice());
        }
        return newPrice;
    }

    /**
     * Same checks as the SubmitGoodsBean overload, but for string prices. The switch needs a
     * non-null mode, since switching on a null String throws NullPointerException.
     */
    public static boolean isValid(MaProductPutAwayApi bean) {
        switch (bean.getPriceMode()) {
            case "0"://固定价格
                double price;
                try {
                    // Text that does not parse counts as 0.0 and is logged, so "abc" leads to the
                    // toast below.
                    price = Double.valueOf(bean.getPriceOne());
                } catch (Exception e) {
                    KLog.e(e);
                    price = 0.0;
                }
                // As in the other overload, the toast does not change the result: mode "0" returns
                // true.
                if (price == 0.0) {
                    ToastUtils.showShort(R.string.please_input_no_zero_price);
                }
                return true;
            case "3"://范围价格
                // Range prices pass when all three strings are non-empty; their values are not
                // checked here, so "0" passes.
                return !TextUtils.isEmpty(bean.getPriceOne())
                        && !TextUtils.isEmpty(bean.getPriceThree())
                        && !TextUtils.isEmpty(bean.getPriceTwo());
            case "1"://行情价
                return true;
        }
        return false;
    }

    /**
     * Same dialog as the MaProductPutAwayApi version, but the three rows are filled from the
     * bean's current tier prices and bounds, and confirm writes numbers rather than strings.
     */
    public void showPriceModeDialog(SubmitGoodsBean bean, TextView tvProductPrice, Context context) {
        bean.setPriceMode("0");

        Dialog dialog = DialogManager.showBottomToTopDialog(context, R.layout.dialog_item_product_price_input);
        EditText edPrice = dialog.findViewById(R.id.et_dialog_product_num);
        edPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        edPrice.addTextChangedListener(new NumberTextChangeListener());
        ((TextView) dialog.findViewById(R.id.title)).setText("请选择价格类型");
        TextView mPrice, mMarket, mRange;
        mPrice = dialog.findViewById(R.id.radio_btn1);
        mMarket = dialog.findViewById(R.id.radio_btn2);
        mRange = dialog.findViewById(R.id.radio_btn3);
        View layRange = dialog.findViewById(R.id.lay_range);
        View layConfirm = dialog.findViewById(R.id.lay_price_confirm);
        View layUnit = dialog.findViewById(R.id.lay_unit);
        dialog.findViewById(R.id.radioGroup).setVisibility(View.GONE);

        // As in the other overload, the mode is set to "3" before any read, so the dialog opens on
        // range pricing.
        bean.setPriceMode("3");//默认是区间价格
        layUnit.setVisibility(View.VISIBLE);
        mMarket.setOnClickListener(new SubmitGoodsClickListener(bean, layConfirm, layRange, mMarket, mPrice, mRange));
        mPrice.setOnClickListener(v -> {
            if (!"3".equals(bean.getPriceMode())) {
                bean.setPriceMode("3");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);

                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
            }
        });
        mRange.setOnClickListener(v -> {
            if (!"1".equals(bean.getPriceMode())) {
                bean.setPriceMode("1");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);

                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
            }
        });

        switch (bean.getPriceMode()) {
            case "1":
                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);
                break;
            case "0":
                mMarket.setSelected(true);
                mPrice.setSelected(false);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.VISIBLE);
                layRange.setVisibility(View.GONE);
                layUnit.setVisibility(View.VISIBLE);
                break;
            case "3":
                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);
                layUnit.setVisibility(View.VISIBLE);
                break;
        }
        RecyclerView mRecyclerView = dialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RangePriceAdapter mAdapter = new RangePriceAdapter();
        List<RangePriceBean> prices = new ArrayList<>();
        // Row i takes the fields of tier i+1, so the dialog shows the bean's stored tiers for
        // editing.
        for (int i = 0; i < 3; i++) {
            RangePriceBean priceBean = new RangePriceBean();
            switch (i) {
                case 0:
                    priceBean.setPrice(bean.getPriceOne());
                    priceBean.setStartNum(StringUtil.toInteger(bean.getSelectionOne()));
                    priceBean.setEndNum(StringUtil.toInteger(bean.getSelectionTwo()));
                    break;
                case 1:
                    priceBean.setPrice(bean.getPriceTwo());
                    priceBean.setStartNum(StringUtil.toInteger(bean.getSelectionThree()));
                    priceBean.setEndNum(StringUtil.toInteger(bean.getSelectionFour()));
                    break;
                case 2:
                    priceBean.setPrice(bean.getPriceThree());
                    // The last tier has only a start bound; it covers that quantity and everything
                    // above it.
                    priceBean.setStartNum(StringUtil.toInteger(bean.getSelectionFive()));
                    break;
            }
            prices.add(priceBean);
        }
        mAdapter.setNewData(prices);
        mRecyclerView.setAdapter(mAdapter);
        RadioGroup group = dialog.findViewById(R.id.rg_dialog);
        group.setOnCheckedChangeListener((radioGroup, i) -> mAdapter.setUnit((i == R.id.rb_dialog_1) ? 2 : 1));


        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmPrice(bean, mAdapter, edPrice, tvProductPrice, dialog);
            }
        });
    }

    /**
     * Runs on confirm for a MaProductPutAwayApi. The unit is stored before the mode is checked, so
     * every outcome, even a rejected price, changes the bean's priceUnit.
     */
    private void confirmPrice(MaProductPutAwayApi bean, RangePriceAdapter mAdapter, EditText edPrice, TextView tvProductPrice, Dialog dialog) {
        bean.setPriceUnit(mAdapter.getUnit());
        String unitString = mAdapter.getUnit() == 1 ? "斤" : "件";

        if ("0".equals(bean.getPriceMode())) {
            String price = edPrice.getText().toString();
            // Empty or zero input leaves the dialog open after the toast, and the bean's prices
            // stay unchanged.
            if (StringUtil.toDouble(price) == 0.0) {
                ToastUtils.showShort(R.string.please_input_no_zero_price);
                return;
            }
            // The raw text is stored, and priceTwo is set to "0". The label then reads, e.g.,
            // "12.5元/斤" for unit 1.
            bean.setPriceOne(price);
            bean.setPriceTwo("0");
            tvProductPrice.setText(String.format("%s元/%s", price, unitString));
            dialog.dismiss();
        } else if ("3".equals(bean.getPriceMode())) {
            StringBuilder price = new StringBuilder();
            // isValidPrice decides whether the rows are accepted. When it returns false, neither
            // the bean nor the label is touched and the dialog stays open.
            boolean valid = mAdapter.isValidPrice();
            if (valid) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    RangePriceBean priceBean = mAdapter.getData().get(i);
                    switch (i) {
                        case 0:
                            bean.setPriceOne(priceBean.getPrice() + "");
                            bean.setSelectionOne(priceBean.getStartNum());
                            bean.setSelectionTwo(priceBean.getEndNum());
                            // The first row starts a new builder, so a summary is built fresh on
                            // each confirm. It always reads "件" whatever the unit, while
                            // getUnitPrice takes the chosen unit.
                            price = new StringBuilder(String.format("%s~%s %s,%s;", priceBean.getStartNum(), priceBean.getEndNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                        case 1:
                            bean.setPriceTwo(priceBean.getPrice() + "");
                            bean.setSelectionThree(priceBean.getStartNum());
                            bean.setSelectionFour(priceBean.getEndNum());
                            price.append(String.format("%s~%s %s,%s;", priceBean.getStartNum(), priceBean.getEndNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                        case 2:
                            bean.setPriceThree(priceBean.getPrice() + "");
                            bean.setSelectionFive(priceBean.getStartNum());
                            // The last row goes on a new line as "<start>件以上,<price>;". For tiers
                            // starting at 1, 10 and 50 the text becomes "1~9 件,…;10~49
                            // 件,…;\n50件以上,…;".
                            price.append(String.format("\n%s%s以上,%s;", priceBean.getStartNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                    }
                }
                tvProductPrice.setText(price.toString());
            }
            // The dialog closes only after the rows were accepted and copied.
            if (valid) dialog.dismiss();
        } else {
            // Market pricing needs no input, so the label is set and the dialog closes at once.
            tvProductPrice.setText("行情价");
            dialog.dismiss();
        }
    }

    /**
     * Opens the adjust-price dialog for an existing item. Confirm sends a ModifyConfirmPriceApi, a
     * ModifyRangePriceApi or a ModifyMarketPriceApi through fragment.doHttpDeal, depending on the
     * mode. A null bean opens nothing.
     */
    public void showAdjustPriceDialog(ModifyRangePriceBean bean, HasHttpDeal fragment, Context context, boolean showMarketPriceCheckBox) {
        if (bean == null) return;
        Dialog dialog = DialogManager.showBottomToTopDialog(context, R.layout.dialog_item_product_price_input);
        EditText edPrice = dialog.findViewById(R.id.et_dialog_product_num);
        edPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        // Every edit writes the parsed value back into the bean as a double string, e.g. typing
        // "12.50" stores "12.5". The confirm handler later stores the raw text instead.
        edPrice.addTextChangedListener(new NumberTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double price = StringUtil.toDouble(edPrice.getText().toString());
                bean.setPrice(price + "");
            }
        });
        // The low-price hint appears only when a minimum is set; a minimum of 0 leaves it hidden.
        if (bean.getLowPrice() != 0.0) {
            TextView tv = dialog.findViewById(R.id.tv_low_price);
            tv.setVisibility(View.VISIBLE);
            tv.setText(bean.getLowPriceText());
        }
        TextView tv = dialog.findViewById(R.id.content);
        tv.setVisibility(View.VISIBLE);
        tv.setText(bean.getTitle());

        ((TextView) dialog.findViewById(R.id.title)).setText("调整单价格");
        TextView mPrice, mMarket, mRange;
        mPrice = dialog.findViewById(R.id.radio_btn1);
        mMarket = dialog.findViewById(R.id.radio_btn2);
        mRange = dialog.findViewById(R.id.radio_btn3);
        // mRange is the only way to pick market pricing, so when it is hidden, a bean that does
        // not start in mode "1" cannot switch to it.
        mRange.setVisibility(showMarketPriceCheckBox ? View.VISIBLE : View.GONE);
        View layRange = dialog.findViewById(R.id.lay_range);
        View layConfirm = dialog.findViewById(R.id.lay_price_confirm);
        View layCheck = dialog.findViewById(R.id.lay_coupon);
        // The view with id lay_coupon, which holds the checkbox, is shown for the fixed and range
        // modes and hidden for market pricing.
        layCheck.setVisibility(View.VISIBLE);
        CheckBox checkBox = dialog.findViewById(R.id.checkbox);

        // Any mode other than "0" or "1", including null, becomes "3", so the switch below always
        // matches a case.
        if (!"0".equals(bean.getPriceMode()) && !"1".equals(bean.getPriceMode())) {
            bean.setPriceMode("3");//默认是区间价格
        }

        dialog.findViewById(R.id.radioGroup).setVisibility(View.GONE);
        // mMarket switches to mode "0" and shows the fixed input and the view with id lay_coupon.
        mMarket.setOnClickListener(new ShowAdjustPriceClickListener(bean, layConfirm, layRange, layCheck, mMarket, mPrice, mRange));
        mPrice.setOnClickListener(v -> {
            if (!"3".equals(bean.getPriceMode())) {
                bean.setPriceMode("3");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);
                layCheck.setVisibility(View.VISIBLE);

                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
            }
        });
        // Mode "1" hides all three layouts, since the market request sends only the id and user
        // type.
        View.OnClickListener listener = v -> {
            if (!"1".equals(bean.getPriceMode())) {
                bean.setPriceMode("1");
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);
                layCheck.setVisibility(View.GONE);

                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
            }
        };
        mRange.setOnClickListener(listener);

        // The three cases keep the visible layouts and the single selected mode view consistent
        // with the mode on open.
        switch (bean.getPriceMode()) {
            case "1":
                mMarket.setSelected(false);
                mPrice.setSelected(false);
                mRange.setSelected(true);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.GONE);
                layCheck.setVisibility(View.GONE);
                break;
            case "0":
                mMarket.setSelected(true);
                mPrice.setSelected(false);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.VISIBLE);
                layRange.setVisibility(View.GONE);
                layCheck.setVisibility(View.VISIBLE);
                break;
            case "3":
                mMarket.setSelected(false);
                mPrice.setSelected(true);
                mRange.setSelected(false);
                layConfirm.setVisibility(View.GONE);
                layRange.setVisibility(View.VISIBLE);
                layCheck.setVisibility(View.VISIBLE);
                break;
        }
        RecyclerView mRecyclerView = dialog.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        RangePriceAdapter mAdapter = new RangePriceAdapter();
        List<RangePriceBean> prices = new ArrayList<>();
        // Each row parses its price before setting its bounds, so a price that does not parse
        // leaves that row's bounds unset. The other rows still load.
        for (int i = 0; i < 3; i++) {
            RangePriceBean priceBean = new RangePriceBean();
            switch (i) {
                case 0:
                    try {
                        priceBean.setPrice(Double.parseDouble(bean.getPriceOne()));
                        priceBean.setStartNum(bean.getSelectionOne());
                        priceBean.setEndNum(bean.getSelectionTwo());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        priceBean.setPrice(Double.parseDouble(bean.getPriceTwo()));
                        priceBean.setStartNum(bean.getSelectionThree());
                        priceBean.setEndNum(bean.getSelectionFour());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        priceBean.setPrice(Double.parseDouble(bean.getPriceThree()));
                        priceBean.setStartNum(bean.getSelectionFive());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            prices.add(priceBean);
        }
        mAdapter.setNewData(prices);
        mRecyclerView.setAdapter(mAdapter);

        // The checkbox starts checked only when ifPreferential is exactly 1.
        checkBox.setChecked(bean.getIfPreferential() == 1);

        // Setting the text runs the watcher above, so the bean's price is rewritten in its parsed
        // form before the user edits it.
        if ("0".equals(bean.getPriceMode())) {
            edPrice.setText(String.format("%s", bean.getPrice()));
        }

        dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In fixed mode the checkbox sets type to "1" or "0". In range mode it sets
                // ifPreferential instead.
                if ("0".equals(bean.getPriceMode())) {
                    bean.setType(checkBox.isChecked() ? "1" : "0");
                    String price = edPrice.getText().toString();
                    double value = StringUtil.toDouble(price);
                    if (TextUtils.isEmpty(price) || value == 0.0) {
                        ToastUtils.showShort(R.string.please_input_no_zero_price);
                        return;
                    } else if (value < bean.getLowPrice()) {
                        ToastUtils.showShort(R.string.please_input_confirm_big_number);
                        return;
                    }
                    bean.setPrice(price);
                    dialog.dismiss();
                    // The dialog is dismissed first; fragment.doHttpDeal then takes the request
                    // built from the updated bean.
                    fragment.doHttpDeal(new ModifyConfirmPriceApi(bean));
                } else if ("3".equals(bean.getPriceMode())) {
                    bean.setIfPreferential(checkBox.isChecked() ? 1 : 0);
                    boolean valid = mAdapter.isValidPrice();
                    // Stays 0.0 unless the rows are valid; it then holds the last row's price, the
                    // only tier checked against the minimum below.
                    double lastPrice = 0.0;
                    if (valid) {
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            RangePriceBean priceBean = mAdapter.getData().get(i);
                            switch (i) {
                                case 0:
                                    bean.setPriceOne(priceBean.getPrice() + "");
                                    bean.setSelectionOne(priceBean.getStartNum());
                                    bean.setSelectionTwo(priceBean.getEndNum());
                                    break;
                                case 1:
                                    bean.setPriceTwo(priceBean.getPrice() + "");
                                    bean.setSelectionThree(priceBean.getStartNum());
                                    bean.setSelectionFour(priceBean.getEndNum());
                                    break;
                                case 2:
                                    bean.setPriceThree(priceBean.getPrice() + "");
                                    bean.setSelectionFive(priceBean.getStartNum());
                                    // Only the open-ended top tier is compared with the minimum.
                                    // With a minimum of 5.0, a top price of 4.8 shows a toast,
                                    // even when lower tiers are higher.
                                    lastPrice = priceBean.getPrice();
                                    break;
                            }
                        }
                    }
                    if (valid) {
                        // The rows have already been copied into the bean by this point, so a
                        // rejected top price leaves the bean changed while the dialog stays open.
                        if (lastPrice < bean.getLowPrice()) {
                            ToastUtils.showShort(R.string.please_input_range_big_number);
                            return;
                        }
                        dialog.dismiss();
                        fragment.doHttpDeal(new ModifyRangePriceApi(bean));
                    }
                } else {
                    //行情价
                    fragment.doHttpDeal(new ModifyMarketPriceApi(bean.getId() + "", bean.getUserType() + ""));
                    // This branch checks no input. The request is handed over before the dialog
                    // closes.
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Same flow as the MaProductPutAwayApi confirm, but prices are stored as doubles and the
     * selection bounds as strings. Unit storing, labels and dismissal follow the same rules.
     */
    private void confirmPrice(SubmitGoodsBean bean, RangePriceAdapter mAdapter, EditText edPrice, TextView tvProductPrice, Dialog dialog) {
        bean.setPriceUnit(mAdapter.getUnit());
        String unitString = mAdapter.getUnit() == 1 ? "斤" : "件";

        if ("0".equals(bean.getPriceMode())) {
            String priceText = edPrice.getText().toString();
            double price = 0;
            // Text that does not parse leaves price at 0, so it is rejected by the empty-or-zero
            // check below.
            try {
                price = Double.parseDouble(priceText);
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(priceText) || price == 0.0) {
                ToastUtils.showShort(R.string.please_input_no_zero_price);
                return;
            }
            // The parsed number goes into the bean, but the label shows the text as typed, e.g.
            // "12.50元/件" for any unit other than 1.
            bean.setPriceOne(price);
            bean.setPriceTwo(0);
            tvProductPrice.setText(String.format("%s元/%s", priceText, unitString));
            dialog.dismiss();
        } else if ("3".equals(bean.getPriceMode())) {
            StringBuilder price = new StringBuilder();
            boolean valid = mAdapter.isValidPrice();
            if (valid) {
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    RangePriceBean priceBean = mAdapter.getData().get(i);
                    switch (i) {
                        case 0:
                            bean.setPriceOne(priceBean.getPrice());
                            bean.setSelectionOne(priceBean.getStartNum() + "");
                            bean.setSelectionTwo(priceBean.getEndNum() + "");
                            // Bounds are turned into strings with + "" to fit the bean's string
                            // selection fields. The summary follows the same format as the other
                            // confirm.
                            price = new StringBuilder(String.format("%s~%s %s,%s;", priceBean.getStartNum(), priceBean.getEndNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                        case 1:
                            bean.setPriceTwo(priceBean.getPrice());
                            bean.setSelectionThree(priceBean.getStartNum() + "");
                            bean.setSelectionFour(priceBean.getEndNum() + "");
                            price.append(String.format("%s~%s %s,%s;", priceBean.getStartNum(), priceBean.getEndNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                        case 2:
                            bean.setPriceThree(priceBean.getPrice());
                            bean.setSelectionFive(priceBean.getStartNum() + "");
                            price.append(String.format("\n%s%s以上,%s;", priceBean.getStartNum(), "件", priceBean.getUnitPrice(mAdapter.getUnit())));
                            break;
                    }
                }
                tvProductPrice.setText(price.toString());
            }
            // An invalid set of rows keeps the dialog open, and the bean's tiers are left
            // unchanged.
            if (valid) dialog.dismiss();
        } else {
            // Market pricing writes a fixed label and closes without reading any input.
            tvProductPrice.setText("行情价");
            dialog.dismiss();
        }
    }

    /**
     * Switches a MaProductPutAwayApi to fixed mode "0", unless it is already in that mode. It
     * shows the fixed input, hides the range list and marks mMarket as the only selected mode
     * view.
     */
    static void _lambda$showPriceModeDialog$0(MaProductPutAwayApi bean, View layConfirm, View layRange, TextView mMarket, TextView mPrice, TextView mRange, View v) {
        if (!"0".equals(bean.getPriceMode())) {
            bean.setPriceMode("0");
            layConfirm.setVisibility(View.VISIBLE);
            layRange.setVisibility(View.GONE);

            mMarket.setSelected(true);
            mPrice.setSelected(false);
            mRange.setSelected(false);
        }
    }

    /**
     * Same switch to fixed mode "0" as above, for a SubmitGoodsBean. A bean already in mode "0"
     * leaves the views untouched.
     */
    static void _lambda$showPriceModeDialog$5(SubmitGoodsBean bean, View layConfirm, View layRange, TextView mMarket, TextView mPrice, TextView mRange, View v) {
        if (!"0".equals(bean.getPriceMode())) {
            bean.setPriceMode("0");
            layConfirm.setVisibility(View.VISIBLE);
            layRange.setVisibility(View.GONE);

            mMarket.setSelected(true);
            mPrice.setSelected(false);
            mRange.setSelected(false);
        }
    }

    /**
     * Switches a ModifyRangePriceBean to fixed mode "0" and also shows the layCheck view, because
     * the fixed branch of the adjust dialog reads that checkbox on confirm.
     */
    static void _lambda$showAdjustPriceDialog$10(ModifyRangePriceBean bean, View layConfirm, View layRange, View layCheck, TextView mMarket, TextView mPrice, TextView mRange, View v) {
        if (!"0".equals(bean.getPriceMode())) {
            bean.setPriceMode("0");
            layConfirm.setVisibility(View.VISIBLE);
            layRange.setVisibility(View.GONE);
            layCheck.setVisibility(View.VISIBLE);

            mMarket.setSelected(true);
            mPrice.setSelected(false);
            mRange.setSelected(false);
        }
    }
}
