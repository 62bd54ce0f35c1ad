/*
 * Reacts to push notifications as they arrive, before any tap. notificationReceived posts inbox,
 * bill, journal and banner refresh events for every notification. For payloads it then routes the
 * type from resolveActionType through handleReceivedAction. That method reads the foremost
 * activity's class name and either starts a screen (withdraw result, upgrade result, payment
 * confirmation, failed result, drone detail) or posts an EventBus event so a screen already
 * showing updates itself. Started screens use NEW_TASK, with REORDER_TO_FRONT from Android N and
 * MULTIPLE_TASK before it.
 */
package app.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import app.event.BannerEvent;
import app.event.BillEvent;
import app.event.InboxEvent;
import app.event.InsuranceEvent;
import app.event.JournalEvent;
import app.event.KeyValueEvent;
import app.event.LoginEvent;
import app.event.KycEvent;
import app.event.LogoutEvent;
import app.event.MessageEvent;
import app.event.ReloadDroneDetailTransactionEvent;
import app.event.WishlistEvent;
import app.event.WithdrawalIdEvent;

import com.dallarel.android.MyApplication;
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity;
import com.dallarel.android.view.telsarix.confirmation.ConfirmPaymentTelsaRixActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.hub.drone.DroneServiceDetailTransactionActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import org.json.JSONObject;
import common.util.prefs.PrefsHelper;

