/*
 * Connects HomepageFragment's view fields to views found by id in the given source view, and
 * routes taps on seven of them to the fragment's one onViewClicked method, which receives the
 * tapped view. The views that carry listeners are also kept in this object's own fields so unbind
 * can detach those listeners after clearing the fragment's fields. unbind nulls target on its
 * first call, so calling it again throws.
 */
package com.norronex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; its null state marks the binding as
   * already released.
   */
  private HomepageFragment target;

  /**
   * These fields keep the clickable views so unbind can still reach them after the fragment's own
   * fields are set to null.
   */
  private View llSearchView;

  private View ivQuick11View;

  private View ivQuick12View;

  private View ivQuick21View;

  private View ivQuick22View;

  private View view7f090221;

  private View tvVipMoreView;

  private View rlReadHistoryView;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    target.mTabLayout_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTabLayout_4'", CommonTabLayout.class);
    target.gv0 = Utils.findRequiredViewAsType(source, R.id.gv0, "field 'gv0'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Reused for each clickable view: it holds the looked-up view while it is cast, stored and
    // given its listener.
    View view;
    // The description names both the field and the click method, so the exception thrown for a
    // missing id says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_quick11, "field 'iv_quick11' and method 'onViewClicked'");
    target.iv_quick11 = Utils.castView(view, R.id.iv_quick11, "field 'iv_quick11'", ImageView.class);
    ivQuick11View = view;
    // ButterKnife's DebouncingOnClickListener ignores taps arriving in quick succession; doClick
    // forwards the tapped view so the one onViewClicked can tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick12, "field 'iv_quick12' and method 'onViewClicked'");
    target.iv_quick12 = Utils.castView(view, R.id.iv_quick12, "field 'iv_quick12'", ImageView.class);
    ivQuick12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick21, "field 'iv_quick21' and method 'onViewClicked'");
    target.iv_quick21 = Utils.castView(view, R.id.iv_quick21, "field 'iv_quick21'", ImageView.class);
    ivQuick21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick22, "field 'iv_quick22' and method 'onViewClicked'");
    target.iv_quick22 = Utils.castView(view, R.id.iv_quick22, "field 'iv_quick22'", ImageView.class);
    ivQuick22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a listener only receive their field and are not tracked for unbind.
    target.gv31 = Utils.findRequiredViewAsType(source, R.id.gv31, "field 'gv31'", GridView.class);
    target.tv_category_boy = Utils.findRequiredViewAsType(source, R.id.tv_category_boy, "field 'tv_category_boy'", TextView.class);
    target.tv_category_girl = Utils.findRequiredViewAsType(source, R.id.tv_category_girl, "field 'tv_category_girl'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'll_search' and method 'onViewClicked'");
    target.ll_search = Utils.castView(view, R.id.ll_search, "field 'll_search'", ShadowLinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_read_history = Utils.findRequiredViewAsType(source, R.id.tv_read_history, "field 'tv_read_history'", TextView.class);
    target.tv_read_history_tip = Utils.findRequiredViewAsType(source, R.id.tv_read_history_tip, "field 'tv_read_history_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_read_history, "field 'rl_read_history' and method 'onViewClicked'");
    target.rl_read_history = Utils.castView(view, R.id.rl_read_history, "field 'rl_read_history'", RelativeLayout.class);
    rlReadHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A required lookup of the view with id view, stored as a plain View since no narrower type is
    // requested.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_vip_more is bound only for its click: no fragment field receives it, and tvVipMoreView is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.tv_vip_more, "method 'onViewClicked'");
    tvVipMoreView = view;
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
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above instead
    // of touching the fragment again.
    this.target = null;

    // Every fragment field assigned in the constructor is reset here in the same order, so the
    // fragment keeps no view from the released layout.
    target.mTabLayout_4 = null;
    target.gv0 = null;
    target.banner = null;
    target.listView = null;
    target.iv_quick11 = null;
    target.iv_quick12 = null;
    target.iv_quick21 = null;
    target.iv_quick22 = null;
    target.gv31 = null;
    target.tv_category_boy = null;
    target.tv_category_girl = null;
    target.scrollView = null;
    target.ll_search = null;
    target.tv_read_history = null;
    target.tv_read_history_tip = null;
    target.rl_read_history = null;
    target.view = null;

    // Each listener references target, so detaching it leaves the view without a path back to the
    // fragment; the stored view reference is then dropped as well.
    ivQuick11View.setOnClickListener(null);
    ivQuick11View = null;
    ivQuick12View.setOnClickListener(null);
    ivQuick12View = null;
    ivQuick21View.setOnClickListener(null);
    ivQuick21View = null;
    ivQuick22View.setOnClickListener(null);
    ivQuick22View = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlReadHistoryView.setOnClickListener(null);
    rlReadHistoryView = null;
    tvVipMoreView.setOnClickListener(null);
    tvVipMoreView = null;
  }
}
