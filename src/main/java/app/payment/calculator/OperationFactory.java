package app.payment.calculator;

import e.q.d.j_2;

public final class OperationFactory {
    public static final OperationFactory instance = new OperationFactory();

    /**
     * Ids match Calculator.toOperatorSymbol and are case-sensitive. An unknown id returns null,
     * which Calculator treats as result 0.
     */
    public final Operation create(String id, int left, int right) {
        j_2.b(id, "id");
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
        return null;
    }
}
