/*
 * Fragment callbacks the presenter uses for logo, row, info and support.
 */
package app.melsato.payment.waiting;

public interface WaitingPaymentView {
    void setLogo(int logo);

    void showProgress();

    void toggleInfo();

    void onCallCS();

}
