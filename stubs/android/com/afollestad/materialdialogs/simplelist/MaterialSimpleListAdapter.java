// Replacement for material-dialogs' commons simple list (not served here; the core is), with only
// the members this app calls: the dialog's list of rows; a tap tells the callback which one.
package com.afollestad.materialdialogs.simplelist;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDAdapter;

import java.util.ArrayList;
import java.util.List;

public class MaterialSimpleListAdapter extends RecyclerView.Adapter<MaterialSimpleListAdapter.SimpleListVH> implements MDAdapter {

    public interface Callback {
        void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem item);
    }

    private final List<MaterialSimpleListItem> items = new ArrayList<>();
    private final Callback callback;
    private MaterialDialog dialog;

    public MaterialSimpleListAdapter(Callback callback) {
        this.callback = callback;
    }

    public void add(MaterialSimpleListItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public MaterialSimpleListItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public SimpleListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setCompoundDrawablePadding(pad);
        return new SimpleListVH(row);
    }

    @Override
    public void onBindViewHolder(@NonNull final SimpleListVH holder, int position) {
        MaterialSimpleListItem item = items.get(position);
        holder.text.setText(item.getContent());
        holder.text.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        holder.itemView.setOnClickListener(v -> {
            if (callback != null) {
                int index = holder.getAdapterPosition();
                callback.onMaterialListItemSelected(dialog, index, items.get(index));
            }
        });
    }

    static class SimpleListVH extends RecyclerView.ViewHolder {
        final TextView text;

        SimpleListVH(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
