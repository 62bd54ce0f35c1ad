/*
 * Holds a string key and value; neither is checked at construction, and both fields stay publicly
 * writable.
 */
package app.event;

public class KeyValueEvent {

  public String value;
  public String key;

  public KeyValueEvent(String key, String value) {
    this.key = key;
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public String getKey() {
    return key;
  }
}
