/*
 * Binds TransferActivity's back button, two text inputs, tip text and exchange button to views
 * found under a source view. Taps on the back and exchange buttons go to the same onViewClicked,
 * which tells them apart by view id. The one-argument constructor searches the window's decor
 * view. Each required lookup throws if its id is absent or the view has the wrong type. unbind
 * nulls the fields, removes both listeners and may run only once.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View ivBackView;

  /**
   * Kept so unbind can remove the exchange button's listener.
   */
  private View btnExchangeView;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced, so a tap right after a handled tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_acc = Utils.findRequiredViewAsType(source, R.id.et_acc, "field 'et_acc'", EditText.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", Button.class);
    btnExchangeView = view;
    // Same handler as the back button; onViewClicked chooses by view id.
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
    TransferActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.et_acc = null;
    target.et_amount = null;
    target.tvTip = null;
    target.btnExchange = null;

    // The listeners capture the activity, so removing them drops the views' reference to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
  }
}
