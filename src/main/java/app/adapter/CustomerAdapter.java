/*
 * Lists users so one can be picked as the customer, binding each Login.User to its row through a
 * UserViewModel. A tap on a row returns that user to the hosting ChooseCustomerActivity as its
 * result and closes it. setUsers replaces the list and redraws, and rows read it by position.
 */
package app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ItemListChooseCustomerBinding;
import app.viewmodel.UserViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Login;
import com.dallarel.android.view.dgw.ChooseCustomerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {
    public List<Login.User> users = new ArrayList<>();

    public CustomerAdapter() {
        // Starts with an immutable empty list; setUsers swaps in a new list rather than adding to
        // this one.
        this.users = Collections.emptyList();
    }

    public void setUsers(List<Login.User> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ItemListChooseCustomerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_list_choose_customer, viewGroup, false);
        return new CustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder customerViewHolder, int position) {
        customerViewHolder.bind(users.get(position));
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements UserViewModel.UserSelectListener {
        public ItemListChooseCustomerBinding binding;
        public UserViewModel viewModel;

        public CustomerViewHolder(ItemListChooseCustomerBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        /**
         * Called through the UserViewModel, which gets this holder as its listener. The row's
         * context must be a ChooseCustomerActivity, or the casts throw ClassCastException. The
         * user goes back under the extra key "customer" with RESULT_OK.
         */
        @Override
        public void onUserSelected(Login.User user) {
            Intent intent = new Intent();
            intent.putExtra("customer", user);
            ((ChooseCustomerActivity) itemView.getContext()).setResult(Activity.RESULT_OK, intent);
            ((ChooseCustomerActivity) itemView.getContext()).finish();
        }

        /**
         * Creates the view model once per holder and only swaps the user on reuse, so the listener
         * given at creation stays in place.
         */
        public void bind(Login.User user) {
            if (binding.getViewModel() == null) {
                viewModel = new UserViewModel(itemView.getContext(), this, user);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setUser(user);
            }
        }
    }
}
