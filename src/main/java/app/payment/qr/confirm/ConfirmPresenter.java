/*
 * Actions a confirm view invokes: setup, reading the launch intent, exit, submit, view model
 * access.
 */
package app.payment.qr.confirm;

import android.content.Intent;
import android.view.View;

public interface ConfirmPresenter {
    void initView();

    void bindIntent(Intent intent);

    void onExit(View v);

    void onSubmit(View v);

    ConfirmViewModel getViewModel();
}
