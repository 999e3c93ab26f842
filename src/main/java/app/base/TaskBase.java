package app.base;

/**
 * Base of tasks that run after a delay given in milliseconds.
 */
public class TaskBase {

  public final int delayMs;

  public TaskBase(int delayMs) {
    this.delayMs = delayMs;
  }
}
