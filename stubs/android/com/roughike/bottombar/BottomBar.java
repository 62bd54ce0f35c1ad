package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the bottom-bar library's BottomBar (the library is not served here): a row whose
 * child views are its tabs, each tab known by its view id. A click or selectTabAtPosition selects
 * a tab and tells the listener its id; setting a listener tells it the selected tab at once.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int selected;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> selectTabAtPosition(position));
        }
        show();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        notifySelected();
    }

    public void selectTabAtPosition(int position) {
        if (position < 0 || position >= getChildCount() || position == selected) return;
        selected = position;
        show();
        notifySelected();
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == selected);
    }

    private void notifySelected() {
        View tab = getChildAt(selected);
        if (listener != null && tab != null) listener.onTabSelected(tab.getId());
    }
}
