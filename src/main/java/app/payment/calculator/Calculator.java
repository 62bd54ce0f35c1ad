/*
 * A keypad calculator over whole numbers with one pending operation. Digits first build the number
 * display, and setOperator turns that number into the int first operand. Later digits grow a
 * second operand string, and the result is recomputed through OperationFactory after each key. The
 * methods share the operand, operator and display fields and push changes to the DisplayCallback
 * as a number string and a formula string. Typed operands and shown results are capped at
 * mMaxDigits characters, and input that would exceed the cap is dropped. For example, 5, then
 * setOperator("plus"), then 3 shows 8 with the formula "5+3".
 */
package app.payment.calculator;

import com.dallarel.android.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


import timber.log.Timber;

public final class Calculator {
    public final DisplayCallback mCallback;
    /**
     * First operand as an int, parsed from the number display by setOperator; it stays 0 until
     * then.
     */
    public int mFirstBaseValue;
    /**
     * Character limit for the typed number, the second operand and any result string; at 8,
     * 99999999 fits but a sum of 100000000 is not shown.
     */
    public int mMaxDigits;
    /**
     * Last number sent to the display, either the digits typed so far or the latest result.
     */
    public String mNumberDisplay;
    /**
     * Last formula sent to the display; deleteLast trims it, and inputDigit copies the number into
     * it when it is non-empty.
     */
    public String mOperationDisplay;
    public String mOperator;
    /**
     * Kept as typed text so leading-zero checks and deleting a digit work on characters; empty
     * means no digit typed yet.
     */
    public String mSecondBaseValue;
    public String mSignOperator;

    public Calculator(DisplayCallback displayCallback) {
        Intrinsics.checkParameterIsNotNull(displayCallback, "mCallback");
        this.mCallback = displayCallback;
        this.mNumberDisplay = "0";
        this.mOperationDisplay = "";
        this.mOperator = "";
        this.mMaxDigits = 8;
        this.mSecondBaseValue = "";
        this.mSignOperator = "";
        // resetState sets the number display to "0", but the next call replaces it with "", so a
        // new calculator shows nothing and ignores setOperator and the 0 key until another digit
        // is entered.
        resetState();
        setNumberDisplay("");
        setFormulaDisplay("");
    }

    /**
     * With an operator pending, this first checks that the extended second operand and the result
     * it would give fit mMaxDigits, and only then stores and shows them; e.g. 5 + 12 becomes 5 +
     * 12000 showing 12005. Without an operator, it appends to the number display if the result
     * still fits.
     */
    public final void appendTripleZero() {
        String number = this.mNumberDisplay + "000";
        if (toOperatorSymbol(this.mOperator).length() != 0) {
            if ((this.mSecondBaseValue + "000").length() > this.mMaxDigits) {
                return;
            }
            Timber.d(this.mFirstBaseValue + this.mOperator + this.mSecondBaseValue);
            Operation operation = OperationFactory.instance.create(this.mOperator, this.mFirstBaseValue, parseIntOrZero(this.mSecondBaseValue + "000"));
            int result = operation != null ? operation.calculate() : 0;
            if (String.valueOf(result).length() > this.mMaxDigits) {
                Timber.d("result length " + result + " > " + this.mMaxDigits);
                return;
            }
            this.mSecondBaseValue += "000";
            setNumberDisplay(String.valueOf(result));
            String formula = this.mFirstBaseValue + this.mSignOperator + this.mSecondBaseValue;
            Timber.d(String.valueOf(formula));
            setFormulaDisplay(formula);
        } else if (number.length() > this.mMaxDigits) {
            Timber.d(number + " more than " + this.mMaxDigits);
        } else {
            setNumberDisplay(number);
            Timber.d("getSignOperator is empty " + number);
        }
    }

    /**
     * Recomputes the result from the current operands, so an empty second operand counts as 0, and
     * refreshes both displays; a result longer than mMaxDigits leaves them as they were.
     */
    public final void calculate() {
        Timber.d(this.mFirstBaseValue + this.mOperator + this.mSecondBaseValue);
        Operation operation = OperationFactory.instance.create(this.mOperator, this.mFirstBaseValue, parseIntOrZero(this.mSecondBaseValue));
        int result = operation != null ? operation.calculate() : 0;
        if (String.valueOf(result).length() > this.mMaxDigits) {
            return;
        }
        setNumberDisplay(String.valueOf(result));
        Timber.d("result : " + result);
        String formula = this.mFirstBaseValue + this.mSignOperator + this.mSecondBaseValue;
        Timber.d(String.valueOf(formula));
        setFormulaDisplay(formula);
    }

    /**
     * Returns true for an empty string as well as a leading '0', so zero can't be the first digit
     * of the second operand.
     */
    public final boolean isLeadingZero(String value) {
        return value.length() == 0 || value.charAt(0) == '0';
    }

