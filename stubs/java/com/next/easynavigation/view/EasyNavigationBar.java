// Stand-in for EasyNavigationBar: a content area showing one fragment at a time over a row of
// tabs (icon and title). A tab click asks the OnTabClickListener first and switches only when it
// returns false; selectTab switches without asking.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }

    private static final int NORMAL_TEXT_COLOR = Color.parseColor("#666666");

    private final FrameLayout content;
    private final LinearLayout tabRow;
    private final List<TextView> tabViews = new ArrayList<>();

    private String[] titleItems;
    private int[] normalIconItems;
    private int[] selectIconItems;
    private int selectTextColor;
    private List<Fragment> fragmentList;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int currentTab;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * There is no swiping between pages here, so nothing changes.
     */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    /**
     * Makes the tabs and adds every fragment at once, all hidden but the first.
     */
    public void build() {
        tabRow.removeAllViews();
        tabViews.clear();
        for (int i = 0; i < titleItems.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titleItems[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTabClickListener == null || !onTabClickListener.onTabClickEvent(v, position)) {
                        selectTab(position);
                    }
                }
            });
            tabViews.add(tab);
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.add(content.getId(), fragmentList.get(i));
            if (i != currentTab) {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitNow();
        updateTabs();
    }

    /**
     * Shows the fragment at position. Allowing state loss because the activity may call this
     * while stopped (e.g. from onRestart), after its state was saved.
     */
    public void selectTab(int position) {
        fragmentManager.beginTransaction()
                .hide(fragmentList.get(currentTab))
                .show(fragmentList.get(position))
                .commitNowAllowingStateLoss();
        currentTab = position;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < tabViews.size(); i++) {
            TextView tab = tabViews.get(i);
            boolean selected = i == currentTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectTextColor : NORMAL_TEXT_COLOR);
            tab.setCompoundDrawablesWithIntrinsicBounds(0, selected ? selectIconItems[i] : normalIconItems[i], 0, 0);
        }
    }
}
