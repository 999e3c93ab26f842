/*
 * Decides whether a lazy list should request more items, for either of two screens that share one
 * list test. switching 0 reads the State as VoiceSquareUiState, and any other value reads it as
 * InteractiveMessageUiState. Each call reads the LazyListState layout info and the current UI
 * state afresh and returns a boxed Boolean.
 */
package feature.square.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageUiState;
import com.ixvera.globalchat.feature.square.viewmodel.VoiceSquareUiState;

public final class ShouldLoadMoreCondition implements kotlin.jvm.functions.Function0 {
  /**
   * Set only by the constructor, so the cast each branch uses stays fixed for the life of the
   * instance.
   */
  public final int switching;
  public final LazyListState $listState;
  public final State $uiState$delegate;

  // True when the last visible item is within the last 3 items and more can be loaded.
  @Override
  public final Object invoke() {
    if (switching != 0) {
      // lastOrNull gives null when no item is visible, and the null check then returns false.
      final LazyListItemInfo last2 = kotlin.collections.CollectionsKt.lastOrNull($listState.getLayoutInfo().getVisibleItemsInfo());
      // Worked example: with 20 items the threshold is 17, so a last visible index of 17, 18 or 19
      // passes and 16 fails. With 2 items the threshold is -1, so any visible item passes.
      // isLoadingMore must be false and getHasMore must be true as well.
      if (last2 != null && last2.getIndex() >= $listState.getLayoutInfo().getTotalItemsCount() - 3
          && !((InteractiveMessageUiState) $uiState$delegate.getValue()).isLoadingMore()
          && ((InteractiveMessageUiState) $uiState$delegate.getValue()).getHasMore()) {
        return true;
      }
      return false;
    } else {
      final LazyListItemInfo last = kotlin.collections.CollectionsKt.lastOrNull($listState.getLayoutInfo().getVisibleItemsInfo());
      if (last != null && last.getIndex() >= $listState.getLayoutInfo().getTotalItemsCount() - 3
          && !((VoiceSquareUiState) $uiState$delegate.getValue()).isLoadingMore()
          && ((VoiceSquareUiState) $uiState$delegate.getValue()).getHasMore()) {
        return true;
      }
      return false;
    }
  }

  public ShouldLoadMoreCondition(LazyListState lazyListState, State state, int i) {
    this.switching = i;
    this.$listState = lazyListState;
    this.$uiState$delegate = state;
  }
}
