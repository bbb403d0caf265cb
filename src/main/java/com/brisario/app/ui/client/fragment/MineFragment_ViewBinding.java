/*
 * Binds a MineFragment's view fields to views looked up by id under a given root view, and sends
 * clicks on ten of those views to the fragment's single onViewClicked handler. The constructor
 * does all lookups and listener wiring. It keeps each clickable view in a field of its own so that
 * unbind can detach the listener later. The target field doubles as the bound flag: unbind clears
 * it first, so a second unbind throws. Both methods are marked @UiThread, so they are meant to run
 * on the main thread.
 */
package com.brisario.app.ui.client.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shehuan.niv.NiceImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until unbind, and null afterwards.
   */
  private MineFragment target;

  /**
   * This and the fields below hold each clickable view only so that unbind can remove its
   * listener. Most of these views have no matching field on the fragment.
   */
  private View ivFragmentMineMsgView;

  private View layFragmentMineUserView;

  private View layFragmentMineIntegralShopView;

  private View layFragmentMineDiscountTicketView;

  private View layFragmentMineAllOrderView;

  private View layFragmentHome1View;

  private View layFragmentHome2View;

  private View layFragmentHome3View;

  private View layFragmentHome4View;

  private View layFragmentHomeHelpView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // A reused local for each clickable view. It lets one lookup serve both the fragment field and
    // the listener.
    View view;
    // findRequiredViewAsType throws when no view has the id or the view has another type. The
    // quoted text names the field in that error.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.commonTabLayout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.mAuditLayout = Utils.findRequiredViewAsType(source, R.id.toDoTabLayout, "field 'mAuditLayout'", CommonTabLayout.class);
    target.mAuditLayout2 = Utils.findRequiredViewAsType(source, R.id.toDoTabLayout2, "field 'mAuditLayout2'", CommonTabLayout.class);
    target.mQueryTabLayout = Utils.findRequiredViewAsType(source, R.id.queryTabLayout, "field 'mQueryTabLayout'", CommonTabLayout.class);
    // The containers are bound as plain View, so no cast is checked.
    target.mTodoContainer = Utils.findRequiredView(source, R.id.todo_layout, "field 'mTodoContainer'");
    target.mQueryContainer = Utils.findRequiredView(source, R.id.my_query_layout, "field 'mQueryContainer'");
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_fragment_mine_user_icon, "field 'ivUserIcon'", NiceImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_user_name, "field 'tvUserName'", TextView.class);
    target.tvFragmentMineUserLevel = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_user_level, "field 'tvFragmentMineUserLevel'", TextView.class);
    // The message names both the field and the click method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.iv_fragment_mine_msg, "field 'ivFragmentMineMsg' and method 'onViewClicked'");
    target.ivFragmentMineMsg = Utils.castView(view, R.id.iv_fragment_mine_msg, "field 'ivFragmentMineMsg'", ImageView.class);
    ivFragmentMineMsgView = view;
    // The debouncing listener drops a click that comes before an earlier click's re-enable has
    // run, so a fast double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to this same method. The fragment must tell the views apart by
        // p0's id.
        target.onViewClicked(p0);
      }
    });
    target.vFragmentMineMsg = Utils.findRequiredViewAsType(source, R.id.v_fragment_mine_msg, "field 'vFragmentMineMsg'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, R.id.fragment_mine_version, "field 'mVersionTv'", TextView.class);
    target.tvTotalSum = Utils.findRequiredViewAsType(source, R.id.tv_total_sum, "field 'tvTotalSum'", TextView.class);
    target.tvYearSum = Utils.findRequiredViewAsType(source, R.id.tv_year_sum, "field 'tvYearSum'", TextView.class);
    target.tvYearSumLabel = Utils.findRequiredViewAsType(source, R.id.tv_year_sum_label, "field 'tvYearSumLabel'", TextView.class);
    // This and the later layout views are bound only for clicks. None of them is assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.lay_fragment_mine_user, "method 'onViewClicked'");
    layFragmentMineUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_mine_integral_shop, "method 'onViewClicked'");
    layFragmentMineIntegralShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_mine_discount_ticket, "method 'onViewClicked'");
    layFragmentMineDiscountTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_mine_all_order, "method 'onViewClicked'");
    layFragmentMineAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_1, "method 'onViewClicked'");
    layFragmentHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_2, "method 'onViewClicked'");
    layFragmentHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_3, "method 'onViewClicked'");
    layFragmentHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_4, "method 'onViewClicked'");
    layFragmentHome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_fragment_home_help, "method 'onViewClicked'");
    layFragmentHomeHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every fragment field set in the constructor and detaches all ten click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind fail
    // with IllegalStateException rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code on the fragment that touches these fields sees null until a new binding
    // is made.
    target.commonTabLayout = null;
    target.mAuditLayout = null;
    target.mAuditLayout2 = null;
    target.mQueryTabLayout = null;
    target.mTodoContainer = null;
    target.mQueryContainer = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvFragmentMineUserLevel = null;
    target.ivFragmentMineMsg = null;
    target.vFragmentMineMsg = null;
    target.smartRefresh = null;
    target.mVersionTv = null;
    target.tvTotalSum = null;
    target.tvYearSum = null;
    target.tvYearSumLabel = null;

    // Removing each listener stops the views from keeping an anonymous listener that still refers
    // to the fragment. Each field is then cleared.
    ivFragmentMineMsgView.setOnClickListener(null);
    ivFragmentMineMsgView = null;
    layFragmentMineUserView.setOnClickListener(null);
    layFragmentMineUserView = null;
    layFragmentMineIntegralShopView.setOnClickListener(null);
    layFragmentMineIntegralShopView = null;
    layFragmentMineDiscountTicketView.setOnClickListener(null);
    layFragmentMineDiscountTicketView = null;
    layFragmentMineAllOrderView.setOnClickListener(null);
    layFragmentMineAllOrderView = null;
    layFragmentHome1View.setOnClickListener(null);
    layFragmentHome1View = null;
    layFragmentHome2View.setOnClickListener(null);
    layFragmentHome2View = null;
    layFragmentHome3View.setOnClickListener(null);
    layFragmentHome3View = null;
    layFragmentHome4View.setOnClickListener(null);
    layFragmentHome4View = null;
    layFragmentHomeHelpView.setOnClickListener(null);
    layFragmentHomeHelpView = null;
  }
}
