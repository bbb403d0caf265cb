/*
 * Connects the activity's annotated fields to views found under the given root. It routes the like
 * icon and the send button to onViewClicked through debouncing listeners, and keeps those two
 * views so their listeners can be removed later. unbind reverses all of this, clearing the fields
 * and listeners before the base class unbinds its own.
 */
package com.brisario.app.ui.client.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brisario.app.R;
import com.brisario.app.base.BaseActivity_ViewBinding;

/**
 * Binds the comment list and the bottom bar, and routes the send button and the like icon to
 * onViewClicked.
 */
public class InformationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InformationDetailActivity target;

  private View viewTvSend;

  private View viewIvLike;

  @UiThread
  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
    // The base bindings are made first, so base-class fields are bound before this class's own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_infor_comment, "field 'etComment'", EditText.class);
    // The like icon is both a field and a click target. It is found once, then cast, and kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_infor_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_infor_like, "field 'ivLike'", ImageView.class);
    viewIvLike = view;
    // ButterKnife's debouncing listener drops clicks that come while it is still handling the
    // previous one. This works alongside the activity's own double-tap check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_infor_comment_num, "field 'tvCommentNum'", TextView.class);
    // The send button has no field, only a listener, so only the view itself is kept.
    view = Utils.findRequiredView(source, R.id.tv_infor_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etComment = null;
    target.ivLike = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners.
    viewIvLike.setOnClickListener(null);
    viewIvLike = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;

    super.unbind();
  }
}
