/*
 * View-invoked actions for a top-up screen: setup, intent binding, one handler per payment option
 * such as each transfer and VA button, and access to a TopUpPaymentPresenter.
 */
package app.topup.history;

import android.content.Intent;
import android.view.View;

public interface TopUpPresenter {
    void initView();

    void bindIntent(Intent intent);

    void onTransferBCA(View view);

    void onTransferBRI(View view);

    void onTransferBNI(View view);

    void onVABCA(View view);

    void onVAMandiri(View view);

    void onVABNI(View view);

    void onVAPermata(View view);

    void onVA(View view);

    void onGerai(View view);

    TopUpPaymentPresenter getViewModel();
}
