package app.transaction.result;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Where the result screen's done button leads, by transaction type, and the amounts it shows. */
public class ResultViewModelsTest implements ResultView {

    private final List<String> shown = new ArrayList<>();

    @Override
    public void showDefaultResult() {
        shown.add("home");
    }

    @Override
    public void showAgrochemicalResult() {
        shown.add("agro orders");
    }

    @Override
    public void showDroneResult() {
        shown.add("drone purchases");
    }

    @Override
    public void showClaimResult() {
        shown.add("point claims");
    }

    private <T extends app.viewmodel.GenericDisposableViewModel<ResultView>> T on(T viewModel) {
        viewModel.setValue(this);
        return viewModel;
    }

    @Test
    public void eachTransactionTypeLeadsToItsOwnScreenAndAnyOtherHome() {
        on(new ServiceResultViewModel(null, null, "drone_service")).submit();
        on(new ServiceResultViewModel(null, null, "agrochemical")).submit();
        on(new ServiceResultViewModel(null, null, "transaction_ppob")).submit();
        on(new ProductResultViewModel("agrochemical")).submit();
        on(new ProductResultViewModel(null)).submit();
        on(new ClaimResultViewModel("transaction_claim")).submit();
        on(new ClaimResultViewModel("transaction_ppob")).submit();
        assertEquals(Arrays.asList("drone purchases", "agro orders", "home", "agro orders", "home",
                "point claims", "home"), shown);
    }

    @Test
    public void amountsShowInRupiahWithThousandsDots() {
        TransferResultViewModel paid = new TransferResultViewModel();
        paid.setResult("Tagihan sudah dibayar", "52500", "1250000");
        assertEquals("Rp 52.500", paid.getPrice().get());
        assertEquals("Rp 1.250.000", paid.getFee().get());
    }
}
