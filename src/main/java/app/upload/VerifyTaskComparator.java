package app.upload;

import java.util.Comparator;

/*
 * Treats all VerifyTask instances as equal.
 */
public final class VerifyTaskComparator implements Comparator<VerifyTask> {

  @Override
  public int compare(VerifyTask a, VerifyTask b) {
    // These calls only throw for null arguments; every non-null pair compares as equal.
    b.getClass();
    a.getClass();
    return 0;
  }
}
