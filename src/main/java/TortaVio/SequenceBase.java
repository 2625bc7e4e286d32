/*
 * A counter with a value and a position within the current cycle.
 */
package TortaVio;

public abstract class SequenceBase {
  private Object value;
  private long position;

  protected SequenceBase(long startValue) {
    this.value = Long.valueOf(startValue);
  }

  public Object getValue() {
    return value;
  }

  protected void setValue(Object value) {
    this.value = value;
  }

  protected long getPosition() {
    return position;
  }

  /** Starts a new cycle: the sequence resets and the position goes back to 0. */
  protected void startCycle() {
    reset();
    position = 0;
  }

  protected void step() {
    position++;
  }

  protected void resetPosition() {
    position = 0;
  }

  protected abstract void reset();

  protected abstract SequenceBase copy();
}
