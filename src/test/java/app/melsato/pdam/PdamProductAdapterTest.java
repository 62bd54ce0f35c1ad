package app.melsato.pdam;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallarel.android.model.PpobList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The water company list's search: which companies a query keeps, and the empty row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PdamProductAdapterTest {

    @Test
    public void searchKeepsTheCompaniesWhoseNameHoldsTheQuery() {
        List<PpobList.Data.Datappob> companies = new ArrayList<>();
        for (String name : new String[]{"PDAM Kota Bandung", "PDAM Kota Surabaya", "PDAM Kabupaten Bogor"}) {
            PpobList.Data.Datappob company = new PpobList.Data.Datappob();
            company.setName(name);
            companies.add(company);
        }
        PdamProductAdapter adapter = new PdamProductAdapter();
        adapter.setProducts(companies);

        adapter.filterProducts("kota");
        assertEquals(2, adapter.getItemCount());
        adapter.filterProducts("Medan");
        // Nothing matches: one row, the empty state.
        assertEquals(1, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(0));
        adapter.filterProducts("");
        assertEquals(3, adapter.getItemCount());
    }
}
