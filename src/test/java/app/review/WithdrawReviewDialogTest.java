package app.review;

import static com.dallarel.android.view.account.AccountScreens.clickText;
import static com.dallarel.android.view.account.AccountScreens.idle;
import static com.dallarel.android.view.account.AccountScreens.logIn;
import static com.dallarel.android.view.account.AccountScreens.open;
import static com.dallarel.android.view.account.AccountScreens.started;
import static com.dallarel.android.view.account.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.dallarel.android.R;
import com.dallarel.android.view.main.MainActivity;
import com.dallarel.android.view.withdraw.dialog.WithdrawResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import app.databinding2.ReviewFormBinding;
import backend.Backend;

/** Rating the agent after a withdrawal: the review dialog that the withdrawal's success screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawReviewDialogTest {

    private Backend backend;
    private Map<String, Object> withdrawal;
    private WithdrawResultActivity result;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        logIn(backend);
        withdrawal = new LinkedHashMap<>();
        withdrawal.put("id", "7");
        withdrawal.put("user_agent_id", "081277778888");
        withdrawal.put("user_customer_id", "081234567890");
        withdrawal.put("agent_fullname", "Agen Sukses");
        withdrawal.put("amount", "100000");
        withdrawal.put("status", "success");
        backend.state.list("withdrawal").add(withdrawal);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The success screen as the withdrawal notification opens it, closed: the review dialog. */
    private WithdrawReviewDialog openReview() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WithdrawResultActivity.class)
                .putExtra("withdraw_result", "regular").putExtra("withdraw_id", "7");
        result = open(intent);
        waitUntil(() -> "success".equals(result.resultType));
        clickText(result.getWindow().getDecorView(), result.getString(R.string.transfer_finish));
        idle();
        return (WithdrawReviewDialog) result.getSupportFragmentManager().findFragmentByTag("WithdrawReviewAgentFrag");
    }

    @Test
    public void theRatingAndTextAreSentAndTheBalanceHistoryOpens() {
        WithdrawReviewDialog review = openReview();
        ReviewFormBinding form = (ReviewFormBinding) review.binding;
        assertEquals("Bagaimana pelayanan \nAgen Sukses?", form.titleView.getText().toString());
        form.ratingBar.setRating(4f);
        form.reviewInput.setText("Cepat dan ramah");
        Intent next = started(() -> form.sendButton.performClick());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("open_mutation_balance", next.getStringExtra("type_command"));
        assertEquals("4", withdrawal.get("rate"));
        assertEquals("Cepat dan ramah", withdrawal.get("review"));
        assertTrue(result.isFinishing());
    }

    @Test
    public void noRatingIsRefusedAndSkippingSendsNothing() {
        WithdrawReviewDialog review = openReview();
        ReviewFormBinding form = (ReviewFormBinding) review.binding;
        form.sendButton.performClick();
        assertEquals("Nilai rating tidak boleh kosong", ShadowToast.getTextOfLatestToast());
        assertFalse(result.isFinishing());

        started(() -> form.skipButton.performClick());
        assertNull(withdrawal.get("rate"));
    }
}
