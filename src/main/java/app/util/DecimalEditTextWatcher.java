/*
 * Rewrites an EditText's contents as the user types, grouping thousands and keeping the cursor in
 * about the same place. onTextChanged records in hasDecimal whether the new text holds a dot.
 * afterTextChanged then strips the dots, parses what is left and writes back the decimal or
 * integer form with commas swapped for dots. While rewriting, the watcher detaches itself so that
 * its own setText does not call it again.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

public class DecimalEditTextWatcher implements TextWatcher {

    public EditText editText;
    public DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
    public DecimalFormat integerFormat;

    public boolean hasDecimal;
    public DecimalEditTextWatcher(EditText editText) {
        super();
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###");
        this.editText = editText;
        this.hasDecimal = false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                this.hasDecimal = true;
            } else {
                this.hasDecimal = false;
            }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without this removal, the setText calls below would fire this watcher again. Both
        // branches attach it again when they finish normally.
        editText.removeTextChangedListener(this);
        // The exact text "0.00" empties the field instead of being parsed.
        if (editText.getText().toString().equals("0.00")) {
            editText.setText("");
            editText.addTextChangedListener(this);
        } else {
            try {
                int inilen, endlen;
                inilen = editText.getText().length();

                // Dots are removed before parsing, so "1.234" is read as 1234 and then regrouped.
                String v = s.toString().replace(".", "");

                Number n = decimalFormat.parse(v);
                // The cursor position is read before setText moves it.
                int cp = editText.getSelectionStart();
                if (hasDecimal) {
                    editText.setText(decimalFormat.format(n).replace(",", ".").substring(0, integerFormat.format(n).length()));
                } else {
                    editText.setText(integerFormat.format(n).replace(",", ".").substring(0, integerFormat.format(n).length()));
                }
                endlen = editText.getText().length();
                // The cursor moves by the change in length, so it stays after the same digit.
                // Example: cursor 4 in "1234" (length 4) rewritten as "1.234" (length 5) gives 4 +
                // 1 = 5.
                int sel = (cp + (endlen - inilen));
                // A target of 0 or one past the end falls through to the else branch.
                if (sel > 0 && sel <= editText.getText().length()) {
                    editText.setSelection(sel);
                } else {
                    // place cursor before the last character
                    editText.setSelection(editText.getText().length() - 1);
                }
            } catch (NumberFormatException nfe) {
                // unparsable input is left as typed
            } catch (ParseException e) {
                // unparsable input is left as typed
            }

            editText.addTextChangedListener(this);
        }
    }
}
