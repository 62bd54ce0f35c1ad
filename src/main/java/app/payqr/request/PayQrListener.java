/*
 * Callback delivering a generated payment QR's code, amount and notes to the host.
 */
package app.payqr.request;

public interface PayQrListener {

    void onQrGenerated(String code, String amount, String notes);
}
