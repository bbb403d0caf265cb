package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

public class MaFormActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaFormActivity target;

  private View formStartDateLayRef;
  private View formEndDateLayRef;
  private View formBotStartDateLayRef;
  private View formBotEndDateLayRef;
  private View formTopMarketLayRef;
  private View topSubmitRef;
  private View formBotMarketLayRef;
  private View botSubmitRef;

  @UiThread
  public MaFormActivity_ViewBinding(MaFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaFormActivity_ViewBinding(final MaFormActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.formTopTextTv = Utils.findRequiredViewAsType(source, R.id.form_top_text_tv, "field 'formTopTextTv'", TextView.class);
    target.formStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_start_date_tv, "field 'formStartDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_start_date_lay, "field 'formStartDateLay' and method 'onViewClicked'");
    target.formStartDateLay = Utils.castView(view, R.id.form_start_date_lay, "field 'formStartDateLay'", LinearLayout.class);
    formStartDateLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_end_date_tv, "field 'formEndDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_end_date_lay, "field 'formEndDateLay' and method 'onViewClicked'");
    target.formEndDateLay = Utils.castView(view, R.id.form_end_date_lay, "field 'formEndDateLay'", LinearLayout.class);
    formEndDateLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_recyclerView, "field 'topRecyclerView'", RecyclerView.class);
    target.formTopTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.form_top_total_price_tv, "field 'formTopTotalPriceTv'", TextView.class);
    target.formTopWeightTv = Utils.findRequiredViewAsType(source, R.id.form_top_weight_tv, "field 'formTopWeightTv'", TextView.class);
    target.formTopPriceTv = Utils.findRequiredViewAsType(source, R.id.form_top_price_tv, "field 'formTopPriceTv'", TextView.class);
    target.formTopNumberTv = Utils.findRequiredViewAsType(source, R.id.form_top_number_tv, "field 'formTopNumberTv'", TextView.class);
    target.formBotTextTv = Utils.findRequiredViewAsType(source, R.id.form_bot_text_tv, "field 'formBotTextTv'", TextView.class);
    target.formBotStartDateTv = Utils.findRequiredViewAsType(source, R.id.form_bot_start_date_tv, "field 'formBotStartDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_bot_start_date_lay, "field 'formBotStartDateLay' and method 'onViewClicked'");
    target.formBotStartDateLay = Utils.castView(view, R.id.form_bot_start_date_lay, "field 'formBotStartDateLay'", LinearLayout.class);
    formBotStartDateLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formBotEndDateTv = Utils.findRequiredViewAsType(source, R.id.form_bot_end_date_tv, "field 'formBotEndDateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.form_bot_end_date_lay, "field 'formBotEndDateLay' and method 'onViewClicked'");
    target.formBotEndDateLay = Utils.castView(view, R.id.form_bot_end_date_lay, "field 'formBotEndDateLay'", LinearLayout.class);
    formBotEndDateLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.botRecyclerView = Utils.findRequiredViewAsType(source, R.id.bot_recyclerView, "field 'botRecyclerView'", RecyclerView.class);
    target.formBotTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.form_bot_total_price_tv, "field 'formBotTotalPriceTv'", TextView.class);
    target.formBotWeightTv = Utils.findRequiredViewAsType(source, R.id.form_bot_weight_tv, "field 'formBotWeightTv'", TextView.class);
    target.formBotPriceTv = Utils.findRequiredViewAsType(source, R.id.form_bot_price_tv, "field 'formBotPriceTv'", TextView.class);
    target.formBotNumberTv = Utils.findRequiredViewAsType(source, R.id.form_bot_number_tv, "field 'formBotNumberTv'", TextView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.form_bot_lay, "field 'mBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.form_top_market_lay, "field 'formTopMarketLay' and method 'onViewClicked'");
    target.formTopMarketLay = Utils.castView(view, R.id.form_top_market_lay, "field 'formTopMarketLay'", RelativeLayout.class);
    formTopMarketLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_submit_tv, "field 'topSubmitTv' and method 'onViewClicked'");
    target.topSubmitTv = Utils.castView(view, R.id.top_submit_tv, "field 'topSubmitTv'", TextView.class);
    topSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.form_bot_market_lay, "field 'formBotMarketLay' and method 'onViewClicked'");
    target.formBotMarketLay = Utils.castView(view, R.id.form_bot_market_lay, "field 'formBotMarketLay'", RelativeLayout.class);
    formBotMarketLayRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bot_submit_tv, "field 'botSubmitTv' and method 'onViewClicked'");
    target.botSubmitTv = Utils.castView(view, R.id.bot_submit_tv, "field 'botSubmitTv'", TextView.class);
    botSubmitRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formTopMarketTv = Utils.findRequiredViewAsType(source, R.id.form_top_market_tv, "field 'formTopMarketTv'", TextView.class);
    target.formBotMarketTv = Utils.findRequiredViewAsType(source, R.id.form_bot_market_tv, "field 'formBotMarketTv'", TextView.class);
    target.formTopTitleTextTv = Utils.findRequiredViewAsType(source, R.id.form_top_title_text1_tv, "field 'formTopTitleTextTv'", TextView.class);
    target.formBotTitleTextTv = Utils.findRequiredViewAsType(source, R.id.form_bot_title_text1_tv, "field 'formBotTitleTextTv'", TextView.class);
    target.insertTitleTv = Utils.findRequiredViewAsType(source, R.id.form_top_title_text1_tv_insert, "field 'insertTitleTv'", TextView.class);
    target.saleUnit = Utils.findRequiredViewAsType(source, R.id.saleUnit, "field 'saleUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    MaFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formTopTextTv = null;
    target.formStartDateTv = null;
    target.formStartDateLay = null;
    target.formEndDateTv = null;
    target.formEndDateLay = null;
    target.topRecyclerView = null;
    target.formTopTotalPriceTv = null;
    target.formTopWeightTv = null;
    target.formTopPriceTv = null;
    target.formTopNumberTv = null;
    target.formBotTextTv = null;
    target.formBotStartDateTv = null;
    target.formBotStartDateLay = null;
    target.formBotEndDateTv = null;
    target.formBotEndDateLay = null;
    target.botRecyclerView = null;
    target.formBotTotalPriceTv = null;
    target.formBotWeightTv = null;
    target.formBotPriceTv = null;
    target.formBotNumberTv = null;
    target.mBottomLayout = null;
    target.formTopMarketLay = null;
    target.topSubmitTv = null;
    target.formBotMarketLay = null;
    target.botSubmitTv = null;
    target.formTopMarketTv = null;
    target.formBotMarketTv = null;
    target.formTopTitleTextTv = null;
    target.formBotTitleTextTv = null;
    target.insertTitleTv = null;
    target.saleUnit = null;

    formStartDateLayRef.setOnClickListener(null);
    formStartDateLayRef = null;
    formEndDateLayRef.setOnClickListener(null);
    formEndDateLayRef = null;
    formBotStartDateLayRef.setOnClickListener(null);
    formBotStartDateLayRef = null;
    formBotEndDateLayRef.setOnClickListener(null);
    formBotEndDateLayRef = null;
    formTopMarketLayRef.setOnClickListener(null);
    formTopMarketLayRef = null;
    topSubmitRef.setOnClickListener(null);
    topSubmitRef = null;
    formBotMarketLayRef.setOnClickListener(null);
    formBotMarketLayRef = null;
    botSubmitRef.setOnClickListener(null);
    botSubmitRef = null;

    super.unbind();
  }
}
