package com.dallarel.android.view.balanceMutation;

import static com.dallarel.android.BalanceTestSupport.texts;
import static com.dallarel.android.BalanceTestSupport.until;
import static org.junit.Assert.assertTrue;

import android.view.View;

import backend.Backend;
import backend.State;
import com.dallarel.android.BalanceTestSupport;
import com.dallarel.android.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The balance history: each movement of the account's balance, as the stand-in recorded it; none shows the empty state. */
@RunWith(RobolectricTestRunner.class)
public class BalanceMutationActivityTest {

    private Backend backend;
    private State.Account user;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        user = BalanceTestSupport.signIn(backend);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listsTheMovementsOfTheBalance() {
        State.Account recipient = BalanceTestSupport.agent(backend);
        MyApplication.requireInstance().getComponent().transferBalance(user.token, "25000", recipient.phone, "arisan", user.pin).blockingFirst();
        MyApplication.requireInstance().getComponent().applyTopUpPromo(user.token, "SALDO50RB").blockingFirst();
        BalanceMutationActivity activity = Robolectric.buildActivity(BalanceMutationActivity.class).setup().get();
        View list = activity.binding.recyclerView;
        until(() -> list.getVisibility() == View.VISIBLE && activity.binding.recyclerView.getAdapter().getItemCount() == 2);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list), texts(list).contains("Transfer ke Budi Santoso"));
        assertTrue(texts(list), texts(list).contains("50.000"));
    }

    @Test
    public void noMovementShowsTheEmptyState() {
        BalanceMutationActivity activity = Robolectric.buildActivity(BalanceMutationActivity.class).setup().get();
        until(() -> activity.presenter.emptyVisibility.get() == View.VISIBLE);
    }
}
