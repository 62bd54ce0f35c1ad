/*
 * Subtracts the second operand from the first and clamps negative results to 0, so 3 - 5 gives 0.
 */
package app.payment.calculator;

public final class SubtractOperation implements Operation {
    public int left;
    public int right;

    public SubtractOperation(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int calculate() {
        return this.left - this.right < 0 ? 0 : this.left - this.right;
    }
}
