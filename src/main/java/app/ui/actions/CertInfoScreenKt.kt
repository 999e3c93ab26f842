/*
 * Shows a certificate screen driven by the uiState of AboutUsViewModel: a top bar with a localized
 * title and back callback, then a scrollable column with a heading and either the business-license
 * image or a placeholder card. All visible text is looked up through StringResources using
 * uiState.currentLanguage, so a language change in the state re-renders every label. A dimmed
 * loading view covers the whole screen while uiState.isLoading is true.
 */
@file:JvmName("CertInfoScreenKt")

package app.ui.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import coil.compose.AsyncImage
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.settings.viewmodel.AboutUsViewModel

@Composable
fun CertInfoScreen(
    onBack: () -> Unit = {},
    model: AboutUsViewModel = hiltViewModel()
) {
    // collectAsState turns the view model's state into Compose state; each new value recomposes
    // this function, so the title, image and overlay all track it.
    val uiState by model.uiState.collectAsState()
    // The context is passed to every StringResources.localizedString call, which resolves the
    // resource id for the language held in uiState.currentLanguage.
    val context = androidx.compose.ui.platform.LocalContext.current

    // The Box stacks its children, so the loading view, emitted after the Column, is drawn on top
    // of it.
    Box(
        modifier = Modifier.fillMaxSize(), 
        contentAlignment = androidx.compose.ui.Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF5F5F5)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {
            CommonTopBar(
                title = StringResources.localizedString(
                    context, R.string.settings_about_cert_info, uiState.currentLanguage
                ),
                onBack = onBack
            )

            // weight(1f) gives this column only the height left below the top bar, which bounds
            // the area that verticalScroll scrolls inside.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(24.dp))

                // 标题
                Text(
                    text = StringResources.localizedString(
                        context, R.string.settings_about_business_license, uiState.currentLanguage
                    ),
                    color = Color(0xFF333333),
                    fontSize = 16.sp
                )

                Spacer(Modifier.height(16.dp))

                // 资质证书图片
                val businessLicenseUrl = uiState.aboutUsInfo?.business
                // isNullOrEmpty covers both a null aboutUsInfo and a null or empty business value;
                // any of these falls through to the placeholder card.
                if (!businessLicenseUrl.isNullOrEmpty()) {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(2.dp)
                    ) {
                        // aspectRatio(1.4f) derives the height from the card width, so a
                        // 350dp-wide card is 250dp tall; ContentScale.Fit keeps the whole image
                        // inside that box.
                        AsyncImage(
                            model = uiState.aboutUsInfo?.business,
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1.4f),
                            contentScale = ContentScale.Fit
                        )
                    }
                } else {
                    // Placeholder if no image
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(300.dp),
                        shape = RoundedCornerShape(8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(0.dp)
                    ) {
                        // Filling the fixed 300dp card lets Center place the message in the middle
                        // of the placeholder.
                        Box(
                            modifier = Modifier.fillMaxSize(), 
                            contentAlignment = androidx.compose.ui.Alignment.Center
                        ) {
                            // This message appears whenever the URL is null or empty, which
                            // includes the time before aboutUsInfo has been filled in.
                            Text(
                                text = StringResources.localizedString(
                                    context, R.string.settings_load_failed, uiState.currentLanguage
                                ),
                                color = Color(0xFF999999),
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                Spacer(Modifier.height(24.dp))
            }
        }

        // Loading
        if (uiState.isLoading) {
            // Drawn last and at full size with 50% black, the overlay dims everything beneath it
            // while loading.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}
