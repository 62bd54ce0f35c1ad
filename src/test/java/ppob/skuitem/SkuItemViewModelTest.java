package ppob.skuitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;
import com.dallarel.android.model.PpobList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import common.android.util.ActivityUtil;

/** A phone credit product row: its price, its status label, and which products can be picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SkuItemViewModelTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private PpobList.Data.Datappob picked;

    @Before
    public void setUp() {
        ActivityUtil.setStringPreference(context, "Points", "100");
    }

    private SkuItemViewModel row(String status, String price, String type) {
        PpobList.Data.Datappob sku = new PpobList.Data.Datappob();
        sku.setName("Telkomsel 10000");
        sku.setPrice(price);
        sku.setStatus(status);
        return new SkuItemViewModel(context, sku, item -> picked = item, type);
    }

    @Test
    public void anActiveProductShowsItsRupiahPriceAndCanBePicked() {
        SkuItemViewModel row = row("active", "11500.00", "pulsa");
        assertEquals("Rp 11.500", row.getPriceText());
        assertEquals("", row.getStatusLabel());
        assertEquals(View.GONE, row.getOverlayVisibility());
        row.onItemClick(new View(context));
        assertEquals("Telkomsel 10000", picked.getName());
    }

    @Test
    public void anOutOfStockOrDisruptedProductIsCoveredAndCannotBePicked() {
        SkuItemViewModel soldOut = row("out_of_stock", "11500.00", "pulsa");
        assertEquals("(Stok Habis)", soldOut.getStatusLabel());
        assertEquals(View.VISIBLE, soldOut.getOverlayVisibility());
        assertEquals(ContextCompat.getColor(context, R.color.dot_orange), soldOut.getPriceColor());
        soldOut.onItemClick(new View(context));
        assertNull(picked);
        assertEquals("(Gangguan)", row("inactive", "11500.00", "pulsa").getStatusLabel());
    }

    @Test
    public void aClaimIsPricedInPointsAndMarkedWhenThePointsAreShort() {
        SkuItemViewModel affordable = row("active", "100.00", "type_claim");
        assertEquals("100 Poin", affordable.getPriceText());
        assertEquals(ContextCompat.getColor(context, R.color.white), affordable.getPriceColor());
        SkuItemViewModel tooDear = row("active", "150.00", "type_claim");
        assertEquals(ContextCompat.getColor(context, R.color.red_hard), tooDear.getPriceColor());
    }
}
