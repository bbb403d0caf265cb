/*
 * Binds the order goods rows of a price-change screen. Each row shows the product, its range
 * prices and a price field. When the typed price falls under the range price for the goods number,
 * an expandable panel asks for a reason from a spinner, and some reasons add a video card or a
 * remark box. Edits are written straight into the row's OrderGoodsListBean, found by the holder's
 * adapter position. Price changes are reported through afterTextChangedLister, and
 * replaceTextWatcher keeps each recycled EditText to one bound watcher.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.utils.PriceUtils;
import com.brisario.app.utils.ViewUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.selnero.lib.listener.NumberTextChangeListener;
import com.selnero.lib.utils.ImageLoad;
import com.selnero.lib.utils.MathUtils;
import com.selnero.lib.utils.MyTextChangeListener;
import com.selnero.lib.view.expandable.ExpandableLayout;
import com.selnero.rxretrofit.utils.sign.StringUtil;

import java.util.Arrays;
import java.util.List;

public class ModifyOrderPriceAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    private int type = 2;
    private afterTextChangedLister changedLister;

    private boolean isOverTime;

    /**
     * Resolved once, when the adapter is built, and used to colour the minimum price in the
     * low-price hint.
     */
    private final int colorMoneyRed = App.getContext().getResources().getColor(R.color.text_money_red);
    /**
     * Reason choices for the spinner. The listener stores the chosen position plus one as the
     * apply status, so the first entry becomes "1" and the fourth becomes "4".
     */
    private List<String> items = Arrays.asList("新客户",
            "行情不符", "品质问题(需添加8s视频)", "其他(需添加备注)");

    public ModifyOrderPriceAdapter(@Nullable List<OrderGoodsListBean> data) {
        super(R.layout.item_order_products_price_confirm, data);
    }

    public afterTextChangedLister getChangedLister() {
        return changedLister;
    }

    public void setChangedLister(afterTextChangedLister changedLister) {
        this.changedLister = changedLister;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderGoodsListBean item) {
        item.setShowPlatformPrice(false);
        ViewUtils.configRangePrice(helper.itemView, item);
        SimplifySpanBuild lowPrize = new SimplifySpanBuild();
        lowPrize.append(new SpecialTextUnit(item.getGoodsPriceMin() + item.getPerUnit(), colorMoneyRed))
                .append("（正常情况下不要低于最低价，否则个人可能需要承担差价）");

        int redColor = App.getContext().getResources().getColor(R.color.text_money_red2);
        SpannableStringBuilder applyPrice = new SimplifySpanBuild().append("申请单价：")
                .append(new SpecialTextUnit(item.getApplyGoodsPriceMin() + item.getPerUnit()).setTextColor(redColor))
                .build();

        ExpandableLayout layExpandable = helper.getView(R.id.layExpand);
        // setGone shows a view when its flag is true. The low-price line appears only when there
        // is a minimum price, and the applied-price line only when the bean also has an applied
        // price.
        helper.setGone(R.id.mRadioGroup, true)
                .setGone(R.id.et_dialog_weight_lay, false)
                .setGone(R.id.et_dialog_num_lay, false)
                .setGone(R.id.lay_low_price, !MathUtils.isZero(item.getGoodsPriceMin()))
                .setGone(R.id.tv_apply_low_price, !MathUtils.isZero(item.getApplyGoodsPriceMin()) && item.isHasApplyPrice())
                .setText(R.id.tv_apply_low_price, applyPrice)
                .setText(R.id.tv_weight, String.format("重量：%s 斤", item.getWeight()))
                .setText(R.id.tv_ref_product_low_price, lowPrize.build())
                .setText(R.id.tv_item_product_title, item.getTitle())
                .setText(R.id.tv_product_num, String.format("%s %s", (int) item.getGoodsNumber(), item.getNoEUnit()))
                .setText(R.id.tv_product_num_unit, item.getPerUnit())
                .addOnClickListener(R.id.tv_add_label)
                .addOnClickListener(R.id.tv_product_video_img)
                .addOnClickListener(R.id.iv_item_banner_player_img);

        final EditText etPrice = helper.getView(R.id.et_dialog_price);
        // The tag under the field's own id is the watcher that replaceTextWatcher stores. Because
        // of this, the two-decimal number listener is added only on the first binding of this
        // view, not again when the holder is reused.
        if (etPrice.getTag(etPrice.getId()) == null) {
            etPrice.addTextChangedListener(new NumberTextChangeListener(2));
        }
        // The initial price is picked in this order: a wait price already typed, then the applied
        // minimum price, then the goods price, else empty. The chosen value is copied into the
        // wait price before setText, so the price watcher finds no change.
        if (!MathUtils.isZero(item.getWaitPrice())) {
            etPrice.setText(String.format("%s", item.getWaitPrice()));
        } else if (!MathUtils.isZero(item.getApplyGoodsPriceMin())) {
            item.setWaitPrice(item.getApplyGoodsPriceMin());
            etPrice.setText(String.format("%s", item.getApplyGoodsPriceMin()));
        } else if (!MathUtils.isZero(item.getGoodsPrice())) {
            item.setWaitPrice(item.getGoodsPrice());
            etPrice.setText(String.format("%s", item.getGoodsPrice()));
        } else {
            etPrice.setText("");
        }

        //录制视频
        final MaterialSpinner spinner = helper.getView(R.id.spinner);
        spinner.setItems(items);
        final CardView cardView = helper.getView(R.id.mCardView);
        final View layMark = helper.getView(R.id.lay_mark);
        final EditText etMark = helper.getView(R.id.et_mark);


        //显示视频截图
        final String uploadVideoUrl = item.getUploadVideoUrl();
        if (!TextUtils.isEmpty(uploadVideoUrl)) {
            ImageView imgview = helper.getView(R.id.iv_item_banner_player_img);
            ImageLoad.playerPic(mContext, uploadVideoUrl, imgview, 0);
        }
        // Position 2 reveals the video card and position 3 the remark box. For example, position 2
        // stores apply status "3".
        spinner.setOnItemSelectedListener((spinner1, position, id, item1) -> {
            cardView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            layMark.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            getData().get(helper.getAdapterPosition()).setApplyStatus(position + 1 + "");
        });

        if (!TextUtils.isEmpty(item.getApplyDesc()))
            etMark.setText(item.getApplyDesc());
        else
            etMark.setText("");
        // The remark is filled before its watcher is replaced. From then on, each keystroke writes
        // the apply description of the row at the holder's current position.
        replaceTextWatcher(etMark, new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getData().get(helper.getAdapterPosition()).setApplyDesc(s.toString());
            }
        });

        //显示备注
        if (item.isExpandable()) {
            // Reverses the spinner mapping. For example, status "4" gives index 3, which shows the
            // remark box and selects the fourth reason.
            int index = StringUtil.toInteger(item.getApplyStatus()) - 1;
            cardView.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
            layMark.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
            spinner.setSelectedIndex(index);
        }


        layExpandable.setExpanded(item.isExpandable());

        //价格变化监听
        replaceTextWatcher(etPrice, new NumberTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double price = StringUtil.toDouble(s.toString());
                OrderGoodsListBean data = getData().get(helper.getAdapterPosition());
                if (price != data.getWaitPrice()) {
                    data.setWaitPrice(price);
                    changePrice(data, layExpandable, spinner, layMark);
                }
            }

        });


        RadioGroup radioGroup = helper.getView(R.id.mRadioGroup);
        // needStatus 2 checks the company button and any other value checks the self button. The
        // bound value is copied to approvedNeedStatus on each bind, while taps change only
        // needStatus, to 1 or 2.
        radioGroup.check(item.getNeedStatus() == 2 ? R.id.company : R.id.self);
        getData().get(helper.getAdapterPosition()).setApprovedNeedStatus(item.getNeedStatus());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getData().get(helper.getAdapterPosition()).setNeedStatus(checkedId == R.id.self ? 1 : 2);
            }
        });

    }

    /**
     * Does nothing unless a listener is set. If the range price is 10 and the wait price is 8, the
     * panel expands, the reason resets to the first entry with status "1" and the remark box
     * hides. A price of 10 or more collapses the panel and keeps the old status.
     */
    private void changePrice(OrderGoodsListBean data, ExpandableLayout layExpandable, MaterialSpinner spinner, View layMark) {
        if (null != changedLister) {
            double rangePrice = PriceUtils.getRangePriceByOrderNum((int) data.getGoodsNumber(), data);
            boolean isExpandable = data.getWaitPrice() < rangePrice;

            layExpandable.setExpanded(isExpandable);
            data.setExpandable(isExpandable);
            if (isExpandable) {
                data.setApplyStatus("1");
                spinner.setSelectedIndex(0);
                layMark.setVisibility(View.GONE);
            }

            changedLister.afterTextChanged();
        }
    }

    /**
     * Removes the watcher stored earlier under the field's id before adding the new one. Rebinding
     * therefore replaces this watcher rather than stacking another that points at an earlier row.
     */
    private static void replaceTextWatcher(EditText editText, TextWatcher watcher) {
        Object old = editText.getTag(editText.getId());
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setTag(editText.getId(), watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Clamps the apply goods number to the selection thresholds. With five at 50 and three at 20,
     * an input of 60 gives 50, 30 gives 20 and 15 stays 15.
     */
    private int getLowerRangeNum(OrderGoodsListBean rangePrice) {
        int applyGoodsNumber = rangePrice.getApplyGoodsNumber();
        if (applyGoodsNumber >= StringUtil.toInteger(rangePrice.getSelectionFive())) {
            return StringUtil.toInteger(rangePrice.getSelectionFive());
        } else if (applyGoodsNumber > StringUtil.toInteger(rangePrice.getSelectionThree())) {
            return StringUtil.toInteger(rangePrice.getSelectionThree());
        }
        return applyGoodsNumber;
    }

    public interface afterTextChangedLister {
        void afterTextChanged();
    }
}
