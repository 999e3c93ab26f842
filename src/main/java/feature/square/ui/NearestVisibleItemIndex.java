/*
 * Either hands a stored index to a callback or finds which visible row of a lazy list sits nearest
 * the viewport's middle. Ids 0 to 2 box the index, pass it to a Function1 and return Unit. Any
 * other id treats the captured object as a LazyListState, compares each visible item's center with
 * the viewport midpoint and returns the closest item's index as an Integer, or the stored index
 * when no item is visible.
 */
package feature.square.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.Iterator;

public final class NearestVisibleItemIndex implements Function0 {
    public final int $id;
    public final int $index;
    /**
     * A Function1 for ids 0 to 2, and a LazyListState for any other id.
     */
    public final Object $listState;

    /**
     * Argument order is listState, index, id.
     */
    public NearestVisibleItemIndex(Object listState, int index, int id) {
        this.$id = id;
        this.$listState = listState;
        this.$index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                // Boxed to an Integer because the Function1 takes an Object argument.
                Integer value = this.$index;
                ((Function1) this.$listState).invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer value = this.$index;
                ((Function1) this.$listState).invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                Integer value = this.$index;
                ((Function1) this.$listState).invoke(value);
                return Unit.INSTANCE;
            }
            default:
                // Index of the visible item whose center is closest to the viewport center, or $index when nothing is visible
                LazyListState lazyListState = (LazyListState) this.$listState;
                LazyListLayoutInfo layoutInfo = lazyListState.getLayoutInfo();
                int viewportStartOffset = layoutInfo.getViewportStartOffset();
                // Viewport midpoint in the same coordinates as item offsets. For example, start
                // offset 0 and height 800 give 400.
                // The viewport's height is the span from its start offset to its end offset.
                int height = (layoutInfo.getViewportEndOffset() - viewportStartOffset) / 2 + viewportStartOffset;
                // Visible items are scanned in the order the layout info reports them.
                Iterator iterator = ((Iterable) layoutInfo.getVisibleItemsInfo()).iterator();
                Object nearestItem = null;
                if (!iterator.hasNext()) {
                    nearestItem = null;
                } else {
                    // With exactly one visible item, it is chosen without computing any distance.
                    Object candidate = iterator.next();
                    if (iterator.hasNext()) {
                        LazyListItemInfo candidateInfo = (LazyListItemInfo) candidate;
                        int offset = candidateInfo.getOffset();
                        // An item's center is its offset plus half its size, using integer
                        // division. For example, offset 300 and size 150 give center 375, which is
                        // 25 from a midpoint of 400.
                        int nearestDistance = Math.abs((candidateInfo.getSize() / 2) + offset - height);
                        do {
                            Object item = iterator.next();
                            LazyListItemInfo itemInfo = (LazyListItemInfo) item;
                            int itemOffset = itemInfo.getOffset();
                            int distance = Math.abs((itemInfo.getSize() / 2) + itemOffset - height);
                            // The strict comparison keeps the earlier item on a tie. For example,
                            // centers 350 and 450 around midpoint 400 are both 50 away, so the
                            // first one wins.
                            if (nearestDistance > distance) {
                                candidate = item;
                                nearestDistance = distance;
                            }
                        } while (iterator.hasNext());
                    }
                    nearestItem = candidate;
                }
                LazyListItemInfo nearestInfo = (LazyListItemInfo) nearestItem;
                // The fallback is used only when the visible item list is empty.
                return Integer.valueOf(nearestInfo != null ? nearestInfo.getIndex() : this.$index);
        }
    }
}
