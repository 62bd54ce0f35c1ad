/*
 * The callbacks the presenter makes into the fragment while binding and on clicks.
 */
package ppob.payment.waiting;

public interface WaitingPaymentView {

    void toggleInfo();

    void showWaitingView();

    void onCallCS();

    void setLogo(int logo);
}
