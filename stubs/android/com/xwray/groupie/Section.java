// Replacement for groupie (com.xwray.groupie, not served here), with only the members this app
// calls: a run of groups shown one after another.
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.List;

public class Section implements Group {
    private final List<Group> children = new ArrayList<>();

    public void add(Group group) {
        children.add(group);
    }

    public void clear() {
        children.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group child : children) count += child.getItemCount();
        return count;
    }

    @Override
    public Item getItem(int position) {
        for (Group child : children) {
            if (position < child.getItemCount()) return child.getItem(position);
            position -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount());
    }
}
