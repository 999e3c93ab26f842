/*
 * Selector 0 stores FilterOptions on the previous back-stack entry; other values open
 * voice_post_detail for a post id with shouldFocusInput=false.
 */
package app.nav.routes

import androidx.navigation.NavHostController
import com.ixvera.globalchat.data.model.FilterOptions

class PostNavigator(
    val controller: NavHostController,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val options = value as FilterOptions
                // This only writes to the previous entry: the branch neither navigates nor pops,
                // and it does nothing if there is no previous entry.
                controller.previousBackStackEntry?.savedStateHandle?.set(
                    "filter_options",
                    options,
                )
            }
            1 -> {
                val postId = value as String
                controller.navigate("voice_post_detail/$postId?shouldFocusInput=false")
            }
            else -> {
                val postId = value as String
                controller.navigate("voice_post_detail/$postId?shouldFocusInput=false")
            }
        }
    }
}
