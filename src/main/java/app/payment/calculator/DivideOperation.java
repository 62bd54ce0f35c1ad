/*
 * Divides in floating point and rounds to the nearest int, so 7 / 2 gives 4; a zero divisor
 * returns the first operand unchanged.
 */
package app.payment.calculator;

import kotlin.math.MathKt;

public final class DivideOperation implements Operation {
    public int left;
    public int right;

    public DivideOperation(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int calculate() {
        double result = this.left;
        int divisorValue = this.right;
        double divisor = divisorValue;
        if (divisorValue != 0) {
            result /= divisor;
        }
        return MathKt.roundToInt(result);
    }
}
