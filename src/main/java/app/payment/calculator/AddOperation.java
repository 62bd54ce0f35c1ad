/*
 * Operation that returns the sum of its two int operands; the factory builds it for "plus".
 */
package app.payment.calculator;

public final class AddOperation implements Operation {
    public int left;
    public int right;

    public AddOperation(int left, int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public int calculate() {
        return this.left + this.right;
    }
}
