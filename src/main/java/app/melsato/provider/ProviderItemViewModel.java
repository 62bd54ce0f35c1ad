/*
 * Row view model for one provider, exposing name, logo code and action visibility to data binding.
 * setProvider swaps the provider and refreshes every binding, and clicks pass through only for
 * active providers.
 */
package app.melsato.provider;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.databinding.AdapterItem;
import app.util.AppUtils;

import com.dallarel.android.model.PpobList.Data.Datappob;

public class ProviderItemViewModel extends BaseObservable implements AdapterItem {

    private ItemClickListener listener;

    private Datappob provider;

    public ProviderItemViewModel(Context context, ItemClickListener listener,
                                 Datappob provider) {
        this.listener = listener;
        this.provider = provider;
    }

    public void setProvider(Datappob provider) {
        this.provider = provider;
        notifyChange();
    }

    @Bindable
    public int getNameCode() {
        return AppUtils.getFixedLineLogo(provider.getName());
    }

    /**
     * Returns an empty string when no provider is set, so bound text never shows null.
     */
    public String getName() {
        return provider == null ? "" : provider.getName();
    }


    public String getDisplayName() {
        return getName();
    }

    /**
     * GONE only for an active provider; a null provider or any other status shows the action.
     */
    public int getActionVisibility() {
        return provider != null && "active".equals(provider.getStatus()) ?
                View.GONE : View.VISIBLE;
    }

    /**
     * Clicks count only when the action is hidden, that is when the provider is active; a tap on
     * an "out_of_stock" row is ignored.
     */
    public void onClick(View view) {
        if (getActionVisibility() == View.GONE &&
                listener != null) {
            listener.onItemClicked();
        }
    }

    public interface ItemClickListener {
        void onItemClicked();
    }
}
