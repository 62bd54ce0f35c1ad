// Replacement for MPAndroidChart (not served here), with only the members this app calls: the
// chart's description text, which this replacement never draws.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
