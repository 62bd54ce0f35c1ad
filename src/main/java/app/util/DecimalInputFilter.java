/*
 * Rejects any edit that would leave the field outside a decimal with at most integerDigits whole
 * digits and decimalDigits fractional digits.
 */
package app.util;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {

  public int integerDigits = 3;
  public int decimalDigits = 4;

  public DecimalInputFilter(int integerDigits, int decimalDigits) {
    this.decimalDigits = decimalDigits;
    this.integerDigits = integerDigits;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // Rebuilds the text as it would read after the edit, so the pattern checks the whole result
    // rather than only the inserted piece.
    StringBuilder builder = new StringBuilder(dest);
    builder.replace(dstart, dend, source.subSequence(start,end).toString());
    // With 3 and 4, "123.4567", "." and "" pass, while "1234" fails.
    if (!builder.toString().matches(
        "(([0-9]{1})([0-9]{0,"+(integerDigits-1)+"})?)?(\\.[0-9]{0,"+ decimalDigits +"})?"
    )){
      // An invalid deletion is undone by returning the removed span. An invalid insertion returns
      // "", and returning null accepts the edit.
      if (source.length()==0)
        return dest.subSequence(dstart, dend);
      return "";
    }
    return null;
  }
}
