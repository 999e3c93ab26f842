/*
 * Both paths require a String input and return whatever the view model call returns.
 */
package app.ui.actions

import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackViewModel

/** FeedbackViewModel 透传：0 内容；其他交给 handleUploadError。 */
class FeedbackCallbackLambda(val model: FeedbackViewModel, val action: Int) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (action) {
        0 -> model.updateContent(input as String)
        else -> FeedbackViewModel.handleUploadError(model, input as String)
    }
}
