/*
 * Renders a manual-entry form for certification details and picks an ID-card or passport field set
 * from certType. The live screen reacts to each new certType by clearing cached certification data
 * in the view model and then recording the type. It collects the view model's uiState for the
 * display language, the loading flag and error messages, and hands the field rows to idCardLazy or
 * passportLazy. The layout is a single Box whose children stack in order: a gradient header with
 * images, a dark warning card, a white rounded form container over them, and an optional dimming
 * loading layer. The preview composable rebuilds the same layout from locally remembered strings
 * instead of the view model, and InfoField is the label-plus-input row that both use.
 */
package com.ixvera.globalchat.feature.certification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import localization.StringResources
import app.ui.browse.CommonTopBar
import app.ui.components.LoadingView
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel

/**
 * Keeps every character for which Char.isLetterOrDigit is true, so Unicode letters and digits pass
 * as well as ASCII, plus the three symbols '-', '/' and '.'; everything else is dropped and order
 * is preserved. For example "AB 12#3/4" becomes "AB123/4", and an empty or all-symbol input
 * returns an empty string.
 */
fun filterAllowedChars(s: String): String =
    s.filter { it.isLetterOrDigit() || "-/.".contains(it) }

/**
 * Stateless row that shows a fixed-width label next to either plain text or a single-line text
 * field. The caller owns the value: the field only displays `text` and reports edits through
 * onValueChange, so if the caller does not store the reported string, the field keeps showing the
 * old text. With restrictChars set, edits go through filterAllowedChars before the caller sees
 * them.
 */
@Composable
private fun InfoField(
    label: String,
    text: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    readOnly: Boolean = false,
    index: Int = 0,
    restrictChars: Boolean = false
) {
    // The 8dp vertical padding above and below, added to the 40dp input box, makes each row 56dp
    // tall before the 0.5dp rule at its bottom, unless the label wraps to more lines than that.
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The fixed 80dp width puts every row's input at the same horizontal offset. A longer
            // label wraps inside that width instead of pushing the field to the right.
            Text(
                text = label,
                fontSize = 17.sp,
                color = Color(0xFFC1C1C1),
                modifier = Modifier.width(80.dp)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the input all the width that remains after the 80dp label and the
            // 16dp spacer.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // In read-only mode only the current text is drawn, and onValueChange is never
                // invoked, so the value can change only through the caller.
                if (readOnly) {
                    androidx.compose.material3.Text(
                        text = text,
                        fontSize = 17.sp,
                        color = Color(0xFF333333)
                    )
                } else {
                    // The lambda filters each edit before passing it up. With restrictChars, a
                    // pasted "A B-1" reaches the caller as "AB-1", so disallowed characters typed
                    // into this field never get into the caller's state.
                    BasicTextField(
                        value = text,
                        onValueChange = { input ->
                            val finalText = if (restrictChars) filterAllowedChars(input) else input
                            onValueChange(finalText)
                        },
                        singleLine = true,
                        modifier = Modifier.fillMaxSize(),
                        textStyle = androidx.compose.ui.text.TextStyle(
                            fontSize = 17.sp,
                            color = Color(0xFF333333)
                        ),
                        cursorBrush = SolidColor(Color(0xFFFFA940)),
                        decorationBox = { innerTextField ->
                            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.CenterStart) {
                                // The placeholder is drawn only while the bound text is empty, in
                                // the same Box and beneath the editable text, so the cursor sits
                                // over it. It disappears as soon as the first character is stored;
                                // with the default empty placeholder nothing is visible.
                                if (text.isEmpty()) {
                                    androidx.compose.material3.Text(
                                        text = placeholder,
                                        fontSize = 17.sp,
                                        color = Color(0xFFC1C1C1)
                                    )
                                }
                                // Compose requires the decoration box to call innerTextField
                                // exactly once; leaving it out would make the field show and
                                // accept no text.
                                innerTextField()
                            }
                        }
                    )
                }
            }
        }
        // A 0.5dp light rule at the bottom of every row, drawn whether or not the row is
        // read-only.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color(0xFFEEEEEE))
        )
    }
}

