/*
 * Binds the views of BuyInfoActivity into its fields and routes clicks on back, max amount, cancel
 * and buy to the activity's onViewClicked. The constructor looks up each required view, checks its
 * type when it becomes a field, and attaches debounced listeners to the four clickable ones. Those
 * four views are also kept here so unbind can detach the listeners after clearing every field. The
 * binding holds the activity only until unbind.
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

public class BuyInfoActivity_ViewBinding implements Unbinder {
  private BuyInfoActivity target;

  /**
   * Each stored clickable view exists so unbind can remove its listener. The matching activity
   * fields are cleared separately.
   */
  private View ivBackView;

  private View tvMaxAmountView;

  private View btnCancelView;

  private View btnBuyView;

  @UiThread
  public BuyInfoActivity_ViewBinding(BuyInfoActivity target) {
    // The decor view is the lookup root, so every id must exist somewhere in the window's current
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyInfoActivity_ViewBinding(final BuyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used twice: cast into the ivBack field, and given the click listener.
    // castView fails with the description text if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeat taps, so one double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by type without listeners, so nothing else here needs to
    // remember them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDealAmount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tvDealAmount'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_max_amount, "field 'tvMaxAmount' and method 'onViewClicked'");
    target.tvMaxAmount = Utils.castView(view, R.id.tv_max_amount, "field 'tvMaxAmount'", TextView.class);
    tvMaxAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShouldPay = Utils.findRequiredViewAsType(source, R.id.tv_should_pay, "field 'tvShouldPay'", TextView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A debounced buy button keeps a quick double tap from starting the payment screen twice.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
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
    BuyInfoActivity target = this.target;
    // Calling unbind again fails at this point, because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvTel = null;
    target.tvDealAmount = null;
    target.tvRate = null;
    target.tvPrice = null;
    target.tvAmount = null;
    target.etAmount = null;
    target.tvMaxAmount = null;
    target.tvShouldPay = null;
    target.tvLimit = null;
    target.btnCancel = null;
    target.btnBuy = null;

    // Detaching the listeners releases their hidden reference to the activity. Clearing the stored
    // views keeps the binding from holding the layout.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMaxAmountView.setOnClickListener(null);
    tvMaxAmountView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
