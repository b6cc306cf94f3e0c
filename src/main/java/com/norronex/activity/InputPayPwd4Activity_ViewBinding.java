/*
 * Finds each annotated view of InputPayPwd4Activity by id under a root view and writes it into the
 * activity's fields. Clicks on the back icon and the confirm button are forwarded to
 * onViewClicked. The constructor without a root uses the window's decor view. The two clickable
 * views are kept so that unbind can detach their listeners; unbind clears every field and allows
 * only one call.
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

public class InputPayPwd4Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private InputPayPwd4Activity target;

  /**
   * Stored only so unbind can remove the listener from this same view.
   */
  private View viewIvBack;
  private View viewBtn;

  @UiThread
  public InputPayPwd4Activity_ViewBinding(InputPayPwd4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPwd4Activity_ViewBinding(final InputPayPwd4Activity target, View source) {
    this.target = target;

    View view;
    // A missing iv_back makes findRequiredView throw with this text, so the failure points
    // straight at the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener swallows an immediate second tap, which prevents a double confirm
    // from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No click handler is attached to these, so lookup and cast are combined.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.llYc = Utils.findRequiredViewAsType(source, R.id.ll_yc, "field 'llYc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPwd4Activity target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;
    target.btn = null;
    target.mPswEditText = null;

    // Removing the listeners frees the anonymous classes that capture target, so the views hold no
    // path back to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
