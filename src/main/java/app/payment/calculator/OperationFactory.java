/*
 * Maps an operation id from Calculator to the Operation class for it, built with both operands;
 * the ids match those toOperatorSymbol knows.
 */
package app.payment.calculator;

import kotlin.jvm.internal.Intrinsics;

public final class OperationFactory {
    public static final OperationFactory instance = new OperationFactory();

    public final Operation create(String id, int left, int right) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        switch (id) {
            case "divide":
                return new DivideOperation(left, right);
            case "plus":
                return new AddOperation(left, right);
            case "minus":
                return new SubtractOperation(left, right);
            case "multiply":
                return new MultiplyOperation(left, right);
            default:
                break;
        }
        // Any other id, including the empty one used when no operator is set, gives null, which
        // Calculator treats as a result of 0.
        return null;
    }
}
