/*
 * Connects Top10Activity's ivBack, tl4 and lv fields to views found under a source view, and sends
 * back-button taps to onViewClicked. The one-argument constructor searches the window's decor
 * view. The required lookups throw when an id is absent, and unbind clears the fields and the
 * listener so the views no longer reach the activity.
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
import com.flyco.tablayout.CommonTabLayout;

public class Top10Activity_ViewBinding implements Unbinder {
  private Top10Activity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View ivBackView;

  @UiThread
  public Top10Activity_ViewBinding(Top10Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Top10Activity_ViewBinding(final Top10Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops taps that follow too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tl4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl4'", CommonTabLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Top10Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.tl4 = null;
    target.lv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
