/*
 * Wires InputPayPwd9Activity's annotated widgets and onViewClicked to its layout. The
 * single-argument constructor uses the window decor view as the root for every lookup. The other
 * constructor finds each id, casts it to the field's type, and fails immediately with the field
 * name if a view is absent or of another class. The back icon and the button get listeners, and
 * both views are stored so that unbind can detach them.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class InputPayPwd9Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; finding it already null means the bindings were released before.
     */
    private InputPayPwd9Activity target;

    /**
     * Stored only for unbind, which must reach these views after the activity fields are nulled.
     */
    private View ivBackView;
    private View btnView;

    @UiThread
    public InputPayPwd9Activity_ViewBinding(InputPayPwd9Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputPayPwd9Activity_ViewBinding(final InputPayPwd9Activity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Clicks pass through a debouncing listener, so a quick double tap reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // No listeners for these views, so a typed lookup is enough.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvYc = Utils.findRequiredViewAsType(source, R.id.tv_yc, "field 'tvYc'", TextView.class);
        target.llYc = Utils.findRequiredViewAsType(source, R.id.ll_yc, "field 'llYc'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mPswEditText = Utils.findRequiredViewAsType(source, R.id.mPswEditText, "field 'mPswEditText'", MNPasswordEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputPayPwd9Activity target = this.target;
        // A second unbind throws here instead of failing later on the nulled listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.iv = null;
        target.tvYc = null;
        target.llYc = null;
        target.btn = null;
        target.mPswEditText = null;

        // Detaching the listeners releases the captured activity reference.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
