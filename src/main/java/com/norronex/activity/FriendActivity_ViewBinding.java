/*
 * Binds FriendActivity's annotated fields to views in the given root view by id. Each lookup
 * throws if the id is absent or the view has the wrong type. tv_title and iv_back get click
 * listeners that forward to onViewClicked. unbind nulls every field and detaches both listeners,
 * and it can run only once per binder.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private FriendActivity target;

  /**
   * The tv_title and iv_back views are kept only so unbind can remove their click listeners.
   */
  private View viewTvTitle;

  private View viewIvBack;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl_2'", SegmentTabLayout.class);
    // tv_title is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    viewTvTitle = view;
    // The debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.record_refreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'record_refreshLayout'", SmartRefreshLayout.class);
    target.friend_refreshLayout = Utils.findRequiredViewAsType(source, R.id.friend_refreshLayout, "field 'friend_refreshLayout'", SmartRefreshLayout.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    target.lv_friend = Utils.findRequiredViewAsType(source, R.id.lv_friend, "field 'lv_friend'", ListView.class);
    target.tl_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_4'", SegmentTabLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_team_total = Utils.findRequiredViewAsType(source, R.id.tv_team_total, "field 'tv_team_total'", TextView.class);
    target.tv_active_total = Utils.findRequiredViewAsType(source, R.id.tv_active_total, "field 'tv_active_total'", TextView.class);
    target.tv_valid_total = Utils.findRequiredViewAsType(source, R.id.tv_valid_total, "field 'tv_valid_total'", TextView.class);
    // iv_back has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    FriendActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_1 = null;
    target.tl_2 = null;
    target.tv_title = null;
    target.record_refreshLayout = null;
    target.friend_refreshLayout = null;
    target.lv_record = null;
    target.lv_friend = null;
    target.tl_4 = null;
    target.ll_left = null;
    target.ll_right = null;
    target.tv_team_total = null;
    target.tv_active_total = null;
    target.tv_valid_total = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable after unbind.
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
