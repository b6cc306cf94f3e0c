/*
 * Connects a MineFragment to the views of its inflated layout, and later disconnects it. The
 * constructor looks up each required view by resource id under the given root, casts it to the
 * declared widget type and stores it in the matching fragment field. For 22 of those views it also
 * installs a debouncing click listener that forwards the clicked view to the fragment's
 * onViewClicked. It keeps its own reference to each clickable view so that unbind can null every
 * fragment field, detach those listeners and drop its references. unbind must follow construction
 * and may succeed only once.
 */
package com.norronex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.norronex.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared by unbind, which treats a
   * null here as a sign of a second call.
   */
  private MineFragment target;

  /**
   * References to the 22 views that receive click listeners, kept only so unbind can remove each
   * listener. Each listener captures the fragment, so a listener left attached would keep the
   * fragment reachable from its view.
   */
  private View zhuanzhangView;
  private View tvSignView;
  private View tvCreateWalletView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View st1View;
  private View st2View;
  private View st3View;
  private View st4View;
  private View st5View;
  private View st6View;
  private View st7View;
  private View st8View;
  private View st9View;
  private View tvWalletAddressView;
  private View tvWalletCopyView;
  private View tvWalletYdcView;
  private View tvWalletWithdrawView;
  private View tvWalletExchangeView;
  private View tvWalletReceiptView;

  /**
   * Must run on the main thread. Any id listed here that is absent under source, or present with a
   * different widget class, makes the ButterKnife lookup throw. The quoted description string
   * names the field, and the method where there is one, in that exception's message; for example,
   * a layout without tv_tel fails with a message mentioning field 'tvTel'. Bindings made before
   * the failing lookup stay set on the fragment.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. The view is looked up once without a type,
    // cast for the fragment field, then stored and given a listener, so one instance serves all
    // three.
    View view;
    view = Utils.findRequiredView(source, R.id.zhuanzhang, "field 'zhuanzhang' and method 'onViewClicked'");
    target.zhuanzhang = Utils.castView(view, R.id.zhuanzhang, "field 'zhuanzhang'", TextView.class);
    zhuanzhangView = view;
    // Every listener below is the same forwarder, so onViewClicked gets no argument but the view
    // and must tell the 22 sources apart by itself. The debouncing base class drops a click that
    // arrives before its re-enable step, posted to the main thread, has run, so a rapid double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view itself, which is the same instance stored in the fragment field
        // above.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener. They therefore
    // have no companion field here, and unbind only nulls them on the fragment.
    target.tv_certification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tv_certification'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvLvl = Utils.findRequiredViewAsType(source, R.id.tv_lvl, "field 'tvLvl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    target.tvYdc = Utils.findRequiredViewAsType(source, R.id.tv_ydc, "field 'tvYdc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_wallet, "field 'tvCreateWallet' and method 'onViewClicked'");
    target.tvCreateWallet = Utils.castView(view, R.id.tv_create_wallet, "field 'tvCreateWallet'", TextView.class);
    tvCreateWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlWallet0 = Utils.findRequiredViewAsType(source, R.id.rl_wallet_0, "field 'rlWallet0'", RelativeLayout.class);
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // st1 through st9 are bound as SuperTextView from the imported com.allen library, so castView
    // fails if the layout declares a different class for these ids.
    view = Utils.findRequiredView(source, R.id.st1, "field 'st1' and method 'onViewClicked'");
    target.st1 = Utils.castView(view, R.id.st1, "field 'st1'", SuperTextView.class);
    st1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st2, "field 'st2' and method 'onViewClicked'");
    target.st2 = Utils.castView(view, R.id.st2, "field 'st2'", SuperTextView.class);
    st2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st3, "field 'st3' and method 'onViewClicked'");
    target.st3 = Utils.castView(view, R.id.st3, "field 'st3'", SuperTextView.class);
    st3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st4, "field 'st4' and method 'onViewClicked'");
    target.st4 = Utils.castView(view, R.id.st4, "field 'st4'", SuperTextView.class);
    st4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st5, "field 'st5' and method 'onViewClicked'");
    target.st5 = Utils.castView(view, R.id.st5, "field 'st5'", SuperTextView.class);
    st5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st6, "field 'st6' and method 'onViewClicked'");
    target.st6 = Utils.castView(view, R.id.st6, "field 'st6'", SuperTextView.class);
    st6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st7, "field 'st7' and method 'onViewClicked'");
    target.st7 = Utils.castView(view, R.id.st7, "field 'st7'", SuperTextView.class);
    st7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st8, "field 'st8' and method 'onViewClicked'");
    target.st8 = Utils.castView(view, R.id.st8, "field 'st8'", SuperTextView.class);
    st8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.st9, "field 'st9' and method 'onViewClicked'");
    target.st9 = Utils.castView(view, R.id.st9, "field 'st9'", SuperTextView.class);
    st9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Image views used for display only; no click handling is attached to them here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    // The six wallet action views follow the same lookup, cast, store and listen pattern, each
    // forwarding to the single onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_wallet_address, "field 'tvWalletAddress' and method 'onViewClicked'");
    target.tvWalletAddress = Utils.castView(view, R.id.tv_wallet_address, "field 'tvWalletAddress'", TextView.class);
    tvWalletAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_copy, "field 'tvWalletCopy' and method 'onViewClicked'");
    target.tvWalletCopy = Utils.castView(view, R.id.tv_wallet_copy, "field 'tvWalletCopy'", TextView.class);
    tvWalletCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_ydc, "field 'tvWalletYdc' and method 'onViewClicked'");
    target.tvWalletYdc = Utils.castView(view, R.id.tv_wallet_ydc, "field 'tvWalletYdc'", TextView.class);
    tvWalletYdcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw' and method 'onViewClicked'");
    target.tvWalletWithdraw = Utils.castView(view, R.id.tv_wallet_withdraw, "field 'tvWalletWithdraw'", TextView.class);
    tvWalletWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_exchange, "field 'tvWalletExchange' and method 'onViewClicked'");
    target.tvWalletExchange = Utils.castView(view, R.id.tv_wallet_exchange, "field 'tvWalletExchange'", TextView.class);
    tvWalletExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_receipt, "field 'tvWalletReceipt' and method 'onViewClicked'");
    target.tvWalletReceipt = Utils.castView(view, R.id.tv_wallet_receipt, "field 'tvWalletReceipt'", TextView.class);
    tvWalletReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last two bindings are display-only. ll_sign is a different view from tv_sign, which was
    // bound earlier and is the one that receives clicks.
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
    target.ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'll_sign'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so that these fields and listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the fragment can still be reached after this.target is
    // nulled two lines below.
    MineFragment target = this.target;
    // A second call finds null here and throws, so unbind works exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the work below, a call that fails partway still makes any
    // later call throw instead of repeating the cleanup.
    this.target = null;

    // Nulls all 34 fragment view fields, both display-only and clickable, so the fragment keeps no
    // view reference. Fragment code that reads these fields after unbind gets null.
    target.zhuanzhang = null;
    target.tv_certification = null;
    target.tvTel = null;
    target.tvLvl = null;
    target.tvSign = null;
    target.tvYc = null;
    target.tvActivity = null;
    target.tvYdc = null;
    target.tvCreateWallet = null;
    target.rlWallet0 = null;
    target.rlWallet = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.st1 = null;
    target.st2 = null;
    target.st3 = null;
    target.st4 = null;
    target.st5 = null;
    target.st6 = null;
    target.st7 = null;
    target.st8 = null;
    target.st9 = null;
    target.ivHead = null;
    target.ivWallet = null;
    target.tvWalletAddress = null;
    target.tvWalletCopy = null;
    target.tvWalletYdc = null;
    target.tvWalletWithdraw = null;
    target.tvWalletExchange = null;
    target.tvWalletReceipt = null;
    target.iv_calendar = null;
    target.ll_sign = null;

    // Removing each listener drops the anonymous forwarder and, with it, the captured fragment.
    // The view field is then nulled so this object no longer holds the view. Each field is used
    // without a null check, which requires the constructor to have completed.
    zhuanzhangView.setOnClickListener(null);
    zhuanzhangView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvCreateWalletView.setOnClickListener(null);
    tvCreateWalletView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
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
    st7View.setOnClickListener(null);
    st7View = null;
    st8View.setOnClickListener(null);
    st8View = null;
    st9View.setOnClickListener(null);
    st9View = null;
    tvWalletAddressView.setOnClickListener(null);
    tvWalletAddressView = null;
    tvWalletCopyView.setOnClickListener(null);
    tvWalletCopyView = null;
    tvWalletYdcView.setOnClickListener(null);
    tvWalletYdcView = null;
    tvWalletWithdrawView.setOnClickListener(null);
    tvWalletWithdrawView = null;
    tvWalletExchangeView.setOnClickListener(null);
    tvWalletExchangeView = null;
    // This is the last of the 22 clickable views. Any view given a listener in the constructor
    // needs a matching pair of lines here, or its listener keeps the fragment reachable.
    tvWalletReceiptView.setOnClickListener(null);
    tvWalletReceiptView = null;
  }
}
