package app.home.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemHomePageMenuBinding;

import com.dallarel.android.R;
import com.dallarel.android.model.mainmenu.MenuItemModel;

import java.util.ArrayList;
import java.util.List;

/** The home screen's menu grid: one item_home_page_menu per menu, its clicks sent to the actions. */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {
    private final MenuActions actions;
    private final List<MenuItemModel> items = new ArrayList<>();

    public MenuAdapter(MenuActions actions) {
        this.actions = actions;
    }

    public void updateItems(List<MenuItemModel> menus) {
        items.clear();
        items.addAll(menus);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemHomePageMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_home_page_menu, parent, false);
        return new MenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.setItem(new MenuItemViewModel(items.get(position), actions));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ItemHomePageMenuBinding binding;

        MenuViewHolder(ItemHomePageMenuBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
