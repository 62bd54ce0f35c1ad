/*
 * Binding model for one category row: it holds a Category and a click listener, exposes the
 * category's image and name to the layout, and forwards a row click to the listener with the
 * current category. setCategory swaps the category and calls notifyChange, so every bound getter
 * is read again.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import app.ClaimCallback;

import com.dallarel.android.model.Category;

public class CategoryItemViewModel extends BaseObservable implements ClaimCallback {
    public Category category;
    public CategoryClickListener listener;

    public interface CategoryClickListener {
        void onItemKategoriClick(Category category);
    }

    public CategoryItemViewModel(Context context, Category category, CategoryClickListener listener) {
        this.category = category;
        this.listener = listener;
    }

    public void setCategory(Category category) {
        this.category = category;
        notifyChange();
    }

    public String getImageUrl() {
        return category.getImage();
    }

    public String getCategoryName() {
        // A null category or a null name gives an empty label instead of null text.
        if (category != null && category.getName() != null) {
            return category.getName();
        } else {
            return "";
        }
    }

    public void onItemKategoriClick(View view) {
        if (listener != null) {
            listener.onItemKategoriClick(category);
        }
    }
}
