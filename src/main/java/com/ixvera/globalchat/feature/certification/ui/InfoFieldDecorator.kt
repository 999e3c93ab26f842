/*
 * Wraps a text field's inner content so a grey hint shows behind it while the field is empty.
 * Value and hint are fixed at construction, so a new decorator is needed whenever the text
 * changes.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

/**
 * 信息输入框占位符装饰器
 */
class InfoFieldDecorator(
    private val value: String,
    private val hint: String
) {

    @Composable
    operator fun invoke(
        innerTextField: @Composable () -> Unit
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Any character, even a single space, hides the hint.
            if (value.isEmpty()) {
                Text(
                    text = hint,
                    color = androidx.compose.ui.graphics.Color(0xFFC1C1C1),
                    fontSize = 17.sp
                )
            }
            innerTextField()
        }
    }
}
