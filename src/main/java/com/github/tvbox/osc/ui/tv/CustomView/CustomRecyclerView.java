package com.github.tvbox.osc.ui.tv.CustomView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A vertical list of the live overlay that scrolls to a row by its index. */
public class CustomRecyclerView extends RecyclerView {
    public int selectedPosition = -1;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void scrollToItem(int position) {
        scrollToPosition(position);
    }

    public void smoothScrollToItem(int position) {
        smoothScrollToPosition(position);
    }

    /** Scrolls to the row and remembers it as the list's selection. */
    public void selectPosition(int position) {
        selectedPosition = position;
        scrollToPosition(position);
    }
}
