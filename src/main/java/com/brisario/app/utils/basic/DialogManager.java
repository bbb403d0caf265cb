/*
 * Builds and shows app dialogs from layout resources. createDialogById is the base: it applies a
 * theme, sizes the width as a fraction of the screen and turns off outside-touch cancel, and the
 * advertising, declaration and two-button dialogs are built on it. The slide variants instead span
 * the full screen width, wrap their height, animate in and are already showing when returned.
 * show2btn wires the left and right buttons to one listener that reports false or true and then
 * dismisses.
 */
package com.brisario.app.utils.basic;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brisario.app.R;
import com.brisario.app.ui.client.activity.MarkActivity;
import com.brisario.app.ui.client.adapter.AdvertisementHolder;
import com.selnero.lib.utils.ImageLoad;

import java.util.ArrayList;

public class DialogManager {

  /**
   * The theme used when a caller passes style 0.
   */
  private static final int STYLE_DEFAULT = R.style.AppDialogTheme;

  public static Dialog createDialogById(Context context, int layoutId) {
    // Style 0 and scale 0 select the default theme and 80% of the screen width.
    return createDialogById(context, layoutId, 0, 0f);
  }


  public static Dialog createDialogById(Context context, int layoutId, int dialogStyle, float widthScale) {
    // A null context yields a null dialog instead of throwing.
    if (context == null) {
      return null;
    }
    Dialog dialog = new Dialog(context, dialogStyle == 0 ? STYLE_DEFAULT : dialogStyle);
    dialog.setContentView(layoutId);

    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

    // A scale of 0 means 0.8, so a 1080-pixel screen gives an 864-pixel dialog; any other scale is
    // used as given.
    if (widthScale == 0) {
      params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
    } else {
      params.width = (int) (ScreenUtils.getScreenWidth() * widthScale);
    }
    dialog.getWindow().setAttributes(params);
    // Touching outside the window does not close it.
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  public static Dialog showTopToBottomDialog(Context context, int layoutId) {
    final Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
    dialog.setContentView(layoutId);
    final Window window = dialog.getWindow();
    View view = window.getDecorView();
    view.measure(0, 0);
    // Anchored at the top with full width and wrapped height; unlike createDialogById, an outside
    // touch cancels it.
    window.setGravity(Gravity.TOP);
    window.setWindowAnimations(R.style.dialog_top_to_bottom_style);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ScreenUtils.getScreenWidth();
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return dialog;
  }

  public static Dialog showBottomToTopDialog(Context context, int layoutId) {
    final Dialog dialog = new Dialog(context, R.style.AppDialogTheme);
    dialog.setContentView(layoutId);
    final Window window = dialog.getWindow();
    View view = window.getDecorView();
    view.measure(0, 0);
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    // With bottom gravity, y counts upward from the bottom edge, so -20 pushes the window 20
    // pixels lower.
    lp.y = -20;
    lp.width = ScreenUtils.getScreenWidth();
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return dialog;
  }

  public static Dialog showBottomToTopDialog(Context context, int layoutId, int style) {
    // Same as the two-argument version, except the caller supplies the theme.
    final Dialog dialog = new Dialog(context, style);
    dialog.setContentView(layoutId);
    final Window window = dialog.getWindow();
    View view = window.getDecorView();
    view.measure(0, 0);
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.dialog_bottom_to_top_style);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.x = 0;
    lp.y = -20;
    lp.width = ScreenUtils.getScreenWidth();
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    window.setAttributes(lp);
    dialog.setCanceledOnTouchOutside(true);
    if (!dialog.isShowing()) {
      dialog.show();
    }
    return dialog;
  }

  public static void showAdvertising(Context context, ArrayList<String> imgs) {

    final Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_advertising);

    // The cancel icon is the close control, because createDialogById turned off outside-touch
    // cancel.
    dialog.findViewById(R.id.iv_cancel).setOnClickListener(v -> dialog.dismiss());

