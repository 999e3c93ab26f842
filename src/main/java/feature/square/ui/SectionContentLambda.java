/*
 * Captures a flag, two ints, two Function0 callbacks and a change-flag int, and on each call
 * renders ImproveVoiceScreenKt.RecordButton with them and the Composer, then returns kotlin.Unit.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.improve.basicinfo.ImproveVoiceScreenKt;

public final class SectionContentLambda implements kotlin.jvm.functions.Function2 {
  public final boolean $enabled;
  public final int $mediaType;
  public final int $durationSeconds;
  public final kotlin.jvm.functions.Function0 $onCapture;
  public final kotlin.jvm.functions.Function0 onDrag;
  public final int $$changed;

  /**
   * n becomes $mediaType and n2 becomes $durationSeconds. Both are int, so swapping them at a call
   * site still compiles but feeds RecordButton the wrong values. The same is true of the two
   * Function0 callbacks.
   */
  public SectionContentLambda(boolean bl, int n, int n2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int n3) {
    this.$enabled = bl;
    this.$mediaType = n;
    this.$durationSeconds = n2;
    this.$onCapture = function0;
    this.onDrag = function02;
    this.$$changed = n3;
  }

  @Override
  public final Object invoke(Object arg1, Object object) {
    Composer composer = (Composer)arg1;
    // Fields go in constructor order, with the Composer before the flags. The second invoke
    // argument is unused.
    ImproveVoiceScreenKt.RecordButton(this.$enabled, this.$mediaType, this.$durationSeconds, this.$onCapture, this.onDrag, composer, this.$$changed);
    return kotlin.Unit.INSTANCE;
  }
}
