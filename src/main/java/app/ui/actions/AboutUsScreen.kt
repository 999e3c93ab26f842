/*
 * Renders the about-us page from AboutUsViewModel's ui state: a top bar, then either a full-screen
 * loader or a scrolling body. The body shows the logo when one is set and the content text, with
 * the error text as fallback. Below them is a white group of two rows whose taps go to the caller
 * through onCertInfoClick and onServiceClick.
 */
package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel
import localization.StringResources

/**
 * About us: the logo and the text the server holds (config group "aboutUs"), then rows for the
 * business licence page and customer service.
 */
@Composable
fun AboutUsScreen(
    onBack: () -> Unit = {},
    onServiceClick: () -> Unit = {},
    onCertInfoClick: () -> Unit = {},
    viewModel: AboutUsViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val language = uiState.currentLanguage

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        CommonTopBar(
            title = StringResources.getString(context, R.string.settings_about_us, language),
            onBack = onBack
        )
        // The loader shows only while loading with no info yet; a reload that already has info
        // keeps the old text. return@Column ends the outer column's content, so the top bar stays
        // and the body is skipped.
        if (uiState.isLoading && uiState.aboutUsInfo == null) {
            LoadingView(modifier = Modifier.fillMaxSize())
            return@Column
        }
        // weight(1f) lets the body take the height under the top bar and scroll within it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val info = uiState.aboutUsInfo
            // A null info or an empty logo skips both the image and its spacer, so the text starts
            // at the top.
            if (!info?.logo.isNullOrEmpty()) {
                AsyncImage(
                    model = info?.logo,
                    contentDescription = null,
                    modifier = Modifier
                        .size(72.dp)
                        .clip(RoundedCornerShape(16.dp))
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
            // Content wins over error. With no info and an error, the message shows in the
            // content's place; with neither, the text is empty.
            Text(
                text = info?.content ?: uiState.error.orEmpty(),
                color = Color(0xFF666666),
                fontSize = 14.sp,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Both rows sit in one white rounded group. The divider is inset 16dp on each side to
            // line up with the row text.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White)
            ) {
                AboutUsRow(StringResources.getString(context, R.string.settings_about_cert_info, language), onCertInfoClick)
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.dp, color = Color(0xFFE4E4E4))
                AboutUsRow(StringResources.getString(context, R.string.service_title, language), onServiceClick)
            }
        }
    }
}

@Composable
private fun AboutUsRow(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the tap target. The title's
    // weight pushes the chevron to the trailing edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color(0xFF333333), fontSize = 16.sp, modifier = Modifier.weight(1f))
        Text(text = "›", color = Color(0xFF999999), fontSize = 18.sp)
    }
}
