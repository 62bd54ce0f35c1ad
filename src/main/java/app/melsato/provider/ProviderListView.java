/*
 * Lets a screen receive the provider list it should display.
 */
package app.melsato.provider;

import com.dallarel.android.model.PpobList.Data.Datappob;

import java.util.List;

public interface ProviderListView {
    void showProviders(List<Datappob> ppobs);
}
