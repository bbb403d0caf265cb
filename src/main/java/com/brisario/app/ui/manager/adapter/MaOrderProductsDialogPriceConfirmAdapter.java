/*
 * Binds each order line in the price-confirmation dialog. It fills the editable price, quantity
 * and weight fields from the item, writes every edit back into the adapter's list, and decides
 * whether the entered price falls below what is allowed. The price and quantity watchers call
 * changePrice, which compares the price against the applied price, the minimum price or the
 * quantity tier from isOverRangePrice. When the price is too low it expands the reason panel, and
 * it always notifies the registered afterTextChangedLister at the end. The order type picks which
 * fields show: type 1 takes the ordered quantity and hides the quantity input, and type 2 adds a
 * weight field.
 */
package com.brisario.app.ui.manager.adapter;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brisario.app.R;
import com.brisario.app.base.App;
import com.brisario.app.model.OrderGoodsListBean;
import com.brisario.app.ui.manager.activity.ConfirmOrderPriceActivity;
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

public class MaOrderProductsDialogPriceConfirmAdapter extends BaseQuickAdapter<OrderGoodsListBean, BaseViewHolder> {

    /**
     * Set by the caller; for type 1 rows it locks the price field of items that already carry a
     * goods price and shows the over-time hint.
     */
    private boolean isOverTime;
    /**
     * Reasons for a low price. The selected index plus one is stored as the item's applyStatus;
     * index 2 shows the video card and index 3 shows the remark box.
     */
    private List<String> items;
    private int type;
    private final int colorMoneyRed;
    /**
     * Called once after each price or quantity change has been judged; while it is null,
     * changePrice returns before touching the row.
     */
    private afterTextChangedLister changedLister;

    /**
     * type is one of the ConfirmOrderPriceActivity.OrderType values and decides both the visible
     * fields and where the quantity is read from; the red money colour is resolved once here
     * rather than per bind.
     */
    public MaOrderProductsDialogPriceConfirmAdapter(@Nullable List<OrderGoodsListBean> data, @ConfirmOrderPriceActivity.OrderType int type) {
        super(R.layout.item_dialog_ma_order_products_price_confirm, data);
        this.type = type;
        colorMoneyRed = App.getContext().getResources().getColor(R.color.text_money_red);
        items = Arrays.asList("新客户", "行情不符", "品质问题(需添加8s视频)", "其他(需添加备注)");
    }

    public boolean isOverTime() {
        return isOverTime;
    }

    public void setOverTime(boolean overTime) {
        isOverTime = overTime;
    }

    public afterTextChangedLister getChangedLister() {
        return changedLister;
    }

    /**
     * Runs at the end of changePrice, after the item's expandable flag and apply status have been
     * updated, so the callee sees the new state.
     */
    public interface afterTextChangedLister {
        void afterTextChanged();
    }

    /**
     * Only price mode "3" is checked; other modes return false. The quantity (goodsNumber for type
     * 1, else the typed curNumber) picks priceOne below selectionThree, priceTwo below
     * selectionFive and priceThree otherwise, and the price is low when it is under that tier. If
     * it is low and an applied quantity and price exist with the applied quantity not above the
     * quantity, the applied price becomes the bar instead. Example: thresholds 10 and 20, quantity
     * 15, price 4.5, priceTwo 5, applied 12 at 4: the tier says low, but 4.5 ≥ 4 returns false.
     */
    public static boolean isOverRangePrice(OrderGoodsListBean bean, int type) {
        boolean isOverPrice = false;
        if (TextUtils.equals(bean.getPriceModeOrType(), "3")) {
            int number = type == 1 ? (int) bean.getGoodsNumber() : StringUtil.toInteger(bean.getCurNumber());
            double waitPrice = bean.getWaitPrice();
            int applyNumber = bean.getApplyGoodsNumber();
            double applyPrice = bean.getApplyGoodsPriceMin();
            if (number < StringUtil.toInteger(bean.getSelectionThree())) {
                isOverPrice = MathUtils.sub(waitPrice, bean.getPriceOne()) < 0;
                if (isOverPrice && applyNumber != 0 && !MathUtils.isZero(applyPrice) && applyNumber <= number) {
                    return MathUtils.sub(waitPrice, applyPrice) < 0;
                }
            } else if (number < StringUtil.toInteger(bean.getSelectionFive())) {
                isOverPrice = MathUtils.sub(waitPrice, bean.getPriceTwo()) < 0;
                if (isOverPrice && applyNumber != 0 && !MathUtils.isZero(applyPrice) && applyNumber <= number) {
                    return MathUtils.sub(waitPrice, applyPrice) < 0;
                }
            } else if (number >= StringUtil.toInteger(bean.getSelectionFive())) {
                isOverPrice = MathUtils.sub(waitPrice, bean.getPriceThree()) < 0;
                if (isOverPrice && applyNumber != 0 && !MathUtils.isZero(applyPrice) && applyNumber <= number) {
                    return MathUtils.sub(waitPrice, applyPrice) < 0;
                }
            }
        }
        return isOverPrice;
    }


