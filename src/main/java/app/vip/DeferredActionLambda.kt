/*
 * A parameterless callback whose variant picks one of three deferred actions: animating a pager to
 * index, passing a user's non-blank photo URLs with index to a callback, or handing the index-th
 * list element to a callback. owner and payload change meaning by variant and are cast on every
 * call, so a mismatched pair throws ClassCastException.
 */
package app.vip

import androidx.compose.foundation.pager.PagerState
import com.ixvera.globalchat.data.model.HomeUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Behaviour is selected by [variant].
class DeferredActionLambda(
  val index: Int,
  val variant: Int,
  val owner: Any?,
  val payload: Any?
) : () -> Unit {
  override fun invoke() {
    when (this.variant) {
      0 -> scrollToPage()
      1 -> openPhotos()
      else -> deliverItem()
    }

  }

  private fun scrollToPage() {
    // The scroll is launched in the owner's scope because animateScrollToPage suspends.
    val pagerState = payload as PagerState
    (owner as CoroutineScope).launch { pagerState.animateScrollToPage(index) }

  }

  private fun openPhotos() {
    // photos must be non-null here, or !! throws.
    val photos = (owner as HomeUser).photos
    // Blank photo URLs are left out.
    val urlList = photos!!.filter { it.isNotBlank() }
    (payload as (List<String>, Int) -> Any?).invoke(urlList, index)

  }

  private fun deliverItem() {
    // index must lie inside the list, or this throws IndexOutOfBoundsException.
    val item = (payload as java.util.ArrayList<*>)[index]
    (owner as (Any?) -> Any?).invoke(item)

  }

}
