/*
 * Binds a user's points and an "SPK: " label to a menu. Its click handlers open PaketDataActivity,
 * PulsaActivity or PLNActivity and pass the user and the type "type_claim" as extras. The stored
 * context launches every activity.
 */
package app.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.dallarel.android.model.Login;
import com.dallarel.android.view.ppob.mobiledata.PaketDataActivity;
import com.dallarel.android.view.ppob.pln.PLNActivity;
import com.dallarel.android.view.ppob.pulsa.PulsaActivity;
import common.util.prefs.PrefsHelper;

public class UserMenuModel extends BaseObservable {
    public Context context;
    public Login.User user;

    public UserMenuModel(Context context, Login.User user) {
        this.context = context;
        this.user = user;
    }

    public String getPoints() {
        // user must be non-null, since the value comes straight from it.
        return user.getPoints();
    }

    public String getSpkLabel() {
        // The label is "SPK: " followed by what PrefsHelper.getString returns for "Name".
        return "SPK: " + PrefsHelper.getString(context, "Name");
    }

    public void onPaketDataClick(View view) {
        Intent intent = new Intent(context, PaketDataActivity.class);
        intent.putExtra("type", "type_claim");
        // Passing user as an extra requires Login.User to be Serializable or Parcelable.
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    public void onPulsaClick(View view) {
        Intent intent = new Intent(context, PulsaActivity.class);
        intent.putExtra("type", "type_claim");
        intent.putExtra("user", user);
        context.startActivity(intent);
    }

    public void onPlnClick(View view) {
        Intent intent = new Intent(context, PLNActivity.class);
        // Only the PLN screen also gets data_type "plnpre".
        intent.putExtra("data_type", "plnpre");
        intent.putExtra("type", "type_claim");
        intent.putExtra("user", user);
        context.startActivity(intent);
    }
}
