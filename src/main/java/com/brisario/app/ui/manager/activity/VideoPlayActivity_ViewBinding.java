/*
 * Generated view binder for VideoPlayActivity. The constructor sets the four single view fields
 * and builds tvPrices from ten ids; unbind clears them and can run only once.
 */
package com.brisario.app.ui.manager.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.media.EmptyControlVideo;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Lookups start at the decor view, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mVideoPlayer, "field 'mVideoPlayer'", EmptyControlVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_product_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_product_price, "field 'tvPrice'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // Each of the ten ids is required, so a missing one fails here. listFilteringNull builds the
    // list without null entries. tv_item_product_price is bound both here and to tvPrice.
    target.tvPrices = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_item_product_price, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_three, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_old_one, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_old_two, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_old_three, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_one_num, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_two_num, "field 'tvPrices'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_price_three_num, "field 'tvPrices'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // target is set to null first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.mProgressBar = null;
    // Only the fields are cleared; there are no listeners to detach in this binder.
    target.tvPrices = null;
  }
}
