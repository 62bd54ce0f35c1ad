/*
 * Stateless helpers for contacting a phone number and for formatting dates, shared through one
 * static instance. openWhatsApp tries WhatsApp first, using isPackageInstalled to check whether
 * its package exists, and falls back to sendSms when it does not. Both do nothing for a null or
 * blank number. formatDate renders dates in the Indonesian locale returned by getLocale.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ContactHelper {
    public static final ContactHelper instance;

    static {
        instance = new ContactHelper();
    }

    public final Locale getLocale() {
        // A new Locale object is made on each call. The in-ID locale gives Indonesian month names
        // in formatDate.
        return new Locale("in", "ID");
    }

    public final void openWhatsApp(String phoneNumber, Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        boolean blank = true;
        if (phoneNumber != null) {
            if (!StringsKt.isBlank(phoneNumber)) {
                blank = false;
            }
        }
        if (!blank && phoneNumber != null) {
            if (phoneNumber.length() != 0) {
                blank = false;
            }
            if (!blank) {
                if (isPackageInstalled("com.whatsapp", context)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://api.whatsapp.com/send?phone=");
                    sb.append(phoneNumber);
                    String url = sb.toString();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return;
                }
                sendSms(phoneNumber, context);
            }
        }
    }

    public final boolean isPackageInstalled(String uri, Context context) {
        Intrinsics.checkParameterIsNotNull(uri, "uri");
        Intrinsics.checkParameterIsNotNull(context, "context");
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is turned into false.
            pm.getPackageInfo(uri, 1);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void sendSms(String phoneNumber, Context context) {
        boolean blank = true;
        if (phoneNumber != null) {
            if (!StringsKt.isBlank(phoneNumber)) {
                blank = false;
            }
        }
        if (!blank && phoneNumber != null) {
            if (phoneNumber.length() != 0) {
                blank = false;
            }
            if (!blank) {
                // Builds an sms: URI from the number and lets the system choose an app to view it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
            }
        }
    }

    public final String formatDate(Date date, String format) {
        Intrinsics.checkParameterIsNotNull(format, "format");
        // A null date yields "-" rather than an exception, so callers can pass missing dates
        // directly.
        if (date == null) {
            return "-";
        }
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, getLocale());
        String formatted = simpleDateFormat.format(date);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "simpleDateFormat.format(date)");
        return formatted;
    }
}
