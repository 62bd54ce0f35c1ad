/*
 * Shows the four time ranges as tappable labels, highlighting the selected one. A tap stores the
 * tapped position in selectedIndex and rebinds every row; binding the selected row is what reports
 * the index to the listener, so selection reaches the chart through the rebind, including the
 * first bind of index 0.
 */
package app.gold.chart;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseViewHolder;

import com.dallarel.android.R;

/**
 * Adapter for time range attached to gold chart
 */

public class RangeAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Null until setOnRangeSelectedListener is called; binds before then report nothing.
     */
    public OnRangeSelectedListener listener;
    /**
     * Position here is the index handed to the listener, so reordering changes which history gets
     * loaded.
     */
    public String[] ranges = {"7 hari", "1 bulan", "3 bulan", "6 bulan"};

    /**
     * Starts at 0, so the first range is highlighted and reported on the first bind.
     */
    public int selectedIndex = 0;

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ranges.length;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_range_gold_history, parent, false);
        return new RangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(int selectedIndex);
    }

    public class RangeViewHolder extends BaseViewHolder {

        public TextView label;

        public RangeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.header_range_tv);
        }

        @Override
        public void bind(int currentView) {
            super.bind(currentView);
            label.setText(ranges[currentView]);

            // One dp converted to pixels and truncated; at density 3.0 this is 3 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    1, itemView.getContext().getResources().getDisplayMetrics());

            LinearLayout.LayoutParams labelParam = (LinearLayout.LayoutParams) label.getLayoutParams();
            // Every label but the last gets a right margin, leaving gaps only between labels.
            if (currentView == (ranges.length - 1)) {
                labelParam.setMargins(0, 0, 0, 0);
                label.setLayoutParams(labelParam);
            } else {
                labelParam.setMargins(0, 0, margin, 0);
                label.setLayoutParams(labelParam);
            }

            if (selectedIndex == currentView) {
                label.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.pale_grey));
                label.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.tree_green));
                label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Firing from bind means every rebind of the selected row reports it again.
                if (listener != null){
                    listener.onRangeSelected(currentView);
                }
            } else {
                label.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                label.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                label.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.battleship_grey));
            }
            // A click only records the position; notifyDataSetChanged rebinds all rows, and the
            // newly selected row's bind notifies the listener.
            itemView.setOnClickListener(view -> {
                selectedIndex = (currentView);
                notifyDataSetChanged();
            });
        }
    }
}
