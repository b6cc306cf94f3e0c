/*
 * ButterKnife binding for AliActivity. The constructor finds every annotated view under a root
 * view, stores it in the activity's fields, and wires the four clickable ones to onViewClicked;
 * unbind undoes all of it. Views that have a click handler are also kept in this object's own
 * fields, so unbind can still detach their listeners after the activity's references are nulled.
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

import cn.refactor.library.SmoothCheckBox;

import com.norronex.R;

public class AliActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; null means the bindings are already
   * cleared.
   */
  private AliActivity target;

  private View ivBackView;
  private View tvProtocol1View;
  private View tvProtocol2View;
  private View btnConfirmView;

  @UiThread
  public AliActivity_ViewBinding(AliActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliActivity_ViewBinding(final AliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted description names the field in the error, so a layout mismatch fails at bind time
    // instead of as a later null.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "field 'tvProtocol1' and method 'onViewClicked'");
    target.tvProtocol1 = Utils.castView(view, R.id.tv_protocol1, "field 'tvProtocol1'", TextView.class);
    tvProtocol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "field 'tvProtocol2' and method 'onViewClicked'");
    target.tvProtocol2 = Utils.castView(view, R.id.tv_protocol2, "field 'tvProtocol2'", TextView.class);
    tvProtocol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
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
    AliActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.etId = null;
    target.cb = null;
    target.tvProtocol1 = null;
    target.tvProtocol2 = null;
    target.btnConfirm = null;

    // Detaching the listeners stops the views from holding the anonymous classes, each of which
    // references the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvProtocol1View.setOnClickListener(null);
    tvProtocol1View = null;
    tvProtocol2View.setOnClickListener(null);
    tvProtocol2View = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
