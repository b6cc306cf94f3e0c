/*
 * Wires InputPayPwd5Activity's view fields to views found by id and routes clicks on the back icon
 * and the button to its onViewClicked. The constructor looks each view up under a source root, and
 * ButterKnife's required-view checks throw if an id is absent or has the wrong type. It keeps the
 * two clickable views so unbind can detach their listeners. unbind clears everything once; a
 * second call throws.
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

public class InputPayPwd5Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private InputPayPwd5Activity target;

  private View ivBackView;

  private View btnView;

  @UiThread
  public InputPayPwd5Activity_ViewBinding(InputPayPwd5Activity target) {
    // Uses the activity's decor view as the search root, so the activity's layout must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPwd5Activity_ViewBinding(final InputPayPwd5Activity target, View source) {
    this.target = target;

    View view;
    // The lookup and cast are split, rather than using findRequiredViewAsType, because the untyped
    // view is also kept for adding and later removing the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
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
    InputPayPwd5Activity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an activity that is no
    // longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;
    target.btn = null;
    target.mPswEditText = null;

    // Removing the listeners drops the views' references to the anonymous listeners that hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
