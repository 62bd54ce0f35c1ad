/*
 * Applies the same digit-grouping rewrite to a TextView. onTextChanged sets hasDecimal from
 * whether the text holds a dot. afterTextChanged strips the dots, parses the digits and writes
 * back the grouped form with commas replaced by dots. There is no cursor adjustment here.
 */
package app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.ParseException;

public class DecimalTextViewWatcher implements TextWatcher {

    public TextView textView;
    public DecimalFormat decimalFormat = new DecimalFormat("#,###.##");
    public DecimalFormat integerFormat;

    public boolean hasDecimal;
    public DecimalTextViewWatcher(TextView textView) {
        super();
        decimalFormat.setDecimalSeparatorAlwaysShown(true);
        integerFormat = new DecimalFormat("#,###");
        this.textView = textView;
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
        // Detached so that the setText calls below do not call this watcher recursively. Both
        // branches attach it again afterwards.
        textView.removeTextChangedListener(this);
        // The exact text "0.00" clears the view instead of being reformatted.
        if (textView.getText().toString().equals("0.00")) {
            textView.setText("");
            textView.addTextChangedListener(this);
        } else {
            try {
                // Dots are dropped before parsing, so "12.345" is read as 12345.
                String v = s.toString().replace(".", "");

                Number n = decimalFormat.parse(v);
                textView.getSelectionStart();
                if (hasDecimal) {
                    textView.setText(decimalFormat.format(n).replace(",", ".").substring(0, integerFormat.format(n).length()));
                } else {
                    // The output is cut to the length of the integer form. With comma grouping,
                    // 12345 gives "12,345", six characters, which the swap turns into "12.345".
                    textView.setText(integerFormat.format(n).replace(",", ".").substring(0, integerFormat.format(n).length()));
                }
            } catch (NumberFormatException nfe) {
                // unparsable input is left as typed
            } catch (ParseException e) {
                // unparsable input is left as typed
            }

            textView.addTextChangedListener(this);
        }
    }
}
