/*
 * Static helpers for formatting numbers and rupiah amounts, normalising phone numbers and
 * detecting their carrier, mapping provider names to drawable ids, parsing dates, showing or
 * hiding the keyboard, opening store and settings screens, and sending analytics. detectOperator
 * returns exactly the strings that getCarrierLogo switches on, and parseDateTime feeds
 * isNowBetween. setAppseeUserProperties and trackEvent both gather getDeviceId and static
 * DeviceInfo fields into maps sent to Appsee. No state is kept between calls, and formatters and
 * locales are built fresh on each call.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.databinding.AdapterItem;

import com.appsee.Appsee;
import com.dallarel.android.R;
import com.dallarel.android.model.response.CartResponse;
import com.onesignal.OneSignal;

import common.util.prefs.PrefsHelper;
import util.logging.Logger;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Every member shown is static, so callers use the class name directly and no instance state
 * exists.
 */
public class AppUtils implements AdapterItem {

    /**
     * Scheme passed to Uri.fromParts in openAppSettings, giving a URI of the form
     * package:<application package name>.
     */
    private static final String PACKAGE = "package";

    /**
     * decimal format
     */
    public static String formatInt(int number, String pattern) {
        Double enter;
        try {
            enter = (double) number;
        } catch (NumberFormatException ex) {
            enter = 0d;
        }
        // DecimalFormat uses the default locale's symbols and half-even rounding. Every comma in
        // its output then becomes a dot, so in a locale that groups with commas, 1234567 under
        // "#,###" gives "1.234.567".
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(enter).replace(",", ".");
    }


    /**
     * decimal format
     */
    public static String formatNumber(String number, String pattern) {
        Double enter;
        try {
            // Unparseable or empty text is treated as zero instead of failing. A null argument
            // makes Double.parseDouble throw NullPointerException, which is not caught here.
            enter = Double.parseDouble(number);
        } catch (NumberFormatException ex) {
            enter = 0d;
        }
        DecimalFormat formatter = new DecimalFormat(pattern);
        return formatter.format(enter).replace(",", ".");
    }

    /**
     * format thousand
     */
    public static String formatThousands(String number) {
        Double enter;
        try {
            enter = Double.parseDouble(number);
        } catch (NumberFormatException ex) {
            enter = 0d;
        }
        // Whole numbers only, so fractions are rounded half-even: under comma grouping,
        // "2500000.5" gives "2.500.000" and "2500001.5" gives "2.500.002".
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        return formatter.format(enter).replace(",", ".");
    }

    /**
     * open app on google play
     */
    public static void openStoreListing(Context context) {
        try {
            Uri uri = Uri.parse(getMarketUrl(context));
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ignored) {
        }
    }

    /**
     * convert phone number to international
     */
    public static String toInternationalPhone(String phone) {
        // Strings of three characters or fewer are returned as they are. Longer ones go through
        // the prefix checks below, and phone must be non-null.
        if (phone.length() <= 3) return phone;

        if (phone.substring(0, 3).equals("+62")) {
            return phone;
        }

        // Only a leading 0 is replaced: "08123456789" becomes "+628123456789". Numbers that
        // already start with +62, or with any other first character, come back unchanged.
        if (phone.substring(0, 1).equals("0")) {
            phone = "+62" + phone.substring(1);
        }
        return phone;
    }

    /***
     * convert nama financing to logo
     */
    public static int getFinanceLogo(String nameFinance) {
        int logo = 0;
        // Spaces are stripped and the text is lowercased before the substring checks, so spacing,
        // case and extra words in the input don't matter. The first matching branch wins, and 0
        // means no logo was found.
        nameFinance = nameFinance.replace(" ", "").toLowerCase();

        if (nameFinance.contains("federalinternationalfinance")) logo = R.drawable.ic_fif;
        else if (nameFinance.contains("wahanaottomitramultiartha"))
            logo = R.drawable.ic_logo_wom;
        else if (nameFinance.contains("megaautofinance")) logo = R.drawable.ic_logo_maf;
        else if (nameFinance.contains("megacentralfinance")) logo = R.drawable.ic_logo_mcf;

        return logo;
    }

