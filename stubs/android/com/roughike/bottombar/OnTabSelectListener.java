package com.roughike.bottombar;

/**
 * Stand-in for the bottom-bar library's listener (the library is not served here): told the id
 * of the tab that became selected.
 */
public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
