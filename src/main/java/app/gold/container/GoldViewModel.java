/*
 * An observable data-binding model that holds no state or members.
 */
package app.gold.container;

import androidx.databinding.BaseObservable;

public final class GoldViewModel extends BaseObservable {
}