    public void setChangedLister(afterTextChangedLister changedLister) {
        this.changedLister = changedLister;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsListBean bean) {
        ViewUtils.configRangePrice(helper.itemView, bean);
        SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild().append(new SpecialTextUnit(bean.getGoodsPriceMin() + bean.getPerUnit(), colorMoneyRed))
                .append("（正常情况下不要低于最低价，否则个人可能需要承担差价）");

        int color = App.getContext().getResources().getColor(R.color.text_money_red2);
        SpannableStringBuilder spannableStringBuilder = new SimplifySpanBuild().append("申请单价：")
                .append(new SpecialTextUnit(bean.getApplyGoodsPriceMin() + bean.getPerUnit()).setTextColor(color))
                .build();

        ExpandableLayout expandableLayout = helper.getView(R.id.layExpand);

        // With this BaseViewHolder, setGone(id, true) shows the view. So weight shows only for
        // type 2, the quantity input shows for every type but 1, the minimum-price row shows when
        // a minimum exists, and the applied price shows only when it is flagged and nonzero.
        helper.setGone(R.id.et_dialog_weight_lay, type == 2)
                .setGone(R.id.et_dialog_num_lay, type != 1)
                .setGone(R.id.lay_low_price, !MathUtils.isZero(bean.getGoodsPriceMin()))
                .setGone(R.id.tv_apply_low_price, !MathUtils.isZero(bean.getApplyGoodsPriceMin()) && bean.isHasApplyPrice())
                .setText(R.id.tv_apply_low_price, spannableStringBuilder)
                .setText(R.id.tv_ref_product_low_price, simplifySpanBuild.build())
                .setText(R.id.tv_item_product_title, bean.getTitle())
                .setText(R.id.tv_product_num, String.format("%s %s", (int) bean.getGoodsNumber(), bean.getNoEUnit()))
                .setText(R.id.tv_ref_product_price, bean.getDisplayPrice(""))
                .setText(R.id.tv_product_num_unit, bean.getPerUnit())
                .addOnClickListener(R.id.tv_add_label)
                .addOnClickListener(R.id.tv_product_video_img)
                .addOnClickListener(R.id.iv_item_banner_player_img);

        EditText etPrice = helper.getView(R.id.et_dialog_price);
        // A recycled holder keeps its previous price watcher in this tag. Removing it first means
        // the setText below does not fire it, and each bind leaves a single such watcher.
        Object oldPriceWatcher = etPrice.getTag(R.id.et_dialog_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        etPrice.addTextChangedListener(new NumberTextChangeListener(2));

        // Prefill order is the saved wait price, then the applied minimum, then the goods price;
        // the latter two are also stored as the wait price so later checks use the shown value. If
        // all three are zero, the field keeps whatever text it had.
        if (!MathUtils.isZero(bean.getWaitPrice())) {
            etPrice.setText(String.format("%s", bean.getWaitPrice()));
        } else if (!MathUtils.isZero(bean.getApplyGoodsPriceMin())) {
            etPrice.setText(String.format("%s", bean.getApplyGoodsPriceMin()));
            getData().get(helper.getAdapterPosition()).setWaitPrice(bean.getApplyGoodsPriceMin());
        } else if (!MathUtils.isZero(bean.getGoodsPrice())) {
            etPrice.setText(String.format("%s", bean.getGoodsPrice()));
            getData().get(helper.getAdapterPosition()).setWaitPrice(bean.getGoodsPrice());
        }

        MaterialSpinner spinner = helper.getView(R.id.spinner);
        spinner.setItems(items);
        CardView cardView = helper.getView(R.id.mCardView);
        View lay_mark = helper.getView(R.id.lay_mark);
        EditText etMark = helper.getView(R.id.et_mark);

        String videoUrl = bean.getUploadVideoUrl();
        if (!TextUtils.isEmpty(videoUrl)) {
            ImageView ivImg = helper.getView(R.id.iv_item_banner_player_img);
            ImageLoad.playerPic(mContext, videoUrl, ivImg, 0L);
        }
        // Choosing a reason shows the video card for index 2 and the remark box for index 3, and
        // stores index plus one, so the first choice is saved as "1".
        spinner.setOnItemSelectedListener((MaterialSpinner.OnItemSelectedListener<String>) (view, position, id, item) -> {
            cardView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            lay_mark.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            getData().get(helper.getAdapterPosition()).setApplyStatus(position + 1 + "");
        });
        // An empty saved remark clears the field.
        if (!TextUtils.isEmpty(bean.getApplyDesc())) {
            etMark.setText(bean.getApplyDesc());
        } else {
            etMark.setText("");
        }

        // Copies the remark into the item at the holder's current position on every keystroke.
        etMark.addTextChangedListener(new MyTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                getData().get(helper.getAdapterPosition()).setApplyDesc(s.toString());
            }
        });
        // Restores a saved reason by reversing the plus-one mapping; for example, applyStatus "3"
        // selects index 2 and shows the video card.
        if (bean.isExpandable()) {
            int status = StringUtil.toInteger(bean.getApplyStatus()) - 1;
            cardView.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
            lay_mark.setVisibility(status == 3 ? View.VISIBLE : View.GONE);
            spinner.setSelectedIndex(status);
        }