    public static int getCarrierLogo(String carrier) {
        // Starts from a default drawable, which is returned for empty or unrecognised names.
        // Matching is exact and case-sensitive against the strings detectOperator returns, plus
        // two lowercase keys.
        int logo = R.drawable.ic_logo_dallarel;
        if ((TextUtils.isEmpty(carrier))) return logo;

        switch (carrier) {
            case "Telkomsel":
                logo = R.drawable.ic_logo_telkomsel;
                break;

            case "Indosat":
                logo = R.drawable.ic_logo_indosat;
                break;

            case "Smartfren":
                logo = R.drawable.ic_logo_smartfren;
                break;

            case "XL":
                logo = R.drawable.ic_logo_xl;
                break;

            case "Axis":
                logo = R.drawable.ic_logo_axis;
                break;

            case "Three":
                logo = R.drawable.ic_logo_three;
                break;

            case "Bolt":
                logo = R.drawable.ic_logo_bolt;
                break;

            case "wavegame":
                logo = R.drawable.ic_logo_wavegame;
                break;

            case "megaxus":
                logo = R.drawable.ic_logo_megaxus;
                break;
        }

        return logo;
    }

    /**
     * convert nama tv provide to logo
     */
    public static int getTvProviderLogo(String nameTvProvider) {
        int logo = 0;
        // Normalised the same way as getFinanceLogo, then checked by substring in the order
        // written; 0 when none match.
        nameTvProvider = nameTvProvider.replace(" ", "").toLowerCase();

        if (nameTvProvider.toLowerCase().contains("transvision")) logo = R.drawable.ic_tranvision;
        else if (nameTvProvider.toLowerCase().contains("bigtv")) logo = R.drawable.ic_big_tv;
        else if (nameTvProvider.toLowerCase().contains("indovision")) logo = R.drawable.ic_indovision;
        else if (nameTvProvider.toLowerCase().contains("innovatetv")) logo = R.drawable.ic_innovate;
        else if (nameTvProvider.toLowerCase().contains("nexmedia")) logo = R.drawable.ic_nexmedia;
        else if (nameTvProvider.toLowerCase().contains("topastv")) logo = R.drawable.ic_topas;

        return logo;
    }

    /**
     * convert fixed line operator name to logo
     */
    public static int getFixedLineLogo(String fixedLineOperator) {
        int logo = 0;
        // Normalised, then checked in order, so a name containing both keys gets the first one; 0
        // when neither appears.
        fixedLineOperator = fixedLineOperator.replace(" ", "").toLowerCase();

        if (fixedLineOperator.toLowerCase().contains("telkom")) {
            logo = R.drawable.ic_logo_telkom;
        } else if (fixedLineOperator.toLowerCase().contains("indihome")) {
            logo = R.drawable.ic_logo_indiehome;
        }

        return logo;
    }

    /**
     * convert nama game voucher provide to logo
     */
    public static int getGameVoucherLogo(String nameVoucherProvider) {
        int logo = 0;
        // Unlike the substring lookups above, this switch needs an exact match once spaces are
        // stripped and the text is lowercased. Any extra word in the name therefore falls through
        // to 0.
        nameVoucherProvider = nameVoucherProvider.replace(" ", "").toLowerCase();

        switch (nameVoucherProvider) {
            case "garena":
                logo = R.drawable.ic_garena;
                break;

            case "maingames":
                logo = R.drawable.ic_operator_xl;
                break;

            case "zynga":
                logo = R.drawable.ic_zynga;
                break;

            case "lyto":
                logo = R.drawable.ic_lyto;
                break;

            case "wavegame":
                logo = R.drawable.ic_logo_wavegame;
                break;

            case "megaxus":
                logo = R.drawable.ic_megaxus;
                break;

            case "gemscool":
                logo = R.drawable.ic_gemscool;
                break;

            case "molpoint":
                logo = R.drawable.ic_molpoint;
                break;

            case "psnid":
                logo = R.drawable.ic_psnid;
                break;

            case "googleplaygiftcardus":
                logo = R.drawable.ic_google_card;
                break;

            case "steamwalletidr":
                logo = R.drawable.ic_steam_wallet;
                break;

            case "itunesgiftcardus":
                logo = R.drawable.ic_itunes_card;
                break;
        }

        return logo;
    }

