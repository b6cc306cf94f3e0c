/*
 * Connects EndedNovelMoreActivity's three segment tab bars, title, refresh layout, record
 * container and list to their views by id, and routes clicks on the title and the back button into
 * the activity's onViewClicked. findRequiredView throws when an id is absent from the source, so
 * the layout must hold every listed view. unbind reverses this once: it nulls the seven view
 * fields, removes both click listeners and throws if called again.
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

public class EndedNovelMoreActivity_ViewBinding implements Unbinder {
  private EndedNovelMoreActivity target;

  private View tvTitleView;

  private View ivBackView;

  @UiThread
  public EndedNovelMoreActivity_ViewBinding(EndedNovelMoreActivity target) {
    // Binds against the activity window's whole decor view, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EndedNovelMoreActivity_ViewBinding(final EndedNovelMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tl_1 = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tl_1'", SegmentTabLayout.class);
    target.tl_2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl_2'", SegmentTabLayout.class);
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
    target.tl_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_4'", SegmentTabLayout.class);
    // The back button is bound for its click only; no activity field receives it, so this listener
    // is its sole link to the activity.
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
    EndedNovelMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_1 = null;
    target.tl_2 = null;
    target.tv_title = null;
    target.record_refreshLayout = null;
    target.ll_record = null;
    target.lv_record = null;
    target.tl_4 = null;

    // Listeners are detached through the views this binding kept: iv_back never had an activity
    // field, and tv_title's field was just nulled.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
