// Replacement for groupie (com.xwray.groupie, not served here), with only the members this app
// calls: rows that a GroupAdapter shows in order.
package com.xwray.groupie;

public interface Group {
    int getItemCount();

    Item getItem(int position);
}
