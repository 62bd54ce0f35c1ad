/*
 * Shows a full-screen dialog where the user picks a quantity and, when the product has variations,
 * one option per variation level, then adds the product to the cart. onViewCreated reads the
 * Product and the source button from the arguments, binds views, wires clicks, builds the
 * variation list and fills in price, image and quantity. The adapter calls back into
 * onSelectedVariation, which walks the levels in order and, at the last level, records the chosen
 * option through selectVariation. The save button then posts the cart request in addToCart, and
 * its result decides whether the dialog closes and which ConfirmationListener method runs.
 */
package app.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.adapter.ProductVariationAdapter;
import app.cart.view.ConfirmationListener;
import app.data.ApiService;
import app.util.AppUtils;
import app.util.MonthGrouper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.R;
import com.dallarel.android.model.Option;
import com.dallarel.android.model.Product;
import com.dallarel.android.model.Variation;
import com.dallarel.android.model.response.AddToCartResponse;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import common.util.prefs.PrefsHelper;

public class ProductOptionDialog extends DialogFragment implements ProductVariationAdapter.OnVariationSelectedListener {

    /**
     * Ids sent by addToCart; the save click sets both just before the request.
     */
    public String variationId;
    public String productId;
    /**
     * Set by selectVariation once an option with a price is chosen; the save click refuses to
     * continue while it is null or empty.
     */
    public String selectedVariationId;
    /**
     * Deserialized from the "data" argument; its quantity, variations and option lists are changed
     * in place on this object.
     */
    public Product product;
    public Option selectedOption;

