/*
 * Connects CertificationActivity to its layout. The constructor finds each view by id under a root
 * view, casts it and writes it into the activity's fields. It also gives the four tappable views a
 * debouncing click listener that forwards to onViewClicked. unbind clears those fields and
 * listeners and sets target to null, so a second call fails.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private CertificationActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivFrontalView;

  private View ivRearView;

  private View btnSubmitView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops extra taps that arrive before the current click is handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single step.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_frontal, "field 'ivFrontal' and method 'onViewClicked'");
    target.ivFrontal = Utils.castView(view, R.id.iv_frontal, "field 'ivFrontal'", ImageView.class);
    ivFrontalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rear, "field 'ivRear' and method 'onViewClicked'");
    target.ivRear = Utils.castView(view, R.id.iv_rear, "field 'ivRear'", ImageView.class);
    ivRearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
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
    CertificationActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvState = null;
    target.etName = null;
    target.etIdNum = null;
    target.ivFrontal = null;
    target.ivRear = null;
    target.btn_submit = null;

    // Listeners are removed so the views no longer hold a reference to the activity after unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivFrontalView.setOnClickListener(null);
    ivFrontalView = null;
    ivRearView.setOnClickListener(null);
    ivRearView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
