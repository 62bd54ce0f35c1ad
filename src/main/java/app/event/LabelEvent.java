/*
 * Holds one label string, stored as given and publicly writable.
 */
package app.event;

public class LabelEvent {
  public String label;

  public String getLabel() {
    return this.label;
  }

  public LabelEvent(String label) {
    this.label = label;
  }
}
