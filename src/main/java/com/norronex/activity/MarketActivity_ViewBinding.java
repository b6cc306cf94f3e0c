/*
 * Binds MarketActivity's ivBack, five summary text views and five tile frames to views found by id
 * under a root view, and attaches a debouncing listener that forwards clicks on the back icon and
 * each tile to the activity's onViewClicked. Each clickable view is also kept in a local field so
 * unbind can detach its listener. unbind nulls every bound field on the activity, then clears and
 * drops each listener, and throws if called again after a successful run.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

public class MarketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MarketActivity target;

  /**
   * This and the five tile fields hold the views that received listeners, so unbind can remove
   * them.
   */
  private View ivBackView;

  private View fl1View;

  private View fl2View;

  private View fl3View;

  private View fl4View;

  private View fl5View;

  @UiThread
  public MarketActivity_ViewBinding(MarketActivity target) {
    // The decor view covers the whole window, so every id in the activity's layout is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketActivity_ViewBinding(final MarketActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; castView then throws if the view is not an ImageView, naming
    // the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens at most one screen; all clicks
    // funnel into the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views only display figures, so they are looked up and cast in one step with no
    // listener.
    target.traded = Utils.findRequiredViewAsType(source, R.id.traded, "field 'traded'", TextView.class);
    target.traded2 = Utils.findRequiredViewAsType(source, R.id.traded2, "field 'traded2'", TextView.class);
    target.tvEntryOrder = Utils.findRequiredViewAsType(source, R.id.tv_entry_order, "field 'tvEntryOrder'", TextView.class);
    target.tvAvPrice = Utils.findRequiredViewAsType(source, R.id.tv_av_price, "field 'tvAvPrice'", TextView.class);
    target.tvVol = Utils.findRequiredViewAsType(source, R.id.tv_vol, "field 'tvVol'", TextView.class);
    // Each tile follows the same pattern: find, cast into the target field, remember the view,
    // attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.fl1, "field 'fl1' and method 'onViewClicked'");
    target.fl1 = Utils.castView(view, R.id.fl1, "field 'fl1'", FrameLayout.class);
    fl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl2, "field 'fl2' and method 'onViewClicked'");
    target.fl2 = Utils.castView(view, R.id.fl2, "field 'fl2'", FrameLayout.class);
    fl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl3, "field 'fl3' and method 'onViewClicked'");
    target.fl3 = Utils.castView(view, R.id.fl3, "field 'fl3'", FrameLayout.class);
    fl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl4, "field 'fl4' and method 'onViewClicked'");
    target.fl4 = Utils.castView(view, R.id.fl4, "field 'fl4'", FrameLayout.class);
    fl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl5, "field 'fl5' and method 'onViewClicked'");
    target.fl5 = Utils.castView(view, R.id.fl5, "field 'fl5'", FrameLayout.class);
    fl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketActivity target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from using views of a layout that is no longer bound.
    target.ivBack = null;
    target.traded = null;
    target.traded2 = null;
    target.tvEntryOrder = null;
    target.tvAvPrice = null;
    target.tvVol = null;
    target.fl1 = null;
    target.fl2 = null;
    target.fl3 = null;
    target.fl4 = null;
    target.fl5 = null;

    // Removing each listener breaks the view's reference back to the activity through the
    // anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fl1View.setOnClickListener(null);
    fl1View = null;
    fl2View.setOnClickListener(null);
    fl2View = null;
    fl3View.setOnClickListener(null);
    fl3View = null;
    fl4View.setOnClickListener(null);
    fl4View = null;
    fl5View.setOnClickListener(null);
    fl5View = null;
  }
}
