/*
 * Binds SignResult2Activity's back image, button and grid, and sends clicks on the back image and
 * button to its onViewClicked, which switches on view id; unbind clears the three fields and both
 * listeners.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;

public class SignResult2Activity_ViewBinding implements Unbinder {
    private SignResult2Activity target;

    private View ivBackClickView;
    private View btnClickView;

    @UiThread
    public SignResult2Activity_ViewBinding(SignResult2Activity target) {
        // Binds against the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignResult2Activity_ViewBinding(final SignResult2Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // Debounced: a rapid second tap does not reach onViewClicked before the main thread's next
        // message, which limits duplicate reward submissions from a double tap on the button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid has no click binding here; cell taps are handled by listeners the adapter sets.
        target.gv0 = Utils.findRequiredViewAsType(source, R.id.gv0, "field 'gv0'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignResult2Activity target = this.target;
        // Unbinding twice throws because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.btn = null;
        target.gv0 = null;

        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        btnClickView.setOnClickListener(null);
        btnClickView = null;
    }
}
