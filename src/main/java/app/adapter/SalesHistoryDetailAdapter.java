/*
 * Shows one sales history in two sections of a SectionedRecyclerViewAdapter. Section 0 has a
 * hidden header and one summary row bound to SalesHistoryDetailViewModel. Section 1 has a titled
 * header and one row per history detail bound to SalesDetailViewModel. The section picks the view
 * type, the view type picks the holder, and the bind methods cast the holder back by section, so
 * the three must stay in step.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding2.ItemListSalesHistoryDetailBinding;
import app.databinding2.ItemInfoBinding;
import app.viewmodel.SalesDetailViewModel;
import app.viewmodel.SalesHistoryDetailViewModel;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;
import com.dallarel.android.R;
import com.dallarel.android.model.SalesHistory;

public class SalesHistoryDetailAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {

    private SalesHistory.Data.History history = new SalesHistory.Data.History();

    public void setHistory(SalesHistory.Data.History history) {
        this.history = history;
        notifyDataSetChanged();
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // section header view type
            case -2:
                // Header rows use plain inflation, not data binding; the header holder looks up
                // its views by id.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_header_view, parent, false);
                return new HeaderViewHolder(view);
            case 0:
                // Type 0 comes only from section 0 and gets the summary layout.
                ItemInfoBinding historyInfoBinding = DataBindingUtil.inflate(inflater, R.layout.header_sales_history_detail, parent, false);
                return new HistoryViewHolder(historyInfoBinding);
            case 1:
                ItemListSalesHistoryDetailBinding detailInfoBinding = DataBindingUtil.inflate(inflater, R.layout.item_list_sales_history_detail, parent, false);
                return new DetailViewHolder(detailInfoBinding);
            default:
                // Any other type falls back to a HistoryViewHolder on the detail row layout.
                ItemInfoBinding itemInfoBinding = DataBindingUtil.inflate(inflater, R.layout.item_list_sales_history_detail, parent, false);
                return new HistoryViewHolder(itemInfoBinding);
        }
    }

	@Override
    public int getSectionCount() {
        return 2;
    }

    @Override
    public int getItemCount(int groupPosition) {
        if (groupPosition == 0) {
            return 1;
        } else {
            // Example: a history with 3 details gives section 1 three rows. The list then shows a
            // hidden header, one summary row, a titled header and three detail rows. A null
            // history gives section 1 no rows.
            return history == null ? 0 :history.getDetails().size();
        }
    }

    @Override
    public int getItemViewType(int groupPosition, int childPosition, int laim) {
        // Only the section decides the type; the child position and the last argument are not
        // consulted.
        if (groupPosition == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder holder, int groupPosition, boolean expanded) {
        // Section 0's header is set to GONE so the summary row takes no header space. Section 1
        // sets its header back to VISIBLE because both headers share one view type and their
        // holders can be recycled between sections.
        if (groupPosition == 0) {
            ((HeaderViewHolder) holder).container.setVisibility(View.GONE);
        }else if (groupPosition == 1) {
            HeaderViewHolder detailViewHolder = (HeaderViewHolder) holder;
            detailViewHolder.container.setVisibility(View.VISIBLE);
            detailViewHolder.titleView.setText("List Penjualan");
        }
    }

    @Override
    public void onBindViewHolder(SectionedViewHolder holder, int groupPosition, int childPosition, int
		flatPosition) {
        if (groupPosition == 0) {
            ((HistoryViewHolder) holder).bindHistory(history);
        } else if (groupPosition == 1) {
            // childPosition indexes the details list directly, matching the count getItemCount
            // gives for this section.
            SalesHistory.Data.History.Detail detail = history.getDetails().get(childPosition);
            ((DetailViewHolder) holder).bindDetail(detail);
        }
    }

    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int groupPosition) {
    }

    public class HeaderViewHolder extends SectionedViewHolder {
        LinearLayout container;
        TextView titleView;

        public HeaderViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.headerLayout);
            titleView = view.findViewById(R.id.htvw_category);
            // setTextSize with a plain number uses scaled pixels, so the title follows the user's
            // font size setting.
            titleView.setTextSize(13);
        }
    }

    public class HistoryViewHolder extends SectionedViewHolder {

        ItemInfoBinding binding;
        private SalesHistoryDetailViewModel presenter;

        public HistoryViewHolder(ItemInfoBinding binding) {
            super(binding.infoContainer);
            this.binding = binding;
        }

        public void bindHistory(SalesHistory.Data.History item) {
            // The summary view model is built on the first bind and later receives the new history
            // through setHistory.
            if (binding.getItem() == null) {
                presenter = new SalesHistoryDetailViewModel(itemView.getContext(), item);
                binding.setItem(presenter);
            } else {
                binding.getItem().setHistory(item);
            }
        }
    }

    public class DetailViewHolder extends SectionedViewHolder {

        ItemListSalesHistoryDetailBinding binding;
        private SalesDetailViewModel presenter;

        public DetailViewHolder(ItemListSalesHistoryDetailBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        public void bindDetail(SalesHistory.Data.History.Detail detail) {
            // Details follow the same pattern: the view model is created once, then the detail is
            // swapped on each rebind.
            if (binding.getItemModel() == null) {
                presenter = new SalesDetailViewModel(itemView.getContext(), detail);
                binding.setItemModel(presenter);
            } else {
                binding.getItemModel().setDetail(detail);
            }
        }
    }
	
}
