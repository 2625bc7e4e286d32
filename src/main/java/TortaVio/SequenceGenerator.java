/*
 * Counter whose value goes up by one each time the position passes a per-cycle share worked out
 * from stepSize / divisor. The leftover from that division lets that many extra positions sit at
 * the share before incrementing. After an increment the position resets, and every call ends with
 * step().
 */
package TortaVio;

/**
 * Counter that increments its value as positions advance within a cycle.
 */
public class SequenceGenerator extends SequenceBase {
  /** Remainder parameter for divisor comparison. */
  private long remainder = -1;

  /**
   * @param startValue the initial value
   */
  public SequenceGenerator(long startValue) {
    super(startValue);
  }

  @Override
  protected void reset() {
    // A remainder of -1 makes the next advance recompute the leftover. The value restarts at 1.
    this.remainder = -1;
    setValue(Long.valueOf(1));
  }

  @Override
  protected SequenceBase copy() {
    SequenceGenerator iterator = new SequenceGenerator((Long)getValue());
    iterator.remainder = remainder;
    return iterator;
  }

  public void advance(long divisor, int stepSize, boolean firstInCycle) {
    // -- process cycle reset
    if (firstInCycle) {
      startCycle();
    }

    // stepSize 7 and divisor 3 give divResult 2 and remainder 1. The first time the position
    // equals 2, the remainder drops to 0 without incrementing, and a later equality increments. A
    // zero divisor throws ArithmeticException.
    long divResult = stepSize / divisor;
    if (this.remainder < 0) {
      this.remainder = stepSize - (divResult * divisor);
    }

    // -- get current value
    long c = (Long)getValue();
    long p = getPosition();

    boolean doIncrement = p > divResult;
    if (p == divResult) {
      if (this.remainder > 0) {
        --this.remainder;
      } else
        doIncrement = true;
    }

    // -- do increment and reset position
    if (doIncrement) {
      setValue(Long.valueOf(c + 1));
      resetPosition();
    }

    step();
  }
}
