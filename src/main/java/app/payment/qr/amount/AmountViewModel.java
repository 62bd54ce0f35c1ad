/*
 * Drives a text-entry screen with a length counter and a submit button: the text LiveData holds
 * the entry, and the update methods derive the button drawable, the enabled state and the counter
 * label from it. The hasText flag, set by setHasText, takes precedence over the text value in the
 * button and enabled checks. Updates use postValue, so observers receive them later on the main
 * thread rather than at once.
 */
package app.payment.qr.amount;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallarel.android.R;

public final class AmountViewModel extends ViewModel {
    public final int maxLength = 140;
    public boolean hasText;

    public final MutableLiveData<String> counterText;
    public final MutableLiveData<Integer> buttonBackground;
    public final MutableLiveData<Boolean> submitEnabled;
    public final MutableLiveData<String> text;

    public AmountViewModel() {
        counterText = new MutableLiveData<>();
        buttonBackground = new MutableLiveData<>();
        submitEnabled = new MutableLiveData<>();
        text = new MutableLiveData<>();

        // Starts with the gray drawable so the button looks disabled before any update call.
        buttonBackground.setValue(R.drawable.primary_btn_gray_disabled_22dp);
    }

    public final LiveData<Integer> updateButtonBackground() {
        if (hasText) {
            buttonBackground.postValue(R.drawable.primary_btn_green_22dp);
        } else {
            // When hasText is false, the current text value is checked directly; null or empty
            // keeps the gray drawable.
            if (text.getValue() != null && (text.getValue().length() > 0)) {
                buttonBackground.postValue(R.drawable.primary_btn_green_22dp);
            } else {
                buttonBackground.postValue(R.drawable.primary_btn_gray_disabled_22dp);
            }
        }
        return buttonBackground;
    }

    public final LiveData<Boolean> updateSubmitEnabled() {
        if (hasText) {
            submitEnabled.postValue(true);
        } else {
            if (text.getValue() != null && (text.getValue().length() > 0)) {
                submitEnabled.postValue(true);
            } else {
                submitEnabled.postValue(false);
            }
        }
        return submitEnabled;
    }

    public final LiveData<String> updateCounter() {
        int length = text.getValue() != null ? text.getValue().length() : 0;
        // Example: text "abc" gives "3 / 140"; null or empty text shows just "140".
        if (length > 0) {
            counterText.postValue(length + " / " + maxLength);
        } else {
            counterText.postValue(String.valueOf(maxLength));
        }
        return counterText;
    }


    /**
     * Null and "" both give false; any other string, even whitespace, gives true.
     */
    public final void setHasText(String text) {
        hasText = !(text == null || text.length() == 0);
    }

    public final MutableLiveData<String> getText() {
        return text;
    }
}
