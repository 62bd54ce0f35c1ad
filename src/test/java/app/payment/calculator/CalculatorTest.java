package app.payment.calculator;

import static org.junit.Assert.assertEquals;

import com.dallarel.android.R;

import org.junit.Before;
import org.junit.Test;

/** The keypad of the QR amount screen: digits, the triple zero, operators and the 8-digit limit. */
public class CalculatorTest implements DisplayCallback {

    private String number;
    private String formula;
    private Calculator calc;

    @Override
    public void showNumber(String value) {
        number = value;
    }

    @Override
    public void showFormula(String value) {
        formula = value;
    }

    @Before
    public void setUp() {
        calc = new Calculator(this);
    }

    private void press(int... ids) {
        for (int id : ids) {
            calc.onButtonClicked(id);
        }
    }

    @Test
    public void digitsTripleZeroAndAnOperatorGiveTheAmountAndItsFormula() {
        press(R.id.btn_1, R.id.btn_2, R.id.btn_triple_0);
        assertEquals("12000", number);
        calc.setOperator("plus");
        press(R.id.btn_5, R.id.btn_0);
        assertEquals("12050", number);
        assertEquals("12000+50", formula);
        calc.deleteLast();
        assertEquals("12005", number);
    }

    @Test
    public void amountsAndResultsLongerThanEightDigitsAreRefused() {
        for (int i = 0; i < 9; i++) {
            press(R.id.btn_9);
        }
        assertEquals("99999999", number);
        calc.setOperator("multiply");
        press(R.id.btn_2);
        assertEquals("99999999", number);
        assertEquals("99999999x", formula);
    }

    @Test
    public void zerosCannotLeadTheAmount() {
        press(R.id.btn_triple_0);
        assertEquals("", number);
        calc.clear();
        press(R.id.btn_7);
        calc.setOperator("minus");
        press(R.id.btn_0);
        assertEquals("7-", formula);
    }
}
