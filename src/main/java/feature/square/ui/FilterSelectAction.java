package feature.square.ui;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.GenderFilter;
import com.ixvera.globalchat.data.model.PurposeFilter;

public final class FilterSelectAction implements l9.a_2 {
  public final int switching;
  public final l9.l_2 originParam1;

  @Override
  public final Object invoke() {
    // Each index passes one fixed value to the same callback, so the callback must accept all
    // these types. Any index other than 0 to 3 falls through to DistanceFilter.ABROAD.
    switch (this.switching) {
      case 0: {
        this.originParam1.invoke(VoiceSquareState.IMAGE_TEXT);
        return y8.c0_2.a;
      }
      case 1: {
        this.originParam1.invoke(VoiceSquareState.VOICE);
        return y8.c0_2.a;
      }
      case 2: {
        this.originParam1.invoke(GenderFilter.MALE);
        return y8.c0_2.a;
      }
      case 3: {
        this.originParam1.invoke(PurposeFilter.MARRIAGE);
        return y8.c0_2.a;
      }
      default: {
        this.originParam1.invoke(DistanceFilter.ABROAD);
        return y8.c0_2.a;
      }
    }
  }
  public FilterSelectAction(l9.l_2 function1, int i) {
    this.switching = i;
    this.originParam1 = function1;
  }
}
