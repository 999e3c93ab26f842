/*
 * Captures every argument of VoiceRecordScreenKt.updateImageTextContent: a label, an item list,
 * the selected Uri, a count, six callbacks of types l9.l_2 and l9.a_2, a Modifier and three int
 * flags. When called with a Composer, it passes them on and returns the callee's result, ignoring
 * the second argument.
 */
package feature.square.ui;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class MediaPickerContentLambda implements l9.p_2 {
  public final String $label;
  public final List $items;
  public final Uri $selectedUri;
  public final int $selectedCount;
  public final l9.l_2 $onSelect;
  public final l9.a_2 $onConfirm;
  public final l9.l_2 $onCancel;
  public final l9.a_2 $onRetry;
  public final l9.l_2 $onEdit;
  public final l9.a_2 $onDelete;
  public final Modifier $modifier;
  /**
   * $$changed, $$changed1 and $$default follow the Composer as the last three arguments,
   * unchanged.
   */
  public final int $$changed;
  public final int $$changed1;
  public final int $$default;

  /**
   * The constructor order is the same as the call order, so a new parameter must go in the same
   * position in both this constructor and the updateImageTextContent call.
   */
  public MediaPickerContentLambda(String str, List list, Uri uri, int i,
      l9.l_2 function1, l9.a_2 function0,
      l9.l_2 function12, l9.a_2 function02,
      l9.l_2 function13, l9.a_2 function03,
      Modifier modifier, int i2, int i3, int i4) {
    this.$label = str;
    this.$items = list;
    this.$selectedUri = uri;
    this.$selectedCount = i;
    this.$onSelect = function1;
    this.$onConfirm = function0;
    this.$onCancel = function12;
    this.$onRetry = function02;
    this.$onEdit = function13;
    this.$onDelete = function03;
    this.$modifier = modifier;
    this.$$changed = i2;
    this.$$changed1 = i3;
    this.$$default = i4;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer p0 = (Composer) obj;
    // $onSelect, $onCancel and $onEdit are l9.l_2 while the other three callbacks are l9.a_2, so
    // swapping a pair of neighbours changes which type lands in each slot.
    return VoiceRecordScreenKt.updateImageTextContent(this.$label, this.$items, this.$selectedUri, this.$selectedCount, this.$onSelect, this.$onConfirm, this.$onCancel, this.$onRetry, this.$onEdit, this.$onDelete, this.$modifier, p0, this.$$changed, this.$$changed1, this.$$default);
  }
}
