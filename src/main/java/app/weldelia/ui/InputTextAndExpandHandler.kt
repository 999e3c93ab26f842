/*
 * Forwards a single callback value to the detail view model: caseIndex 0 treats it as new input
 * text, and any other index treats it as the post-content expanded flag; always returns Unit.
 */
package app.weldelia.ui

import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel

/** 输入框文本变化 → 更新 VM.inputText；展开状态变化 → 保存正文展开状态。 */
class InputTextAndExpandHandler constructor(
    val viewModel: WeldeLiaDetailViewModel,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val newText = p1 as String
                viewModel.updateInputText(newText)
            }
            else -> {
                val expanded = p1 as Boolean
                viewModel.savePostContentExpandState(expanded)
            }
        }
        return Unit
    }
}
