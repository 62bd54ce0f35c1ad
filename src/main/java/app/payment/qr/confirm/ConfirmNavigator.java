/*
 * Navigation actions the confirm screen needs: closing, and opening payment for a code.
 */
package app.payment.qr.confirm;

public interface ConfirmNavigator {

    void close();

    void openPayment(String code);
}
