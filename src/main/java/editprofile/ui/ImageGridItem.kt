/*
 * Renders one square grid cell with rounded corners and a light grey background, and loads the
 * string at items[index] into it with Coil, cropped to fill the cell. Tapping the cell hands that
 * same string to onClick through an ImageClickAction.
 */
package editprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

class ImageGridItem(

    private val items: List<String>,

    private val onClick: (String) -> Unit

) {

    @Composable

    operator fun invoke(

        scope: LazyGridItemScope,

        index: Int

    ) {

        // An index outside items throws IndexOutOfBoundsException, so the grid must not ask for
        // more cells than items holds.
        val item = items[index]

        Box(

            modifier = Modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp))

                .background(Color(0xFFF5F5F5))

                .clickable(

                    onClick = remember(onClick, item) {

                        ImageClickAction(onClick, item)

                    }

                ),

            contentAlignment = Alignment.TopStart

        ) {

            // The string is given to Coil directly as the model, so Coil loads whatever location
            // it names; with no content description, the image is not announced to accessibility
            // services.
            AsyncImage(

                model = item,

                contentDescription = null,

                contentScale = ContentScale.Crop,

                modifier = Modifier.fillMaxSize()

            )

        }

    }

}
