package com.dallarel.android.view.ecommerce;

import static com.dallarel.android.view.ecommerce.ShopTesting.click;
import static com.dallarel.android.view.ecommerce.ShopTesting.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;

import common.util.prefs.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The product search: a submitted keyword opens its results and is kept once in the history. */
@RunWith(RobolectricTestRunner.class)
public class SearchableActivityTest {

    private static SearchView searchView(View view) {
        if (view instanceof SearchView) return (SearchView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SearchView found = searchView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static SearchableActivity search(String... keywords) {
        SearchableActivity search = Robolectric.buildActivity(SearchableActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        search.findViewById(R.id.app_bar_search).performClick();
        for (String keyword : keywords) searchView(search.getWindow().getDecorView()).setQuery(keyword, true);
        return search;
    }

    @Test
    public void aKeywordOpensItsResultsAndIsKeptOnceWhateverItsCase() {
        SearchableActivity search = search("Benih", "BENIH");
        Intent results = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(1, results.getIntExtra("search_result_type", 0));
        assertEquals("BENIH", results.getStringExtra("keyword"));
        assertEquals("[\"Benih\"]", PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "recent_keyword"));

        SearchableActivity again = search();
        View root = again.getWindow().getDecorView();
        assertTrue(shows(root, "Benih"));
        click(root, "Benih");
        assertEquals("Benih", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
    }

    @Test
    public void anUnreadableHistoryIsCleared() {
        PrefsHelper.putString(ApplicationProvider.getApplicationContext(), "recent_keyword", "not json");
        search();
        assertEquals("[]", PrefsHelper.getString(ApplicationProvider.getApplicationContext(), "recent_keyword"));
    }
}
