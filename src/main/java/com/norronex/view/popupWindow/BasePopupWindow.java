/*
 * Base for full-screen, focusable popups whose content view comes from the subclass and sits on a
 * transparent background.
 */
package com.norronex.view.popupWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup whose content view the subclass makes in createConvertView().
 */
public abstract class BasePopupWindow extends PopupWindow {

    protected Context mContext;
    protected View mConvertView;

    public BasePopupWindow(Context context) {
        super(context);
        mContext = context;
        // This runs before the subclass constructor body and field initializers, so
        // createConvertView can rely on mContext but not on subclass fields.
        mConvertView = createConvertView();
        setContentView(mConvertView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    protected abstract View createConvertView();
}
