package app.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import backend.Backend;
import com.dallarel.android.model.Achievement;
import com.dallarel.android.model.Customer;
import com.dallarel.android.model.GamificationPoint;
import com.dallarel.android.model.Login;
import com.dallarel.android.model.PointHistory;
import com.dallarel.android.model.Reference;
import com.dallarel.android.model.SalesHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sales jobs through the app's API client against the backend stand-in: the agent's bonus,
 * customers, a sale and its history, the point history; refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiSalesTest {

    private static final String TOKEN = "t-agent";
    private Backend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        api = ApiFactory.createApi(ApplicationProvider.getApplicationContext());
        backend.state.byPhone("081234567890").token = TOKEN;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Login addCustomer(String username) {
        return api.addCustomer(TOKEN, username, "Siti Aminah", "siti@example.com", "081200000002", null, null,
                null, null, null, null, null).blockingFirst();
    }

    @Test
    public void theAgentsBonusAndAchievement() {
        Achievement achievement = api.getAchievements(TOKEN, null).blockingFirst();
        assertEquals("success", achievement.getStatus());
        assertEquals("125000", achievement.getData().getBonus_total());
        assertEquals(62.5, achievement.getData().getAverage().getPercentage(), 0.0);
    }

    @Test
    public void anAddedCustomerIsFoundAndItsUsernameTakenOnce() {
        assertEquals("success", addCustomer("siti").getStatus());
        Customer found = api.searchCustomers(TOKEN, "siti", "0", "10").blockingFirst();
        assertEquals("siti", found.getData().getList().get(0).getUsername());
        Login again = addCustomer("siti");
        assertEquals("error", again.getStatus());
        assertEquals("Username sudah dipakai", again.getMessage());
    }

    @Test
    public void aSaleToACustomerShowsInTheSalesHistory() {
        Customer sale = api.purchaseItem(TOKEN, "c1", "lunas", "[{\"item_id\":\"i1\",\"qty\":2}]").blockingFirst();
        assertEquals("success", sale.getStatus());
        SalesHistory history = api.getSalesHistory(TOKEN, "2026-12-01", "2026-12-31", "0", "10").blockingFirst();
        assertEquals("Budi Santoso", history.getData().getHistory().get(0).getUser().getFullname());
        assertEquals("error", api.purchaseItem(TOKEN, "nobody", "", "[]").blockingFirst().getStatus());
    }

    @Test
    public void thePointHistoryAndARequestWithoutASession() {
        PointHistory points = api.getPointHistory(TOKEN, "0").blockingFirst();
        assertEquals("Klaim pulsa", points.getData().getHistory().get(0).getDescription());
        assertEquals(0, points.getData().getNext_offset());
        assertEquals("error", api.getPointHistory("expired", "0").blockingFirst().getStatus());
    }

    @Test
    public void aCustomerFiledUnderTheReferencesIsEdited() {
        Reference reference = api.getCustomerReferences(TOKEN).blockingFirst();
        String area = reference.getData().getArea().get(1).getId();
        Login added = api.addCustomer(TOKEN, "rina", "Rina", null, "081200000003", "1990-01-02", "Perempuan",
                "Jl. Sawah 1", area, null, null, null).blockingFirst();
        assertEquals("Area Timur", added.getData().getCode_area().getName());
        Login edited = api.editCustomer(TOKEN, added.getData().getId(), "rina", "Rina Wati", null, null, "1990-01-02",
                "Perempuan", null, area, reference.getData().getPropinsi().get(0).getId(), null, null).blockingFirst();
        assertEquals("Rina Wati", edited.getData().getFullname());
        assertEquals("Jawa Barat", edited.getData().getProvince_id().getName());
        assertEquals("Pelanggan tidak ditemukan", api.editCustomer(TOKEN, "nobody", "x", "x", null, null, null, null,
                null, null, null, null, null).blockingFirst().getMessage());
    }

    @Test
    public void aSaleOfTheEnteredOrdersMakesItsDetailsAndTotal() {
        String orders = "[{\"id\":\"i1\",\"item_code\":\"PRD-01\",\"price\":\"70000\",\"quantity\":\"2\"},"
                + "{\"id\":\"i2\",\"item_code\":\"PRD-02\",\"price\":\"45000\",\"quantity\":\"1\"}]";
        assertEquals("success", api.purchaseItem(TOKEN, "c1", "N-01", orders).blockingFirst().getStatus());
        SalesHistory.Data.History sale = api.getSalesHistory(TOKEN, null, null, "0", "10").blockingFirst()
                .getData().getHistory().get(0);
        assertEquals("185000", sale.getTotal());
        assertEquals(2, sale.getDetails().get(0).getQty());
        assertEquals("Benih Padi 1kg", sale.getDetails().get(1).getDisplay_name());
        assertEquals("Jumlah barang harus diisi", api.purchaseItem(TOKEN, "c1", "",
                "[{\"id\":\"i1\",\"quantity\":\"0\"}]").blockingFirst().getMessage());
    }

    @Test
    public void theGamesRewardIsClaimedOnceIntoThePointHistory() {
        assertEquals("30", api.getGamificationResultPoint(TOKEN).blockingFirst().getData().getAmount());
        GamificationPoint claimed = api.setGamificationResultPoint(TOKEN).blockingFirst();
        assertEquals("success", claimed.getStatus());
        assertEquals("30", api.getPointHistory(TOKEN, "0").blockingFirst().getData().getHistory().get(0).getAmount());
        assertEquals("error", api.setGamificationResultPoint(TOKEN).blockingFirst().getStatus());
    }
}