        expandableLayout.setExpanded(bean.isExpandable());

        // Added only after the prefill, so setting the text is not treated as an edit. Only a
        // parsed value that differs from the stored wait price updates it and reruns changePrice.
        // The video card is then hidden while the row stays expanded, matching changePrice's reset
        // to the first reason.
        NumberTextChangeListener priceWatcher = new NumberTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                double price = StringUtil.toDouble(s.toString());
                OrderGoodsListBean goodsListBean = getData().get(helper.getAdapterPosition());
                if (price != goodsListBean.getWaitPrice()) {
                    goodsListBean.setWaitPrice(price);
                    changePrice(goodsListBean, expandableLayout, spinner, lay_mark);
                    if (changedLister != null && goodsListBean.isExpandable()) {
                        cardView.setVisibility(View.GONE);
                    }
                }
            }
        };
        etPrice.addTextChangedListener(priceWatcher);
        // The tag lets the next bind of this holder find and remove exactly this watcher.
        etPrice.setTag(R.id.et_dialog_price, priceWatcher);

        EditText etNum = helper.getView(R.id.et_dialog_num);
        // Same removal as for the price field, done before the prefill below so it does not
        // trigger the old watcher.
        Object oldNumWatcher = etNum.getTag(R.id.et_dialog_num);
        if (oldNumWatcher instanceof TextWatcher) {
            etNum.removeTextChangedListener((TextWatcher) oldNumWatcher);
        }

        // Quantity prefill for types other than 1 is curNumber, then the applied quantity, then
        // sum. The latter two are saved as curNumber so that isOverRangePrice reads the quantity
        // that is shown.
        if (type != 1) {
            if (!TextUtils.isEmpty(bean.getCurNumber())) {
                etNum.setText(bean.getCurNumber());
            } else if (bean.getApplyGoodsNumber() != 0) {
                String num = String.format("%s", bean.getApplyGoodsNumber());
                etNum.setText(num);
                bean.setCurNumber(num);
            } else if (!TextUtils.isEmpty(bean.getSum())) {
                etNum.setText(bean.getSum());
                bean.setCurNumber(bean.getSum());
            }

            MyTextChangeListener numWatcher = new MyTextChangeListener() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    OrderGoodsListBean goodsListBean = getData().get(helper.getAdapterPosition());
                    // Acts only when the text differs from curNumber. With an applied quantity,
                    // the start of its tier is stored as rangeNum, and a toast warns ("quantity
                    // cannot be below N pieces") when the entry is smaller. The entry is still
                    // saved and checked.
                    if (!TextUtils.equals(s, goodsListBean.getCurNumber())) {
                        if (goodsListBean.getApplyGoodsNumber() != 0) {
                            int rangeNum = getLowerRangeNum(goodsListBean);
                            goodsListBean.setRangeNum(rangeNum);
                            if (rangeNum > StringUtil.toInteger(s.toString())) {
                                ToastUtils.showShort(String.format("数量不能低于%s件！", rangeNum));
                            }
                        }
                        goodsListBean.setCurNumber(s.toString());
                        changePrice(goodsListBean, expandableLayout, spinner, lay_mark);
                        if (changedLister != null && goodsListBean.isExpandable()) {
                            cardView.setVisibility(View.GONE);
                        }
                    }
                }
            };
            etNum.addTextChangedListener(numWatcher);
            etNum.setTag(R.id.et_dialog_num, numWatcher);
        }

        // Type 1 disables price editing when the item has a goods price and the order is over
        // time; in that case the over-time hint is shown instead.
        switch (type) {
            case 1:
                boolean enableed = !(bean.getGoodsPrice() != 0 && isOverTime);
                etPrice.setEnabled(enableed);
                helper.setGone(R.id.tv_over_time_hint, !enableed);
                break;
            case 2:
                EditText etWeight = helper.getView(R.id.et_dialog_weight);
                // Weight is the quantity field times the unit weight, e.g. 10 × 2.5 = 25.0, stored
                // as both weight and returnsWeight. Later edits to the weight field change
                // returnsWeight only, and an edited returnsWeight is kept on rebind.
                String str = MathUtils.mul(StringUtil.toDouble(etNum.getText().toString()), bean.getUnitWeight()) + "";
                // An edit counts when returnsWeight is non-empty and differs from the weight saved
                // at the last bind. This comparison must run before setWeight replaces that
                // weight.
                boolean weightEdited = !TextUtils.isEmpty(bean.getReturnsWeight())
                        && !TextUtils.equals(bean.getReturnsWeight(), bean.getWeight());
                String shownWeight = weightEdited ? bean.getReturnsWeight() : str;
                bean.setWeight(str);
                etWeight.setText(shownWeight);
                getData().get(helper.getAdapterPosition()).setReturnsWeight(shownWeight);
                etWeight.addTextChangedListener(new NumberTextChangeListener(2));
                etWeight.addTextChangedListener(new MyTextChangeListener() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        getData().get(helper.getAdapterPosition()).setReturnsWeight(s.toString());
                    }
                });
                break;
        }
    }


    /**
     * 若有申请价格则拿申请价格与实际价格对比，若没有则拿原价格与实际价格对比
     */
    private void changePrice(OrderGoodsListBean bean, ExpandableLayout expandableLayout,
                             MaterialSpinner spinner, View lay_mark) {
        // Without a listener, the row's expanded state and apply status are left as they are.
        if (changedLister == null) {
            return;
        }
        double price = bean.getWaitPrice();
        boolean isOverPrice;
        // There are three bars. An applied price below the minimum overrides all other checks;
        // otherwise a nonzero minimum applies, with the quantity tier as a fallback; with no
        // minimum, only the tier counts. Example: minimum 5, applied 4, price 4.5 is not low, but
        // without the applied price it is.
        if (!MathUtils.isZero(bean.getApplyGoodsPriceMin()) && MathUtils.sub(bean.getApplyGoodsPriceMin(), bean.getGoodsPriceMin()) < 0) {
            isOverPrice = price < bean.getApplyGoodsPriceMin();
        } else if (!MathUtils.isZero(bean.getGoodsPriceMin())) {
            isOverPrice = price < bean.getGoodsPriceMin() ? true : isOverRangePrice(bean, type);
        } else {
            isOverPrice = isOverRangePrice(bean, type);
        }

        // A low price expands the reason panel and resets the reason to the first choice with the
        // remark hidden. An allowed price collapses the panel but keeps the old applyStatus.
        expandableLayout.setExpanded(isOverPrice);
        bean.setExpandable(isOverPrice);
        if (isOverPrice) {
            bean.setApplyStatus("1");
            spinner.setSelectedIndex(0);
            lay_mark.setVisibility(View.GONE);
        }
        changedLister.afterTextChanged();
    }

    /**
     * Returns the start of the tier holding the applied quantity. With thresholds 10 and 20: 25
     * gives 20, 15 gives 10, and 8 gives 8; exactly 10 also gives 10, because the middle test is
     * strict.
     */
    private int getLowerRangeNum(OrderGoodsListBean itemList) {
        int num = itemList.getApplyGoodsNumber();

        if (num >= StringUtil.toInteger(itemList.getSelectionFive())) {
            return StringUtil.toInteger(itemList.getSelectionFive());
        } else if (num > StringUtil.toInteger(itemList.getSelectionThree())) {
            return StringUtil.toInteger(itemList.getSelectionThree());
        } else {
            return num;
        }
    }
}
