/*
 * Stores recent search keywords in preferences under "recent_keyword" as a JSON string list,
 * written and read with Jackson. It also exposes visibility flags for the history and product
 * sections. The constructor loads the keywords into the callback and sets the history visibility,
 * then reports a product list. The callback is called during construction, so it must be ready
 * before this object is built.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableInt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dallarel.android.model.Product;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import common.util.prefs.PrefsHelper;

public class RecentSearchViewModel extends BaseObservable {
    public ObjectMapper mapper = new ObjectMapper();
    public Context context;
    public SearchCallback callback;

    public ObservableInt productsVisibility;
    public ObservableInt historyVisibility;

    public RecentSearchViewModel(Context ctx, SearchCallback callback){
        this.context = ctx;
        this.callback = callback;
        historyVisibility = new ObservableInt(View.GONE);
        productsVisibility = new ObservableInt(View.VISIBLE);
        showRecentKeywords();
        loadProducts();
    }

    /**
     * Duplicates are found case-insensitively, so "Oli" is not added when "oli" is already stored;
     * a new keyword goes at the end. The stored value is first reset to an empty list and then
     * overwritten with the updated list; if serialising fails, the empty list remains.
     */
    public void addRecentKeyword(String keyword){
        List<String> keywords = loadRecentKeywords();
        boolean exists = false;
        for (String str : loadRecentKeywords()) {
            if(str.equalsIgnoreCase(keyword)){
                exists = true;
                break;
            }
        }

        if(!exists){
            keywords.add(keyword);
        }
        clearRecentKeywords();

        try {
            String json = mapper.writeValueAsString(keywords);
            PrefsHelper.putString(context,"recent_keyword",json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes an empty JSON array rather than removing the key, so a later load parses an empty
     * list.
     */
    public final void clearRecentKeywords(){
        try {
            String json = mapper.writeValueAsString(new ArrayList<>());
            PrefsHelper.putString(context,"recent_keyword",json);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }



    /**
     * Malformed stored JSON raises an IOException. The stored value is then reset to an empty
     * list, and the empty starting list is returned.
     */
    public final List<String> loadRecentKeywords(){
        List<String> keywords = new ArrayList<>();
        String json = PrefsHelper.getString(context,"recent_keyword");
        try {
            keywords = mapper.readValue(json, new TypeReference<List<String>>(){});
        } catch (IOException e) {
            e.printStackTrace();
            clearRecentKeywords();
        }
        return keywords;
    }

    /**
     * Does nothing without a callback. The history section is visible only when at least one
     * keyword is stored.
     */
    public final void showRecentKeywords(){
        if(callback != null){
            List<String> keywords = loadRecentKeywords();
            callback.onKeywordsLoaded(keywords);
            if(keywords.size() > 0){
                historyVisibility.set(View.VISIBLE);
            }else {
                historyVisibility.set(View.GONE);
            }
        }
    }

    /**
     * Passes a new empty list to the callback; its size is checked only after the callback
     * returns.
     */
    public final void loadProducts(){
        if(callback != null){
            List<Product> items = new ArrayList<>();
            callback.onProductsLoaded(items);
            if(items.size() > 0){
                productsVisibility.set(View.GONE);
            }else {
                productsVisibility.set(View.GONE);
            }
        }
    }

    public interface SearchCallback {
        void onKeywordsLoaded(List<String> keywords);
        void onProductsLoaded(List<Product> list);
    }
}
