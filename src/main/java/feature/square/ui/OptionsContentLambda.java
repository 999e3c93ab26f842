/*
 * Holds the arguments for VoiceRecordScreenKt.LocationSwitch, and when called with a Composer it
 * renders that switch with them in constructor order, followed by the two change-flag ints, then
 * returns kotlin.Unit.
 */
package feature.square.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class OptionsContentLambda implements kotlin.jvm.functions.Function2 {
  public final boolean $checked;
  public final String $label;
  public final boolean $enabled;
  public final int $location;
  public final kotlin.jvm.functions.Function0 $onCheckedChange;
  public final Modifier $modifier;
  public final int $$changed;
  public final int $$changed1;

  /**
   * The parameter names do not match the fields they fill: option goes to $location, selectedIndex
   * to $onCheckedChange, toggle to $modifier, and compression and scale to the two change flags.
   * Only the position of each argument matters.
   */
  public OptionsContentLambda(boolean bl, String str, boolean bl2, int option, kotlin.jvm.functions.Function0 selectedIndex, Modifier toggle, int compression, int scale) {
    this.$checked = bl;
    this.$label = str;
    this.$enabled = bl2;
    this.$location = option;
    this.$onCheckedChange = selectedIndex;
    this.$modifier = toggle;
    this.$$changed = compression;
    this.$$changed1 = scale;
  }

  @Override
  public final Object invoke(Object composer, Object n) {
    // The parameter keeps its declared type Object after this assignment, which is why the call
    // below casts it to Composer again.
    composer = (Composer)composer;
    VoiceRecordScreenKt.LocationSwitch(this.$checked, this.$label, this.$enabled, this.$location, this.$onCheckedChange, this.$modifier, (Composer)composer, this.$$changed, this.$$changed1);
    return kotlin.Unit.INSTANCE;
  }
}
