/*
 * Binds EndedNovelActivity's back image and list view by id and sends back-button clicks to
 * onViewClicked through a debounced listener. The one-argument constructor binds against the
 * activity window's decor view, and binding runs on the UI thread; unbind clears the fields and
 * the listener.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

public class EndedNovelActivity_ViewBinding implements Unbinder {
  private EndedNovelActivity target;

  private View ivBackView;

  @UiThread
  public EndedNovelActivity_ViewBinding(EndedNovelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndedNovelActivity_ViewBinding(final EndedNovelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can still detach the click listener after the activity's ivBack field has
    // been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndedNovelActivity target = this.target;
    // Clearing target marks the binding as used, so a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
