/*
 * ButterKnife binder for ContentPopup: the constructor finds three views in the source view and
 * puts them into the popup's fields, and unbind sets those fields back to null. Binding must
 * happen before the popup uses its views.
 */
package com.norronex.view.popupWindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norronex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContentPopup_ViewBinding implements Unbinder {
  private ContentPopup target;

  @UiThread
  public ContentPopup_ViewBinding(ContentPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has the wrong type, so a layout
    // without these ids fails right at binding.
    target.record_refreshLayout = Utils.findRequiredViewAsType(source, R.id.record_refreshLayout, "field 'record_refreshLayout'", SmartRefreshLayout.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentPopup target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_refreshLayout = null;
    target.ll_record = null;
    target.lv_record = null;
  }
}
