package feature.square.ui;

import androidx.compose.runtime.Composer;

public final class SectionContentLambda implements l9.p_2 {
  public final boolean $enabled;
  public final int $mediaType;
  public final int $durationSeconds;
  public final l9.a_2 $onCapture;
  public final l9.a_2 onDrag;
  public final int $$changed;

  public SectionContentLambda(boolean bl, int n, int n2, l9.a_2 function0, l9.a_2 function02, int n3) {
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
    // argument is unused, and the callee's result is returned.
    return VoiceRecordScreenKt.updateRecordButton(this.$enabled, this.$mediaType, this.$durationSeconds, this.$onCapture, this.onDrag, composer, this.$$changed);
  }
}
