/*
 * Binds InputPayPwd7Activity's view fields by id and sends clicks on the back icon and the button
 * to its onViewClicked. The constructor searches a source root, and ButterKnife's required-view
 * checks throw on an absent or wrongly typed view. It keeps the two clickable views so unbind can
 * remove their listeners. unbind releases everything once and throws if called again.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class InputPayPwd7Activity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null to mark the bindings
   * released.
   */
  private InputPayPwd7Activity target;

  private View ivBackView;

  private View btnView;

  @UiThread
  public InputPayPwd7Activity_ViewBinding(InputPayPwd7Activity target) {
    // Searches from the activity's decor view, so the content layout must be set before this
    // constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPwd7Activity_ViewBinding(final InputPayPwd7Activity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped and cast separately because the same reference is stored for
    // removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables on the main thread, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.llYc = Utils.findRequiredViewAsType(source, R.id.ll_yc, "field 'llYc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPwd7Activity target = this.target;
    // A second unbind throws instead of nulling fields on an activity that is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;
    target.btn = null;
    target.mPswEditText = null;

    // Clearing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
