package app.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The gold converter's amount field: digits past the allowed places are refused as typed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DecimalInputFilterTest {

    @Test
    public void refusesDigitsPastTheAllowedPlaces() {
        EditText field = new EditText(ApplicationProvider.getApplicationContext());
        field.setFilters(new InputFilter[]{new DecimalInputFilter(3, 2)});
        field.append("123.45");
        field.append("6");
        assertEquals("123.45", field.getText().toString());
        field.setText("");
        field.append("1234");
        assertEquals("", field.getText().toString());
    }
}
