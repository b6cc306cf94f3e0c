package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norronex.R;

/**
 * Connects UserCenterActivity's fields and its onViewClicked handler to the inflated views. It
 * keeps a reference to every clickable view so unbind() can detach its listener.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  private View view2131231061;

  private View view2131231275;

  private View view2131231276;

  private View view2131231277;

  private View view2131231278;

  private View view2131231279;

  private View view2131231280;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Looks up views in the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231061 = view;
    // The debouncing listener ignores further clicks until the previous one has been handled on
    // the next main-loop pass, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click handler, so it needs no stored reference for unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st1, "field 'st1' and method 'onViewClicked'");
    target.st1 = Utils.castView(view, R.id.st1, "field 'st1'", SuperTextView.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st2, "field 'st2' and method 'onViewClicked'");
    target.st2 = Utils.castView(view, R.id.st2, "field 'st2'", SuperTextView.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st3, "field 'st3' and method 'onViewClicked'");
    target.st3 = Utils.castView(view, R.id.st3, "field 'st3'", SuperTextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st4, "field 'st4' and method 'onViewClicked'");
    target.st4 = Utils.castView(view, R.id.st4, "field 'st4'", SuperTextView.class);
    view2131231278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st5, "field 'st5' and method 'onViewClicked'");
    target.st5 = Utils.castView(view, R.id.st5, "field 'st5'", SuperTextView.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st6, "field 'st6' and method 'onViewClicked'");
    target.st6 = Utils.castView(view, R.id.st6, "field 'st6'", SuperTextView.class);
    view2131231280 = view;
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
    UserCenterActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.st1 = null;
    target.st2 = null;
    target.st3 = null;
    target.st4 = null;
    target.st5 = null;
    target.st6 = null;

    // Detaching the listeners drops their reference to the activity held through the anonymous
    // classes.
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
    view2131231278.setOnClickListener(null);
    view2131231278 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131231280.setOnClickListener(null);
    view2131231280 = null;
  }
}
