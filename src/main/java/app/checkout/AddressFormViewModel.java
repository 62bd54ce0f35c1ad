package app.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import common.util.prefs.PrefsHelper;

import com.dallarel.android.MyApplication;
import com.dallarel.android.model.Checkout;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.ShipmentResponse;
import com.dallarel.android.view.ecommerce.checkout.BaseAreaSelectActivity;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * The shipping address form of the checkout. Province, city and district are picked on
 * BaseAreaSelectActivity (request code 1); saving asks the shipment fees of the cart's shops to
 * that district and hands the address and the quote to the listener.
 */
public class AddressFormViewModel extends BaseObservable {

    public interface ShipmentListener {
        void onShipmentReady(Checkout.Address address, ShipmentResponse shippings);
    }

    public final Context context;
    public final CartResponse cart;
    public final ShipmentListener listener;
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> address = new ObservableField<>("");
    public ObservableField<String> province = new ObservableField<>("");
    public ObservableField<String> city = new ObservableField<>("");
    public ObservableField<String> district = new ObservableField<>("");
    public ObservableField<String> postalCode = new ObservableField<>("");
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> alternatePhone = new ObservableField<>("");
    public String provinceId;
    public String cityId;
    public String districtId;

    public AddressFormViewModel(Context context, CartResponse cart, Checkout.Address previous, ShipmentListener listener) {
        this.context = context;
        this.cart = cart;
        this.listener = listener;
        if (previous != null) {
            name.set(previous.getName());
            address.set(previous.getAddress());
            province.set(previous.getProvince());
            city.set(previous.getCity());
            district.set(previous.getDistrict());
            postalCode.set(previous.getPostalcode());
            phone.set(previous.getPhone());
            alternatePhone.set(previous.getAlternatephone());
            provinceId = previous.getProvinceId();
            cityId = previous.getCityId();
            districtId = previous.getDistrictId();
        }
    }

    /** A new province clears the city and district chosen under the old one. */
    public void selectProvince(String id, String name) {
        provinceId = id;
        province.set(name);
        selectCity(null, "");
    }

    public void selectCity(String id, String name) {
        cityId = id;
        city.set(name);
        selectDistrict(null, "");
    }

    public void selectDistrict(String id, String name) {
        districtId = id;
        district.set(name);
    }

    public void onProvinceClick(View view) {
        openAreaSelect(1, null, null);
    }

    public void onCityClick(View view) {
        if (provinceId == null) {
            showMessage("Pilih provinsi terlebih dahulu");
            return;
        }
        openAreaSelect(2, "provinceId", provinceId);
    }

    public void onDistrictClick(View view) {
        if (cityId == null) {
            showMessage("Pilih kota / kabupaten terlebih dahulu");
            return;
        }
        openAreaSelect(3, "cityId", cityId);
    }

    public final void openAreaSelect(int pageType, String key, String value) {
        Intent intent = new Intent(context, BaseAreaSelectActivity.class);
        intent.putExtra("pagetype", pageType);
        if (key != null) {
            intent.putExtra(key, value);
        }
        ((Activity) context).startActivityForResult(intent, 1);
    }

    public void onSaveClick(View view) {
        if (TextUtils.isEmpty(name.get()) || TextUtils.isEmpty(address.get()) || districtId == null
                || TextUtils.isEmpty(postalCode.get()) || TextUtils.isEmpty(phone.get())) {
            showMessage("Lengkapi alamat pengiriman");
            return;
        }
        Checkout.Address result = new Checkout.Address();
        result.setName(name.get());
        result.setAddress(address.get());
        result.setProvince(province.get());
        result.setCity(city.get());
        result.setDistrict(district.get());
        result.setPostalcode(postalCode.get());
        result.setPhone(phone.get());
        result.setAlternatephone(alternatePhone.get());
        result.setProvinceId(provinceId);
        result.setCityId(cityId);
        result.setDistrictId(districtId);

        MyApplication app = MyApplication.from(context);
        app.getComponent().getShipmentFee(PrefsHelper.getString(context, "Token"), buildShippingJson())
                .subscribeOn(app.subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ShipmentResponse>() {
                    @Override
                    public void onNext(ShipmentResponse response) {
                        if (response.getData() == null) {
                            showMessage(response.getMessage());
                            return;
                        }
                        listener.onShipmentReady(result, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage("Ongkos kirim tidak dapat dihitung");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The cart's shops with their carts, each sent to the chosen district. */
    public final String buildShippingJson() {
        List<Map<String, Object>> shops = new ArrayList<>();
        for (CartResponse.Shop shop : cart.getData()) {
            Map<String, Object> item = new HashMap<>();
            List<String> carts = new ArrayList<>();
            for (CartResponse.Product product : shop.getProducts()) {
                carts.add(product.getCart_id());
            }
            item.put("shop_id", shop.getSlug());
            item.put("destination", districtId);
            item.put("carts", carts);
            shops.add(item);
        }
        try {
            return new ObjectMapper().writeValueAsString(shops);
        } catch (JsonProcessingException e) {
            return "[]";
        }
    }

    public final void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
