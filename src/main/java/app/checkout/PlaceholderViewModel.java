/*
 * Empty observable model with no fields or behaviour of its own.
 */
package app.checkout;

import androidx.databinding.BaseObservable;

public class PlaceholderViewModel extends BaseObservable {

}
