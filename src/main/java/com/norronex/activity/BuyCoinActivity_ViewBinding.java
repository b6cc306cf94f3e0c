/*
 * Binds the views of BuyCoinActivity into its fields and sends clicks on the title and back views
 * to the activity's onViewClicked. The constructor looks up every view and attaches debounced
 * click listeners. It keeps references to the two clickable views, and unbind uses them to clear
 * the activity's fields and detach the listeners. The object holds the activity only between
 * construction and unbind.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCoinActivity_ViewBinding implements Unbinder {
  private BuyCoinActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the field copy on the activity is set to
   * null separately.
   */
  private View tvTitleView;

  private View ivBackView;

  @UiThread
  public BuyCoinActivity_ViewBinding(BuyCoinActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout.
    // The content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCoinActivity_ViewBinding(final BuyCoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.record_refreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'record_refreshLayout'", SmartRefreshLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back view is wired for clicks only, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    BuyCoinActivity target = this.target;
    // A second unbind fails here, because the target is cleared before any other work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.record_refreshLayout = null;
    target.ll_record = null;
    target.lv_record = null;
    target.etSearch = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the
    // unbound activity is not kept alive through its views.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