    /**
     * convert string pattern yyyy-MM-dd HH:mm:ss to millisecond
     */
    public static long toJakartaMillis(String date) {
        // The text is read as wall-clock time in Asia/Jakarta, so the result is that instant's
        // epoch millisecond whatever the device's zone. A parse failure returns 0.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale());
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Jakarta"));
        Date formattedDate;
        try {
            Logger.log("date:" + date);

            formattedDate = formatter.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }

        if (formattedDate != null) {
            Logger.log("millililil := " + formattedDate.getTime());
            return formattedDate.getTime();
        }

        return 0;
    }

    public static String getInitials(String username) {
        // Null, empty or blank names give "". Otherwise the name is split on runs of whitespace:
        // "alpha beta gamma" yields "AB" and " delta " yields "D".
        if (username != null && !username.trim().isEmpty()) {
            String[] letters = username.trim().split("\\s+");
            if (letters.length >= 2) {
                String initial = "";
                initial += letters[0].charAt(0);
                initial += letters[1].charAt(0);

                return initial.toUpperCase();

            } else
                return String.valueOf(letters[0].charAt(0)).toUpperCase();
        }

        return "";
    }

    /**
     * this method used to mask number
     * ***** *****1234
     */
    public static String maskNumber(String number) {
        // Inputs shorter than five characters give "" instead of a masked value. Otherwise every
        // character except the last four becomes an asterisk: "123456789" gives "*****6789".
        if (TextUtils.isEmpty(number) || number.length() < 5) return "";

        StringBuilder mask = new StringBuilder();

        for (int i = 0; i < number.length() - 4; i++) {
            mask.append("*");
        }

        number = mask.toString() + number.substring(number.length() - 4);
        return number;
    }

    public static boolean isMultipleOf5000(String number) {
        // Empty or null text counts as 0 and so passes. Non-numeric or out-of-int-range text
        // throws NumberFormatException. "15000" passes and "12500" does not.
        int accountBalance = !TextUtils.isEmpty(number) ? Integer.parseInt(number) : 0;
        return accountBalance % 5000 == 0;
    }

    public static boolean isMultipleOf1000(String number) {
        // Same parsing rules as isMultipleOf5000 with a step of 1000, so "12500" passes here.
        int accountBalance = !TextUtils.isEmpty(number) ? Integer.parseInt(number) : 0;
        return accountBalance % 1000 == 0;
    }

    /**
     * format idr
     */
    public static String formatRupiah(String number, String pattern) {
        Double enter;
        try {
            enter = Double.parseDouble(number);
        } catch (NumberFormatException ex) {
            enter = 0d;
        }
        DecimalFormat formatter = new DecimalFormat(pattern);
        // Same zero fallback and comma-to-dot step as formatNumber, with "Rp" put in front and no
        // space.
        return "Rp" + formatter.format(enter).replace(",", ".");
    }