    /**
     * Returns 0 and logs when parsing fails, as for an empty second operand or a value beyond int
     * range.
     */
    public final int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Timber.e(e);
            return 0;
        }
    }

    public final void setFormulaDisplay(String formula) {
        this.mCallback.showFormula(formula);
        this.mOperationDisplay = formula;
    }

    public final void setNumberDisplay(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        if (this.mOperationDisplay.length() == 0) {
            this.mCallback.showNumber(value);
            this.mNumberDisplay = value;
            return;
        }
        this.mCallback.showNumber(value);
        this.mNumberDisplay = value;
    }

    // Maps an operation id to the sign shown in the formula.
    public final String toOperatorSymbol(String operation) {
        // An empty result means no operator is pending; the input methods use it to choose between
        // the number display and the second operand.
        if (operation != null) {
            switch (operation) {
                case "divide":
                    return "/";
                case "plus":
                    return "+";
                case "minus":
                    return "-";
                case "multiply":
                    return "x";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * With an empty second operand, the formula is just the first operand and sign, e.g. "5+".
     */
    public final void updateFormula() {
        String first = String.valueOf(this.mFirstBaseValue);
        this.mSignOperator = toOperatorSymbol(this.mOperator);
        if (!(this.mSignOperator.length() == 0)) {
            setFormulaDisplay(first + this.mSignOperator + this.mSecondBaseValue);
        }
    }

    /**
     * Without an operator the symbol is empty, and Kotlin's contains finds "" in any text, so a 0
     * goes straight to inputDigit while the display has digits and is dropped while it is empty.
     * With an operator, a 0 is accepted only after a non-zero first digit of the second operand.
     */
    public final void appendZero() {
        if (this.mNumberDisplay.length() > 0) {
            Timber.d("displayednumber is not empty");
            if (!StringsKt.contains(this.mSecondBaseValue, toOperatorSymbol(this.mOperator), false)) {
                if (isLeadingZero(this.mSecondBaseValue)) {
                    Timber.d("prefix zero is true");
                    return;
                } else {
                    Timber.d("prefix zero is false");
                    inputDigit(0);
                    return;
                }
            }
            inputDigit(0);
        } else if (!StringsKt.contains(this.mSecondBaseValue, toOperatorSymbol(this.mOperator), false)) {
            if (isLeadingZero(this.mSecondBaseValue)) {
                Timber.d("prefix zero is true");
            } else {
                Timber.d("prefix zero is false");
                inputDigit(0);
            }
        }
    }

    public final void clear() {
        resetState();
        setNumberDisplay("");
        setFormulaDisplay("");
    }

    /**
     * If the second operand is non-empty and not "0", it loses its last digit and the result is
     * recomputed: "5+12" becomes "5+1" showing 6, and "5+1" becomes "5+" showing 5. Otherwise a
     * formula containing the sign loses its last character, which is then that sign, and the
     * operator is cleared. The number display keeps its value in that case.
     */
    public final void deleteLast() {
        if (this.mSecondBaseValue.length() != 0 && !Intrinsics.areEqual(this.mSecondBaseValue, "0")) {
            if (!(this.mSecondBaseValue.length() == 0)) {
                if (Intrinsics.areEqual(this.mSecondBaseValue, "0")) {
                    Timber.d("msecondbasevalue is 0");
                    clear();
                    return;
                }
                Timber.d("msecondbasevalue is " + this.mSecondBaseValue);
                this.mSecondBaseValue = StringsKt.dropLast(this.mSecondBaseValue, 1);
                calculate();
                return;
            }
            return;
        }
        Timber.d("msecondbasevalue is empty or value 0");
        if (this.mOperationDisplay.length() > 0) {
            Timber.d("displayedFormula is not empty");
            if ((toOperatorSymbol(this.mOperator).length() > 0) && StringsKt.contains(this.mOperationDisplay, toOperatorSymbol(this.mOperator), false)) {
                Timber.d("displayedFormula contain operator");
                this.mOperationDisplay = StringsKt.dropLast(this.mOperationDisplay, 1);
                this.mCallback.showFormula(this.mOperationDisplay);
                this.mOperator = "";
                return;
            }
            Timber.d("displayedFormula doesnt contain operator");
            // A formula without a sign mirrors the typed number, so both lose their last
            // character.
            this.mOperationDisplay = StringsKt.dropLast(this.mOperationDisplay, 1);
            this.mCallback.showFormula(this.mOperationDisplay);
            this.mNumberDisplay = StringsKt.dropLast(this.mNumberDisplay, 1);
            this.mCallback.showNumber(this.mNumberDisplay);
        } else if (this.mNumberDisplay.length() > 0) {
            Timber.d("displayedNumber is not empty");
            this.mNumberDisplay = StringsKt.dropLast(this.mNumberDisplay, 1);
            this.mCallback.showNumber(this.mNumberDisplay);
        } else {
            clear();
        }
    }

    /**
     * Without an operator, the digit extends the number display, and also the formula if one
     * remains, e.g. after deleting the sign of "5+". With an operator, it previews the result with
     * the extended second operand and commits only if the operand and the result both fit
     * mMaxDigits.
     */
    public final void inputDigit(int digit) {
        if (toOperatorSymbol(this.mOperator).length() == 0) {
            String number = this.mNumberDisplay + digit;
            if (number.length() > this.mMaxDigits) {
                return;
            }
            setNumberDisplay(number);
            if (this.mOperationDisplay.length() > 0) {
                setFormulaDisplay(number);
            }
            Timber.d(String.valueOf(number));
        } else if ((this.mSecondBaseValue + digit).length() > this.mMaxDigits) {
            Timber.d("mSecondBaseValue " + this.mSecondBaseValue + " is over limit");
        } else {
            Timber.d(this.mFirstBaseValue + this.mOperator + this.mSecondBaseValue);
            Operation operation = OperationFactory.instance.create(this.mOperator, this.mFirstBaseValue, parseIntOrZero(this.mSecondBaseValue + digit));
            int result = operation != null ? operation.calculate() : 0;
            if (String.valueOf(result).length() > this.mMaxDigits) {
                Timber.d("result " + result + " is over limit");
                return;
            }
            this.mSecondBaseValue += digit;
            setNumberDisplay(String.valueOf(result));
            // mSignOperator is set only by updateFormula, which setOperator runs.
            String formula = String.valueOf(this.mFirstBaseValue) + this.mSignOperator + this.mSecondBaseValue;
            Timber.d(String.valueOf(formula));
            setFormulaDisplay(formula);
        }
    }

    /**
     * Uses the same rule as appendZero: with an operator, 000 is ignored until the second operand
     * has a non-zero first digit; without one, it appends only while the number display has
     * digits.
     */
    public final void inputTripleZero() {
        if (this.mNumberDisplay.length() > 0) {
            Timber.d("displayednumber is not empty");
            if (toOperatorSymbol(this.mOperator).length() != 0) {
                Timber.d(String.valueOf(this.mSecondBaseValue));
                if (isLeadingZero(this.mSecondBaseValue)) {
                    Timber.d("prefix zero is true");
                    return;
                } else {
                    Timber.d("prefix zero is false");
                    appendTripleZero();
                    return;
                }
            }
            appendTripleZero();
        } else if (toOperatorSymbol(this.mOperator).length() != 0) {
            if (isLeadingZero(this.mSecondBaseValue)) {
                Timber.d("prefix zero is true");
            } else {
                Timber.d("prefix zero is false");
                appendTripleZero();
            }
        }
    }

    /**
     * Keys 1 to 9 go directly to inputDigit; 0 and 000 pass through their leading-zero checks, and
     * other ids are ignored.
     */
    public final void onButtonClicked(int viewId) {
        if (viewId != R.id.btn_triple_0) {
            switch (viewId) {
                case R.id.btn_0:
                    appendZero();
                    return;
                case R.id.btn_1:
                    inputDigit(1);
                    return;
                case R.id.btn_2:
                    inputDigit(2);
                    return;
                case R.id.btn_3:
                    inputDigit(3);
                    return;
                case R.id.btn_4:
                    inputDigit(4);
                    return;
                case R.id.btn_5:
                    inputDigit(5);
                    return;
                case R.id.btn_6:
                    inputDigit(6);
                    return;
                case R.id.btn_7:
                    inputDigit(7);
                    return;
                case R.id.btn_8:
                    inputDigit(8);
                    return;
                case R.id.btn_9:
                    inputDigit(9);
                    return;
                default:
                    return;
            }
        } else {
            inputTripleZero();
        }
    }

    /**
     * Does not notify the callback, so clear follows it with explicit display updates;
     * mSignOperator and mMaxDigits keep their values.
     */
    public final void resetState() {
        this.mFirstBaseValue = 0;
        this.mOperator = "";
        this.mNumberDisplay = "0";
        this.mOperationDisplay = "";
        this.mSecondBaseValue = "";
    }

    /**
     * Ignored while the number display is empty or only a minus sign. Otherwise the shown number,
     * possibly an earlier result, becomes the first operand. For example, with 60000 shown, "plus" gives the formula
     * "60000+".
     */
    public final void setOperator(String operation) {
        Intrinsics.checkParameterIsNotNull(operation, "operation");
        if (this.mNumberDisplay.length() == 0 || Intrinsics.areEqual(this.mNumberDisplay, "-")) {
            return;
        }
        this.mOperator = operation;
        this.mFirstBaseValue = Integer.parseInt(this.mNumberDisplay);
        // The next digit then starts the second operand afresh, and the formula shows only the
        // first operand and sign.
        this.mSecondBaseValue = "";
        updateFormula();
    }
}
