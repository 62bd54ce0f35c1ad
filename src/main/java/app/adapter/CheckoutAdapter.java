/*
 * Drives a sectioned checkout list in a fixed order: section 0 holds the delivery address, then
 * one section per cart shop, then a payment-method section and an order-summary section. Each shop
 * section holds a title row, its products, a shipping row, a note row and a subtotal row.
 * getSectionCount, getItemCount(int), getItemViewType and onBindViewHolder all derive positions
 * from shops.size() and each shop's product count, and onCreateViewHolder turns the chosen view
 * type into a holder class. Every setter stores its value and calls notifyDataSetChanged, so all
 * rows rebind from the shared fields. setShops must run before the list asks for counts, because
 * shops starts null and every position method reads shops.size().
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.checkout.CartItemViewModel;
import app.checkout.CheckoutRowViewModel;
import app.checkout.CheckoutSummaryViewModel;
import app.checkout.SubtotalViewModel;
import app.databinding2.ItemCheckoutEcommercetittleBinding;
import app.databinding2.IconItemBinding;
import app.databinding2.ItemCheckoutRingkasanpemesananBinding;
import app.databinding2.ItemCheckoutSubdetailBinding;
import app.databinding2.ItemCheckoutSubtotalBinding;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.afollestad.sectionedrecyclerview.SectionedViewHolder;

import com.dallarel.android.R;
import com.dallarel.android.model.SubtotalCheckout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends SectionedRecyclerViewAdapter<SectionedViewHolder> {
    /**
     * Cart shops, one section each; shop i backs section i + 1.
     */
    public List<CartResponse.Shop> shops;
    /**
     * Per-shop note texts, read at the shop index; an empty string shows the placeholder instead.
     */
    public List<String> notes;
    /**
     * Receives the taps forwarded by every SectionViewHolder.
     */
    public CheckoutListener listener;
    public String address;
    /**
     * Chosen shipping per shop, read at the shop index; while null, every shipping row shows a
     * prompt. The summary row also receives this list.
     */
    public List<ShipmentResponse.Shipping> shippings;
    /**
     * Handed to the summary row's bindSummary together with shops and shippings.
     */
    public int paymentIndex;
    public int insurance;
    /**
     * Filled by the constructor with four labels and passed to every bindSection call.
     */
    public List<String> sectionTitles = new ArrayList<>();
    /**
     * Per-shop subtotals, read at section - 1 by the subtotal row.
     */
    public List<SubtotalCheckout> subtotals;

    public CheckoutAdapter(CheckoutListener listener) {
        sectionTitles.add("ALAMAT");
        sectionTitles.add("PRODUCT");
        sectionTitles.add("METODEPEMBAYARAN");
        sectionTitles.add("RINGKASANPEMESANAN");
        this.listener = listener;
    }

    /**
     * Like the other setters, replaces the field and redraws every row rather than only the rows
     * that read it.
     */
    public void setSubtotals(List<SubtotalCheckout> subtotals) {
        this.subtotals = subtotals;
        notifyDataSetChanged();
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
        notifyDataSetChanged();
    }

    public void setPaymentIndex(int paymentIndex) {
        this.paymentIndex = paymentIndex;
        notifyDataSetChanged();
    }

    /**
     * Maps (section, relativePosition) to a view type. onCreateViewHolder and the bind method
     * below cast to the holder class chosen here, so all three must change together or binding
     * throws ClassCastException. For a shop with 3 products the types are: title at 0, products
     * at 1..3, shipping at 4, note at 5, subtotal at 6.
     */
    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        // Each row kind gets its own view type, so a recycled SectionViewHolder only ever sees
        // rows of one kind and keeps a fitting title (see bindSection).
        if (section == 0) {
            return 6;
        } else {
            // Sections 1 to shops.size() are shop blocks; with 2 shops those are sections 1 and 2,
            // payment is section 3 and summary is section 4.
            if (section < shops.size() + 1) {
                int productSize = shops.get(section - 1).getProducts().size();
                if (productSize < 0) {
                    productSize = 0;
                }
                if (relativePosition == 0) {
                    return 2;
                } else if (relativePosition <= productSize) {
                    return 1;
                } else if (relativePosition == productSize + 1) {
                    return 9;
                } else if (relativePosition == productSize + 2) {
                    return 8;
                } else if (relativePosition == productSize + 3) {
                    return 5;
                } else {
                    return 3;
                }
            } else if (section == shops.size() + 1) {
                return 7;
            } else if (section == shops.size() + 2) {
                return 4;
            } else {
                return 3;
            }
        }
    }

    @Override
    public int getSectionCount() {
        // One address section, one per shop, then payment and summary: 2 shops give 5 sections.
        return shops.size() + 3;
    }

    @Override
    public SectionedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            // -2: section header row
            case -2:
                // Header rows use a plainly inflated layout without data binding.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_checkout_header, viewGroup, false);
                return new HeaderViewHolder(view);
            // Each case must match a value returned by getItemViewType; types 6 to 9 share one
            // layout and differ only in the holder class that the bind method casts to.
            case 1:
                IconItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_product, viewGroup, false);
                return new ProductViewHolder(binding);
            case 2:
                ItemCheckoutEcommercetittleBinding titleBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_ecommercetittle, viewGroup, false);
                return new TitleViewHolder(titleBinding);
            case 4:
                ItemCheckoutRingkasanpemesananBinding ringkasanBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_ringkasanpemesanan, viewGroup, false);
                return new SummaryViewHolder(ringkasanBinding);
            case 5:
                ItemCheckoutSubtotalBinding subtotalBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subtotal, viewGroup, false);
                return new SubtotalViewHolder(subtotalBinding);
            case 6:
                ItemCheckoutSubdetailBinding addressBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subdetail, viewGroup, false);
                return new AddressViewHolder(addressBinding);
            case 7:
                ItemCheckoutSubdetailBinding paymentBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subdetail, viewGroup, false);
                return new PaymentViewHolder(paymentBinding);
            case 8:
                ItemCheckoutSubdetailBinding noteBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subdetail, viewGroup, false);
                return new NoteViewHolder(noteBinding);

            case 9:
                ItemCheckoutSubdetailBinding shippingBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subdetail, viewGroup, false);
                return new ShippingViewHolder(shippingBinding);

            // Type 3 and any unknown type get a plain row holder, which is bound with empty text.
            case 3:
            default:
                ItemCheckoutSubdetailBinding rowBinding = DataBindingUtil.inflate(inflater, R.layout.item_checkout_subdetail, viewGroup, false);
                return new SectionViewHolder(rowBinding);
        }
    }

    /**
     * Replaces the shops that every position calculation reads; subtotals, notes and shippings are
     * indexed by shop, so they should cover the new size before the next bind.
     */
    public void setShops(List<CartResponse.Shop> shops) {
        this.shops = shops;
        notifyDataSetChanged();
    }

    /**
     * Child count per index. A shop block holds its products plus title, shipping, note and
     * subtotal, so 3 products give 7. This must stay in step with the ranges in getItemViewType(int, int, int).
     */
    @Override
    public int getItemCount(int section) {
        // The address, payment and summary sections each hold exactly one row.
        if (section == 0) {
            return 1;
        } else {
            if (section < shops.size() + 1) {
                int productSize = shops.get(section - 1).getProducts().size();
                // Four rows besides the products: title, shipping, note and subtotal.
                return productSize + 4;
            } else if (section == shops.size() + 1) {
                return 1;
            } else if (section == shops.size() + 2) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Fills the holder for (section, relativePosition). Per-shop lists are read at section - 1, so
     * subtotals, and shippings and notes when non-null, must hold at least shops.size() entries.
     */
    @Override
    public void onBindViewHolder(SectionedViewHolder expandableViewHolder, int section, int relativePosition, int absolutePosition) {
        if (section == 0) {
            AddressViewHolder holder = (AddressViewHolder) expandableViewHolder;
            // Binds the text stored by setAddress under the ALAMAT title.
            holder.bindSection(sectionTitles, "ALAMAT", address);
        } else {
            if (section < shops.size() + 1) {
                int productSize = shops.get(section - 1).getProducts().size();
                if (productSize < 0) {
                    productSize = 0;
                }
                if (relativePosition == 0) {
                    TitleViewHolder titleViewHolder = (TitleViewHolder) expandableViewHolder;
                    titleViewHolder.onRefresh();
                } else if (relativePosition <= productSize) {
                    ProductViewHolder productViewHolder = (ProductViewHolder) expandableViewHolder;
                    // relativePosition 1 maps to product 0, because row 0 is the shop title.
                    productViewHolder.bindProduct(shops.get(section - 1).getProducts().get(relativePosition - 1));
                } else if (relativePosition == productSize + 1) {
                    ShippingViewHolder shippingViewHolder = (ShippingViewHolder) expandableViewHolder;
                    String shippingText;
                    if (shippings != null) {
                        // A shipping named REG priced 15000 shows as "REG : Rp. 15000"; until
                        // setShippings runs, the prompt "Pilih Pengiriman" shows instead.
                        ShipmentResponse.Shipping shipping = shippings.get(section - 1);
                        shippingText = shipping.getName() + " : Rp. " + shipping.getPrice();
                    } else {
                        shippingText = "Pilih Pengiriman";
                    }
                    shippingViewHolder.bindSection(sectionTitles, "PENGIRIMAN", shippingText);
                    // Rewritten on every bind because a recycled holder may now sit in another
                    // shop's block; viewModel is non-null here since bindSection has just run.
                    shippingViewHolder.viewModel.position = section - 1;
                } else if (relativePosition == productSize + 2) {
                    NoteViewHolder noteViewHolder = (NoteViewHolder) expandableViewHolder;
                    String noteText = "Tulis catatan";
                    if (notes != null) {
                        // An empty note falls back to the placeholder, just as a null notes list
                        // does.
                        noteText = notes.get(section - 1);
                        if (noteText.equals("")) {
                            noteText = "Tulis catatan";
                        }
                    }
                    noteViewHolder.bindSection(sectionTitles, "CATATAN", noteText);
                    // Set on every bind for the same reason as the shipping row.
                    noteViewHolder.viewModel.position = section - 1;
                } else if (relativePosition == productSize + 3) {
                    SubtotalViewHolder subtotalViewHolder = (SubtotalViewHolder) expandableViewHolder;
                    // Unlike notes and shippings, subtotals is read without a null check, so
                    // setSubtotals must run before shop rows bind.
                    subtotalViewHolder.bind(subtotals.get(section - 1));
                } else {
                    SectionViewHolder sectionViewHolder = (SectionViewHolder) expandableViewHolder;
                    sectionViewHolder.bindSection(sectionTitles, "", "");
                }
            } else if (section == shops.size() + 1) {
                PaymentViewHolder paymentViewHolder = (PaymentViewHolder) expandableViewHolder;
                // The payment row always shows this fixed text; paymentIndex only reaches the
                // summary row.
                paymentViewHolder.bindSection(sectionTitles, "METODE PEMBAYARAN", "Dompet Dallarel");

            } else if (section == shops.size() + 2) {
                SummaryViewHolder summaryViewHolder = (SummaryViewHolder) expandableViewHolder;
                // Passes every shop; the holder adds shippings and paymentIndex from the adapter.
                summaryViewHolder.bind(shops);

            } else {
                SectionViewHolder viewHolder = (SectionViewHolder) expandableViewHolder;
                viewHolder.bindSection(sectionTitles, "", "");
            }
        }

    }

    /** The library's footers stay off (showFooters is never called), so there is nothing to bind. */
    @Override
    public void onBindFooterViewHolder(SectionedViewHolder holder, int section) {
    }

    /**
     * Headers keep the static content of item_checkout_header, because nothing is bound per
     * section here.
     */
    @Override
    public void onBindHeaderViewHolder(SectionedViewHolder expandableViewHolder, int section, boolean expanded) {

    }

    public void setAddress(String address) {
        this.address = address;
        notifyDataSetChanged();
    }

    public void setInsurance(int insurance) {
        this.insurance = insurance;
        notifyDataSetChanged();
    }

    /**
     * Each shipping row and the summary read the new list on the next bind.
     */
    public void setShippings(List<ShipmentResponse.Shipping> shippings) {
        this.shippings = shippings;
        notifyDataSetChanged();
    }

    /**
     * Declared inner, not static, so bind can read the adapter's shippings and paymentIndex.
     */
    public class SummaryViewHolder extends SectionedViewHolder {
        public ItemCheckoutRingkasanpemesananBinding binding;

        public SummaryViewHolder(ItemCheckoutRingkasanpemesananBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        public void bind(List<CartResponse.Shop> shops) {
            // The summary model is created once per holder and reused on later binds.
            if (binding.getViewModel() == null) {
                CheckoutSummaryViewModel summaryViewModel = new CheckoutSummaryViewModel();
                binding.setViewModel(summaryViewModel);
            }
            binding.getViewModel().bindSummary(shops, shippings, paymentIndex);
        }
    }

    /**
     * Payment, shipping, note and address rows differ only in class, so the cast in the bind
     * method matches the row kind that its view type promised.
     */
    public class PaymentViewHolder extends SectionViewHolder {

        public PaymentViewHolder(ItemCheckoutSubdetailBinding binding) {
            super(binding);
        }
    }

    public class SubtotalViewHolder extends SectionedViewHolder {
        public ItemCheckoutSubtotalBinding binding;

        public SubtotalViewHolder(ItemCheckoutSubtotalBinding binding) {
            super(binding.container);
            this.binding = binding;
        }

        public void bind(SubtotalCheckout subtotal) {
            // The subtotal model is created on the first bind and then rebound with each new
            // subtotal.
            if (binding.getViewModel() == null) {
                SubtotalViewModel subtotalViewModel = new SubtotalViewModel();
                binding.setViewModel(subtotalViewModel);
            }
            binding.getViewModel().bind(subtotal);
        }
    }

    public class ShippingViewHolder extends SectionViewHolder {

        public ShippingViewHolder(ItemCheckoutSubdetailBinding binding) {
            super(binding);
        }

    }

    public class NoteViewHolder extends SectionViewHolder {

        public NoteViewHolder(ItemCheckoutSubdetailBinding binding) {
            super(binding);
        }

    }

    public class AddressViewHolder extends SectionViewHolder {

        public AddressViewHolder(ItemCheckoutSubdetailBinding binding) {
            super(binding);
        }

    }

    public class ProductViewHolder extends SectionedViewHolder {
        public IconItemBinding binding;

        public ProductViewHolder(IconItemBinding binding) {
            super(binding.container);
            this.binding = binding;
        }


        /**
         * The item model is created on the first bind only; both branches end by binding the given
         * product.
         */
        public void bindProduct(CartResponse.Product product) {
            if (binding.getItemModel() == null) {
                CartItemViewModel viewModel = new CartItemViewModel();
                binding.setItemModel(viewModel);
                binding.getItemModel().bind(product);
            } else {
                binding.getItemModel().bind(product);
            }
        }
    }

    /**
     * Keeps no reference to its binding, so the title row shows only what its layout provides.
     */
    public class TitleViewHolder extends SectionedViewHolder {

        public TitleViewHolder(ItemCheckoutEcommercetittleBinding binding) {
            super(binding.container);
        }

        public void onRefresh() {
        }
    }

    public class HeaderViewHolder extends SectionedViewHolder {

        public HeaderViewHolder(View binding) {
            super(binding);
        }
    }

    /**
     * Base holder for the text rows; declared inner so its tap callbacks can reach the adapter's
     * listener.
     */
    public class SectionViewHolder extends SectionedViewHolder
            implements CheckoutRowViewModel.CheckoutRowListener {
        public ItemCheckoutSubdetailBinding binding;
        public CheckoutRowViewModel viewModel;

        public SectionViewHolder(ItemCheckoutSubdetailBinding binding) {
            super(binding.container);
            this.binding = binding;

        }

        /**
         * On the first bind, the row model is created with sectionTitle, the given text and this
         * holder as its tap listener. Later binds change only the text and keep the model's
         * existing title, so a holder keeps its first title for life. That stays correct because
         * each titled row kind has its own view type. The address parameter carries whatever text
         * the row shows, such as a shipping or note text.
         */
        public void bindSection(List<String> titles, String sectionTitle, String address) {
            if (binding.getRelativeViewModel() == null) {
                viewModel = new CheckoutRowViewModel(binding.container.getContext(),
                        sectionTitle, address, this);
                binding.setRelativeViewModel(viewModel);
            } else {
                binding.getRelativeViewModel().updateRow(binding.getRelativeViewModel().title, address);
            }
        }

        @Override
        public void onTapAddress() {
            listener.onTapAddress();
        }

        /**
         * Payment taps reach the listener through onTapProduct.
         */
        @Override
        public void onTapPayment() {
            listener.onTapProduct();
        }

        /**
         * Forwards the index given by the row model unchanged.
         */
        @Override
        public void onTapCatatan(int productIndex) {
            listener.onTapCatatan(productIndex);
        }

        @Override
        public void onTapShipment(int productIndex) {
            listener.onTapShipment(productIndex);
        }
    }

    /**
     * Receives the row taps; the int methods get the index passed on by the row model.
     */
    public interface CheckoutListener {
        void onTapAddress();

        void onTapProduct();

        void onTapCatatan(int productIndex);

        void onTapShipment(int productIndex);
    }
}
