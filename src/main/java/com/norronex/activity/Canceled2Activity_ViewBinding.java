/*
 * ButterKnife view binding. The constructor finds each required view in source and casts it into
 * the matching field of the activity. For iv_back and btn_complain it also keeps the view and
 * installs a DebouncingOnClickListener that calls onViewClicked. unbind reverses all of this: it
 * nulls every field it set, detaches the two listeners and drops its own references, so it can run
 * only once.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

/**
 * Binds Canceled2Activity's views and routes clicks on iv_back and btn_complain to onViewClicked.
 */
public class Canceled2Activity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind detects the repeat and throws.
   */
  private Canceled2Activity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View ivBackView;

  private View btnComplainView;

  @UiThread
  public Canceled2Activity_ViewBinding(Canceled2Activity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Canceled2Activity_ViewBinding(final Canceled2Activity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, fails at bind time with an exception naming the
    // field and method given here.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat clicks that land before the previous one is processed,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBuyOrSell = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_sell, "field 'tvBuyOrSell'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvMarkTime = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'tvMarkTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complain, "field 'btnComplain' and method 'onViewClicked'");
    target.btnComplain = Utils.castView(view, R.id.btn_complain, "field 'btnComplain'", Button.class);
    btnComplainView = view;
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
    Canceled2Activity target = this.target;
    // Clearing target first makes a repeated call fail at once instead of nulling fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvPayState = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvBuyOrSell = null;
    target.tvMoney = null;
    target.tvOrderId = null;
    target.tvCreateTime = null;
    target.tvMarkTime = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.btnComplain = null;

    // Detaching the listeners releases the inner classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnComplainView.setOnClickListener(null);
    btnComplainView = null;
  }
}
