/*
 * Its constructor accepts a message string but keeps no state from it.
 */
package app.event;

public class MessageEvent {
  public MessageEvent(String message) {
  }
}
