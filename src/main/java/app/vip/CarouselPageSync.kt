/*
 * Maps the pager's current page onto a card index by taking it modulo the list size.
 */
package app.vip

import androidx.compose.foundation.pager.PagerState
import com.ixvera.globalchat.data.model.VipCard

fun CarouselPageSync(pagerState: PagerState, list: List<VipCard>, onPageChanged: (Int) -> Unit) {

   // Example: page 7 with 3 cards reports 1; an empty list makes the modulo throw
   // ArithmeticException.
   onPageChanged(pagerState.currentPage % list.size)
}
