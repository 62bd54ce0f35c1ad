/*
 * Handles taps on push notifications delivered through OneSignal by choosing which screen to show.
 * notificationOpened first sends users with no stored token to the introduction screen and
 * returns. Otherwise it removes a body-tapped notification from the tray, then routes payloads
 * through resolveActionType and handleOpenedAction; a notification without a payload opens the
 * main screen. handleOpenedAction reads the class name of the foremost activity and, per type,
 * either starts a screen through one of the open helpers or posts an EventBus event so the screen
 * already in front refreshes itself. Every start carries FLAG_ACTIVITY_NEW_TASK, which Android
 * requires when the context is not an activity.
 */
package app.notification;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

import app.event.CartEvent;
import app.event.KycEvent;
import app.event.LogoutEvent;
import app.event.LoginEvent;
import app.event.InsuranceEvent;
import app.event.MessageEvent;
import app.event.ReloadDroneDetailTransactionEvent;
import app.event.WishlistEvent;
import app.event.WithdrawResultEvent;
import app.event.WithdrawalIdEvent;

import com.google.gson.Gson;
import com.onesignal.OSNotificationOpenResult;

import com.dallarel.android.MyApplication;
import com.dallarel.android.view.account.result.UpgradeAccountResultActivity;
import com.dallarel.android.view.general.resultstate.ResultStateActivity;
import com.dallarel.android.view.hub.drone.DroneServiceDetailTransactionActivity;
import com.dallarel.android.view.main.IntroductionActivity;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.ppob.detail.DetailTransactionActivity;
import com.dallarel.android.view.topup.main.TopupMainActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;
import com.onesignal.OSNotificationAction;
import com.onesignal.OneSignal;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import org.json.JSONObject;
import common.util.prefs.PrefsHelper;

