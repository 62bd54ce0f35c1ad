/*
 * Drives a voucher selection list that shows either brands or the nominal amounts (SKUs) of the
 * selected brand. The content type passed to setData chooses between them, and any other type
 * gives error rows. A brand tap stores its position in selectedBrand and reports it to the
 * SelectionListener. Nominal rows then read that brand's SKU list, and a nominal tap records
 * selectedNominal and reports both positions. All holders share items, contentType, selectedBrand
 * and selectedNominal and read them at bind time, so a redraw shows rows for the current type and
 * brand.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ActionButtonBinding;
import app.databinding2.AvatarBinding;
import app.databinding2.ItemVoucherGameHeaderBinding;
import app.databinding2.NominalBinding;
import app.viewmodel.PpobBrandViewModel;
import app.viewmodel.PpobNominalViewModel;
import app.viewmodel.TextViewModel;
import app.viewmodel.VoucherTypeViewModel;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class VoucherGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays -1 until setData runs, which counts as the error case.
     */
    private int contentType = -1; // 1 = brand, 2 = nominal, other = error
    private List<PpobList.Data> items = new ArrayList<>();
    /**
     * Index into items of the brand whose SKUs are shown in nominal mode; it starts at the first
     * brand.
     */
    private int selectedBrand = 0;
    /**
     * -1 means no nominal has been chosen yet, so no row position matches it.
     */
    private int selectedNominal = -1;
    private String errorMessage;

    @Override
    public int getItemCount() {
        // Brand mode shows one row per brand, or a single row when the list is empty.
        if (contentType == 1) {
            return (items == null || items.size() == 0) ? 1 : items.size();
        } else if (contentType == 2) {
            if (items == null || items.size() == 0) {
                return 1;
            }

            // Nominal mode counts the SKUs of the selected brand. For example, a brand with 5 SKUs
            // gives 5 rows, and an empty brand or SKU list still gives 1 row.
            List<PpobList.Data.Datappob> nominals = items.get(selectedBrand).getSkus();
            if (nominals == null || nominals.size() == 0) {
                return 1;
            }

            return nominals.size();
        }
        // Any other content type shows one error row per item.
        return  items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the mode, not the position: 2 for nominals, 1 for brands, and 3
        // otherwise, which the default branch of onCreateViewHolder turns into an error row.
        if (contentType == 2) {
            return 2;
        } else if (contentType ==1) {
            return 1;
        }
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's own view type, so each cast matches the holder built for that
        // type in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            ((HeaderViewHolder) holder).bindHeader();
        } else if (holder.getItemViewType() == 1) {
            ((BrandViewHolder) holder).bind(items);
        } else if (holder.getItemViewType() == 2) {
            ((NominalViewHolder) holder).bind(items);
        } else if (holder.getItemViewType() == 3) {
            ((ErrorViewHolder) holder).bind(errorMessage);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All four layouts are inflated on every call; only the one matching viewType is wrapped
        // and returned.
        ItemVoucherGameHeaderBinding headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_voucher_game_header, parent, false);
        AvatarBinding brandBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_voucher_game_brand, parent, false);
        NominalBinding nominalBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_voucher_game_nominal, parent, false);
        ActionButtonBinding errorBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_error_layout, parent, false);

        switch (viewType) {
            case 0:
                return new HeaderViewHolder(headerBinding);
            case 1:
                return new BrandViewHolder(brandBinding);
            case 2:
                return new NominalViewHolder(nominalBinding);
            default:
                return new ErrorViewHolder(errorBinding);
        }
    }

    /**
     * Type and items are replaced together before the full redraw, so the count, the view type and
     * every bind see the same mode.
     */
    public void setData(List<PpobList.Data> items, int type) {
        contentType = type;
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Only error rows show this message; the redraw rebinds them with the new text.
     */
    public void setErrorMessage(String message) {
        errorMessage = message;
        this.notifyDataSetChanged();
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder implements PpobBrandViewModel.BrandSelectListener {
        private AvatarBinding binding;
        private PpobBrandViewModel viewModel;
        public BrandViewHolder(AvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Empty lists leave the row unbound. Otherwise the brand at this holder's adapter position
         * is bound, with the view model created once and its data swapped when the row is
         * recycled.
         */
        public void bind(List<PpobList.Data> items) {
            if (items == null || items.size() == 0) {
                return;
            }
            if (binding.getAvatar() == null) {
                viewModel = new PpobBrandViewModel(itemView.getContext(), this, items.get(getAdapterPosition()));
                binding.setAvatar(viewModel);
            } else {
                binding.getAvatar().setData(items.get(getAdapterPosition()));
            }
        }

        @Override
        public void onBrandClick() {
            if (listener != null) {
                selectedBrand = getAdapterPosition();
                listener.onBrandSelected(items, selectedBrand);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private ItemVoucherGameHeaderBinding binding;
        private VoucherTypeViewModel viewModel;
        public HeaderViewHolder(ItemVoucherGameHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The header view model follows the current content type, created once and updated on
         * later binds.
         */
        public void bindHeader() {
            if (binding.getViewModel() == null) {
                viewModel = new VoucherTypeViewModel(contentType);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setType(contentType);
            }
        }
    }

    public class NominalViewHolder extends RecyclerView.ViewHolder implements PpobNominalViewModel.NominalSelectListener {
        private NominalBinding binding;
        private PpobNominalViewModel viewModel;
        public NominalViewHolder(NominalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(List<PpobList.Data> items) {
            Timber.d("selected brand position" + selectedBrand);
            Boolean selected = getAdapterPosition() == selectedNominal;
            if (items == null || items.size() == 0) {
                Timber.d("brands data in nominalviewholder is : " + 0);
                return;
            }
            List<PpobList.Data.Datappob> nominals = items.get(selectedBrand).getSkus();
            // Returns without binding when the selected brand has no SKUs or no SKU at this row's
            // position.
            if (items.get(selectedBrand) == null || nominals == null || nominals.size() == 0 || nominals.get(getAdapterPosition() )== null) {
                Timber.d("nominals data in nominalviewholder is : " + 0);
                return;
            }
            // The view model is created once per holder; later binds only give it the SKU at this
            // row's position.
            if (binding.getViewModel() == null) {
                viewModel = new PpobNominalViewModel(itemView.getContext(), this, nominals.get(getAdapterPosition() ));
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setItem(nominals.get(getAdapterPosition() ));
            }
        }

        @Override
        public void onNominalSelected() {
            if (listener != null && items != null) {
                selectedNominal = getAdapterPosition();
                listener.onNominalSelected(items, selectedBrand, selectedNominal);
            }
        }
    }

    public class ErrorViewHolder extends RecyclerView.ViewHolder implements TextViewModel.TextCallback {
        private ActionButtonBinding binding;
        private TextViewModel viewModel;
        public ErrorViewHolder(ActionButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The error message can change between binds, so a reused view model is given the new
         * text.
         */
        public void bind(String message) {
            if (binding.getViewModel() == null) {
                viewModel = new TextViewModel(message);
                binding.setViewModel(viewModel);
            } else {
                binding.getViewModel().setText(message);
            }
        }
    }

    private SelectionListener listener;
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
    /**
     * Callbacks receive the full brand list together with the positions, so the caller looks up
     * the chosen brand or SKU itself.
     */
    public interface SelectionListener {
        void onBrandSelected(List<PpobList.Data> items, int position);
        void onNominalSelected(List<PpobList.Data> items, int brandPos, int nominalPos);
    }
}
