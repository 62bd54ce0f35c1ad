package app.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.model.Product;

import common.util.prefs.PrefsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The search screen's history of keywords, kept in the preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecentSearchViewModelTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<String> shown = new ArrayList<>();
    private final RecentSearchViewModel.SearchCallback callback = new RecentSearchViewModel.SearchCallback() {
        @Override
        public void onKeywordsLoaded(List<String> keywords) {
            shown.clear();
            shown.addAll(keywords);
        }

        @Override
        public void onProductsLoaded(List<Product> list) {
        }
    };

    @Test
    public void aKeywordIsKeptOnceWhateverItsCaseAndTheHistoryShows() {
        RecentSearchViewModel model = new RecentSearchViewModel(context, callback);
        model.addRecentKeyword("Pupuk");
        model.addRecentKeyword("benih");
        model.addRecentKeyword("PUPUK");
        model.showRecentKeywords();
        assertEquals(Arrays.asList("Pupuk", "benih"), shown);
        assertEquals(View.VISIBLE, model.historyVisibility.get());
    }

    @Test
    public void anUnreadableHistoryIsClearedAndHidden() {
        PrefsHelper.putString(context, "recent_keyword", "not json");
        RecentSearchViewModel model = new RecentSearchViewModel(context, callback);
        assertEquals(0, shown.size());
        assertEquals(View.GONE, model.historyVisibility.get());
        assertEquals("[]", PrefsHelper.getString(context, "recent_keyword"));
    }
}