/**
 * Live entry point. A certType of exactly "idcard" selects the ID-card fields and any other value
 * selects the passport fields. By default the view model comes from Hilt through hiltViewModel.
 * onBack goes to the top bar, and onAction is forwarded unchanged to the field builders.
 */
@Composable
fun CertificationInfoInputScreen(
    certType: String, // passport / idcard
    viewModel: CertificationViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
    onBack: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    // This context is used for every StringResources lookup and is also passed to
    // ErrorToastEffect.
    val context = androidx.compose.ui.platform.LocalContext.current
    // collectAsState recomposes the screen on each uiState emission. currentLanguage, errorMessage
    // and isLoading are all read from this snapshot.
    val uiState by viewModel.uiState.collectAsState()

    // 清除之前的认证缓存数据
    LaunchedEffect(certType) {
        // The effect is keyed on certType, so it runs on first composition and again whenever the
        // type changes, and the previous run is cancelled. The clear and the type update run in
        // order in one coroutine, which means the new type is always recorded after the reset.
        viewModel.clearCachedCertification()
        // 设置认证类型
        viewModel.updateCertificationType(certType)
    }

    // 顶部渐变背景
    val gradient = Brush.horizontalGradient(
        listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    // Error toast logic
    LaunchedEffect(uiState.errorMessage) {
        // Keyed on errorMessage, this restarts whenever the message changes to a different value
        // and cancels the earlier run. Emitting an equal message again does not relaunch it.
        ErrorToastEffect(uiState, context, viewModel)
    }

    // Later children of this Box draw on top of earlier ones: header first, then the warning card,
    // the white form container and, when loading, the overlay. The top paddings below set where
    // each layer begins.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        // The header is 337dp tall. The warning card (from 160dp) and the white container (from
        // 205dp) both start inside it, so they overlap its lower part.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradient)
        ) {
            // The title is looked up with uiState.currentLanguage, so a language change in the
            // state recomposes it with the new string.
            val manualInputTitle = StringResources.getLocalizedString(
                context,
                R.string.cert_manual_input_title,
                uiState.currentLanguage
            )
            CommonTopBar(
                title = manualInputTitle,
                onBack = onBack,
                containerColor = Color.Transparent,
                titleColor = Color.White,
                navIcon = R.mipmap.ic_back_white
            )
            // This weighted spacer takes all the column height left under the top bar, which
            // pushes the illustration box to the bottom of the 337dp header.
            Spacer(modifier = Modifier.weight(1f))
            // Bottom illustrative area
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Main image
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd)
                )
                // Overlay image, 151dp high, aligned to the bottom
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }


        // The 267dp width includes the 10dp padding on each side, so the dark card is 247dp wide.
        // Padding comes before clip and background, so the dark area starts 160dp down. The white
        // container starts at 205dp and draws later, which leaves a 45dp-tall band of this card
        // visible above it.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(267.dp)
                .padding(start = 10.dp, end = 10.dp, top = 160.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color(0xFF333333)),
            contentAlignment = Alignment.TopCenter
        ) {
            // The row has 10dp padding on all sides, and the icon and text are centred on each
            // other vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_jinshi),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(7.dp))
                // weight(1f) gives the warning the width left after the 20dp icon and 7dp spacer.
                // maxLines = 2 cuts off any longer translation after its second 20sp line.
                Text(
                    text = StringResources.getLocalizedString(
                        context,
                        R.string.cert_info_warning,
                        uiState.currentLanguage
                    ),
                    color = Color(0xFFE2BD85),
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    maxLines = 2,
                    modifier = Modifier.weight(1f)
                )

            }
        }


        // 白色容器与卡片重叠
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, top = 205.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // The LazyColumn content lambda is a list-building scope, not composition, so
            // idCardLazy and passportLazy add items here rather than drawing directly. The 24dp
            // padding insets all of those items from the white container's edges.
            androidx.compose.foundation.lazy.LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)) {

                // The match is exact and case-sensitive: "idcard" is the only value that takes the
                // first branch, while "passport", "IDCARD" or an empty string all fall through to
                // the passport builder.
                when (certType) {
                    "idcard" -> {
                        idCardLazy(Modifier, context, uiState, viewModel, onAction)

                    }
                    else -> {
                        // passport
                        passportLazy(Modifier, context, uiState, viewModel, onAction)

                    }
                }
            }
        }


        // Loading overlay
        if (uiState.isLoading) {
            // Drawn last, the loading view covers the whole screen with a 50% black layer for as
            // long as uiState.isLoading is true.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * Previews the ID-card layout by passing the literal "idcard", the value that selects that branch.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CertificationInfoInputIdCardPreview() {
    CertificationInfoInputScreenContent(certType = "idcard")
}

