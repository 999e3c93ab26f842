/*
 * Stores a one-argument callback and a case index, and on each call passes the callback one fixed
 * value chosen by that index, then returns kotlin.Unit. Indexes 0 and 1 send a VoiceSquareState, 2
 * sends a GenderFilter and 3 sends a PurposeFilter.
 */
package feature.square.ui;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.GenderFilter;
import com.ixvera.globalchat.data.model.PurposeFilter;

public final class FilterSelectAction implements kotlin.jvm.functions.Function0 {
  public final int switching;
  public final kotlin.jvm.functions.Function1 originParam1;

  @Override
  public final Object invoke() {
    switch (this.switching) {
      case 0: {
        this.originParam1.invoke(VoiceSquareState.IMAGE_TEXT);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        this.originParam1.invoke(VoiceSquareState.VOICE);
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        this.originParam1.invoke(GenderFilter.MALE);
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        this.originParam1.invoke(PurposeFilter.MARRIAGE);
        return kotlin.Unit.INSTANCE;
      }
      // Every index other than 0 to 3, negatives included, lands here and sends
      // DistanceFilter.ABROAD.
      default: {
        this.originParam1.invoke(DistanceFilter.ABROAD);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
  /**
   * The index is set only here, so each instance always sends the same value.
   */
  public FilterSelectAction(kotlin.jvm.functions.Function1 function1, int i) {
    this.switching = i;
    this.originParam1 = function1;
  }
}
