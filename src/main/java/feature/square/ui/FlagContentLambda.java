/*
 * Keeps a flag, an index and a change-flag int, and on each call passes them with the given
 * Composer to VoiceRecordScreenKt.updateVoiceRecordingPlaceholder, returning its result and
 * ignoring the second argument.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

public final class FlagContentLambda implements l9.p_2 {
  public final boolean $onToggleCapture;
  public final int $index;
  public final int $$changed;

  public FlagContentLambda(int i, int i2, boolean b) {
    this.$onToggleCapture = b;
    this.$index = i;
    this.$$changed = i2;
  }

  @Override
  public final Object invoke(Object object, Object n) {
    Composer composer = (Composer)object;
    return VoiceRecordScreenKt.updateVoiceRecordingPlaceholder(this.$onToggleCapture, this.$index, composer, this.$$changed);
  }
}
