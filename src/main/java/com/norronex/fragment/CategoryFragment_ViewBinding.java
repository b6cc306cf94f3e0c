/*
 * Assigns CategoryFragment's tab layout and grid fields from views found by id in the given source
 * view, and sets them back to null in unbind.
 */
package com.norronex.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norronex.R;
import com.flyco.tablayout.CommonTabLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or its view has the
    // wrong type.
    target.mTabLayout_4 = Utils.findRequiredViewAsType(source, R.id.tl_4, "field 'mTabLayout_4'", CommonTabLayout.class);
    target.gv2n = Utils.findRequiredViewAsType(source, R.id.gv2n, "field 'gv2n'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout_4 = null;
    target.gv2n = null;
  }
}