@Deprecated
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
  /**
   * Builds and starts every intent here and supplies the preferences lookups in
   * handleReceivedAction; set once by the constructor.
   */
  public Context context;

  public NotificationReceivedHandler(Context context) {
    this.context = context;
  }

  @Override
  public void notificationReceived(OSNotification notification) {
    JSONObject data = notification.payload.additionalData;

    // These four refresh events go out before the payload is inspected, so they fire even when it
    // is absent.
    EventBus.getDefault().post(new InboxEvent());
    EventBus.getDefault().post(new BillEvent());
    EventBus.getDefault().post(new JournalEvent());
    EventBus.getDefault().post(new BannerEvent());

    if (data != null) {
      String id = data.optString("id");
      String type = data.optString("type");

      // optString never yields null, so any non-null payload is routed; an empty resolved type
      // falls to the switch's default branch, which does nothing.
      if (resolveActionType(data) != null)
        handleReceivedAction(resolveActionType(data), id, notification);
    } else {
      Timber.d("data is null");
    }
  }

  /**
   * KycEvent is posted right after the start request; as a plain EventBus post, only subscribers
   * registered at that moment receive it.
   */
  public final void openUpgradeResult() {
    Intent intentUpgrade = new Intent(context, UpgradeAccountResultActivity.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intentUpgrade.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intentUpgrade.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    context.startActivity(intentUpgrade);

    EventBus.getDefault().post(new KycEvent());
  }

  /**
   * Opens the payment confirmation screen, passing the order id under "agro_order_id".
   */
  public final void openConfirmTelsaRix(String orderId) {
    Intent intent = new Intent(context, ConfirmPaymentTelsaRixActivity.class);
    intent.putExtra("agro_order_id", orderId);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intent);
  }

  /**
   * Starts the result screen with result_type fixed to "failed", the given message and transaction
   * type, and the order id under "agro_order_id".
   */
  public final void openResultStateFailed(String orderId, String failedMessage, String typeTransaction) {
    Intent intentState = new Intent(context, ResultStateActivity.class);
    intentState.putExtra("result_message", failedMessage);
    intentState.putExtra("result_type", "failed");
    intentState.putExtra("type_transaction", typeTransaction);
    intentState.putExtra("agro_order_id", orderId);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intentState.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intentState.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intentState);
  }

  /**
   * Passes the order id plus a "from_notification" marker under "from_which_activity".
   */
  public final void openDroneDetail(String orderId) {
    Intent intentDetailDrone = new Intent(context, DroneServiceDetailTransactionActivity.class);
    intentDetailDrone.putExtra("data_drone_transaction_id", orderId);
    intentDetailDrone.putExtra("from_which_activity", "from_notification");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intentDetailDrone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intentDetailDrone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intentDetailDrone);
  }

  /**
   * Opens the withdraw result screen in "regular" mode for the given withdrawal id.
   */
  public final void openWithdrawRegular(String withdrawId) {
    Intent intentWithdrawRegular = new Intent(context, WithdrawResultActivity.class);
    intentWithdrawRegular.putExtra("withdraw_result", "regular");
    intentWithdrawRegular.putExtra("withdraw_id", withdrawId);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intentWithdrawRegular.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intentWithdrawRegular.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intentWithdrawRegular);
  }

  /**
   * Acts on a received notification according to the fully qualified class name of the top
   * activity. With no task (the process started by the push) no screen is on top.
   */
  public final void handleReceivedAction(String type, String id, OSNotification notification) {
    // Without the activity service the notification gets no routing; the refresh events were
    // already posted by the caller.
    ActivityManager am = (ActivityManager) MyApplication.requireInstance().getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null)
      return;
    List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
    ComponentName topActivity = tasks.isEmpty() ? null : tasks.get(0).topActivity;
    // An empty string means no activity on top, for example when the push itself started the
    // process.
    String curr_actiivty = topActivity == null ? "" : topActivity.getClassName();

    Timber.d("topactivity is " + curr_actiivty);

    switch (type) {
      case "withdrawal_after_request":
        // With CashoutPoint 0 (also the unset default), the result screen opens in
        // "regularConfirmation" mode whatever is in front, and then LogoutEvent is posted.
        if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 0) {

          Intent intentWithdrawRegular = new Intent(context, WithdrawResultActivity.class);
          intentWithdrawRegular.putExtra("withdraw_result", "regularConfirmation");
          intentWithdrawRegular.putExtra("withdraw_id", id);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intentWithdrawRegular.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          else
            intentWithdrawRegular.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          context.startActivity(intentWithdrawRegular);

          EventBus.getDefault().post(new LogoutEvent());
        }
        break;

      case "withdrawal_after_confirmation":
        Timber.d("user membatalkan tarik tunai");
        // Only CashoutPoint 1 is handled: the result screen opens in "agent" mode and
        // MessageEvent(id) is posted.
        if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 1) {
          Intent intentWithdraw = new Intent(context, WithdrawResultActivity.class);
          intentWithdraw.putExtra("withdraw_result", "agent");
          intentWithdraw.putExtra("withdraw_id", id);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intentWithdraw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          else
            intentWithdraw.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          context.startActivity(intentWithdraw);

          EventBus.getDefault().post(new MessageEvent(id));

        }
        break;

      case "withdrawal_after_agent_cancel_request":
        Timber.d("notifikasi membatalkan proses tarik tunai");
        if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 0) {
          Timber.d("notifikasi untuk user setelah agen membatalkan proses tarik tunai");

          // With no activity on top or a foreign one in front, the result screen is opened and the
          // method returns. Inside the app, an open result screen gets WithdrawalIdEvent instead.
          if (TextUtils.isEmpty(curr_actiivty)
            || !curr_actiivty.contains("com.dallarel.android")) {
            openWithdrawRegular(id);
            return;
          }

          if (!WithdrawResultActivity.class.getName().equals(curr_actiivty)) {
            openWithdrawRegular(id);
          } else {
            EventBus.getDefault().post(new WithdrawalIdEvent(id));
          }

        } else {
          Timber.d("Informasi untuk agen setelah agen membatalkan proses tarik tunai");
        }

        break;

      case "upgrade_user":

        // LoginEvent is posted first. A result screen already in front only gets KycEvent.
        // Otherwise openUpgradeResult starts it and posts KycEvent itself.
        EventBus.getDefault().post(new LoginEvent());

        if (UpgradeAccountResultActivity.class.getName().equals(curr_actiivty)) {
          EventBus.getDefault().post(new KycEvent());
          return;
        } else {
          openUpgradeResult();
        }
        break;

      case "qr_payment":
        String amount = null;
        String sender = null;

        try {
          // amount and sender come from the nested "data" object; if it is absent or not an
          // object, both stay null and the event carries nulls.
          JSONObject additionalData = notification.payload.additionalData.optJSONObject("data");
          if (additionalData != null) {
            amount = additionalData.optString("amount");
            sender = additionalData.optString("sender");
          }

        } catch (Exception e) {
          e.printStackTrace();
        }

        // KeyValueEvent(sender, amount) goes only to the bill creation, bill detail, result-state
        // or main screens; the return skips everything after the switch.
        if ("com.dallarel.android.view.scan.bill.create.CreateBillActivity".equals(curr_actiivty)
          || "com.dallarel.android.view.scan.bill.detail.DetailBillActivity".equals(curr_actiivty)
          || ResultStateActivity.class.getName().equals(curr_actiivty)
          || "com.dallarel.android.view.main.MainActivity".equals(curr_actiivty)
        ) {
          EventBus.getDefault().post(new KeyValueEvent(sender, amount));
        }
        return;

      case "offline_hub_confirmed_by_agent":

        try {
          // optString gives an empty string for a missing id, so the confirmation screen then
          // opens with an empty order id.
          String offline_hub_confirmed_by_agent = notification.payload.additionalData.optString("id");
          if (offline_hub_confirmed_by_agent != null) {
            openConfirmTelsaRix(offline_hub_confirmed_by_agent);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case "offline_hub_canceled_by_agent":


        try {
          String offline_hub_canceled_by_agent = notification.payload.additionalData.optString("id");
          if (offline_hub_canceled_by_agent != null) {
            // InsuranceEvent is posted before the failed-result screen is started, with a fixed
            // message and the "agrochemical" type.
            EventBus.getDefault().post(new InsuranceEvent());
            openResultStateFailed(offline_hub_canceled_by_agent, "Agen membatalkan proses pembayaran", "agrochemical");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;

      case "open_detail_transaction":
        String d_orderId = notification.payload.additionalData.optString("id");

        // With no activity on top nothing happens. The result-state or drone detail screen gets a
        // reload event. Any other app screen opens the drone detail. A foreign top activity gets
        // only the reload event.
        if (TextUtils.isEmpty(curr_actiivty)) {
          return;
        } else if (curr_actiivty.contains("com.dallarel.android")) {
          if (ResultStateActivity.class.getName().equals(curr_actiivty)) {
            EventBus.getDefault().post(new ReloadDroneDetailTransactionEvent(d_orderId));
          } else if (DroneServiceDetailTransactionActivity.class.getName().equals(curr_actiivty)) {
            EventBus.getDefault().post(new ReloadDroneDetailTransactionEvent(d_orderId));
          } else {
            openDroneDetail(d_orderId);
          }
        } else {
          EventBus.getDefault().post(new ReloadDroneDetailTransactionEvent(d_orderId));
        }

        break;

      case "topup":
        Timber.d("topup notif");

        // The top-up screen gets WishlistEvent and the main screen gets another BillEvent; any
        // other screen gets nothing beyond the events already posted on receipt.
        if ("com.dallarel.android.view.topup.main.TopupMainActivity".equals(curr_actiivty)) {
          EventBus.getDefault().post(new WishlistEvent());
        } else if ("com.dallarel.android.view.main.MainActivity".equals(curr_actiivty)) {
          EventBus.getDefault().post(new BillEvent());
        }
        break;
      default:

        break;
    }
  }


  // Uses "type" when present, otherwise falls back to "action_type".
  public final String resolveActionType(JSONObject data) {
    String type = data.optString("type");
    String actionType = data.optString("action_type");

    // optString yields "" for missing keys. For example, {"type":"","action_type":"qr_payment"}
    // returns "qr_payment", while {"type":"topup"} returns "topup".
    if (type == null) {
      return actionType;
    } else if (type.isEmpty()) {
      return actionType;
    }

    return type;
  }
}
