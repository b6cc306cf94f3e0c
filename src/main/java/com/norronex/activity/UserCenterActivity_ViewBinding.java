/*
 * Connects UserCenterActivity's view fields and its onViewClicked handler to the views under a
 * given root, and later undoes that. The constructor looks up each id, casts it and stores it in
 * the activity field. For the back icon and the six rows it also keeps the view and attaches a
 * debouncing listener that forwards to onViewClicked. unbind clears those fields and listeners and
 * can succeed only once.
 */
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

public class UserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  private UserCenterActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; tvTitle gets no
   * listener and so has no entry.
   */
  private View ivBackView;

  private View st1View;

  private View st2View;

  private View st3View;

  private View st4View;

  private View st5View;

  private View st6View;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Uses the activity's decor view as the root, so the layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws with the field named if the found view is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until a re-enable it posts to the
    // main thread has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle has no click handler, so lookup and cast happen in one call and no view reference is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.st1, "field 'st1' and method 'onViewClicked'");
    target.st1 = Utils.castView(view, R.id.st1, "field 'st1'", SuperTextView.class);
    st1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st2, "field 'st2' and method 'onViewClicked'");
    target.st2 = Utils.castView(view, R.id.st2, "field 'st2'", SuperTextView.class);
    st2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st3, "field 'st3' and method 'onViewClicked'");
    target.st3 = Utils.castView(view, R.id.st3, "field 'st3'", SuperTextView.class);
    st3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st4, "field 'st4' and method 'onViewClicked'");
    target.st4 = Utils.castView(view, R.id.st4, "field 'st4'", SuperTextView.class);
    st4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st5, "field 'st5' and method 'onViewClicked'");
    target.st5 = Utils.castView(view, R.id.st5, "field 'st5'", SuperTextView.class);
    st5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st6, "field 'st6' and method 'onViewClicked'");
    target.st6 = Utils.castView(view, R.id.st6, "field 'st6'", SuperTextView.class);
    st6View = view;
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
    // A second unbind throws because the first call set target to null.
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

    // Detaching the listeners drops the anonymous listeners' reference to the activity, so the
    // views no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    st1View.setOnClickListener(null);
    st1View = null;
    st2View.setOnClickListener(null);
    st2View = null;
    st3View.setOnClickListener(null);
    st3View = null;
    st4View.setOnClickListener(null);
    st4View = null;
    st5View.setOnClickListener(null);
    st5View = null;
    st6View.setOnClickListener(null);
    st6View = null;
  }
}
