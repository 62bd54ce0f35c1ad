/*
 * Holds two-column string rows and exposes both cells of the row at selectedIndex. rows must be
 * set before either getter runs, and the selected array needs at least two entries. The side
 * visibilities start as GONE.
 */
package app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import java.util.List;

public class KeyValueListViewModel extends BaseObservable {

    public int selectedIndex;
    public ObservableInt leftVisibility = new ObservableInt(View.GONE);
    public ObservableInt rightVisibility = new ObservableInt(View.GONE);
    public List<String[]> rows;

    public String getFirstColumn() {

        return rows.get(selectedIndex)[0];
    }

    public String getSecondColumn() {

        return rows.get(selectedIndex)[1];
    }
}
