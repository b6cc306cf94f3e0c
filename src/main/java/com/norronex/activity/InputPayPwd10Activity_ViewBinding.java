/*
 * Links InputPayPwd10Activity's six view fields to views in a layout and routes taps on the back
 * button and btn to onViewClicked, undoing all of it on unbind.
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

public class InputPayPwd10Activity_ViewBinding implements Unbinder {
  private InputPayPwd10Activity target;

  /**
   * The two views with click listeners are kept so that unbind can remove those listeners.
   */
  private View ivBackView;

  private View btnView;

  @UiThread
  public InputPayPwd10Activity_ViewBinding(InputPayPwd10Activity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputPayPwd10Activity_ViewBinding(final InputPayPwd10Activity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.llYc = Utils.findRequiredViewAsType(source, R.id.ll_yc, "field 'llYc'", LinearLayout.class);
    // btn gets the same debounced routing as iv_back, so onViewClicked's switch tells them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPayPwd10Activity target = this.target;
    // Throws on a second unbind because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.iv = null;
    target.tvYc = null;
    target.llYc = null;
    target.btn = null;
    target.mPswEditText = null;

    // Clearing both listeners drops each view's hold on the activity through those listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