    ConvenientBanner convenientBanner = dialog.findViewById(R.id.banner);
    // Each image string becomes a page through AdvertisementHolder, and the two drawables are the
    // unselected and selected indicator dots, aligned right.
    convenientBanner.setPages(
        AdvertisementHolder::new, imgs)
        .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    dialog.show();
  }

  public static Dialog show2btn(Context context, String content, OnResultListener onResultListener) {
    // Both buttons are shown, and the empty title keeps the title view hidden.
    return show2btn(context, "", content, true, true, onResultListener);
  }

  public static Dialog show2btn(Context context, CharSequence content, boolean showLeft, boolean showRight) {
    // With no listener, either button only dismisses.
    return show2btn(context, "", content, showLeft, showRight, null);
  }

  public static Dialog show2btn(Context context, CharSequence content, boolean showLeft, boolean showRight, OnResultListener onResultListener) {
    return show2btn(context, "", content, showLeft, showRight, onResultListener);
  }

  public static Dialog showMarkDialog(final Context context) {
    SimplifySpanBuild simplifySpanBuild = new SimplifySpanBuild();
    simplifySpanBuild.append("亲，您还有订单").append(new SpecialTextUnit("未评分",
        context.getResources().getColor(R.color.text_money_red)).useTextBold())
        .append("，\n请评分后再下单");
    // Only the right button is shown and relabelled below, and tapping it starts MarkActivity.
    final Dialog dialog = DialogManager.show2btn(context, simplifySpanBuild.build(), false, true, rel -> {
      if (rel) context.startActivity(MarkActivity.newIntent());
    });
    ((TextView) dialog.findViewById(R.id.tv_dialog_tips_two_right)).setText("去评分");
    return dialog;
  }

  public static void showDeclareDialog(Context context, String url) {
    // An empty or null URL shows nothing.
    if (TextUtils.isEmpty(url)) return;
    final Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_cashbasck_rule);
    View webView = dialog.findViewById(R.id.webview);
    // Hides the web view and shows the scroll view and image, so the shared rule layout displays
    // one image loaded from url.
    webView.setVisibility(View.GONE);
    dialog.findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
    ImageView textView = dialog.findViewById(R.id.img);
    dialog.findViewById(R.id.iv_rule).setVisibility(View.GONE);

    textView.setVisibility(View.VISIBLE);
    TextView title = dialog.findViewById(R.id.tv_title);
    dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
    title.setText("声明");
    ImageLoad.errorLoading(context, url, textView);
    dialog.show();
  }


  /**
   * Returned without being shown, so the caller chooses when to show it.
   */
  public static Dialog getDeclareDialog(Context context) {
    final Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_cashbasck_rule);
    View webView = dialog.findViewById(R.id.webview);
    webView.setVisibility(View.GONE);
    TextView title = dialog.findViewById(R.id.tv_title);
    title.setText("声明");
    TextView content = dialog.findViewById(R.id.tv_content);
    content.setVisibility(View.VISIBLE);
    int color = context.getResources().getColor(R.color.color_red);
    SimplifySpanBuild build = new SimplifySpanBuild("公司没有授权销售人员收款\n销售员收款属诈骗行为\n有纠纷责任自负\n\n若有发现销售员收货款\n欢迎有重奖举报\n");
    SpecialTextUnit specialTextUnit = new SpecialTextUnit("13000000000");
    // Tapping the coloured number copies it to the clipboard and shows a short toast, and the span
    // is bound to the content text view so it receives clicks.
    specialTextUnit.setTextColor(color).setClickableUnit(new SpecialClickableUnit(content, (tv, clickableSpan) -> {
      ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
      cmb.setPrimaryClip(ClipData.newPlainText("举报电话", "13000000000"));
      ToastUtils.showShort("已复制");
    }));
    build.append(specialTextUnit).append("(微信同号)\n对举报人严格保密保护");
    content.setText(build.build());
    dialog.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
    return dialog;
  }

  public static Dialog show2btn(Context context, String title, CharSequence content, boolean showLeft, boolean showRight, OnResultListener onResultListener) {
    final Dialog dialog = DialogManager.createDialogById(context, R.layout.dialog_tips_two);

    // The title view stays hidden unless the title is non-empty, and empty content keeps the
    // layout's own text.
    if (!TextUtils.isEmpty(title)) {
      TextView titleView = dialog.findViewById(R.id.tv_dialog_tips_two_title);
      titleView.setVisibility(View.VISIBLE);
      titleView.setText(title);
    }
    if (!TextUtils.isEmpty(content)) {
      ((TextView) dialog.findViewById(R.id.tv_dialog_tips_two_content)).setText(content);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (onResultListener != null) {
          // Left reports false and right reports true, and even with no listener the click still
          // dismisses.
          switch (v.getId()) {
            case R.id.tv_dialog_tips_two_left:
              onResultListener.onResult(false);
              break;

            case R.id.tv_dialog_tips_two_right:
              onResultListener.onResult(true);
              break;
          }
        }
        dialog.dismiss();
      }
    };

    // Each button gets the listener and becomes visible only when its flag is set.
    if (showLeft) {
      View leftView = dialog.findViewById(R.id.tv_dialog_tips_two_left);
      leftView.setOnClickListener(onClickListener);
      leftView.setVisibility(View.VISIBLE);
    }

    if (showRight) {
      View rightView = dialog.findViewById(R.id.tv_dialog_tips_two_right);
      rightView.setOnClickListener(onClickListener);
      rightView.setVisibility(View.VISIBLE);
    }

    // The divider between the buttons appears only when both are visible.
    if (showLeft && showRight)
      dialog.findViewById(R.id.v_dialog_tips_two).setVisibility(View.VISIBLE);

    dialog.show();

    return dialog;
  }

  public interface OnResultListener {
    /**
     * True for the right button and false for the left.
     */
    void onResult(boolean isContinue);
  }

}
