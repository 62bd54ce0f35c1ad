/*
 * Data-binding model that shows the name of one attribute of a product, picked by index. update
 * swaps both product and index and calls notifyChange, so bound views read the new name.
 */
package app.viewmodel;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Product;

public class AttributeViewModel extends BaseObservable {

    public Product product;
    public int position;

    public AttributeViewModel(Product product, int position) {
        this.product = product;
        this.position = position;
    }

    public void update(Product product, int position) {
        this.product = product;
        this.position = position;
        notifyChange();
    }

    public String getAttributeName() {
        return product.getAttributes().get(position).getName();
    }
}
