/*
 * Fills NovelDetailActivity's view fields from a root view. Each of the nine clickable views gets
 * a debounced listener that forwards to the single onViewClicked. Each clickable view is also
 * stored in a private field here, because unbind needs it to remove the listener after the
 * activity's fields are cleared. If a lookup finds a missing or wrongly typed view it throws,
 * leaving the fields bound so far set and the later ones unset. unbind may run only once: it
 * clears target, then the activity's fields, then the listeners.
 */
package com.norronex.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norronex.R;
import com.norronex.view.ScrollGridView;
import com.norronex.view.ScrollListView;

/**
 * Binds NovelDetailActivity's 26 views and routes clicks on ll_new, tv_iwant1, tv_iwant2, tv_more1,
 * tv_more2, btn_all_chapter, btn_add, btn_read and iv_back to onViewClicked.
 */
public class NovelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a non-null value means the bindings are live.
   */
  private NovelDetailActivity target;

  /**
   * This field and the eight View fields below hold listeners. Each one is the same view as one of
   * the target's fields, kept here so unbind can detach its listener after that field is nulled.
   */
  private View llNewView;

  private View tvIwant1View;

  private View tvIwant2View;

  private View tvMore1View;

  private View tvMore2View;

  private View btnAllChapterView;

  private View btnAddView;

  private View btnReadView;

  private View ivBackView;

  @UiThread
  public NovelDetailActivity_ViewBinding(NovelDetailActivity target) {
    // The decor view spans the whole window, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NovelDetailActivity_ViewBinding(final NovelDetailActivity target, View source) {
    this.target = target;

    // A scratch reference reused for each clickable lookup, holding ll_new, then tv_iwant1, and so
    // on in turn.
    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for the 17 views that get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'tvNewContent'", TextView.class);
    // Clickable views are found and cast in two steps, because the plain view is also stored and
    // given a listener. The message text names both the field and the method for the error thrown
    // when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_new, "field 'llNew' and method 'onViewClicked'");
    target.llNew = Utils.castView(view, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    llNewView = view;
    // Every listener calls the same onViewClicked with the clicked view, so the activity tells
    // ll_new from the buttons by that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_iwant1, "field 'tvIwant1' and method 'onViewClicked'");
    target.tvIwant1 = Utils.castView(view, R.id.tv_iwant1, "field 'tvIwant1'", TextView.class);
    tvIwant1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as tv_iwant1, each with its own listener instance and holder field.
    view = Utils.findRequiredView(source, R.id.tv_iwant2, "field 'tvIwant2' and method 'onViewClicked'");
    target.tvIwant2 = Utils.castView(view, R.id.tv_iwant2, "field 'tvIwant2'", TextView.class);
    tvIwant2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more1, "field 'tvMore1' and method 'onViewClicked'");
    target.tvMore1 = Utils.castView(view, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "field 'tvMore2' and method 'onViewClicked'");
    target.tvMore2 = Utils.castView(view, R.id.tv_more2, "field 'tvMore2'", TextView.class);
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gv31 and gv110 must be ScrollGridView instances in the layout, or the cast throws; the id
    // gv1_10 fills the field gv110.
    target.gv31 = Utils.findRequiredViewAsType(source, R.id.gv31, "field 'gv31'", ScrollGridView.class);
    target.gv110 = Utils.findRequiredViewAsType(source, R.id.gv1_10, "field 'gv110'", ScrollGridView.class);
    // The chapter button follows the same find, cast, store and listen steps as the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.btn_all_chapter, "field 'btnAllChapter' and method 'onViewClicked'");
    target.btnAllChapter = Utils.castView(view, R.id.btn_all_chapter, "field 'btnAllChapter'", Button.class);
    btnAllChapterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvNewContentTime = Utils.findRequiredViewAsType(source, R.id.tv_new_content_time, "field 'tvNewContentTime'", TextView.class);
    // lv and lv_record must both be ScrollListView instances in the layout.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ScrollListView.class);
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ScrollListView.class);
    // btn_add and btn_read are bound one after the other and both forward to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two coin text views, the scroll view and iv1 and iv2 are display-only fields without
    // listeners.
    target.tvAllCoin1 = Utils.findRequiredViewAsType(source, R.id.tv_all_coin1, "field 'tvAllCoin1'", TextView.class);
    target.tvAllCoin2 = Utils.findRequiredViewAsType(source, R.id.tv_all_coin2, "field 'tvAllCoin2'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    // iv_back is bound last; if any earlier lookup throws, it is never found and has no listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    // Copied to a local so the fields can be cleared after this.target is set to null.
    NovelDetailActivity target = this.target;
    // A repeat unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 26 fields are nulled, so after unbind no view is reachable through the activity.
    target.tvTitle = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.iv = null;
    target.tvContent = null;
    target.tvNewContent = null;
    target.llNew = null;
    target.tvIwant1 = null;
    target.tvIwant2 = null;
    target.tvMore1 = null;
    target.tvMore2 = null;
    target.gv31 = null;
    target.gv110 = null;
    target.btnAllChapter = null;
    target.tvGrade = null;
    target.tvNewContentTime = null;
    target.lv = null;
    target.lv_record = null;
    target.btnAdd = null;
    target.btnRead = null;
    target.tvAllCoin1 = null;
    target.tvAllCoin2 = null;
    target.scrollView = null;
    target.iv1 = null;
    target.iv2 = null;
    target.ivBack = null;

    // Each listener is removed before its holder is dropped, which also drops the listener's
    // reference to the old activity.
    llNewView.setOnClickListener(null);
    llNewView = null;
    tvIwant1View.setOnClickListener(null);
    tvIwant1View = null;
    tvIwant2View.setOnClickListener(null);
    tvIwant2View = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
    btnAllChapterView.setOnClickListener(null);
    btnAllChapterView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
    // The back icon's listener is removed last, matching the order in which the views were bound.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
