/*
 * Binds one search keyword row. The displayed text capitalises the first letter, so "oli" becomes
 * "Oli". A click reports the product field and the keyword to the listener, if one is set.
 */
package app.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Product;

public class KeywordViewModel extends BaseObservable{
    public Product product;
    public String keyword;
    public KeywordClickListener listener;

    public interface KeywordClickListener {
        void onKeywordClick(Product product, String keyword);
    }

    public KeywordViewModel(Context context, String keyword, KeywordClickListener listener){
        this.keyword = keyword;
        this.listener = listener;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
        notifyChange();
    }

    public String getDisplayKeyword(){
        // An empty keyword throws StringIndexOutOfBoundsException from substring(0,1).
        return keyword.substring(0,1).toUpperCase() +keyword.substring(1);
    }

    public void onItemKeywordClick(View v){
        if(listener != null){
            listener.onKeywordClick(product, keyword);
        }
    }

}