@Deprecated
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
  /**
   * Builds and starts every intent in this class; the constructor sets it and nothing here
   * replaces it.
   */
  public Context context;

  public NotificationOpenedHandler(Context context) {
    this.context = context;
  }

  /**
   * The token check comes first and returns before the cancel step, so on that path the
   * notification is not cancelled and the payload is never read.
   */
  @Override
  public void notificationOpened(OSNotificationOpenResult result) {
    OSNotificationAction.ActionType actionType = result.action.type;
    JSONObject data = result.notification.payload.additionalData;

    // An empty or missing token is read as "not logged in"; TextUtils.isEmpty treats null and ""
    // alike.
    String token = PrefsHelper.getString(MyApplication.requireInstance(), "Token");

    if (TextUtils.isEmpty(token)) {
      Intent intent = new Intent(context, IntroductionActivity.class);
      // REORDER_TO_FRONT brings an existing introduction screen forward instead of stacking a
      // second copy.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      context.startActivity(intent);
      return;
    }

    // Only a tap on the notification body (Opened) removes it from the tray by its Android id;
    // other action types leave it shown.
    if (actionType == OSNotificationAction.ActionType.Opened) {
      OneSignal.cancelNotification(result.notification.androidNotificationId);
    }

    if (data != null) {
      Timber.d("notificationOpened: " + new Gson().toJson(data));

      String id = data.optString("id");

      // optString returns an empty string rather than null for a missing key, so every non-null
      // payload reaches handleOpenedAction; an empty resolved type lands in the switch's default
      // branch.
      if (data.optString("action_type") != null)
        handleOpenedAction(resolveActionType(data), id, actionType, result.notification.payload.title, data);
    } else {
      Timber.d("data notification is null");

      // With no payload the main screen is opened, unless it is already in front. If the activity
      // service is unavailable, nothing happens.
      ActivityManager am = (ActivityManager) MyApplication.requireInstance().getSystemService(Context.ACTIVITY_SERVICE);
      if (am == null)
        return;
      List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
      // getRunningTasks(1) yields at most the foremost task; an empty list leaves topActivity
      // null, which counts as "main screen not showing".
      ComponentName topActivity = runningTasks.isEmpty() ? null : runningTasks.get(0).topActivity;

      if (topActivity != null && MainActivity.class.getName().equals(topActivity.getClassName())) {

        return;
      }

      String title = result.notification.payload.title;

      Intent intent = new Intent(context, MainActivity.class);
      // From Android N the flags pair NEW_TASK with REORDER_TO_FRONT; on older versions they pair
      // it with MULTIPLE_TASK.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      else
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

      if (title != null) {
        // The check is case-insensitive because the title is lowercased first, so any
        // capitalization of the word adds the command that opens the history tab.
        if (title.toLowerCase().contains("transaksi")) {
          intent.putExtra("type_command", "open_tab_history");
        }
      }

      context.startActivity(intent);
    }
  }

  /**
   * Starts the upgrade-result screen with no extras, using the same SDK-dependent flags as the
   * other helpers.
   */
  public final void openUpgradeAccountResult() {

    Intent intent = new Intent(context, UpgradeAccountResultActivity.class);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
    context.startActivity(intent);
  }

  /**
   * Passes the order id plus a "from_notification" marker, which the detail screen receives under
   * "from_which_activity".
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
   * Routes one opened notification by type. The fully qualified class name of the top activity
   * decides between two paths: start a screen, or post an event so the screen already showing
   * refreshes itself. With no task (the app swiped away) no screen is on top.
   */
  public final void handleOpenedAction(String type, String id, OSNotificationAction.ActionType actionType, String title, JSONObject data) {

    // If the activity service cannot be obtained, the notification is dropped without routing.
    ActivityManager am = (ActivityManager) MyApplication.requireInstance().getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null)
      return;
    List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
    ComponentName topActivity = runningTasks.isEmpty() ? null : runningTasks.get(0).topActivity;
    // An empty string stands for "no activity on top". Every class-name comparison below then
    // fails, so most types take their "start a screen" branch;
    // withdrawal_after_agent_cancel_request returns instead.
    String curr_actiivty = topActivity == null ? "" : topActivity.getClassName();

    Timber.d("curr_actiivty : " + curr_actiivty);

    switch (type) {
      case "offline_hub_canceled_by_agent":
        Timber.d("case offline_hub_canceled_by_agent");
        Timber.d("id" + id);

        // InsuranceEvent is posted before the check, so subscribers hear of the cancellation
        // whether or not the result screen is already showing.
        EventBus.getDefault().post(new InsuranceEvent());
        if (!ResultStateActivity.class.getName().equals(curr_actiivty)) {

          Timber.d("should open result state order canceled by agent");
          EventBus.getDefault().post(new InsuranceEvent());
          // Opens the failed-result screen with a fixed message and the "agrochemical" transaction
          // type, keyed by the notification id.
          openResultState(id, "Agen membatalkan proses pembayaran", "agrochemical");
        } else {
          Timber.d("do nothing");
        }
        break;
      case "offline_hub_confirmed_by_agent":
        Timber.d("case offline_hub_confirmed_by_agent");
        Timber.d("id" + id);

        // When the payment confirmation screen or the transaction detail screen is in front, the
        // user already sees this order, so nothing is opened.
        if ("com.dallarel.android.view.telsarix.confirmation.ConfirmPaymentTelsaRixActivity".equals(curr_actiivty)
          || DetailTransactionActivity.class.getName().equals(curr_actiivty)
        ) {
          Timber.d("should not open detail transaction page");

        } else {
          Timber.d("should open confirmation page");
          openAgroDetail(id);
        }


        break;
      case "open_detail_transaction":
        // Reads the order id again under the same "id" key that produced the id parameter.
        String droneOrderId = data.optString("id");

        // An open drone detail screen gets a reload event carrying the order id instead of being
        // started again.
        if (DroneServiceDetailTransactionActivity.class.getName().equals(curr_actiivty)) {
          EventBus.getDefault().post(new ReloadDroneDetailTransactionEvent(droneOrderId));
        } else {
          openDroneDetail(droneOrderId);
        }

        break;
      case "transaction": {
        // If the main screen is in front it gets a CartEvent. Otherwise it is started with the
        // command that opens the history tab.
        if (MainActivity.class.getName().equals(curr_actiivty)) {
          EventBus.getDefault().post(new CartEvent());
        } else {
          Intent intent = new Intent(context, MainActivity.class);
          intent.putExtra("type_command", "open_tab_history");
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          else
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          context.startActivity(intent);
        }
        break;
      }
      case "topup":
        // A top-up screen already in front is told to refresh through WishlistEvent. Otherwise a
        // new one starts with only NEW_TASK added, without the SDK-dependent second flag.
        if (TopupMainActivity.class.getName().equals(curr_actiivty)) {
          EventBus.getDefault().post(new WishlistEvent());
        } else {
          Intent intent = new Intent(context, TopupMainActivity.class);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(intent);

        }

        break;


      case "withdrawal_after_request":
        // Acts only when the stored CashoutPoint is 0, which is also the default when the key is
        // unset; any other value does nothing.
        if (PrefsHelper.getInt(context.getApplicationContext(), "CashoutPoint", 0) == 0) {

          if (WithdrawResultActivity.class.getName().equals(curr_actiivty)) {
            return;
          } else {
            // The result screen is requested first and LogoutEvent is posted after it. If the
            // result screen is already in front, the method returns and posts nothing.
            openWithdrawResult(id, "regularConfirmation");

            EventBus.getDefault().post(new LogoutEvent());
          }
        }
        break;

      case "withdrawal_after_agent_cancel_request":
        // Three early exits: no activity on top, a top activity outside the app's own package
        // prefix, or a body tap (Opened). Only a non-Opened action with the app in front goes on.
        if (curr_actiivty.isEmpty())
          return;

        if (!curr_actiivty.contains("com.dallarel.android")) {
          return;
        }
        if (actionType == OSNotificationAction.ActionType.Opened) {
          return;
        }

        // For CashoutPoint 0, either a result screen opens in "regular" mode, or the one already
        // in front receives the withdrawal id through WithdrawalIdEvent.
        if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 0) {
          Timber.d("notifikasi untuk user setelah agen membatalkan proses tarik tunai");
          if (!WithdrawResultActivity.class.getName().equals(curr_actiivty)) {
            openWithdrawResult(id, "regular");
          } else {
            EventBus.getDefault().post(new WithdrawalIdEvent(id));
          }

        } else {
          return;
        }

        break;

      case "withdrawal_after_confirmation":
        Timber.d("withdrawal_after_confirmation");

        // Only CashoutPoint 1 is handled. With no activity on top or a foreign one in front, the
        // result screen opens in "agent" mode and the method returns.
        if (PrefsHelper.getInt(context, "CashoutPoint", 0) == 1) {
          if (TextUtils.isEmpty(curr_actiivty)
            || !curr_actiivty.contains("com.dallarel.android")) {
            Timber.d("curr_actiivty : " + curr_actiivty + " empty");
            openWithdrawResult(id, "agent");
            return;
          }

          Timber.d("WITHDRAWAL_ID" + id);
          // From the waiting-for-customer screen, the result screen is started and
          // MessageEvent(id) is also posted to subscribers.
          if ("com.dallarel.android.view.withdraw.agen.waiting.WaitingCustomerConfirmationActivity".equals(curr_actiivty)) {
            Timber.d("curr_actiivty : " + curr_actiivty + " waitingcustomerconf");
            openWithdrawResult(id, "agent");
            EventBus.getDefault().post(new MessageEvent(id));
          } else if (!WithdrawResultActivity.class.getName().equals(curr_actiivty)) {
            Timber.d("curr_actiivty : " + curr_actiivty + " not equals withdrawresult");
            openWithdrawResult(id, "agent");

          } else {
            Timber.d("curr_actiivty : " + curr_actiivty + " not equals withdrawresult");
            // With the result screen already in front, it is updated through
            // WithdrawResultEvent(id, "agent") instead of being started again.
            EventBus.getDefault().post(new WithdrawResultEvent(id, "agent"));
          }
        }
        break;
      case "upgrade_user":

        // LoginEvent is posted for every upgrade notification, before the top-activity check.
        EventBus.getDefault().post(new LoginEvent());

        // Result screen in front: it is refreshed via KycEvent. Upgrade screen in front: the
        // result screen is opened without a KycEvent. Anywhere else: it is opened and KycEvent is
        // posted as well.
        if (UpgradeAccountResultActivity.class.getName().equals(curr_actiivty)) {
          EventBus.getDefault().post(new KycEvent());
        } else if ("com.dallarel.android.view.account.UpgradeAccountActivity".equals(curr_actiivty)) {
          openUpgradeAccountResult();
        } else {
          openUpgradeAccountResult();
          EventBus.getDefault().post(new KycEvent());
        }
        break;
      case "qr_payment":
        // Both branches leave the switch, one by break and one by return, so control never falls
        // through into default. With the balance mutation screen in front nothing is opened.
        if ("com.dallarel.android.view.balanceMutation.BalanceMutationActivity".equals(curr_actiivty)) {
          break;
        } else {
          openPayQr();
          return;
        }
      default:
        // Unknown or empty types open the main screen unless it is already in front.
        if (MainActivity.class.getName().equals(curr_actiivty)) {
          break;
        } else {
          Intent intentMain = new Intent(context, MainActivity.class);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
          else
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

          context.startActivity(intentMain);
        }
        break;
    }
  }

  /**
   * The type becomes the "withdraw_result" extra; callers here pass "regularConfirmation",
   * "regular" or "agent".
   */
  public final void openWithdrawResult(String withdrawId, String type) {
    Intent intent = new Intent(context, WithdrawResultActivity.class);
    intent.putExtra("withdraw_result", type);
    intent.putExtra("withdraw_id", withdrawId);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intent);
  }

  /**
   * Opens the main screen with the "open_pay_qr" command extra.
   */
  public final void openPayQr() {
    Intent intent = new Intent(context, MainActivity.class);
    intent.putExtra("type_command", "open_pay_qr");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intent);
  }

  /**
   * Opens the transaction detail screen for an order, with the detail type fixed to
   * "agrochemical".
   */
  public final void openAgroDetail(String orderId) {
    Intent intentDetail = new Intent(context, DetailTransactionActivity.class);
    intentDetail.putExtra("agro_order_id", orderId);
    intentDetail.putExtra("type_detail_order", "agrochemical");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
      intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
    else
      intentDetail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

    context.startActivity(intentDetail);
  }

  /**
   * result_type is always "failed". The order id travels under "agro_order_id" whatever
   * typeTransaction is.
   */
  public final void openResultState(String orderId, String failedMessage, String typeTransaction) {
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

  // Uses "type" when present, otherwise falls back to "action_type".
  public final String resolveActionType(JSONObject data) {
    String type = data.optString("type");
    String actionType = data.optString("action_type");

    // optString yields "" for missing keys. For example, {"action_type":"topup"} gives type "" and
    // returns "topup"; with both keys missing the result is "".
    if (type == null) {
      return actionType;
    } else if (type.isEmpty()) {
      return actionType;
    }

    return type;
  }
}
