/*
 * Connects ReadPackActivity's list and tab fields to its layout, and sends clicks on the back icon
 * and the title through debouncing listeners to onViewClicked. Neither clickable view is stored on
 * the activity; they are kept here only so unbind can remove their listeners. unbind clears the
 * two fields and may be called only once.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.flyco.tablayout.SegmentTabLayout;

public class ReadPackActivity_ViewBinding implements Unbinder {
  private ReadPackActivity target;

  private View ivBackView;

  private View tvTitleView;

  @UiThread
  public ReadPackActivity_ViewBinding(ReadPackActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPackActivity_ViewBinding(final ReadPackActivity target, View source) {
    this.target = target;

    View view;
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.tl_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_4'", SegmentTabLayout.class);
    // Found without a cast because no field holds it; the description appears in the error if the
    // id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadPackActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.tl_4 = null;

    // Detaching the listeners stops the back icon and title from calling into the activity after
    // unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
  }
}
