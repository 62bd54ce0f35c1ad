/*
 * One arithmetic step that returns an int from operands its implementation holds.
 */
package app.payment.calculator;

public interface Operation {
    int calculate();
}
