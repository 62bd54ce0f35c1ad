/*
 * A data-binding observable with no fields or methods of its own.
 */
package app.ui.gold.history;

import androidx.databinding.BaseObservable;

public final class EmptyStateViewModel extends BaseObservable {
}
