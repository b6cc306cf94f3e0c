/*
 * Wires a payment-password screen to its layout. The two-argument constructor looks up six views
 * under a root view and stores them in the activity's fields. For iv_back and btn it also keeps
 * the view in a field of its own, which unbind needs to detach the listener. Clicks pass through
 * DebouncingOnClickListener, which ignores a tap that arrives right after one it has just handled.
 * unbind nulls the activity's fields first, then removes the two listeners, and may run only once.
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

/**
 * Binds the views of CommonInputPayPwdActivity and sends clicks on the back icon and the button
 * to onViewClicked. unbind undoes both.
 */
public class CommonInputPayPwdActivity_ViewBinding implements Unbinder {
  private CommonInputPayPwdActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity's own fields are cleared
   * separately.
   */
  private View viewIvBack;
  private View viewBtn;

  @UiThread
  public CommonInputPayPwdActivity_ViewBinding(CommonInputPayPwdActivity target) {
    // The decor view covers the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonInputPayPwdActivity_ViewBinding(final CommonInputPayPwdActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast in a second step because the plain view is needed for the
    // field, the holder and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Both listeners call the same onViewClicked with the clicked view, so one handler serves the
    // back icon and the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field gets no listener here and is not kept for unbind.
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.llYc = Utils.findRequiredViewAsType(source, R.id.ll_yc, "field 'llYc'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonInputPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat call stops at the check above.
    this.target = null;

    target.ivBack = null;
    target.mPswEditText = null;
    target.btn = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;

    // Removing the listeners drops the anonymous classes' reference to the old target activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
