/*
 * Connects Unpaid2Activity's view fields and its onViewClicked handler to the views of a layout,
 * and undoes that link on unbind. The constructor looks up each id in the source view, casts it to
 * the field's type and assigns it to the activity. For the six clickable views it also keeps its
 * own reference and sets a debouncing click listener that forwards to onViewClicked. unbind clears
 * the activity's fields first, then uses those kept references to remove the listeners, because
 * the fields are already null by then.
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

public class Unpaid2Activity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private Unpaid2Activity target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners after
   * the activity's fields are cleared.
   */
  private View ivBackView;

  private View ivBigView;

  private View ivQrView;

  private View btnCancelView;

  private View btnConfirmView;

  private View tvSsView;

  @UiThread
  public Unpaid2Activity_ViewBinding(Unpaid2Activity target) {
    // With no source view given, lookups run against the activity window's decor view, so any id
    // in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Unpaid2Activity_ViewBinding(final Unpaid2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the field and method from this
    // text when the id is not found. A layout missing a bound view therefore fails at bind time
    // rather than on first use.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops any click that arrives before the reset it posts to the main
    // thread has run, so two taps in the same frame reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_big, "field 'ivBig' and method 'onViewClicked'");
    target.ivBig = Utils.castView(view, R.id.iv_big, "field 'ivBig'", ImageView.class);
    ivBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_bg is kept as a plain View, so no cast step is needed.
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    // findRequiredViewAsType combines the lookup and the cast. A view of the wrong class makes the
    // cast step throw with this description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAcc = Utils.findRequiredViewAsType(source, R.id.tv_acc, "field 'tvAcc'", TextView.class);
    target.tvAliAcc = Utils.findRequiredViewAsType(source, R.id.tv_ali_acc, "field 'tvAliAcc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onViewClicked'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    ivQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_ss, "field 'tv_ss' and method 'onViewClicked'");
    target.tv_ss = Utils.castView(view, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    tvSsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_time_icon = Utils.findRequiredViewAsType(source, R.id.iv_time_icon, "field 'iv_time_icon'", ImageView.class);
    target.btnComplain = Utils.findRequiredViewAsType(source, R.id.btn_complain, "field 'btnComplain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Unpaid2Activity target = this.target;
    // A second call finds target already null and throws, so unbind may be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views. Any use of them afterwards
    // gets a NullPointerException.
    target.ivBack = null;
    target.ivBig = null;
    target.v_bg = null;
    target.tvTitle = null;
    target.tvPayState = null;
    target.tvTimeCount = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvOrderId = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.tvCreateTime = null;
    target.tvAcc = null;
    target.tvAliAcc = null;
    target.ivQr = null;
    target.tvTel = null;
    target.tvEmail = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.tv_ss = null;
    target.iv_time_icon = null;
    target.btnComplain = null;

    // Listeners are removed through the kept references because the activity's fields were nulled
    // above. Each kept reference is nulled afterwards as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBigView.setOnClickListener(null);
    ivBigView = null;
    ivQrView.setOnClickListener(null);
    ivQrView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSsView.setOnClickListener(null);
    tvSsView = null;
  }
}
