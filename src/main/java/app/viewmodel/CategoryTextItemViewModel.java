package app.viewmodel;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Category;

/**
 * Row model for one category. The context argument is not kept.
 */
public class CategoryTextItemViewModel extends BaseObservable {

    public interface CategoryClickListener {
        void onItemCategoryClick(Category item);
    }

    public Category category;
    public final CategoryClickListener clickListener;

    public CategoryTextItemViewModel(Context context, Category category, CategoryClickListener clickListener) {
        this.category = category;
        this.clickListener = clickListener;
    }

    public void setCategory(Category category) {
        this.category = category;
        notifyChange();
    }

    /**
     * Names may carry HTML, which is rendered to plain text, so "A &amp; B" shows as "A & B". A
     * null category or name gives "".
     */
    public String getCategoryName() {
        if (category == null || category.getName() == null) return "";
        String categoryName = category.getName();
        return Html.fromHtml(categoryName).toString();
    }

    /**
     * With no listener, clicks are ignored. The current category is passed even when it is null.
     */
    public void onItemCategoryClick(View view) {
        if (clickListener != null) {
            clickListener.onItemCategoryClick(category);
        }
    }

}
