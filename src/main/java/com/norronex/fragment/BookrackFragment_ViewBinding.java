/*
 * Connects BookrackFragment's view fields to the views of its layout, and its four bar buttons to
 * onViewClicked, in ButterKnife's generated binding. The constructor looks each view up by id in
 * the given root, fails with an exception naming the field when a view is missing or of another
 * type, and wraps the button clicks in a debouncing listener. The four button views are also kept
 * here, so that unbind can remove their listeners after it nulls the fragment's fields.
 */
package com.norronex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookrackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private BookrackFragment target;

  /**
   * Held only so that unbind can clear the click listeners of these four buttons.
   */
  private View tvManageView;
  private View tvSelectAllView;
  private View tvCancelView;
  private View tvDeleteView;

  @UiThread
  public BookrackFragment_ViewBinding(final BookrackFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTabLayout_4'", CommonTabLayout.class);
    target.gv3n = Utils.findRequiredViewAsType(source, R.id.gv3n, "field 'gv3n'", GridView.class);
    target.recordRefreshLayoutLeft = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout_left, "field 'recordRefreshLayoutLeft'", SmartRefreshLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.lvRecordRight = Utils.findRequiredViewAsType(source, R.id.lv_record_right, "field 'lvRecordRight'", ListView.class);
    target.recordRefreshLayoutRight = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout_right, "field 'recordRefreshLayoutRight'", SmartRefreshLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // Each clickable view is found once as a plain View to attach its listener, then cast for the
    // fragment field.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending on
    // the main thread, then forwards to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalBook = Utils.findRequiredViewAsType(source, R.id.tv_total_book, "field 'tvTotalBook'", TextView.class);
    target.rlOriginal = Utils.findRequiredViewAsType(source, R.id.rl_original, "field 'rlOriginal'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookrackFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout_4 = null;
    target.gv3n = null;
    target.recordRefreshLayoutLeft = null;
    target.llLeft = null;
    target.lvRecordRight = null;
    target.recordRefreshLayoutRight = null;
    target.llRight = null;
    target.tvManage = null;
    target.tvTotalBook = null;
    target.rlOriginal = null;
    target.tvSelectAll = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.rlDelete = null;

    // The listeners are removed so the detached button views no longer call into the fragment.
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