    @NonNull
    public static String detectOperator(@NonNull String phone) {

        // Expects the local format with a leading 0, so a number starting with +62 matches no
        // prefix and yields "".
        if (TextUtils.isEmpty(phone)) return "";

        // The three-digit 998 and 999 prefixes are checked before the four-digit table, so an
        // input of exactly three characters can still match them.
        if (phone.length() >= 3 &&
                (phone.substring(0, 3).equals("998") || phone.substring(0, 3).equals("999"))) {
            return "Bolt";
        }

        if (phone.length() >= 4) {
            // Each name returned here is a case key in getCarrierLogo, so the two methods must be
            // changed together. Unknown prefixes and inputs shorter than four characters fall
            // through to "".
            switch (phone.substring(0, 4)) {
                case "0811":
                case "0812":
                case "0813":
                case "0821":
                case "0822":
                case "0823":
                case "0851":
                case "0852":
                case "0853":
                    return "Telkomsel";

                case "0814":
                case "0815":
                case "0816":
                case "0855":
                case "0856":
                case "0857":
                case "0858":
                    return "Indosat";

                case "0817":
                case "0818":
                case "0819":
                case "0859":
                case "0877":
                case "0878":
                    return "XL";

                case "0831":
                case "0832":
                case "0833":
                case "0838":
                    return "Axis";

                case "0881":
                case "0882":
                case "0883":
                case "0884":
                case "0885":
                case "0886":
                case "0887":
                case "0888":
                case "0889":
                    return "Smartfren";

                case "0895":
                case "0896":
                case "0897":
                case "0898":
                case "0899":
                    return "Three";
            }
        }

        return "";
    }

    public static boolean hasKnownOperator(String phone) {
        // True whenever detectOperator names any carrier, including the 998/999 case.
        return !TextUtils.isEmpty(detectOperator(phone));
    }

    public static Date parseDateTime(String date) {
        // No time zone is set, so the text is read in the device's default zone, unlike
        // toJakartaMillis. A parse failure yields the epoch Date(0) instead of null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", AppUtils.getIndonesianLocale());
        try {
            return format.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    public static Spanned htmlToSpanned(String html) {
        // FROM_HTML_MODE_LEGACY on API 24 and up gives the same result as the one-argument
        // overload used on older versions.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        return Html.fromHtml(html);
    }

    /**
     * hide keyboard
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When nothing has focus, a new unattached View stands in so that getWindowToken can still
        // be called.
        View v = activity.getCurrentFocus();
        if (null == v) {
            v = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * returns market url link follow by the packageName
     */
    public static String getMarketUrl(Context context) {
        return "market://details?id=" + context.getApplicationInfo().packageName;
    }

    @NonNull
    public static String getDeviceId(Context context) {

        // Returns "" when READ_PHONE_STATE is not granted. Otherwise it returns the telephony
        // device id, or Build.SERIAL when that id is empty. Any exception is printed, and whatever
        // value deviceId held at that point is returned.
        String deviceId = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                return deviceId;
            }

            deviceId = tm.getDeviceId();

            if (TextUtils.isEmpty(deviceId))
                deviceId = Build.SERIAL;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return deviceId;
    }

    public static void openAppSettings(Activity activity) {
        Uri packageUri = Uri.fromParts(PACKAGE, activity.getApplicationContext().getPackageName(), null);
        Intent intent = new Intent();

        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(packageUri);
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.getApplicationContext().startActivity(intent);
    }

    public static String reformatDate(String date, String oldPattern, String newPattern) throws ParseException {
        // Both parsing and formatting use the Indonesian locale, so month and day names in either
        // pattern are read and written in Indonesian. Unparseable input throws ParseException to
        // the caller.
        Date oldDate = new SimpleDateFormat(oldPattern, AppUtils.getIndonesianLocale()).parse(date);
        return new SimpleDateFormat(newPattern, AppUtils.getIndonesianLocale()).format(oldDate);
    }

    public static Drawable getTintedDrawable(Resources res, @DrawableRes int drawable, @ColorRes int color) {
        Drawable drawableIcon = res.getDrawable(drawable);
        // SRC_IN keeps the drawable's alpha shape and replaces its colours with the resolved
        // colour value.
        drawableIcon.setColorFilter(res.getColor(color), PorterDuff.Mode.SRC_IN);
        return drawableIcon;
    }

    public static int countProducts(List<CartResponse.Shop> shops) {
        // An empty list gives 0, and a null list throws when the loop starts.
        int amount = 0;
        for (CartResponse.Shop shopItem : shops) {

            // A shop with a null product list is skipped; shops after it are still
            // added.
            if (shopItem.getProducts() != null)
                amount += shopItem.getProducts().size();
            else
                continue;
        }
        return amount;
    }

    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // A missing package throws NameNotFoundException, which becomes false; the returned
            // package info itself is not used.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    public static void setAppseeUserProperties(@NonNull Context context) {
        // imei may be "" when the phone-state permission is missing. The other device fields are
        // read from DeviceInfo statics at call time.
        Map<String, Object> properties = new HashMap<>();
        properties.put("imei", getDeviceId(context));
        properties.put("device_token", getDeviceToken(context));
        properties.put("DeviceManufacturer", DeviceInfo.manufacturer);
        properties.put("DeviceModel", DeviceInfo.model);
        properties.put("DeviceBrand", DeviceInfo.brand);
        properties.put("Device", DeviceInfo.device);
        properties.put("DeviceProduct", DeviceInfo.product);
        properties.put("DeviceOperator", DeviceInfo.operatorName);
        properties.put("DeviceSimSerialNumber", DeviceInfo.simSerialNumber);
        properties.put("DeviceLine1Number", DeviceInfo.line1Number);
        Appsee.setUserProperties(properties);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates the result, so 10 dp at density 2.75 gives
        // 27 px, not 28.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // toggleSoftInput flips keyboard visibility using the given show and hide flags;
            // nothing happens when the service is unavailable.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static boolean isNowBetween(String startDate, String endDate) {
        // Both bounds are exclusive and are parsed in the device zone by parseDateTime. An
        // unparseable end becomes the epoch and makes the result false, while an unparseable start
        // counts as already passed.
        Date currentDate =   Calendar.getInstance().getTime();

        Date startDateBase = parseDateTime(startDate);
        Date endDateBase = parseDateTime(endDate);

        return startDateBase.before(currentDate) && endDateBase.after(currentDate);
    }

