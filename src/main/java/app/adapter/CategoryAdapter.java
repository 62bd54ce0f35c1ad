package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SelectionBinding;
import app.viewmodel.CategoryTextItemViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows categories as text rows and reports each click with the row's adapter position.
 */
public class CategoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<Category> categories = new ArrayList<>();
    private OnCategoryClickListener listener;

    @Override
    public int getItemCount() {
        return  categories.size();
    }

    /**
     * Keeps the given list itself and must not be null, since getItemCount calls size() on it.
     */
    public void setData(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SelectionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_list_category_text, parent, false);
        return new CategoryViewHolder(binding);
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(Category category, int position);
    }

    /**
     * The listener is optional; clicks are dropped while none is set.
     */
    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public class CategoryViewHolder extends BaseViewHolder
            implements CategoryTextItemViewModel.CategoryClickListener {
        public SelectionBinding binding;
        public CategoryTextItemViewModel viewModel;

        public CategoryViewHolder(SelectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int i) {
            // Runs the base holder's bind before this holder binds its own view model.
            super.bind(i);
            Category category = categories.get(i);
            // The view model is created once per holder and reused on rebind with the new
            // category.
            if (binding.getSelectionViewModel() == null) {
                viewModel = new CategoryTextItemViewModel(itemView.getContext(), category, this);
                binding.setSelectionViewModel(viewModel);
            } else {
                binding.getSelectionViewModel().setCategory(category);
            }
        }

        @Override
        public void onItemCategoryClick(Category category) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is being
                // removed or the data is waiting for layout.
                listener.onCategoryClick(category, getAdapterPosition());
            }
        }
    }
}
