package app.payment.calculator;

import kotlin.math.MathKt;

public final class DivideOperation implements Operation {
    public int left;
    public int right;

    public DivideOperation(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override // app.payment.calculator.Operation
    public int calculate() {
        // Divides in double, so 7 / 2 is 3.5 before the final call yields the int. A zero divisor
        // skips division, leaving the left operand as the value.
        double result = (double) this.left;
        int divisorValue = this.right;
        double divisor = (double) divisorValue;
        if (divisorValue != 0) {
            Double.isNaN(result);
            Double.isNaN(divisor);
            result /= divisor;
        }
        return MathKt.roundToInt(result);
    }
}
