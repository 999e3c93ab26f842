/*
 * Immutable screen state: the language value and the filter options being edited.
 */
package com.ixvera.globalchat.feature.filter.viewmodel

import com.ixvera.globalchat.data.model.FilterOptions

data class FilterUiState(
    val currentLanguage: Int = 0,
    val filterOptions: FilterOptions = FilterOptions()
)
