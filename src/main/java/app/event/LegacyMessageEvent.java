/*
 * Deprecated event whose constructor takes a key but stores nothing from it.
 */
package app.event;

@Deprecated public class LegacyMessageEvent {
  public LegacyMessageEvent(String key) {
  }
}
