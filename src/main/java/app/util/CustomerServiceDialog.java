package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.content.res.AppCompatResources;

import b.a.a.f.a;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;

public class CustomerServiceDialog {

  /**
   * The handler maps by position, so entries must be added in branch order: 0 to 2 dial, 3 to 5
   * WhatsApp. Any position above 4 uses the last WhatsApp number.
   */
  @Deprecated
  public static Dialog createSupportDialog(final Context context) {

    final a adapter =
        new a(
            (dialog, position, text) -> {
              if (position == 0) {
                // ACTION_DIAL only opens the dialer with the number filled in; no call permission
                // is needed.
                context.startActivity(
                    new Intent(
                        Intent.ACTION_DIAL, Uri.fromParts("tel", "+6280000000001", null)));
              } else if (position == 1) {
                context.startActivity(
                    new Intent(
                        Intent.ACTION_DIAL, Uri.fromParts("tel", "+6280000000002", null)));
              } else if (position == 2) {
                context.startActivity(
                    new Intent(
                        Intent.ACTION_DIAL, Uri.fromParts("tel", "+6280000000003", null)));
              } else if (position == 3) {
                // WhatsApp numbers are written in international form without "+", the form the
                // send link uses.
                openWhatsapp("6280000000001", context);
              } else if (position == 4) {
                openWhatsapp("6280000000002", context);
              } else {
                openWhatsapp("6280000000003", context);
              }
            });

    Drawable callIcon = AppCompatResources.getDrawable(context, R.drawable.ic_call);
    Drawable whatsappIcon = AppCompatResources.getDrawable(context, R.drawable.ic_whatsapp);

    // Phone 1
    b.a.a.f.b_2.b_3 phone1 = new b.a.a.f.b_2.b_3(context);
    phone1.a("Telepon CS 1");
    phone1.a(callIcon);
    phone1.a(Color.WHITE);
    adapter.a(phone1.a());

    // Phone 2
    b.a.a.f.b_2.b_3 phone2 = new b.a.a.f.b_2.b_3(context);
    phone2.a("Telepon CS 2");
    phone2.a(callIcon);
    phone2.a(Color.WHITE);
    adapter.a(phone2.a());

    // Phone 3
    b.a.a.f.b_2.b_3 phone3 = new b.a.a.f.b_2.b_3(context);
    phone3.a("Telepon CS 3");
    phone3.a(callIcon);
    phone3.a(Color.WHITE);
    adapter.a(phone3.a());

    // WA 1
    b.a.a.f.b_2.b_3 wa1 = new b.a.a.f.b_2.b_3(context);
    wa1.a("Whatsapp CS 1");
    wa1.a(whatsappIcon);
    wa1.a(Color.WHITE);
    adapter.a(wa1.a());

    // WA 2
    b.a.a.f.b_2.b_3 wa2 = new b.a.a.f.b_2.b_3(context);
    wa2.a("Whatsapp CS 2");
    wa2.a(whatsappIcon);
    wa2.a(Color.WHITE);
    adapter.a(wa2.a());

    // WA 3
    b.a.a.f.b_2.b_3 wa3 = new b.a.a.f.b_2.b_3(context);
    wa3.a("Whatsapp CS 3");
    wa3.a(whatsappIcon);
    wa3.a(Color.WHITE);
    adapter.a(wa3.a());

    // Dialog
    MaterialDialog.d_2 dialog = new MaterialDialog.d_2(context);
    // The title carries the service hours the dialog advertises.
    dialog.e("Bantuan (pkl 08:00 - 21:00)");
    dialog.a(adapter, null);
    return dialog.a();
  }

  /**
   * Opens the messaging app addressed to the number, with no message body.
   */
  public static void sendSms(String phoneNumber, Context context) {
    context.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
  }

  /**
   * Opens a WhatsApp chat only when its package is installed; otherwise falls back to SMS to the
   * same number.
   */
  public static void openWhatsapp(String phoneNumber, Context context) {
    if (AppUtils.isPackageInstalled("com.whatsapp", context)) {
      String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      context.startActivity(i);
    } else {
      sendSms(phoneNumber, context);
    }
  }

  public static void openWhatsappWithText(String phoneNumber, String text, Context context) {
    if (AppUtils.isPackageInstalled("com.whatsapp", context)) {
      // The text is appended to the query exactly as given.
      String url = "https://api.whatsapp.com/send?phone="+ phoneNumber +"&text="+ text;
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      context.startActivity(i);
    } else {
      // The SMS fallback does not carry the text.
      sendSms(phoneNumber, context);
    }
  }
}
