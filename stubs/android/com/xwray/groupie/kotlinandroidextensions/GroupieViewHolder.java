// Replacement for groupie's kotlin-android-extensions holder (not served here), with only the
// members this app calls: finds the row's views by id, once each.
package com.xwray.groupie.kotlinandroidextensions;

import android.util.SparseArray;
import android.view.View;

import kotlinx.android.extensions.LayoutContainer;

public class GroupieViewHolder extends com.xwray.groupie.GroupieViewHolder implements LayoutContainer {
    private final SparseArray<View> views = new SparseArray<>();

    public GroupieViewHolder(View containerView) {
        super(containerView);
    }

    @Override
    public View getContainerView() {
        return itemView;
    }

    /** The view with this id in the row, looked up on first use and cached. */
    public View _$_findCachedViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
