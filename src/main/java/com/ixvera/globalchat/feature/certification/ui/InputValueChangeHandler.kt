/*
 * Wraps a value-change callback and picks how new text reaches it by mode.
 */
package com.ixvera.globalchat.feature.certification.ui

/**
 * 文本变更：回调新值，不允许全部字符时先过滤。
 * Input change handler.
 */
internal class InputValueChangeHandler(private val mode: Int, private val allowAll: Boolean, private val onValueChange: (String) -> Unit) : Function1<String, Unit> {
        override fun invoke(it: String) {
            when (mode) {
                // When allowAll is false, the callback gets only the filtered text, never the raw
                // input.
                0 -> if (allowAll) onValueChange(it) else onValueChange(filterAllowedChars(it))
                else -> onDomesticInputValueChange(allowAll, onValueChange, it)
            }
        }
    }
