/*
 * Receives the formula text and the current number string from Calculator.
 */
package app.payment.calculator;

public interface DisplayCallback {
    void showFormula(String formula);

    void showNumber(String number);
}
