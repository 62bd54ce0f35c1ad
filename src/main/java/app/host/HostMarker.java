/*
 * Empty marker interface with no members, implemented by HostPresenter.
 */
package app.host;

public interface HostMarker {
}