/**
 * Previews the passport layout. Any value other than "idcard" would render the same branch.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CertificationInfoInputPassportPreview() {
    CertificationInfoInputScreenContent(certType = "passport")
}

/**
 * Mirrors the live screen's layout without a view model, so previews need no Hilt. Four remembered
 * strings back all of the rows, and several rows are bound to the same state, so editing one
 * changes every row bound to it. Every string lookup passes 0 as the language argument, and the
 * confirm button is built here inline instead of by a field builder.
 */
@Composable
private fun CertificationInfoInputScreenContent(certType: String) {
    // Preview state
    val context = androidx.compose.ui.platform.LocalContext.current

    // Sample data for preview
    val nameState = remember { mutableStateOf("") }
    // remember keeps these values across recompositions of the preview. They reset only when this
    // composable leaves composition.
    val idNumberState = remember { mutableStateOf("") }
    val dobState = remember { mutableStateOf("") }
    val expirationState = remember { mutableStateOf("") }

    // 顶部渐变背景
    val gradient = Brush.horizontalGradient(
        listOf(Color(0xFFF58B2D), Color(0xFFFFC02E))
    )

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(337.dp)
                .background(gradient)
        ) {
            // 0 stands in for uiState.currentLanguage, the same fixed argument used for every
            // lookup in this preview.
            val manualInputTitle = StringResources.getLocalizedString(
                context,
                R.string.cert_manual_input_title,
                0
            )
            CommonTopBar(
                title = manualInputTitle,
                onBack = {},
                containerColor = Color.Transparent,
                titleColor = Color.White,
                navIcon = R.mipmap.ic_back_white
            )
            Spacer(modifier = Modifier.weight(1f))
            // Bottom illustrative area
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Main image
                Image(
                    painter = painterResource(id = R.mipmap.img_renzheng),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .height(229.dp)
                        .width(191.dp)
                        .align(Alignment.BottomEnd)
                )
                // Overlay image, 151dp high, aligned to the bottom
                Image(
                    painter = painterResource(id = R.mipmap.zhezhao),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(151.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }

        // Same geometry as the live warning card: 247dp of dark area starting 160dp down, with
        // 45dp of it visible above the white container.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(267.dp)
                .padding(start = 10.dp, end = 10.dp, top = 160.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color(0xFF333333)),
            contentAlignment = Alignment.TopCenter
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_jinshi),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                Spacer(modifier = Modifier.width(7.dp))
                Text(
                    text = StringResources.getLocalizedString(
                        context,
                        R.string.cert_info_warning,
                        0
                    ),
                    color = Color(0xFFE2BD85),
                    fontSize = 15.sp,
                    lineHeight = 20.sp,
                    maxLines = 2,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        // 白色容器与卡片重叠
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, top = 205.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ){
            // Unlike the live screen, this list builds its rows inline and always appends a spacer
            // and a confirm button after them.
            androidx.compose.foundation.lazy.LazyColumn(modifier = Modifier
                .fillMaxSize()
                .padding(24.dp)) {

                // As in the live screen, only the exact string "idcard" selects the first branch.
                when (certType) {
                    "idcard" -> {

                        // All ID-card rows and dividers live in one item, so the LazyColumn
                        // composes, measures and scrolls them as a single unit rather than one row
                        // at a time.
                        item{
                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_name,
                                    0
                                ),
                                text = nameState.value,
                                onValueChange = { nameState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            // This row is bound to idNumberState, which the country row further
                            // down also reads and writes.
                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_gender,
                                    0
                                ),
                                text = idNumberState.value,
                                onValueChange = { idNumberState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_nationality,
                                    0
                                ),
                                text = dobState.value,
                                onValueChange = { dobState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_dob,
                                    0
                                ),
                                text = expirationState.value,
                                onValueChange = { expirationState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_country,
                                    0
                                ),
                                text = idNumberState.value,
                                onValueChange = { idNumberState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_issue_date,
                                    0
                                ),
                                text = expirationState.value,
                                onValueChange = { expirationState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(
                                    context,
                                    R.string.cert_field_expiration,
                                    0
                                ),
                                text = expirationState.value,
                                onValueChange = { expirationState.value = it },
                                placeholder = ""
                            )
                            //--分割线
                            Divider(
                                color = Color(0xFFF2F3F4), modifier = Modifier.background(
                                    Color(0xFFF2F3F4)
                                ), thickness = 1.dp
                            )
                        }

                    }

                    else -> { // passport
                        // The passport rows are also grouped into one lazy item, and each row is
                        // followed by a 1dp divider.
                        item{
                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_name, 0),
                                text = nameState.value,
                                onValueChange = { nameState.value = it },
                                placeholder = ""
                            )
                            // This runs during composition after the field, not inside
                            // onValueChange. Typing "Ann3" first stores "Ann3", then this line
                            // rewrites it to "Ann", which schedules one more recomposition. Once
                            // only letters remain, the assigned value equals the current one, so
                            // the state is not invalidated again.
                            nameState.value = nameState.value.filter {  it.isLetter() }

                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )


                            // restrictChars sends every edit through filterAllowedChars, so typing
                            // "E12 345#6" is stored as "E12345-6" only if the dash was typed; here
                            // it becomes "E123456", with the space and '#' dropped.
                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_id_number, 0),
                                text = idNumberState.value,
                                onValueChange = { idNumberState.value = it },
                                placeholder = "",
                                restrictChars = true
                            )
                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )

                            // dobState backs this row and the two rows that follow it.
                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_dob, 0),
                                text = dobState.value,
                                onValueChange = { dobState.value = it },
                                placeholder = ""
                            )
                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )

                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_dob, 0),
                                text = dobState.value,
                                onValueChange = { dobState.value = it },
                                placeholder = ""
                            )

                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )

                            //出生地区

                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_place_of_birth, 0),
                                text = dobState.value,
                                onValueChange = { dobState.value = it },
                                placeholder = ""
                            )

                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )

                            //性别

                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_gender, 0),
                                text = expirationState.value,
                                onValueChange = { expirationState.value = it },
                                placeholder = ""
                            )
                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )

                            //国籍

                            InfoField(
                                label = StringResources.getLocalizedString(context, R.string.cert_field_nationality, 0),
                                text = idNumberState.value,
                                onValueChange = { idNumberState.value = it },
                                placeholder = "",
                                restrictChars = true
                            )
                            // --- 分割线 ---
                            Divider(
                                color = Color(0xFFF2F3F4),
                                modifier = Modifier.background(Color(0xFFF2F3F4)),
                                thickness = 1.dp
                            )
                        }

                    }
                }
                // This is a separate lazy item after the field group, which puts a fixed 24dp gap
                // between the last divider and the button.
                item { Spacer(modifier = Modifier.height(24.dp)) }
                item {
                    // This lookup also passes the fixed preview language argument of 0.
                    val confirmText = StringResources.getLocalizedString(
                        context,
                        R.string.confirm,
                        0
                    )
                    // onClick is empty, so tapping the button in a preview has no effect.
                    PrimaryButton(
                        text = confirmText,
                        onClick = {},
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

    }
}