    public EditText quantityInput;
    public TextView priceText;
    public ConfirmationListener listener;
    public ImageView quantityMinusButton, quantityPlusButton, productImage, closeButton;
    public Button saveButton;
    public RecyclerView variationsRecycler;
    public ProductVariationAdapter adapter;
    public ApiService apiService;
    public MyApplication app;
    public MonthGrouper variationHelper;
    public ProgressDialog progressDialog;
    /**
     * Read from the "from_which_button" argument; addToCart compares it case-insensitively with
     * "btn_buy_now" and "btn_add_to_cart" to choose the listener callback.
     */
    public String fromWhichButton;
    /**
     * Holds the cart request so that onDestroyView can cancel it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog gets an empty full-size layout here; the visible content comes from
        // onCreateView.
        RelativeLayout layout = new RelativeLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        if (dialog.getWindow() != null) {
            // The transparent background and match-parent size let the inflated layout draw its
            // own frame across the whole screen.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        // Taps outside the content do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_option_product, container);
    }

    /**
     * The adapter calls this when an option is tapped, and selectedIndex is the level that was
     * tapped. Each tap marks the option in that level's list and pushes the list back to the
     * adapter, then decides what the next level should show.
     */
    @Override
    public void onSelectedVariation(Option option, List<Variation> variations, int position, int selectedIndex) {

        if (option == null) {
            Toast.makeText(getActivity(), "Tidak ada variasi produk", Toast.LENGTH_SHORT).show();
            return;
        }
        // A single-level product has no child level to fill, so the tap selects the variation and
        // its price at once and sends refreshFlag(true) to the adapter.
        if (variations.size() == 1) {
            List<Option> options = product.getVariations().get(selectedIndex).getOptions();
            variationHelper.selectOption(options, option);
            product.getVariations().get(selectedIndex).setOptions(options);
            adapter.updateVariations(product.getVariations(), selectedIndex);
            selectVariation(option, position, product.getVariations());
            adapter.refreshFlag(true);
            return;
        }
        List<Option> options = product.getVariations().get(selectedIndex).getOptions();
        variationHelper.selectOption(options, option);
        product.getVariations().get(selectedIndex).setOptions(options);
        adapter.updateVariations(product.getVariations(), selectedIndex);

        // Example with three levels: a tap at index 0 resets the levels and fills index 1 with
        // what enableChildOptions returns for the tapped option id. A tap at index 1 passes index
        // 2 onward to disableVariationsFrom and fills index 2 the same way. A tap at index 2, the
        // last level, calls selectVariation.
        int nextExpected = selectedIndex + 1;
        if (selectedIndex == 0) {
            variationHelper.resetVariationOptions(product.getVariations());
            List<Option> childOptions = variationHelper.enableChildOptions(product.getVariations(), nextExpected, option.getOption_id());
            product.getVariations().get(nextExpected).setOptions(childOptions);
            adapter.updateVariations(product.getVariations(), nextExpected);
        } else if (selectedIndex > 0 && selectedIndex < product.getVariations().size() - 1) {
            variationHelper.disableVariationsFrom(product.getVariations(), nextExpected);
            List<Option> childOptions = variationHelper.enableChildOptions(product.getVariations(), nextExpected, option.getOption_id());
            product.getVariations().get(nextExpected).setOptions(childOptions);
            adapter.updateVariations(product.getVariations(), nextExpected);
        } else if (selectedIndex == product.getVariations().size() - 1) {
            selectVariation(option, position, product.getVariations());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters here. The product must be read before bindViews and the later steps,
        // which all use it, and views must be bound before listeners and texts are set.
        // getArguments is assumed non-null because newInstance always sets it.
        variationHelper = new MonthGrouper();
        app = MyApplication.from(getActivity());
        apiService = app.getComponent();
        product = (Product) getArguments().getSerializable("data");
        fromWhichButton = getArguments().getString("from_which_button");
        bindViews(view);
        setupClickListeners();
        setupVariations();
        showProductDetails();
        setupProgressDialog();
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, keeps the composite usable for a recreated view, and it cancels a
        // pending cart request so its callbacks do not reach removed views.
        disposables.clear();
        super.onDestroyView();
    }

    public void setListener(ConfirmationListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the two arguments under the keys that onViewCreated reads back; the Product must be
     * Serializable to go into the Bundle.
     */
    public static ProductOptionDialog newInstance(Product data, String fromWhichButton) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("from_which_button", fromWhichButton);

        ProductOptionDialog fragment = new ProductOptionDialog();
        fragment.setArguments(args);

        return fragment;
    }

    public final void bindViews(View view) {
        productImage = view.findViewById(R.id.images);
        closeButton = view.findViewById(R.id.close);
        priceText = view.findViewById(R.id.price);
        saveButton = view.findViewById(R.id.save);
        variationsRecycler = view.findViewById(R.id.attributesRecyclerView);
        quantityMinusButton = view.findViewById(R.id.quantityMinus);
        quantityPlusButton = view.findViewById(R.id.quantityPlus);
        quantityInput = view.findViewById(R.id.quantity);

        // An in-stock product starts at a quantity of at least 1, so the quantity text and the
        // minus/plus buttons begin from a usable value. A product out of stock or with unknown
        // stock keeps its quantity as given.
        if (Boolean.TRUE.equals(product.getIn_stock())) {
            if (product.getQuantity() == null || product.getQuantity() == 0) {
                //initialize quantity to 1
                product.setQuantity(1);
            }
        }
    }

    public final void setupClickListeners() {
        closeButton.setOnClickListener(v -> dismiss());
        saveButton.setOnClickListener(v -> {
            // Only an explicit false blocks saving; a null stock flag lets the request go ahead.
            if (Boolean.FALSE.equals(product.getIn_stock())) {
                Toast.makeText(getActivity(), getString(R.string.empty_stock), Toast.LENGTH_SHORT).show();
                return;
            }
            if (product.getVariations() != null && product.getVariations().size() != 0) {
                if (selectedVariationId == null || selectedVariationId.isEmpty()) {

                    // a variation has to be selected first
                    Toast.makeText(getActivity(), "Silahkan pilih variasi produk", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The option chosen at the last level supplies the variation id. Without
                // variations, the product id is sent as both ids.
                variationId = selectedOption.getVariation_id();
                productId = product.getId();
                addToCart();
            } else {
                variationId = product.getId();
                productId = product.getId();
                addToCart();
            }
        });

        // The quantity buttons get handlers only when stock is known to be true, so for any other
        // product they do nothing.
        if (product.getIn_stock() != null) {
            if (product.getIn_stock()) {
                // The floor is 1: at quantity 1 a minus tap changes nothing.
                quantityMinusButton.setOnClickListener(v -> {
                    //Reduce the number of quantity
                    if (product.getQuantity() != null && product.getQuantity() > 1) {
                        int quantity = product.getQuantity() - 1;
                        product.setQuantity(quantity);
                        quantityInput.setText(String.valueOf(product.getQuantity()));
                    }
                });

                quantityPlusButton.setOnClickListener(v -> {
                    // No upper limit is applied when increasing.
                    if (product.getQuantity() == null) return;

                    int quantity = product.getQuantity() + 1;
                    product.setQuantity(quantity);
                    quantityInput.setText(String.valueOf(product.getQuantity()));
                });
            }
        }
    }

    public final void setupVariations() {
        if (product.getVariations() != null && product.getVariations().size() != 0) {
            variationsRecycler.setVisibility(View.VISIBLE);
            // Clears the chosen option and resets every level from index 0 before the adapter is
            // built. selectedVariationId is still null on first display.
            resetVariations();
            adapter = new ProductVariationAdapter(product, selectedVariationId);
            variationsRecycler.setAdapter(adapter);
            adapter.setListener(this);
            variationsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } else {
            variationsRecycler.setVisibility(View.GONE);
        }
    }

    public final void showProductDetails() {
        if (product != null) {
            if (product.getPrice() != null) {
                // The price goes through AppUtils.formatRupiah with the "#,###,###" grouping
                // pattern; with no price, the text keeps its layout value.
                priceText.setText(AppUtils.formatRupiah(String.valueOf(product.getPrice()), "#,###,###"));
            }

            // Only the first image is shown, drawn with corners rounded by 16 pixels.
            if ((product.getImages() != null) && (product.getImages().size() > 0)) {
                ((RequestBuilder) Glide.with(getActivity())
                        .load(product.getImages().get(0).getSrc())
                        .transform(new RoundedCorners(16)))
                        .into(productImage);
            }

            quantityInput.setText(String.valueOf(product.getQuantity()));
            // An out-of-stock product replaces the number with the empty-stock text and locks the
            // field.
            if (product.getIn_stock() != null && product.getIn_stock() == false) {
                quantityInput.setText(getString(R.string.empty_stock));
                quantityInput.setEnabled(false);
            }
        }
    }

    /**
     * Selected Variation
     * Update text and price
     */
    public final void selectVariation(Option option, int position, List<Variation> variations) {
        // A missing price clears selectedVariationId and shows a zero price, which makes the save
        // button refuse. Otherwise the option and its variation id are kept for the save click,
        // and the adapter is told which id to mark.
        if (option.getPrice() == null) {
            priceText.setText("Rp. 0");
            selectedVariationId = null;
            return;
        }

        selectedOption = option;
        selectedVariationId = String.valueOf(option.getVariation_id());
        adapter.refreshText(selectedVariationId);
        priceText.setText(AppUtils.formatRupiah(String.valueOf(option.getPrice()), "#,###,###"));
    }

    /**
     * The request runs on the app's subscribe scheduler and delivers on the main thread, with
     * errors delayed until queued results have been handled.
     */
    public final void addToCart() {
        showProgressDialog();
        // The quantity sent is the text of the quantity field, not product.getQuantity(), so a
        // typed value reaches the server as entered.
        disposables.add(apiService.addToCart(PrefsHelper.getString(getActivity(), "Token"), productId, variationId, quantityInput.getText().toString())
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread(), true)
                .subscribeWith(new DisposableObserver<AddToCartResponse>() {
                    // Set when the server answers with a status other than "success"; onComplete
                    // then leaves the dialog open so the user can choose again.
                    private boolean rejected;

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                        // Dismissal also runs after a null response or a success without data,
                        // because neither case sets rejected.
                        if (!rejected) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // On error the dialog stays open with its current selection, so the user
                        // can retry.
                        Toast.makeText(getActivity(), "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AddToCartResponse response) {
                        dismissProgressDialog();
                        if (response == null || response.getStatus() == null) {
                            return;
                        }
                        // A rejection clears the chosen option and resets the levels, then shows
                        // the server's message.
                        if (!response.getStatus().equals("success")) {
                            rejected = true;
                            resetVariations();
                            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(getActivity(), "Dimasukkan ke keranjang", Toast.LENGTH_SHORT).show();
                        if (response.getData() == null) return;

                        int quantity = Integer.parseInt(response.getData().getQuantity());
                        // On success with data, a buy-now dialog calls listener.onCancel and an
                        // add-to-cart dialog calls listener.onConfirm, and each then dismisses.
                        // Any other source value, or a missing listener, leaves the dismissal to
                        // onComplete.
                        if (fromWhichButton.equalsIgnoreCase("btn_buy_now")) {
                            if (listener != null) {
                                listener.onCancel();
                                dismiss();
                            }
                        } else if (fromWhichButton.equalsIgnoreCase("btn_add_to_cart")) {
                            if (listener != null) {
                                listener.onConfirm();
                                dismiss();
                            }
                        }
                    }
                }));

    }

    public final void resetVariations() {
        // Used on first setup and after a rejected cart request; every level from index 0 is
        // passed to disableVariationsFrom.
        selectedOption = null;
        variationHelper.disableVariationsFrom(product.getVariations(), 0);
    }

    public final void setupProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.loading));
        // Not cancelable, so the user cannot close the spinner while the request runs.
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        // These guards let onNext and onComplete both call dismissProgressDialog without error,
        // and they make a repeated show do nothing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
