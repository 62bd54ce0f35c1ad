/*
 * Multiplies its operands, but a zero second operand returns the first, so "5x" with no digits
 * still shows 5.
 */
package app.payment.calculator;

public final class MultiplyOperation implements Operation {
    public int left;
    public int right;

    public MultiplyOperation(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int calculate() {
        return this.right == 0 ? this.left : this.right * this.left;
    }
}
