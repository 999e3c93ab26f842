/*
 * Renders ImproveVoiceScreenKt.VoiceBar with two stored floats, two stored ints and the Composer,
 * then returns kotlin.Unit.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;

import app.improve.basicinfo.ImproveVoiceScreenKt;

public final class SliderContentLambda implements kotlin.jvm.functions.Function2 {
  public final float $progress;
  public final int $durationSeconds;
  public final int $recordedSeconds;
  public final float $waveform;
  public final int $$changed;

  /**
   * The constructor takes f2 (the float for $waveform) before i1 (the int for $recordedSeconds),
   * but VoiceBar receives $recordedSeconds first, so call sites must follow this constructor's
   * order.
   */
  public SliderContentLambda(float f, int i, float f2, int i1, int i2) {
    $progress = f;
    $durationSeconds = i;
    $recordedSeconds = i1;
    $waveform = f2;
    $$changed = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ImproveVoiceScreenKt.VoiceBar($progress, $durationSeconds, $recordedSeconds, $waveform, composer, $$changed);
    return kotlin.Unit.INSTANCE;
  }
}
