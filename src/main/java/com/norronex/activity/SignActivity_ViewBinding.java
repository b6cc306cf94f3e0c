/*
 * Binds SignActivity's six view fields from its layout and routes clicks on the back, sign image,
 * sign text and banner views to onViewClicked; unbind clears the fields and removes those four
 * listeners. A view holds a single click listener, so the listeners attached here to the sign
 * image and text either replace, or are replaced by, the listener SignActivity sets on the same
 * views, depending on which runs later.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    private View ivBackClickView;
    private View ivSignClickView;
    private View tvSignClickView;
    private View ivAdClickView;

    @UiThread
    public SignActivity_ViewBinding(SignActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is kept in a ClickView field so unbind can detach exactly the
        // listener added here.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Debounced: clicks arriving before the main thread's next message are dropped, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        ivSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call and need no
        // listener cleanup.
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.gv0 = Utils.findRequiredViewAsType(source, R.id.gv0, "field 'gv0'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        ivAdClickView = view;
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
        SignActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view hierarchy from the activity object.
        target.ivBack = null;
        target.ivSign = null;
        target.tvSign = null;
        target.tvRank = null;
        target.gv0 = null;
        target.ivAd = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        ivSignClickView.setOnClickListener(null);
        ivSignClickView = null;
        tvSignClickView.setOnClickListener(null);
        tvSignClickView = null;
        ivAdClickView.setOnClickListener(null);
        ivAdClickView = null;
    }
}
