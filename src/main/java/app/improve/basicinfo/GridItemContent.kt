/*
 * Renders one cell of a lazy image grid as a square, rounded, light-gray tile that loads the
 * string at the given index and crops it to fill. The instance holds the list and the click
 * callback, and each invocation looks up its own item by index.
 */
package app.improve.basicinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

internal class GridItemContent(
    private val items: List<String>,
    private val onClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must be inside items, or this throws.
        val item = items[index]

        // aspectRatio(1f) makes each tile square at the cell width, and clip comes before
        // background and clickable so the fill and ripple follow the rounded corners.
        Box(
            modifier =
                Modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF5F5F5))
                    .clickable { onClick(item) },
            contentAlignment = Alignment.TopStart,
        ) {
            // Crop fills the square and cuts off overflow, so non-square images keep their
            // proportions.
            AsyncImage(
                model = item,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
