package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat

object DeviceChecker {

    /**
     * Checks whether the device property named by [key] matches [value].
     * Unknown keys never match.
     */
    fun matches(key: String, value: String, context: Context): Boolean {
        // Properties are lowercased before comparing, so a value with capitals only matches under
        // "imei", which is not lowercased. "product" and "network_operator" need exact equality;
        // the other keys match any substring.
        return when (key) {
            "fingerprint" -> Build.FINGERPRINT.toLowerCase().contains(value)
            "device" -> Build.PRODUCT.toLowerCase().contains(value)
            "manufacture" -> Build.MANUFACTURER.toLowerCase().contains(value)
            "product" -> Build.PRODUCT.toLowerCase() == value
            "imei" -> AppUtils.getDeviceId(context).contains(value)
            "brand" -> Build.BRAND.toLowerCase().contains(value)
            "model" -> Build.MODEL.toLowerCase().contains(value)
            "network_operator" -> getNetworkOperator(context).toLowerCase() == value
            else -> false
        }
    }

    /**
     * Returns an empty string when the telephony service is unavailable or READ_PHONE_STATE is not
     * granted.
     */
    fun getNetworkOperator(context: Context): String {
        // Nullable cast because getSystemService can return null.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return if (telephonyManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyManager.networkOperatorName
        } else {
            ""
        }
    }
}
