/*
 * Task that carries a public deadline and passes its millisecond delay to TaskBase.
 */
package app.task;

import app.base.TaskBase;

public final class ScheduledTask extends TaskBase {

  public long deadline;

  public ScheduledTask(int delayMs) {
    super(delayMs);
  }
}
