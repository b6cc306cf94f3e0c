package com.norronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView extends ListView {

    public ScrollListView(Context context){

        super(context);

    }

    public ScrollListView(Context context, AttributeSet attrs){

        super(context,attrs);

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measure at the largest possible height so every item is laid out inside an outer scroll view
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,

                MeasureSpec.AT_MOST);

        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec packs its mode into the top two
        // bits of the int.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
