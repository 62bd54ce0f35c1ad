/*
 * Maps a provider's status string to the colors, label and overlay visibility that a list row
 * shows. Every getter compares the status with "active", and the label and text color also check
 * "out_of_stock". Any other value, null included, falls into the last branch.
 */
package app.melsato.pdam;

import android.content.Context;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

public final class ProviderStatusStyle {

    private final PpobList.Data.Datappob provider;
    private final Context context;

    public ProviderStatusStyle(PpobList.Data.Datappob data, Context context) {
        this.provider = data;
        this.context = context;
    }

    public String getName() {
        return provider.getName();
    }

    /**
     * Out-of-stock and every other non-active status share cloudy_blue; only "active" gets
     * charcoal_grey_two.
     */
    @ColorInt
    public int getStatusColor() {
        return "active".equals(provider.getStatus())
                ? ContextCompat.getColor(context, R.color.charcoal_grey_two)
                : ContextCompat.getColor(context, R.color.cloudy_blue);
    }

    /**
     * Worked case: "out_of_stock" gives the oos string in parentheses, while null or "maintenance"
     * gives the interference string in parentheses; "active" gives an empty label.
     */
    public String getStatusLabel() {

        return "active".equals(provider.getStatus())
                ? ""
                : "out_of_stock".equals(provider.getStatus())
                ? "(" + context.getString(R.string.oos) + ")"
                : "(" + context.getString(R.string.interference) + ")";
    }

    public int getStatusTextColor() {

        return "active".equals(provider.getStatus())
                ? ContextCompat.getColor(context, R.color.white)
                : "out_of_stock".equals(provider.getStatus())
                ? ContextCompat.getColor(context, R.color.dot_orange)
                : ContextCompat.getColor(context, R.color.red_hard);
    }

    public boolean isActive() {

        return "active".equals(provider.getStatus())
                ? true : false;
    }

    /**
     * Visible for every status except "active", so it is VISIBLE exactly when isActive returns
     * false.
     */
    public int getOverlayVisibility() {
        return !"active".equals(provider.getStatus())
                ? View.VISIBLE
                : View.GONE;
    }
}
