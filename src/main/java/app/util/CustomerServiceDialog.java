/*
 * Builds a support dialog listing six contacts and sends a tapped row either to the phone dialer
 * or to a chat link. The static helpers back the chat rows. They open chat only if the
 * com.whatsapp package is installed and fall back to an SMS composer otherwise. The click handler
 * picks its action purely by row position, so the order of the adapter.add calls below must stay
 * in step with its branches: rows 0 to 2 dial and rows 3 onward open chat.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.appcompat.content.res.AppCompatResources;

import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dallarel.android.R;

public class CustomerServiceDialog {

  /**
   * Returns the dialog without showing it, so the caller must call show(). The context is captured
   * by the click handler and used later to start activities.
   */
  @Deprecated
  public static Dialog createSupportDialog(final Context context) {

    final MaterialSimpleListAdapter adapter =
        new MaterialSimpleListAdapter(
            (dialog, position, text) -> {
              // Position is the adapter index. Any position past 4 falls into the final else
              // branch, not just 5.
              if (position == 0) {
                // ACTION_DIAL only fills the dialer with the number and does not place the call,
                // so no call permission is needed.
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
                // The chat number has no leading plus sign because it is appended to a query
                // string as is.
                openWhatsapp("6280000000001", context);
              } else if (position == 4) {
                openWhatsapp("6280000000002", context);
              } else {
                openWhatsapp("6280000000003", context);
              }
            });

    // Each icon is loaded once and reused by the three rows of its kind.
    Drawable callIcon = AppCompatResources.getDrawable(context, R.drawable.ic_call);
    Drawable whatsappIcon = AppCompatResources.getDrawable(context, R.drawable.ic_whatsapp);

    // Phone 1
    MaterialSimpleListItem.Builder phone1 = new MaterialSimpleListItem.Builder(context);
    phone1.content("Telepon CS 1");
    phone1.icon(callIcon);
    phone1.backgroundColor(Color.WHITE);
    adapter.add(phone1.build());

    // Phone 2
    MaterialSimpleListItem.Builder phone2 = new MaterialSimpleListItem.Builder(context);
    phone2.content("Telepon CS 2");
    phone2.icon(callIcon);
    phone2.backgroundColor(Color.WHITE);
    adapter.add(phone2.build());

    // Phone 3
    MaterialSimpleListItem.Builder phone3 = new MaterialSimpleListItem.Builder(context);
    phone3.content("Telepon CS 3");
    phone3.icon(callIcon);
    phone3.backgroundColor(Color.WHITE);
    adapter.add(phone3.build());

    // WA 1
    MaterialSimpleListItem.Builder wa1 = new MaterialSimpleListItem.Builder(context);
    wa1.content("Whatsapp CS 1");
    wa1.icon(whatsappIcon);
    wa1.backgroundColor(Color.WHITE);
    adapter.add(wa1.build());

    // WA 2
    MaterialSimpleListItem.Builder wa2 = new MaterialSimpleListItem.Builder(context);
    wa2.content("Whatsapp CS 2");
    wa2.icon(whatsappIcon);
    wa2.backgroundColor(Color.WHITE);
    adapter.add(wa2.build());

    // WA 3
    MaterialSimpleListItem.Builder wa3 = new MaterialSimpleListItem.Builder(context);
    wa3.content("Whatsapp CS 3");
    wa3.icon(whatsappIcon);
    wa3.backgroundColor(Color.WHITE);
    adapter.add(wa3.build());

    // Dialog
    MaterialDialog.Builder dialog = new MaterialDialog.Builder(context);
    dialog.title("Bantuan (pkl 08:00 - 21:00)");
    dialog.adapter(adapter, null);
    // build() creates the dialog but does not display it.
    return dialog.build();
  }

  /**
   * Opens an sms: URI with ACTION_VIEW and no message body, giving the user a composer addressed
   * to phoneNumber. Both chat helpers use this as their fallback.
   */
  public static void sendSms(String phoneNumber, Context context) {
    context.startActivity(
        new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)));
  }

  /**
   * phoneNumber is concatenated into the link without encoding, so it should hold digits only.
   * When the app is missing, the same number goes to sendSms instead.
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

  /**
   * Works like openWhatsapp but adds a prefilled message. The SMS fallback drops the text and
   * addresses only the number.
   */
  public static void openWhatsappWithText(String phoneNumber, String text, Context context) {
    if (AppUtils.isPackageInstalled("com.whatsapp", context)) {
      // The text is encoded before being appended to the query.
      String url = "https://api.whatsapp.com/send?phone="+ phoneNumber +"&text="+ Uri.encode(text);
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(url));
      context.startActivity(i);
    } else {
      sendSms(phoneNumber, context);
    }
  }
}
