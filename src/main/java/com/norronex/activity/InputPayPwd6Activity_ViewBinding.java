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

/**
 * Binds the views and both click handlers of InputPayPwd6Activity. unbind reverses this and is
 * allowed only once.
 */
public class InputPayPwd6Activity_ViewBinding implements Unbinder {
  private InputPayPwd6Activity target;

  private View ivBackView;

  private View btnView;

  @UiThread
  public InputPayPwd6Activity_ViewBinding(InputPayPwd6Activity target) {
    // The decor view is the lookup root, so any id in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPwd6Activity_ViewBinding(final InputPayPwd6Activity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id, so removing a bound view from the layout crashes
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A second click that arrives before the debounce resets on the main thread is ignored, which
    // keeps a double tap from submitting twice.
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
    InputPayPwd6Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a repeated unbind throws instead of running twice.
    this.target = null;

    target.ivBack = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;
    target.btn = null;
    target.mPswEditText = null;

    // Detaching the handlers keeps these views from holding a reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
