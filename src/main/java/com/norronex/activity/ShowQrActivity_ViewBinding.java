/*
 * Wires ShowQrActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, stores it on the activity and attaches listeners to the
 * two clickable views, and unbind reverses all of it. Both click listeners feed the single
 * onViewClicked method, which tells them apart by view id.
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

import com.norronex.R;

public class ShowQrActivity_ViewBinding implements Unbinder {
    private ShowQrActivity target;

    private View tvCopyClickView;
    private View ivBackClickView;

    @UiThread
    public ShowQrActivity_ViewBinding(ShowQrActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowQrActivity_ViewBinding(final ShowQrActivity target, View source) {
        this.target = target;

        View view;
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // Views with a click handler are looked up untyped first, kept in a field so unbind can
        // remove the listener, and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyClickView = view;
        // The debouncing listener drops clicks that arrive before the main thread's next message
        // runs, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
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
        ShowQrActivity target = this.target;
        // Calling unbind twice throws; target is cleared on the first call so the second call is
        // detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivQr = null;
        target.tvAddress = null;
        target.tvCopy = null;
        target.ivBack = null;

        tvCopyClickView.setOnClickListener(null);
        tvCopyClickView = null;
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
    }
}
