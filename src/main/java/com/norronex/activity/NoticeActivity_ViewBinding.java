/*
 * Connects NoticeActivity to its layout. The constructor finds the title, the refresh layout, the
 * container and the list by id and stores them in the activity's fields. Clicks on the title and
 * on the back button each go through a debouncing listener to onViewClicked, which tells them
 * apart by view id. unbind undoes this once, nulling the four fields and removing both listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View tvTitleView;

  private View ivBackView;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout, and names both the field and the click method
    // in its error message.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Kept so that unbind can remove this listener later.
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
    // The back button is looked up only for its click, so no field in the activity holds it.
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
    NoticeActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.record_refreshLayout = null;
    target.ll_record = null;
    target.lv_record = null;

    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
