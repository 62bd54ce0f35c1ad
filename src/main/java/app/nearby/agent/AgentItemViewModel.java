/*
 * Wraps one agent for data binding: its full name, address and phone number are put into
 * ObservableFields once, in the constructor. Two click handlers act on the agent's phone number.
 * One opens the dialer, and the other opens WhatsApp after AppUtils converts the number to
 * international form.
 */
package app.nearby.agent;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableField;

import app.util.AppUtils;
import app.util.CustomerServiceDialog;

import com.dallarel.android.model.response.NearCashAgentResponse;

public final class AgentItemViewModel {
    public final NearCashAgentResponse.Data.Agent agent;

    public final ObservableField<String> fullName;
    public final ObservableField<String> address;
    public final ObservableField<String> phoneNumber;

    public AgentItemViewModel(final NearCashAgentResponse.Data.Agent agent) {
        this.agent = agent;
        // The fields take their values only here, so later changes to the agent object do not
        // reach the bound views.
        this.fullName = new ObservableField<>(this.agent.getFullname());
        this.address = new ObservableField<>(this.agent.getAddress());
        this.phoneNumber = new ObservableField<>(this.agent.getPhoneNumber());
    }

    public final ObservableField<String> getAddress() {
        return this.address;
    }

    public final ObservableField<String> getFullName() {
        return this.fullName;
    }

    public final ObservableField<String> getPhoneNumber() {
        return this.phoneNumber;
    }

    public final void onCallClick(View view) {
        // ACTION_DIAL fills the number into the dialer for the user to confirm; it places no call
        // by itself.
        view.getContext().startActivity(new Intent("android.intent.action.DIAL", Uri.fromParts("tel", this.agent.getPhoneNumber(), null)));
    }

    public final void onWhatsappClick(View view) {
        CustomerServiceDialog.openWhatsapp(AppUtils.toInternationalPhone(this.agent.getPhoneNumber()), view.getContext());
    }
}
