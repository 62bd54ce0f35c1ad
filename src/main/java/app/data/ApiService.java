/*
 * Declares the app's backend HTTP endpoints as Retrofit annotations. They cover account, OTP and
 * PIN sign-in, balance transfers, QR payments, e-commerce carts and orders, bill payments, gold,
 * gamification, withdrawals, top-ups, and proxied agro and drone services. Retrofit builds the
 * implementation at runtime, so each method only maps its arguments into headers, form fields,
 * query parameters, path segments or a body, and its return type selects the model the reply is
 * parsed into. Each call returns an RxJava Observable that sends its request only when subscribed,
 * and again on every new subscription. The interface keeps no state: most methods take the session
 * token as an Authorization argument, supplied by the caller on every call.
 */
package app.data;

import com.dallarel.android.model.Achievement;
import com.dallarel.android.model.BalanceMutation;
import com.dallarel.android.model.ClaimPointHistory;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.Gamification;
import com.dallarel.android.model.GamificationPoint;
import com.dallarel.android.model.Inquiry;
import com.dallarel.android.model.Item;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.Logout;
import com.dallarel.android.model.PointHistory;
import com.dallarel.android.model.Ppob;
import com.dallarel.android.model.PpobList;
import com.dallarel.android.model.PpobTransactionDetail;
import com.dallarel.android.model.PpobTransactionHistory;
import com.dallarel.android.model.PromoCode;
import com.dallarel.android.model.Reference;
import com.dallarel.android.model.Register;
import com.dallarel.android.model.RequestTopUpCharge;
import com.dallarel.android.model.SalesHistory;
import com.dallarel.android.model.Slideshow;
import com.dallarel.android.model.TopUpCharge;
import com.dallarel.android.model.TopUpCredit;
import com.dallarel.android.model.TopUpHistory;
import com.dallarel.android.model.TopUpHistoryItem;
import com.dallarel.android.model.telsarix.AgroShopModel;
import com.dallarel.android.model.dynamicLinks.DynamicLinkRequest;
import com.dallarel.android.model.dynamicLinks.DynamicLinkResponse;
import com.dallarel.android.model.drone.DroneTransactionRequest;
import com.dallarel.android.model.drone.DroneTransactionResponse;
import com.dallarel.android.model.response.RegionResponse;
import com.dallarel.android.model.response.hub.DroneProductResponse;
import com.dallarel.android.model.response.hub.LandResponse;
import com.dallarel.android.model.payQR.ReqQRCode;
import com.dallarel.android.model.response.ActiveWithdrawResponse;
import com.dallarel.android.model.response.AddToCartResponse;
import com.dallarel.android.model.response.AreaResponse;
import com.dallarel.android.model.response.CartResponse;
import com.dallarel.android.model.response.CategoriesResponse;
import com.dallarel.android.model.response.CheckBalanceRecipentTransferResponse;
import com.dallarel.android.model.response.CheckoutResponse;
import com.dallarel.android.model.response.CreateInvoiceResponse;
import com.dallarel.android.model.response.DetailProduct;
import com.dallarel.android.model.response.EmulatorRestrictionResponse;
import com.dallarel.android.model.response.GoldConverterResponse;
import com.dallarel.android.model.response.GoldInfoResponse;
import com.dallarel.android.model.response.GoldInquiryResponse;
import com.dallarel.android.model.response.GoldPriceHistoryResponse;
import com.dallarel.android.model.response.GoldTransactionHistoryResponse;
import com.dallarel.android.model.response.HistoryTransferResponse;
import com.dallarel.core.data.response.InterestialBannerResponse;
import com.dallarel.android.model.response.ListTransactionAgroResponse;
import com.dallarel.core.data.response.LocationResponse;
import com.dallarel.android.model.response.MobileHomePageMenuResponse;
import com.dallarel.android.model.response.NearCashAgentResponse;
import com.dallarel.android.model.response.PrilaFenTypeInfoResponse;
import com.dallarel.android.model.response.OrderDetailResponse;
import com.dallarel.android.model.response.OrderResponse;
import com.dallarel.android.model.response.PaymentChannelResponse;
import com.dallarel.android.model.response.PaymentCodeResponse;
import com.dallarel.android.model.response.PpobTransaction;
import com.dallarel.android.model.response.ProductsResponse;
import com.dallarel.android.model.response.PromoCodeResponse;
import com.dallarel.android.model.response.RequestWithdrawResponse;
import com.dallarel.android.model.response.ShipmentResponse;
import com.dallarel.android.model.response.TopUpConfirmationResponse;
import com.dallarel.android.model.response.TransactionNumberHistoryResponse;
import com.dallarel.android.model.response.UpdateQtyCartResponse;
import com.dallarel.android.model.response.UpgradeAccountResponse;
import com.dallarel.android.model.response.UserDirectionResponse;
import com.dallarel.android.model.response.UserInfoTokenResponse;
import com.dallarel.android.model.response.WithdrawHistoryResponse;
import com.dallarel.android.model.response.WithdrawReviewResponse;
import com.dallarel.android.model.response.WithdrawStatusResponse;
import com.dallarel.android.model.response.WithdrawalConfirmationResponse;
import com.dallarel.android.model.response.agro.CancelTransactionAgroResponse;
import com.dallarel.android.model.response.agro.CreateTransactionAgroResponse;
import com.dallarel.android.model.response.agro.DetailTransactionAgroResponse;
import com.dallarel.android.model.response.agro.ListTelsaRixResponse;
import com.dallarel.android.model.response.agro.PayQRCodeResponse;
import com.dallarel.core.data.entity.References;
import com.dallarel.core.data.response.ApplyPilotResponse;
import com.dallarel.core.data.response.NotificationDetailResponse;
import com.dallarel.core.data.response.NotificationResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The paths here have no leading slash, so Retrofit resolves them against the base URL of the
 * Retrofit instance that creates this interface. They append to that URL's path instead of
 * replacing it. Several methods share one path and differ only in fields or return type, so
 * choosing the method also chooses which reply model is filled.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("user/getBalanceHistory") public Observable<BalanceMutation> getBalanceHistory(@Header("Authorization") String auth, @Field("offset") String offset);
    /**
     * This POST declares no body parameter, so Retrofit sends an empty request body. Only the
     * Authorization header identifies what to return.
     */
    @POST("customer/references") public Observable<Reference> getCustomerReferences(@Header("Authorization") String auth);
    /**
     * The reply is parsed into the same Login model that the sign-in calls use, so the user record
     * must come back in that shape.
     */
    @POST("user/get") public Observable<Login> getUser(@Header("Authorization") String auth);
    /**
     * This is a GET rather than the POST used by the calls around it. The reply is parsed into
     * References from the core data package, a different type from the Reference model returned by
     * getCustomerReferences.
     */
    @GET("getAppReferences")
    Observable<References> getAppReferences(@Header("Authorization") String auth);

    /**
     * This method shares user/editNew with editPhoneNumber. On the wire the two differ only in
     * which form fields appear. Any null argument here is dropped from the form instead of being
     * sent empty.
     */
    @FormUrlEncoded
    @POST("user/editNew") public Observable<Login> editUser(@Header("Authorization") String auth, @Field("username") String username, @Field("fullname") String fullname, @Field("email") String email, @Field("phone_number") String phoneNumber, @Field("birthday") String birth);

    /**
     * This method posts to the same path as editUser but sends only otp_code and phone_number.
     * Username, fullname, email and birthday are absent from this form.
     */
    @FormUrlEncoded
    @POST("user/editNew") public Observable<Login> editPhoneNumber(@Header("Authorization") String auth, @Field("otp_code") String otp, @Field("phone_number") String phoneNumber);

    /**
     * The three password strings go out exactly as given. Nothing here checks that the new
     * password and its confirmation match before sending.
     */
    @FormUrlEncoded
    @POST("user/editPassword")
    public Observable<Login> editPassword(@Header("Authorization") String auth, @Field("current_password") String currentPassword, @Field("new_password") String newPassword, @Field("confirm_new_password") String confirmNewPassword);

    /**
     * The reply parses into Logout, not Login. generateResetPasswordOtp reuses the same model.
     */
    @POST("user/logout")
    public Observable<Logout> logout(@Header("Authorization") String auth);

    /**
     * This call has no Authorization header, so it can run before a session exists. A null
     * referral code removes the query parameter entirely, leaving a bare user/validateReferralCode
     * request.
     */
    @GET("user/validateReferralCode")
    public Observable<Login> validateReferralCode(@Query("referral_code") String referralCode);

    /**
     * Latitude and longitude are Strings, so the caller's formatting reaches the server unchanged.
     * For example, String.valueOf(-6.2) gives "-6.2".
     */
    @FormUrlEncoded
    @POST("user/setLocation")
    public Observable<LocationResponse> setUserLocation(@Header("Authorization") String auth, @Field("latitude") String latitude, @Field("longitude") String longitude);

    /**
     * This call sends no Authorization header. verifyOtpCode takes the same phone_number and
     * otp_type fields plus the otp_code, so the type string passed here is the one to pass there.
     */
    @FormUrlEncoded
    @POST("user/generateOtpCode")
    public Observable<Login> generateOtpCode(@Field("phone_number") String phoneNumber, @Field("otp_type") String type);

    /**
     * The field order in the body follows the parameter order: phone_number, otp_code, otp_type.
     * The reply is a Login like the other user calls.
     */
    @FormUrlEncoded
    @POST("user/verifyOtpCode")
    public Observable<Login> verifyOtpCode(@Field("phone_number") String phoneNumber, @Field("otp_code") String otp, @Field("otp_type") String type);

    /**
     * This is an unauthenticated GET. A null username removes the query parameter.
     */
    @GET("user/validateUsername")
    public Observable<Login> validateUsername(@Query("username") String username);

    /**
     * Instead of Authorization, two custom headers carry a signature and a timestamp that the
     * caller computes and passes as plain strings. Retrofit omits a header whose value is null.
     */
    @GET("user/identifyPhoneNumber")
    public Observable<Login> identifyPhoneNumber(@Header("X-Dallarel-Sign") String sign, @Header("X-Dallarel-Timestamp") String timestamp, @Query("phone_number") String phoneNumber);

    /**
     * Only a phone number is sent. The reply uses the Logout model, so only the fields of that
     * model are read from it.
     */
    @FormUrlEncoded
    @POST("user/generateResetPasswordOtpCode")
    public Observable<Logout> generateResetPasswordOtp(@Field("phone_number") String phoneNumber);

    /**
     * This takes the same two values that resetPassword sends along with the new password pair,
     * but in the order otp_code then phone_number.
     */
    @FormUrlEncoded
    @POST("user/verifyResetPasswordOtp")
    public Observable<Login> verifyResetPasswordOtp(@Field("otp_code") String otp, @Field("phone_number") String phoneNumber);

    /**
     * The password and repassword values are sent unmodified. Comparing them is left to the caller
     * or the server.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    public Observable<Login> resetPassword(@Field("otp_code") String otp, @Field("phone_number") String phoneNumber, @Field("password") String password, @Field("repassword") String repassword);

    /**
     * Only the phone number and the new PIN appear in this form. No OTP field and no Authorization
     * header are sent.
     */
    @FormUrlEncoded
    @POST("user/resetPin")
    public Observable<Login> resetPin(@Field("phone_number") String phoneNumber, @Field("pin") String pin);

    /**
     * The PIN travels with a description of the device and SIM. Any of these values may be null
     * and is then omitted from the form, so a device that cannot read, for example, its line
     * number still sends the request, just with fewer fields.
     */
    @FormUrlEncoded
    @POST("user/loginWithPin")
    public Observable<Login> loginWithPin(@Field("phone_number") String phoneNumber, @Field("pin") String pin, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("imei") String imei, @Field("app_version") String appVersion, @Field("app_id") String appId, @Field("device_model") String deviceModel, @Field("device_manufacturer") String deviceManufac, @Field("device_brand") String deviceBrand, @Field("firmware_device") String deviceFirmware, @Field("device_product") String deviceProduct, @Field("device_operatorname") String deviceOperatorName, @Field("device_sim_serialnumber") String deviceSImSN, @Field("device_linenumber") String deviceLineNumber);

    /**
     * This sends the same device fields as loginWithPin, except app_id, which this form lacks. It
     * also sends profile and referral data, and parses the reply into Register rather than Login.
     */
    @FormUrlEncoded
    @POST("user/registerWithPin")
    public Observable<Register> registerWithPin(@Field("username") String username, @Field("fullname") String fullname, @Field("phone_number") String phoneNumber, @Field("referral_code") String referralCode, @Field("pin") String pin, @Field("device_token") String deviceToken, @Field("device_type") String deviceType, @Field("imei") String imei, @Field("app_version") String appVersion, @Field("device_model") String deviceModel, @Field("device_manufacturer") String deviceManufac, @Field("device_brand") String deviceBrand, @Field("firmware_device") String deviceFirmware, @Field("device_product") String deviceProduct, @Field("device_operatorname") String deviceOperatorName, @Field("device_sim_serialnumber") String deviceSImSN, @Field("device_linenumber") String deviceLineNumber);

    /**
     * The IMEI, push token and app version are sent under the current session. The reply is the
     * same Login model that the sign-in calls return.
     */
    @FormUrlEncoded
    @POST("user/checkImei")
    public Observable<Login> checkImei(@Header("Authorization") String auth, @Field("imei") String imei, @Field("device_token") String deviceToken, @Field("app_version") String ver);

    /**
     * This method shares payment/pay with payQrCode but sends only pin and code. The amount and
     * notes fields never appear in this form.
     */
    @FormUrlEncoded
    @POST("payment/pay")
    public Observable<PayQRCodeResponse> payQrCodeWithPin(@Header("Authorization") String auth, @Field("pin") String pin, @Field("code") String code);

    /**
     * This sends code, amount, notes and pin to the same path as payQrCodeWithPin. The amount is
     * text, so the caller formats it, for example "15000". A null notes value is simply left out.
     */
    @FormUrlEncoded
    @POST("payment/pay")
    Observable<PayQRCodeResponse> payQrCode(@Header("Authorization") String auth, @Field("code") String code, @Field("amount") String amount, @Field("notes") String notes, @Field("pin") String pin);

    /**
     * This sends the amount, recipient phone and notes without a PIN, and the reply is parsed as
     * Login. transferBalance sends the same three fields plus pin.
     */
    @FormUrlEncoded
    @POST("balance/inquiryTransfer")
    public Observable<Login> inquiryBalanceTransfer(@Header("Authorization") String auth, @Field("amount") String amount, @Field("customer_phone") String phoneNumber, @Field("notes") String notes);

    /**
     * This is the PIN-carrying counterpart of inquiryBalanceTransfer, and its reply parses into
     * Customer. The two calls share field names, so the caller can pass the same values to both.
     */
    @FormUrlEncoded
    @POST("balance/transfer")
    public Observable<Customer> transferBalance(@Header("Authorization") String auth, @Field("amount") String amount, @Field("customer_phone") String phoneNumber, @Field("notes") String notes, @Field("pin") String pin);

    /**
     * The version parameter is an int, which Retrofit converts to text, so 42 becomes
     * version_code=42. Unlike the String parameters it cannot be null, so version_code is present
     * on every request.
     */
    @GET("mobilemenu/homepage")
    public Observable<MobileHomePageMenuResponse> getMobileHomePageMenu(
            @Header("Authorization") String auth,
            @Query("page") String page,
            @Query("order") String order,
            @Query("direction") String direction,
            @Query("limit") String limit,
            @Query("search") String search,
            @Query("version_code") int version);

    /**
     * This GET sends the session header only. Paging and filtering parameters are not part of this
     * call.
     */
    @GET("notification")
    public Observable<NotificationResponse> getNotifications(
            @Header("Authorization") String auth);

    /**
     * The id fills a path segment. Retrofit URL-encodes it and throws IllegalArgumentException if
     * it is null, whereas null query and field values are merely omitted.
     */
    @GET("notification/{id}")
    public Observable<NotificationDetailResponse> getNotificationDetail(
            @Header("Authorization") String auth,
            @Path("id") String id);

    /**
     * This method has no parameters and no header, so it can be called before any login. The reply
     * parses into EmulatorRestrictionResponse.
     */
    @GET("mobileapp/restriction")
    public Observable<EmulatorRestrictionResponse> getEmulatorRestriction();

    /**
     * This is a POST with an empty body, like getCustomerReferences. Only the token goes out.
     */
    @POST("slideshow/list")
    public Observable<Slideshow> getSlideshowList(@Header("Authorization") String auth);

    /**
     * The month is sent as text in whatever format the caller builds. A null month drops the
     * parameter.
     */
    @GET("agent/getAchievements")
    public Observable<Achievement> getAchievements(@Header("Authorization") String auth, @Query("month") String month);

    /**
     * This GET uses only the session header. The reply type InterestialBannerResponse comes from
     * the core data package.
     */
    @GET("interstitialbanner/getPromo")
    public Observable<InterestialBannerResponse> getInterstitialBanner(@Header("Authorization") String auth);

    // ====================== E-COMMERCE ==========================

    // ECOMMERCE
    @GET("ecommerce/categories")
    public Observable<CategoriesResponse> getCategories(
            @Header("Authorization") String auth,
            @Query("parent") String parent,
            @Query("limit") String limit,
            @Query("page") String page,
            @Query("order") String order,
            @Query("direction") String direction,
            @Query("search") String search
    );

    /**
     * Every filter and paging value is a String, and a null one removes its parameter. For
     * example, passing only page "2" and limit "10" sends category, order, direction and search
     * not at all.
     */
    @GET("ecommerce/products")
    Observable<ProductsResponse> getProducts(
            @Header("Authorization") String auth,
            @Query("category") String category,
            @Query("limit") String limit,
            @Query("page") String page,
            @Query("order") String order,
            @Query("direction") String direction,
            @Query("search") String search);

    /**
     * The product id goes into the path, so a null id fails when the request is built instead of
     * reaching the server.
     */
    @GET("ecommerce/products/{id}")
    Observable<DetailProduct> getProductDetail(
            @Header("Authorization") String auth,
            @Path("id") String id
    );

    /**
     * The quantity is a String, so the caller formats it. A null variationId is omitted, so one
     * call serves products with and without variations.
     */
    @FormUrlEncoded
    @POST("ecommerce/carts")
    Observable<AddToCartResponse> addToCart(
            @Header("Authorization") String auth,
            @Field("product_id") String productId,
            @Field("variation_id") String variationId,
            @Field("quantity") String quantity);

    /**
     * This returns the current cart for the session. deleteCartItems parses its reply into the
     * same CartResponse.
     */
    @GET("ecommerce/carts")
    Observable<CartResponse> getCart(@Header("Authorization") String auth);

    /**
     * The path placeholder is called id but the parameter is productId. Whatever value is passed
     * lands in ecommerce/carts/{id}, and the new quantity goes in a PUT form body.
     */
    @FormUrlEncoded
    @PUT("ecommerce/carts/{id}")
    Observable<UpdateQtyCartResponse> updateCartQty(
            @Header("Authorization") String auth,
            @Path("id") String productId,
            @Field("quantity") String quantity);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "ecommerce/carts", hasBody = true)
    public Observable<CartResponse> deleteCartItems(
            @Header("Authorization") String auth,
            @Field("ids[]") List<String> ids);

    /**
     * Provinces are filtered by an optional id. A null id lists without the parameter.
     */
    @GET("ecommerce/location/province")
    Observable<AreaResponse> getProvinces(
            @Header("Authorization") String auth,
            @Query("id") String id);

    /**
     * Cities are requested by province_id. The same AreaResponse model is used for provinces,
     * cities and districts.
     */
    @GET("ecommerce/location/city")
    Observable<AreaResponse> getCities(
            @Header("Authorization") String auth,
            @Query("province_id") String provinceId);

    /**
     * Districts are requested by city_id, the last step after getProvinces and getCities.
     */
    @GET("ecommerce/location/district")
    Observable<AreaResponse> getDistricts(
            @Header("Authorization") String auth,
            @Query("city_id") String cityId);

    /**
     * A null status sends no status parameter.
     */
    @GET("ecommerce/orders")
    Observable<OrderResponse> getOrders(
            @Header("Authorization") String auth,
            @Query("status") String status);

    /**
     * The order id is a path segment, so it must be non-null.
     */
    @GET("ecommerce/orders/{id}")
    Observable<OrderDetailResponse> getOrderDetail(
            @Header("Authorization") String auth,
            @Path("id") String id
    );

    /**
     * All shipment entries travel in the single shipping field. The caller must serialize them
     * into one string before calling.
     */
    @FormUrlEncoded
    @POST("ecommerce/shipments/fee")
    Observable<ShipmentResponse> getShipmentFee(
            @Header("Authorization") String authorization,
            @Field("shipping") String shippingArray
    );

    @FormUrlEncoded
    @POST("ecommerce/orders")
    public Observable<CheckoutResponse> createCheckout(@Header("Authorization") String auth,
                                                 @Query("payment_method") String paymentMethod,
                                                 @Field("shipment_name") String shipmentName,
                                                 @Field("shipment_address") String shipmentAddress,
                                                 @Field("shipment_province") String shipmentProvince,
                                                 @Field("shipment_city") String shipmentCity,
                                                 @Field("shipment_district") String shipmentDistrict,
                                                 @Field("shipment_postalcode") String shipmentPostalcode,
                                                 @Field("shipment_phone") String shipmentPhone,
                                                 @Field("shipment_alternatifphone") String shipmentAlternatifphone,
                                                 @Field("shops") String shops,
                                                 @Field("promotion_code") String promotionCode,
                                                 @Field("pin") String pin);


    // PROMO
    @FormUrlEncoded
    @POST("ppob/checkPromoCode")
    public Observable<PromoCodeResponse> checkPromoCodeV2(@Header("Authorization") String auth, @Field("promo_code") String promoCode, @Field("total_transaction") String totalTransaction, @Field("sku_category") String skuCategory);

    // ==================== TELSARIX

    @GET("service/prilafen")
    public Observable<ListTelsaRixResponse> getAgroProducts(
            @Header("Authorization") String auth,
            @Query("servicePathUrl") String servicePathUrl,
            @Query("orderBy") String orderBy,
            @Query("direction") String direction,
            @Query("keyword") String keyword,
            @Query("limit") String limit,
            @Query("page") String page);

    /**
     * The annotation already carries servicePathUrl=transaction/create, so that fixed query stays
     * in the URL while the form goes in the body. itemId[] and qty[] expand into one field per
     * element and are paired only by position, so both lists must be in matching order. checkPin
     * is sent as "true" or "false", and is omitted when null.
     */
    @FormUrlEncoded
    @POST("service/prilafen?servicePathUrl=transaction/create")
    public Observable<CreateTransactionAgroResponse> createAgroTransaction(@Header("Authorization") String auth,
                                                                     @Field("description") String description,
                                                                     @Field("itemId[]") List<String> itemId,
                                                                     @Field("qty[]") List<String> qty,
                                                                     @Field("checkPin") Boolean checkPin,
                                                                     @Field("pin") String pin);

    /**
     * This sends the same fields as createAgroTransaction, but the verb is PUT and servicePathUrl
     * comes from a parameter. A null path therefore drops the query parameter instead of using a
     * fixed value.
     */
    @FormUrlEncoded
    @PUT("service/prilafen")// request type PUT
    public Observable<CreateTransactionAgroResponse> createAgroTransactionWithPath(@Header("Authorization") String auth,
                                                                             @Field("description") String description,
                                                                             @Field("itemId[]") List<String> itemId,
                                                                             @Field("qty[]") List<String> qty,
                                                                             @Field("checkPin") Boolean checkPin,
                                                                             @Field("pin") String pin,
                                                                             @Query("servicePathUrl") String servicePathUrl);

    /**
     * Several methods here GET service/prilafen and differ only in servicePathUrl and return
     * type. The return type alone decides how the reply is parsed, so the caller must pass a path
     * whose response matches DetailTransactionAgroResponse. The same holds for getAgroProducts and
     * getPrilaFenTypeInfo.
     */
    @GET("service/prilafen")
    public Observable<DetailTransactionAgroResponse> getAgroTransactionDetail(
            @Header("Authorization") String auth,
            @Query("servicePathUrl") String servicePathUrl);

    /**
     * The fixed servicePathUrl selects the cancel action, and only the transaction id goes in the
     * form.
     */
    @FormUrlEncoded
    @POST("service/prilafen?servicePathUrl=transaction/canceled/user")
    public Observable<CancelTransactionAgroResponse> cancelAgroTransaction(@Header("Authorization") String auth,
                                                                     @Field("id") String id);

    @GET("service/prilafen?servicePathUrl=transaction/user")
    public Observable<ListTransactionAgroResponse> getAgroTransactionsByUser(
            @Header("Authorization") String auth,
            @Query("keyword") String keyword,
            @Query("orderBy") String orderBy,
            @Query("direction") String direction,
            @Query("page") String page,
            @Query("limit") String limit);

    @GET("service/prilafen")
    public Observable<PrilaFenTypeInfoResponse> getPrilaFenTypeInfo(@Header("Authorization") String auth,
                                                                  @Query("servicePathUrl") String servicePathUrl);

    //PPOB
    @FormUrlEncoded
    @POST("ppob/inquiry") public Observable<Inquiry> inquiryPpob(@Header("Authorization") String auth, @Field("type") String type, @Field("sku_id") String skuId, @Field("msisdn") String msisdn, @Field("recipient_number") String recipientNumber, @Field("payment_period") String paymentPeriod);
    /**
     * The TV inquiry names its fields differently from inquiryPpob (customer_number,
     * recipient_tel_no), yet its reply parses into the same Inquiry model.
     */
    @FormUrlEncoded
    @POST("ppob/inquiryTv") public Observable<Inquiry> inquiryTv(@Header("Authorization") String auth, @Field("customer_number") String customerNumber, @Field("sku_id") String skuId, @Field("recipient_tel_no") String recipientTelNo);
    /**
     * This sends the same two fields as inquiryClaimPlnPostpaid, but under the ppob/ path rather
     * than claim/.
     */
    @FormUrlEncoded
    @POST("ppob/inquiryPlnPascabayar") public Observable<Inquiry> inquiryPlnPostpaid(@Header("Authorization") String auth, @Field("customer_number") String customerNumber, @Field("recipient_tel_no") String recipientTelNo);
    /**
     * This is the claim counterpart of inquiryPlnPostpaid. It sends identical fields and returns
     * Inquiry.
     */
    @FormUrlEncoded
    @POST("claim/inquiryClaimPlnPascabayar") public Observable<Inquiry> inquiryClaimPlnPostpaid(@Header("Authorization") String auth, @Field("customer_number") String customerNumber, @Field("recipient_tel_no") String recipientTelNo);
    /**
     * This is a POST with an empty body. The reply shares the PpobList model with getPpobList.
     */
    @POST("ppob/listTv") public Observable<PpobList> getTvList(@Header("Authorization") String auth);
    /**
     * The type, carrier and trx_type filters are each dropped when null, so one method serves both
     * filtered and unfiltered lists.
     */
    @GET("ppob/list") public Observable<PpobList> getPpobList(@Header("Authorization") String auth, @Query("type") String type, @Query("carrier") String carrier, @Query("trx_type") String trxtype);
    /**
     * The start and end dates are strings in the caller's format. Paging uses offset and limit,
     * not page.
     */
    @GET("ppob/transaction") public Observable<PpobTransactionHistory> getPpobTransactionHistory(@Header("Authorization") String auth, @Query("start_date") String start, @Query("end_date") String end, @Query("offset") String offset, @Query("limit") String limit);
    /**
     * The transaction id goes into the path and must not be null.
     */
    @GET("ppob/transaction/{id}") public Observable<PpobTransactionDetail> getPpobTransactionDetail(@Header("Authorization") String auth, @Path("id") String id);
    /**
     * The total is a double that Retrofit turns into text with String.valueOf, so 15000 is sent as
     * "15000.0". checkPromoCodeV2 hits the same path with a String total, sent verbatim, and
     * parses into PromoCodeResponse instead of PromoCode.
     */
    @FormUrlEncoded
    @POST("ppob/checkPromoCode") public Observable<PromoCode> checkPpobPromoCode(@Header("Authorization") String auth, @Field("promo_code") String promoCode, @Field("total_transaction") double totalTransaction, @Field("sku_category") String skuCategory);
    /**
     * This sends exactly the same fields to ppob/transaction as createPpobTransaction. The only
     * difference is that the reply parses into Ppob rather than PpobTransaction.
     */
    @FormUrlEncoded
    @POST("ppob/transaction") public Observable<Ppob> submitPpobTransaction(@Header("Authorization") String auth, @Field("pin") String pin, @Field("inquiry_id") String inquiryId, @Field("sku_id") String skuId, @Field("msisdn") String msisdn, @Field("payment_method") String paymentMethod, @Field("recipient_number") String recipientNumber, @Field("promo_code") String promoCode, @Field("client_hash") String clientHash);

    /**
     * This is the PpobTransaction-typed twin of submitPpobTransaction. The caller picks between
     * them by the reply model it needs, since the request is identical.
     */
    @FormUrlEncoded
    @POST("ppob/transaction")
    public Observable<PpobTransaction> createPpobTransaction(@Header("Authorization") String auth,
                                                       @Field("pin") String pin,
                                                       @Field("inquiry_id") String inquiryId,
                                                       @Field("sku_id") String skuId,
                                                       @Field("msisdn") String msisdn,
                                                       @Field("payment_method") String paymentMethod,
                                                       @Field("recipient_number") String recipientNumber,
                                                       @Field("promo_code") String promoCode,
                                                       @Field("client_hash") String clientHash);

    /**
     * This shares the dokuGetPaymentCode path with getDokuTopUpPaymentCode. Here the reply is read
     * as PpobTransaction, while the top-up twin reads the same order_id request as TopUpCredit.
     */
    @FormUrlEncoded
    @POST("dokuGetPaymentCode") public Observable<PpobTransaction> getDokuPpobPaymentCode(@Header("Authorization") String auth, @Field("order_id") String orderId);

    /**
     * Both type and number_type filter the list, and paging uses offset and limit. Any null value
     * is omitted.
     */
    @GET("ppob/transactionNumberHistory")
    public Observable<TransactionNumberHistoryResponse> getTransactionNumberHistory(
            @Header("Authorization") String auth,
            @Query("type") String type,
            @Query("number_type") String numberType,
            @Query("offset") String offset,
            @Query("limit") String limit
    );

    // BALANCE
    @FormUrlEncoded
    @POST("item/purchase") public Observable<Customer> purchaseItem(@Header("Authorization") String auth, @Field("user_id") String userId, @Field("note") String note, @Field("list") String list);
    /**
     * The search is a form field in a POST, not a query parameter. A null search sends an empty
     * body.
     */
    @FormUrlEncoded
    @POST("item/list") public Observable<Item> searchItems(@Header("Authorization") String auth, @Field("search") String search);
    /**
     * The parameter is spelled stardDate but fills start_date. Dates and paging are all text.
     */
    @FormUrlEncoded
    @POST("item/purchase/history") public Observable<SalesHistory> getSalesHistory(@Header("Authorization") String auth, @Field("start_date") String stardDate, @Field("end_date") String endDate, @Field("offset") String offset, @Field("limit") String limit);

    // CUSTOMER
    @FormUrlEncoded
    @POST("customer/list") public Observable<Customer> searchCustomers(@Header("Authorization") String auth, @Field("search") String search, @Field("offset") String offset, @Field("limit") String limit);
    /**
     * Region and category ids are sent as strings, and null ones are omitted. The reply is parsed
     * as Login, not Customer.
     */
    @FormUrlEncoded
    @POST("customer/add") public Observable<Login> addCustomer(@Header("Authorization") String auth, @Field("username") String username, @Field("fullname") String fullname, @Field("email") String email, @Field("phone_number") String phoneNumber, @Field("birthday") String birthday, @Field("gender") String gender, @Field("address") String address, @Field("code_area") String codeArea, @Field("province_id") String province_id, @Field("city_id") String city_id, @Field("agriculture_category_id") String agriCatId);
    /**
     * This takes the same fields as addCustomer plus the id of the customer being edited, first in
     * the form.
     */
    @FormUrlEncoded
    @POST("customer/edit")
    public Observable<Login> editCustomer(@Header("Authorization") String auth,
                                    @Field("id") String id,
                                    @Field("username") String username,
                                    @Field("fullname") String fullname,
                                    @Field("email") String email,
                                    @Field("phone_number") String phoneNumber,
                                    @Field("birthday") String birthday,
                                    @Field("gender") String gender,
                                    @Field("address") String address,
                                    @Field("code_area") String codeArea,
                                    @Field("province_id") String province_id,
                                    @Field("city_id") String city_id,
                                    @Field("agriculture_category_id") String agriCatId);

    /**
     * The request names no withdrawal id. Only the Authorization header is sent, with an empty
     * POST body.
     */
    @POST("withdrawal/cancelWithdrawByAgent")
    Observable<WithdrawStatusResponse> cancelWithdrawByAgent(@Header("Authorization") String authorization);

    /**
     * Unlike the cancel call, this takes the withdrawal id as a query parameter.
     */
    @GET("withdrawal/getWithdrawalStatus")
    Observable<WithdrawStatusResponse> getWithdrawalStatus(@Header("Authorization") String authorization, @Query("id") String id);

    // ---- GOLD TRANSACTION
    @FormUrlEncoded
    @POST("service/gold?servicePathUrl=inquiry")
    Observable<GoldInquiryResponse> inquiryGold(
            @Header("Authorization") String authorization,
            @Field("type") String type,
            @Field("gram") String gram,
            @Field("converter_from") String convertedFrom,
            @Field("total_price") String totalPrice);

    /**
     * The range and value are passed through as text. A null value drops its parameter.
     */
    @GET("service/gold?servicePathUrl=price/history")
    Observable<GoldPriceHistoryResponse> getGoldPriceHistory(@Header("Authorization") String authorization,
                                                       @Query("range") String range,
                                                       @Query("value") String value);

    /**
     * A fixed servicePathUrl in the annotation is the only query, besides nothing from the caller.
     */
    @GET("service/gold?servicePathUrl=info")
    Observable<GoldInfoResponse> getGoldInfo(@Header("Authorization") String authorization);

    /**
     * The from, qty, to and type values become query parameters after the fixed
     * servicePathUrl=converter.
     */
    @GET("service/gold?servicePathUrl=converter")
    Observable<GoldConverterResponse> convertGold(@Header("Authorization") String authorization,
                                            @Query("from") String from,
                                            @Query("qty") String qty,
                                            @Query("to") String to,
                                            @Query("type") String type);

    /**
     * Buy and sell history share the GoldTransactionHistoryResponse model and differ only in the
     * fixed servicePathUrl.
     */
    @GET("service/gold?servicePathUrl=buy/history")
    Observable<GoldTransactionHistoryResponse> getGoldBuyHistory(@Header("Authorization") String authorization,
                                                           @Query("limit") String limit,
                                                           @Query("page") String page);

    /**
     * This is the sell-side twin of getGoldBuyHistory, with the same limit and page parameters.
     */
    @GET("service/gold?servicePathUrl=sell/history")
    Observable<GoldTransactionHistoryResponse> getGoldSellHistory(@Header("Authorization") String authorization,
                                                            @Query("limit") String limit,
                                                            @Query("page") String page);

    // ---- GAMIFICATION
    @GET("gamification/getResultPoint")
    Observable<GamificationPoint> getGamificationResultPoint(@Header("Authorization") String auth);

    /**
     * This parses into Gamification, the same model as getTotalKey.
     */
    @GET("gamification/getAvailable")
    Observable<Gamification> getAvailableGamification(@Header("Authorization") String auth);

    /**
     * This is a POST with an empty body. No score is sent, so the point result is decided from the
     * session alone.
     */
    @POST("gamification/setResultPoint")
    Observable<GamificationPoint> setGamificationResultPoint(@Header("Authorization") String auth);

    /**
     * This shares the Gamification reply model with getAvailableGamification.
     */
    @GET("gamification/getTotalKey")
    Observable<Gamification> getTotalKey(@Header("Authorization") String auth);

    // CLAIM POINT
    @FormUrlEncoded
    @POST("claim/history") public Observable<ClaimPointHistory> getClaimHistory(@Header("Authorization") String auth, @Field("start_date") String start, @Field("end_date") String end, @Field("offset") String offset, @Field("limit") String limit, @Field("customer_id") String customerId);

    // OTHER
    @FormUrlEncoded
    @POST("user/getPointHistory") public Observable<PointHistory> getPointHistory(@Header("Authorization") String auth, @Field("offset") String offset);

    // USER UPGRADE
    @GET("user/getInfoUpgradeRequest")
    public Observable<UpgradeAccountResponse> getUpgradeRequestInfo(@Header("Authorization") String auth);

    @Multipart
    @POST("user/sendUpgradeRequest")
    public Observable<UpgradeAccountResponse> submitUpgradeRequest(@Header("Authorization") String auth,
                                                             @Part MultipartBody.Part imageKtp,
                                                             @Part MultipartBody.Part imageNpwp,
                                                             @Part MultipartBody.Part imageSelfieKtp,
                                                             @Part("identity_number") RequestBody nik,
                                                             @Part("fullname") RequestBody fullname,
                                                             @Part("birthplace") RequestBody birthplace,
                                                             @Part("birthday") RequestBody birthday,
                                                             @Part("gender") RequestBody gender,
                                                             @Part("address") RequestBody address,
                                                             @Part("rt") RequestBody rt,
                                                             @Part("rw") RequestBody rw,
                                                             @Part("provinsi") RequestBody provinsi,
                                                             @Part("kota") RequestBody kota,
                                                             @Part("kecamatan") RequestBody kecamatan,
                                                             @Part("kelurahan") RequestBody kelurahan);

    // WITHDRAWAL AGENT
    @GET("withdrawal/getNearCashAgents")
    public Observable<NearCashAgentResponse> getNearCashAgents(
            @Header("Authorization") String auth,
            @Query("radius") String radius,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude,
            @Query("offset") String offset,
            @Query("limit") String limit
    );

    /**
     * The user id, amount, token and PIN go in one form. The amount is text formatted by the
     * caller.
     */
    @FormUrlEncoded
    @POST("withdrawal/sendRequestWithdraw")
    public Observable<RequestWithdrawResponse> sendWithdrawRequest(
            @Header("Authorization") String auth,
            @Field("user_id") String userId,
            @Field("amount") String amount,
            @Field("token") String token,
            @Field("pin") String pin
    );

    /**
     * This GET uses only the session header. No withdrawal id is passed.
     */
    @GET("withdrawal/getActiveWithdrawRequest")
    public Observable<ActiveWithdrawResponse> getActiveWithdraw(@Header("Authorization") String auth);

    /**
     * The status value and the withdrawal id are both sent as strings chosen by the caller.
     */
    @FormUrlEncoded
    @POST("withdrawal/sendWithdrawalConfirmation")
    public Observable<WithdrawalConfirmationResponse> sendWithdrawalConfirmation(
            @Header("Authorization") String auth,
            @Field("status") String status,
            @Field("withdrawal_id") String wdId
    );

    /**
     * The origin and destination are plain query strings, for example "lat,lng" pairs built by the
     * caller, and are URL-encoded by Retrofit.
     */
    @GET("withdrawal/getDirections")
    public Observable<UserDirectionResponse> getWithdrawDirections(@Header("Authorization") String auth,
                                                             @Query("origin") String origin,
                                                             @Query("destination") String destination);

    /**
     * The rate is text, so "5" and "5.0" reach the server differently. A null message is omitted.
     */
    @FormUrlEncoded
    @POST("withdrawal/sendWithdrawalReview")
    public Observable<WithdrawReviewResponse> sendWithdrawalReview(
            @Header("Authorization") String auth,
            @Field("withdrawal_id") String wdId,
            @Field("rate") String rate,
            @Field("message") String message
    );

    /**
     * Paging uses offset and limit strings.
     */
    @GET("withdrawal/getWithdrawalHistory")
    public Observable<WithdrawHistoryResponse> getWithdrawalHistory(
            @Header("Authorization") String auth,
            @Query("offset") String offset,
            @Query("limit") String limit
    );

    /**
     * This sends the PIN and reads the reply as UserInfoTokenResponse, the same model
     * getUserInfoByToken returns when given a token field.
     */
    @FormUrlEncoded
    @POST("withdrawal/getUserTokenId")
    public Observable<UserInfoTokenResponse> getUserTokenId(@Header("Authorization") String auth, @Field("pin") String pin);

    /**
     * The token is sent as a form field, with the reply in the same model as getUserTokenId.
     */
    @FormUrlEncoded
    @POST("withdrawal/getUserInfoByTokenId")
    public Observable<UserInfoTokenResponse> getUserInfoByToken(@Header("Authorization") String auth, @Field("token") String token);

    // TOP UP
    @FormUrlEncoded
    @POST("topup/history") public Observable<TopUpHistory> getTopUpHistory(@Header("Authorization") String auth, @Field("start_date") String start, @Field("end_date") String end, @Field("offset") String offset, @Field("limit") String limit);
    /**
     * The history item id is a path segment and must be non-null.
     */
    @GET("topup/history/{id}") public Observable<TopUpHistoryItem> getTopUpHistoryItem(@Header("Authorization") String auth, @Path("id") String id);
    /**
     * The bank code, amount and payment method are form text. A null bank_code is left out.
     */
    @FormUrlEncoded
    @POST("topup/credit") public Observable<TopUpCredit> createTopUpCredit(@Header("Authorization") String auth, @Field("bank_code") String bankCode, @Field("amount") String amount, @Field("payment_method") String method);
    /**
     * This shares the dokuGetPaymentCode path with getDokuPpobPaymentCode but parses the reply as
     * TopUpCredit.
     */
    @FormUrlEncoded
    @POST("dokuGetPaymentCode") public Observable<TopUpCredit> getDokuTopUpPaymentCode(@Header("Authorization") String auth, @Field("order_id") String orderId);
    /**
     * Only the transaction id is sent, and the reply parses into TopUpConfirmationResponse.
     */
    @FormUrlEncoded
    @POST("topup/confirmation") public Observable<TopUpConfirmationResponse> confirmTopUp(@Header("Authorization") String auth, @Field("transaction_id") String transactionId);
    /**
     * The reply uses the PromoCode model, the same one checkPpobPromoCode returns.
     */
    @FormUrlEncoded
    @POST("topup/promoTopUp") public Observable<PromoCode> applyTopUpPromo(@Header("Authorization") String auth, @Field("promo_code") String promo);

    /**
     * This sends no Authorization header. The RequestTopUpCharge object is serialized by the
     * Retrofit instance's converter as the whole request body.
     */
    @POST("charge")
    public Observable<TopUpCharge> createTopUpCharge(@Body RequestTopUpCharge data);

    /**
     * The code fills the last path segment, so any value, including one containing a slash, is
     * URL-encoded into payment/{code}.
     */
    @GET("payment/{code}")
    Observable<PaymentCodeResponse> getPaymentCode(@Header("Authorization") String auth, @Path("code") String code);

    /**
     * This lists payment channels for the session, with no filters.
     */
    @GET("payment/getChannel")
    Observable<PaymentChannelResponse> getPaymentChannels(@Header("Authorization") String auth);

    /**
     * This shares payment/invoice with createPaymentInvoice but adds a notes field and parses the
     * reply as ReqQRCode.
     */
    @FormUrlEncoded
    @POST("payment/invoice")
    Observable<ReqQRCode> createPaymentInvoiceWithNotes(
            @Header("Authorization") String auth,
            @Field("type") String type,
            @Field("amount") String amount,
            @Field("reference_id") String referenceId,
            @Field("notes") String notes);

    /**
     * This is the notes-free variant of createPaymentInvoiceWithNotes, and its reply parses into
     * CreateInvoiceResponse.
     */
    @FormUrlEncoded
    @POST("payment/invoice")
    Observable<CreateInvoiceResponse> createPaymentInvoice(
            @Header("Authorization") String auth,
            @Field("type") String type,
            @Field("amount") String amount,
            @Field("reference_id") String referenceId);

    /**
     * Only an order id is sent, with no Authorization header. The reply is read as
     * PpobTransaction.
     */
    @FormUrlEncoded
    @POST("paymentGateway/receiveMidtransNotification")
    public Observable<PpobTransaction> receiveMidtransNotification(@Field("order_id") String orderId);


    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL for this method and
     * sends to that host. No Authorization header is added, and the DynamicLinkRequest is
     * serialized as the body.
     */
    @POST("https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_FIREBASE_API_KEY")
    Observable<DynamicLinkResponse> createDynamicLink(@Body DynamicLinkRequest body);

    /**
     * The recipient phone is checked under the session before any transfer is made.
     */
    @FormUrlEncoded
    @POST("balance/checkRecipientTransfer")
    Observable<CheckBalanceRecipentTransferResponse> checkRecipientTransfer(
            @Header("Authorization") String auth,
            @Field("customer_phone") String phone
    );

    /**
     * This dronev2 call fixes servicePathUrl in the annotation and takes only the header.
     */
    @GET("service/dronev2?servicePathUrl=v1/pilotApply/current") Observable<ApplyPilotResponse> getPilotApplication(@Header("Authorization") String auth);

    /**
     * This fixed-path call and getDroneRegions both parse into RegionResponse.
     */
    @GET("service/dronev2?servicePathUrl=v1/region/province") Observable<RegionResponse> getDroneProvinces(@Header("Authorization") String auth);

    /**
     * The caller supplies servicePathUrl, so the path chosen must return a reply shaped like
     * RegionResponse, the model used for provinces above.
     */
    @GET("service/dronev2") Observable<RegionResponse> getDroneRegions(@Header("Authorization") String auth, @Query("servicePathUrl") String servicePathUrl);

    /**
     * This is a GET with a fixed servicePathUrl and parses into DroneProductResponse.
     */
    @GET("service/dronev2?servicePathUrl=v1/droneService/product") Observable<DroneProductResponse> getDroneServiceProducts(@Header("Authorization") String auth);

    /**
     * This uses a fixed servicePathUrl, and the reply parses into LandResponse.
     */
    @GET("service/dronev2?servicePathUrl=v1/droneService/land") Observable<LandResponse> getDroneLandTypes(@Header("Authorization") String auth);

    /**
     * The fixed servicePathUrl stays in the URL, while the DroneTransactionRequest is serialized
     * as the body.
     */
    @POST("service/dronev2?servicePathUrl=v1/droneService/transaction") Observable<DroneTransactionResponse> createDroneTransaction(@Header("Authorization") String auth, @Body DroneTransactionRequest request);

    /**
     * This parses into the same DroneTransactionResponse as createDroneTransaction. The caller's
     * servicePathUrl selects which transaction is read.
     */
    @GET("service/dronev2") Observable<DroneTransactionResponse> getDroneTransaction(@Header("Authorization") String auth, @Query("servicePathUrl") String servicePathUrl);

    /**
     * Only a limit is sent, with no offset or page.
     */
    @GET("user/getTransferHistory")
    Observable<HistoryTransferResponse> getTransferHistory(@Header("Authorization") String auth, @Query("limit") String limit);

    /**
     * The paging and sort parameters are appended after the fixed servicePathUrl=hub. Null ones
     * are dropped.
     */
    @GET("service/prilafen?servicePathUrl=hub")
    Observable<AgroShopModel> getAgroShops(@Header("Authorization") String auth,
                                     @Query("page") String page,
                                     @Query("orderBy") String orderBy,
                                     @Query("direction") String direction,
                                     @Query("limit") String limit);

    /**
     * This adds latitude, longitude, radius and slug to the paging set and uses the nearby path.
     * The reply model is the same AgroShopModel as getAgroShops.
     */
    @GET("service/prilafen?servicePathUrl=hub/nearby")
    Observable<AgroShopModel> getNearbyAgroShops(@Header("Authorization") String auth,
                                           @Query("page") String page,
                                           @Query("orderBy") String orderBy,
                                           @Query("direction") String direction,
                                           @Query("latitude") String latitude,
                                           @Query("longitude") String longitude,
                                           @Query("radius") String radius,
                                           @Query("slug") String slug);
}
