/*
 * Collects build and telephony identifiers into public static strings and decides whether the
 * device passes a gate. The gate passes for an emulator or for one of three listed network
 * operator names. isAllowedDevice runs collectDeviceInfo first, so the static fields are filled as
 * a side effect of the check. describeDevice only reads those fields, plus Build.DEVICE directly,
 * so it shows empty values until a collection has run. The fields are shared process-wide and
 * overwritten on every collection.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class DeviceInfo {
  public static String fingerprint = "";
  public static String manufacturer = "";
  public static String model = "";
  public static String brand = "";
  public static String device = "";
  public static String product = "";
  public static String operatorName = "";
  public static String simSerialNumber = "";
  public static String line1Number = "";
  public static String imei = "";

  /**
   * Determine if an android device is allowed
   *
   * @return true if the device is an emulator or an allowed carrier
   */
  public static boolean isAllowedDevice(Context context) {
    // Refreshes the static fields before deciding, but the decision itself uses only Build values
    // and a fresh operator-name lookup.
    collectDeviceInfo(context);
    // This local variable shadows the static field of the same name, so the assignments below
    // leave that field unchanged.
    String operatorName;
    if (isEmulator()) {
      return true;
    } else {
      TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
      if (telephonyManager != null) {
        operatorName = telephonyManager.getNetworkOperatorName();
      } else {
        operatorName = "";
      }
      // The comparison ignores case. An empty or null name matches none of the three strings and
      // ends in false.
      if ("Android".equalsIgnoreCase(operatorName) || "ROGERS".equalsIgnoreCase(operatorName) || "51001".equalsIgnoreCase(operatorName)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns true as soon as any single Build test matches. The generic-brand test also requires a
   * generic device, while every other test stands alone.
   */
  public static boolean isEmulator() {
    return Build.FINGERPRINT.startsWith("generic")
        || Build.FINGERPRINT.startsWith("unknown")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for x86")
        || Build.MANUFACTURER.contains("Genymotion")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        || Build.BRAND.equalsIgnoreCase("andyos")
        || "google_sdk".equals(Build.PRODUCT);
  }

  public static String describeDevice() {
    // Builds ten numbered lines, each ended with the platform line separator.
    return "1. device fingerprint is " + fingerprint + System.getProperty("line.separator") + "2. " +
        "device model is " + model + System.getProperty("line.separator") + "3. device " +
        "manufacturer is " + manufacturer + System.getProperty("line.separator") + "4. device " +
        "brand is " + brand + System.getProperty("line.separator") + "5. device is " + Build.DEVICE +
        System.getProperty("line.separator") + "6. device product is " + product +
        System.getProperty("line.separator") + "7. device operator name " + operatorName +
        System.getProperty("line.separator") + "8. device sim serial number " + simSerialNumber +
        System.getProperty("line.separator") + "9. device line 1 number " + line1Number +
        System.getProperty("line.separator") + "10. device imei is " + imei +
        System.getProperty("line.separator");
  }

  public static void collectDeviceInfo(Context context) {
    TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService
        (Context.TELEPHONY_SERVICE));
    String simOperator = "";
    String lineNumber = "";
    String simSerialNum = "";
    int permissionCheckPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission
        .READ_PHONE_STATE);
    // Without READ_PHONE_STATE, operator name, SIM serial and line number stay empty strings.
    if (permissionCheckPhoneState == PackageManager.PERMISSION_GRANTED) {
      simOperator = telephonyManager.getNetworkOperatorName();
      simSerialNum = telephonyManager.getSimSerialNumber();
      lineNumber = telephonyManager.getLine1Number();
    }
    fingerprint = Build.FINGERPRINT;
    manufacturer = Build.MANUFACTURER;
    model = Build.MODEL;
    brand = Build.BRAND;
    device = Build.DEVICE;
    product = Build.PRODUCT;
    operatorName = simOperator;
    simSerialNumber = simSerialNum;
    line1Number = lineNumber;
    // Fills imei from AppUtils.getDeviceId whatever the permission result above.
    imei = AppUtils.getDeviceId(context);
  }
}
