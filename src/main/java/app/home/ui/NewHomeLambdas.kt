package app.home.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Trailing spacer item placed after the user list. */
val itemLambda: @Composable LazyItemScope.() -> Unit = {
  Spacer(modifier = Modifier.height(80.dp))
}