    public static String getTodayDate() {
        // The date is taken in the device's default zone, which can differ from the Asia/Jakarta
        // zone that toJakartaMillis uses.
        final Date currentTime = Calendar.getInstance().getTime();

        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd", AppUtils.getIndonesianLocale());

        return dateFormat.format(currentTime);
    }

    public static double roundHalfUp(double d, int decimal) {
        // Negative places throw. new BigDecimal(d) keeps d's exact binary value, so ties are
        // judged on that value: 1.25 at one place gives 1.3, and 2.5 at zero places gives 3.0.
        if (decimal < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(d);
        bd = bd.setScale(decimal, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static Locale getIndonesianLocale() {
        // A new Locale is built on each call with language code "in" and country ID, and every
        // date formatter in this class uses it.
        return new Locale("in", "ID");
    }

    public static String getDeviceToken(@NonNull Context context) {
        // Prefers the value stored under the preference key "Device Token", with "" as the default
        // when that key is absent.
        String deviceToken = PrefsHelper.getString(context, "Device Token", "");
        if (TextUtils.isEmpty(deviceToken)) {
            // fall back to the push service's own id
            return OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        }

        return deviceToken;
    }

    public static void trackEvent(@NonNull String eventName, @NonNull Context context, @NonNull String phone) {
        // Sends the same device fields as setAppseeUserProperties, plus the phone and the event
        // time but no device token. The event name is also written to the app log.
        Map<String, Object> properties = new HashMap<>();
        properties.put("Phone", phone);
        properties.put("imei", getDeviceId(context));
        properties.put("CreatedAt", new Date());
        properties.put("DeviceManufacturer", DeviceInfo.manufacturer);
        properties.put("DeviceModel", DeviceInfo.model);
        properties.put("DeviceBrand", DeviceInfo.brand);
        properties.put("Device", DeviceInfo.device);
        properties.put("DeviceProduct", DeviceInfo.product);
        properties.put("DeviceOperator", DeviceInfo.operatorName);
        properties.put("DeviceSimSerialNumber", DeviceInfo.simSerialNumber);
        properties.put("DeviceLine1Number", DeviceInfo.line1Number);
        Appsee.addEvent(eventName, properties);

        Logger.log("addEvent " + eventName);
    }
}
