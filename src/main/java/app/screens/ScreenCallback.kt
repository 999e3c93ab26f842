/*
 * One callback class with two behaviours, chosen by the constructor used. The UnmatchViewModel
 * constructor sets kind 0, which fills a lazy list with one item per filtered user. The
 * DomesticPointsMallViewModel constructor sets kind 1, which takes an integer code and either
 * binds a third-party account or shows a localized error toast. arg1 and arg2 hold different types
 * for each kind, so invoke casts them back according to kind.
 */
package app.screens

import android.app.Activity
import android.content.Context
import app.resources.StringResources
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.showToast
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchUiState
import com.ixvera.globalchat.feature.unmatch.viewmodel.UnmatchViewModel
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallUiState
import com.ixvera.globalchat.feature.wallet.viewmodel.DomesticPointsMallViewModel

internal class ScreenCallback : (Any?) -> Unit {

    private val kind: Int
    private val state: State<*>
    private val arg1: Any
    private val arg2: Any

    constructor(context: Context, model: DomesticPointsMallViewModel, state: State<*>) {
        kind = 1
        arg1 = context
        arg2 = model
        this.state = state
    }

    constructor(state: State<*>, model: UnmatchViewModel, state1: MutableState<*>) {
        kind = 0
        this.state = state
        arg1 = model
        arg2 = state1
    }

    /**
     * The argument must be a LazyListScope for kind 0 and an Int for kind 1; any other value fails
     * its cast.
     */
    override fun invoke(provider: Any?) {
        when (kind) {
            0 -> {
                val scope = provider as LazyListScope;
                val uiState = (state.value as UnmatchUiState)
                val list = uiState.filteredUsers;
                val count = list.size;
                // Passing null as the key leaves items keyed by position; the list is read from
                // the state once per call.
                scope.items(
                    count,
                    null,
                    IndexedItemLambda(NullResultLambda.INSTANCE, list),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        VisitorItemContent(list, arg1 as UnmatchViewModel, state, arg2 as MutableState<*>)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }

            else -> {
                val code = provider as Int
                val context = arg1 as Context
                // Binding needs an Activity; any other Context gets a toast worded in the UI
                // state's current language instead.
                if (context is Activity) {
                    val model = arg2 as DomesticPointsMallViewModel;
                    model.bindThirdPartyAccount(context, code);
                } else {
                    val lang = (state.value as DomesticPointsMallUiState).currentLanguage;
                    val toast =
                        StringResources.getString(
                            context,
                            R.string.login_alipay_context_error,
                            lang
                        );
                    showToast(context, toast);
                }
            }
        }
    }
}
