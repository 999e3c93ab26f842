/*
 * A single-argument callback with two roles fixed by the constructor that built it: the per-file
 * success handler of a batch upload, or the content block of a lazy list of interactive message
 * posts. Six untyped fields serve both roles and are cast back on each call, so the argument later
 * passed to invoke must match the constructor used. In the upload role, handlers built with the
 * same list, counter and flag advance one shared progress count until every file has reported.
 */
package upload

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.message.ui.ItemTransformer
import app.message.ui.MessageScreenSingletons
import app.message.ui.NoOpCallback
import app.message.ui.NullItemKey
import app.message.ui.PostItemContent
import app.ui.actions.NavigationLambda
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageUiState
import com.ixvera.globalchat.feature.message.viewmodel.InteractiveMessageViewModel
import kotlin.jvm.internal.Ref

// Variant 0 collects uploaded URLs, variant 1 fills the interactive message list.
class InteractiveMessageLambda : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    when (this.variant) {
      0 -> {
        invoke(p1 as String)
        return Unit
      }

      else -> {
        invoke(p1 as LazyListScope)
        return Unit
      }
    }
  }

  /**
   * Upload role: the refs let several handler instances share one failure flag and one success
   * count.
   */
  constructor(
    initialCounter: Ref.BooleanRef,
    initialUrls: java.util.ArrayList<String>,
    initialCollector: Ref.IntRef,
    progressListener: Function2<Int, Int, Unit>,
    uploadFiles: java.util.ArrayList<*>,
    uploadCompleteListener: Function1<*, *>
  )  : super()  {
    this.variant = 0
    this.failedOrState = initialCounter
    this.urlsOrModel = initialUrls
    this.counterOrDialogItem = initialCollector
    this.progressOrDialogExpanded = progressListener
    this.filesOrListener = uploadFiles
    this.listener = uploadCompleteListener
  }

  /**
   * List role: fields are reused under other names, e.g. onProfileClick goes to listener and
   * onCertificationClick to filesOrListener.
   */
  constructor(
    viewState: State<*>,
    viewModel: InteractiveMessageViewModel,
    onProfileClick: Function1<*, *>,
    onCertificationClick: Function1<*, *>,
    reportDialogItem: MutableState<*>,
    reportDialogExpanded: MutableIntState
  )  : super()  {
    this.variant = 1
    this.failedOrState = viewState
    this.urlsOrModel = viewModel
    this.listener = onProfileClick
    this.filesOrListener = onCertificationClick
    this.counterOrDialogItem = reportDialogItem
    this.progressOrDialogExpanded = reportDialogExpanded
  }

  val variant: Int
  val failedOrState: Any?
  val urlsOrModel: Any?
  val listener: Function1<*, *>
  val filesOrListener: Any?
  val counterOrDialogItem: Any?
  val progressOrDialogExpanded: Any?

  private operator fun invoke(url: String) {
    // Once the failure flag is set, later successes are dropped, so neither progress nor
    // completion fires.
    if ((failedOrState as Ref.BooleanRef).element) return
    val urls = urlsOrModel as java.util.ArrayList<String>
    urls.add(url)
    val counter = counterOrDialogItem as Ref.IntRef
    // Pre-incrementing makes progress include this file, e.g. the second of three files reports
    // (2, 3).
    val uploaded = ++counter.element
    val progress = progressOrDialogExpanded as (Int, Int) -> Any?
    val files = filesOrListener as java.util.ArrayList<*>
    progress(uploaded, files.size)
    // Completion fires only when the count reaches the file count, e.g. the third of three
    // successes passes the full list; URLs keep arrival order, not file order.
    if (counter.element == files.size) (listener as (Any?) -> Any?).invoke(urls)
  }

  private operator fun invoke(listState: LazyListScope) {
    // List role: posts is read once here, so keys, content types and item content all index the
    // same snapshot.
    val uiState = failedOrState as State<InteractiveMessageUiState>
    val posts: List<WeldeLia> = uiState.value.posts
    val postKey = NavigationLambda(11)
    val size = posts.size
    val keyForIndex = ItemTransformer(postKey, posts)
    val contentTypeForIndex = NoOpCallback(NullItemKey, posts)
    val viewModel = urlsOrModel as InteractiveMessageViewModel
    val reportDialogItem = counterOrDialogItem as MutableState<*>
    val reportDialogExpanded = progressOrDialogExpanded as MutableIntState
    val onCertificationClick = filesOrListener as Function1<*, *>
    // Keys, content types and item content receive the same posts list, so each index refers to
    // one post throughout.
    listState.items(
      size,
      keyForIndex,
      contentTypeForIndex,
      composableLambdaInstance(
        -632812321,
        true,
        PostItemContent(posts, viewModel, listener, onCertificationClick, uiState, reportDialogItem, reportDialogExpanded)
      ) as @Composable LazyItemScope.(Int) -> Unit
    )
    // A loading row is appended after the posts only while more posts are being loaded.
    if (uiState.value.isLoadingMore) listState.item(content = MessageScreenSingletons.loadingMoreItem)
  }

}
