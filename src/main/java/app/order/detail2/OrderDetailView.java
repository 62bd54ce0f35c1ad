/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.order.detail2;

public interface OrderDetailView {
}
