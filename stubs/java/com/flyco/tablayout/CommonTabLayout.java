// Stand-in for FlycoTabLayout's CommonTabLayout: a row of one TextView per tab; a click on a tab
// selects it and tells the OnTabSelectListener.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private final ArrayList<TextView> titleViews = new ArrayList<>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        super(context);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list leaves the row empty here, while FlycoTabLayout throws IllegalStateException
     * for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        removeAllViews();
        titleViews.clear();
        for (int i = 0; i < tabEntities.size(); i++) {
            final int position = i;
            TextView tv = new TextView(getContext());
            // The entity's icons are never read here, unlike FlycoTabLayout, which shows them
            // beside the title by default.
            tv.setText(tabEntities.get(i).getTabTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            titleViews.add(tv);
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public TextView getTitleView(int tab) {
        return titleViews.get(tab);
    }

    /** The app passes no bold mode: the titles stay as they are. */
    public void setTextBold(int textBold) {
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void updateTabSelection() {
        for (int i = 0; i < titleViews.size(); i++) {
            TextView tv = titleViews.get(i);
            tv.setSelected(i == currentTab);
            tv.setTextColor(i == currentTab ? Color.BLACK : Color.GRAY);
        }
    }
}
