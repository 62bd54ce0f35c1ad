/*
 * Shows a list of Login.User entries in a RecyclerView, one row per user, each row bound through
 * data binding to a CustomerDetailViewModel. setUsers swaps the whole list and redraws every row.
 * Each view holder keeps the view model it creates on its first bind and afterwards only hands it
 * the next user.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.SummaryInfoBinding;
import app.viewmodel.CustomerDetailViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.Login;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerViewHolder> {

    private List<Login.User> users = new ArrayList<>();

    public CustomerListAdapter() {
        // Starts with an immutable empty list, so getItemCount returns 0 before setUsers is
        // called.
        users = Collections.emptyList();
    }

    public void setUsers(List<Login.User> users) {
        // Keeps the caller's list reference as given. It must not be null, because getItemCount
        // calls size on it.
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public CustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        SummaryInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_list_customer, parent, false);
        return new CustomerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CustomerViewHolder holder, int position) {
        holder.bind(users.get(position));
    }

    public static class CustomerViewHolder extends RecyclerView.ViewHolder implements CustomerDetailViewModel.UserDetailListener {
        private SummaryInfoBinding binding;
        private CustomerDetailViewModel presenter;

        public CustomerViewHolder(SummaryInfoBinding itemView) {
            super(itemView.container);
            this.binding = itemView;
        }

        public void bind(Login.User user) {
            // The view model is built once per holder. A recycled holder keeps it and only
            // receives the new user through setUser.
            if (binding.getSummary() == null) {
                presenter = new CustomerDetailViewModel(itemView.getContext(), this, user);
                binding.setSummary(presenter);
            } else {
                binding.getSummary().setUser(user);
            }
        }

    }
}
