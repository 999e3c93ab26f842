/*
 * Holds a one-argument callback and a case index, and on each call passes the callback one fixed
 * value picked by the index, then returns kotlin.Unit. Because the raw Function1 accepts any
 * Object, nothing checks that the value's type suits the receiver. The pattern matches
 * FilterSelectAction, but with different values.
 */
package feature.square.ui;

import app.ui.browse.HomeTab;

import com.ixvera.globalchat.data.model.DistanceFilter;
import com.ixvera.globalchat.data.model.GenderFilter;
import com.ixvera.globalchat.feature.zallatia.viewmodel.ZallaTiaTab;

public final class TabSelectAction implements kotlin.jvm.functions.Function0 {
  public final int switching;
  public final kotlin.jvm.functions.Function1 originParam1;

  @Override
  public final Object invoke() {
    // Index 0 passes the int 0, autoboxed to Integer, while the other cases pass enum values. Any
    // index above 3 or below 0 sends ZallaTiaTab.NEW.
    switch (this.switching) {
      case 0: {
        this.originParam1.invoke(0);
        return kotlin.Unit.INSTANCE;
      }
      case 1: {
        this.originParam1.invoke(HomeTab.MINE);
        return kotlin.Unit.INSTANCE;
      }
      case 2: {
        this.originParam1.invoke(GenderFilter.ALL);
        return kotlin.Unit.INSTANCE;
      }
      case 3: {
        this.originParam1.invoke(DistanceFilter.SAME_CITY);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        this.originParam1.invoke(ZallaTiaTab.NEW);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
  /**
   * switching is assigned only here, so a given instance always sends the same value.
   */
  public TabSelectAction(kotlin.jvm.functions.Function1 function1, int i) {
    this.switching = i;
    this.originParam1 = function1;
  }
}
