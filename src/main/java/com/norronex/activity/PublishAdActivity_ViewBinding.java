/*
 * Connects PublishAdActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each view by id under the source view, casts it to the field's type and stores
 * it on the target. Taps on the back icon and the publish button go through debouncing listeners
 * to onViewClicked. Those two views are kept here so unbind can detach their listeners after
 * clearing every field; unbind may run only once.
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
import com.flyco.tablayout.SegmentTabLayout;

public class PublishAdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private PublishAdActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnPublishView;

  private View ivBackView;

  @UiThread
  public PublishAdActivity_ViewBinding(PublishAdActivity target) {
    // Uses the activity window's decor view as the search root, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishAdActivity_ViewBinding(final PublishAdActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method in the error raised when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores taps that follow each other too quickly, so a double tap on
    // publish does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handler are found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvBuyOrSell = Utils.findRequiredViewAsType(source, R.id.tv_buy_or_sell, "field 'tvBuyOrSell'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etSum = Utils.findRequiredViewAsType(source, R.id.et_sum, "field 'etSum'", EditText.class);
    target.etLimit1 = Utils.findRequiredViewAsType(source, R.id.et_limit1, "field 'etLimit1'", EditText.class);
    target.etLimit2 = Utils.findRequiredViewAsType(source, R.id.et_limit2, "field 'etLimit2'", EditText.class);
    target.etPayOrReceive = Utils.findRequiredViewAsType(source, R.id.et_pay_or_receive, "field 'etPayOrReceive'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tl_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'tl_4'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishAdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.tvBuyOrSell = null;
    target.etAmount = null;
    target.etPrice = null;
    target.etSum = null;
    target.etLimit1 = null;
    target.etLimit2 = null;
    target.etPayOrReceive = null;
    target.etTel = null;
    target.etEmail = null;
    target.btnPublish = null;
    target.tl_4 = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
  }
}
