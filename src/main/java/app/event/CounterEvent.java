/*
 * Mutable holder of one public int value, which starts at zero.
 */
package app.event;

public class CounterEvent {

  public int value = 0;
}
