/*
 * Renders a filter screen in Jetpack Compose whose chip rows, age range slider and switches show
 * the view model's filter options and report every change back through callbacks. FilterScreen
 * collects the view model's uiState and lays the sections out as items of a LazyColumn. Each row
 * receives the current selection and a language code and calls back on a tap, so a selection
 * changes on screen only after the view model emits new state and the screen recomposes. The
 * shared FilterChip draws every chip, and all labels come from localizedString with the language
 * code held in uiState.
 */
@file:JvmName("FilterScreenKt")

package app.ui.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.browse.CommonTopBar
import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.DistanceFilter
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.data.model.GenderFilter
import com.ixvera.globalchat.data.model.MoreFilter
import com.ixvera.globalchat.data.model.PurposeFilter
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel
import localization.localizedString

/**
 * Reads everything from the view model's uiState. Each chip, slider or switch change goes straight
 * to the view model as it happens; the view model is the only owner of the filter state.
 * [settingsNavigator] goes back; [navigateToPublish] hands the applied FilterOptions to the
 * previous screen (the home screen reads them from its savedStateHandle).
 */
@Composable
fun FilterScreen(
    settingsNavigator: () -> Unit,
    navigateToPublish: (FilterOptions) -> Unit,
    viewModel: FilterViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // collectAsState is called without an initial value, so uiState must be a StateFlow. Each new
    // emission recomposes this screen and every item that reads uiState.value.
    val uiState = viewModel.uiState.collectAsState()
    // Read once per recomposition; every row below takes its selection from this one snapshot of
    // the options.
    val options = uiState.value.filterOptions
    // The top bar's title is resolved with the language code from uiState, so it is redrawn when
    // that code changes.
    Scaffold(
        topBar = {
            val languageCode = uiState.value.currentLanguage
            CommonTopBar(
                title = localizedString(context, R.string.filter_title, languageCode),
                onBack = settingsNavigator
            )
        },
        containerColor = Color.White
    ) { paddingValues ->
        androidx.compose.foundation.lazy.LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // These items receive the State holder itself rather than plain values, so they read
            // uiState.value when they compose.
            item { GenderItemContent(context, options, viewModel, uiState) }
            item { SectionTitle(localizedString(context, R.string.filter_purpose, uiState.value.currentLanguage)) }
            // The row keeps no selection of its own. The lambda forwards the tapped enum to the
            // view model, and the chip turns selected only once new options come back through
            // uiState.
            item { PurposeFilterRow(options.purpose, uiState.value.currentLanguage) { viewModel.updatePurposeFilter(it) } }
            item { SectionTitle(localizedString(context, R.string.filter_distance, uiState.value.currentLanguage)) }
            item { DistanceFilterRow(options.distance, uiState.value.currentLanguage) { viewModel.updateDistanceFilter(it) } }
            item { AgeRangeItemContent(options, viewModel, uiState) }
            // These filters are a set, so a tap toggles one entry rather than replacing the
            // selection as the purpose and distance rows do.
            item { MoreInfoFilterRow(options.moreFilters, uiState.value.currentLanguage) { viewModel.toggleMoreFilter(it) } }
            item { OnlineOnlyItemContent(context, options, viewModel, uiState) }
            item { VerifiedOnlyItemContent(context, options, viewModel, uiState) }
            // Gets both navigation callbacks together with the view model and the uiState holder.
            item { CompleteButtonContent(viewModel, navigateToPublish, settingsNavigator, context, uiState) }
        }
    }
}

/** The section title the item contents show above their rows. */
@Composable
internal fun showSectionTitleDefaults(title: String) = SectionTitle(title)

/**
 * Private. Other files reach it through showSectionTitleDefaults, so a change here restyles those
 * section titles too.
 */
@Composable
private fun SectionTitle(title: String) {
    Text(
        text = title,
        fontSize = 17.sp,
        color = Color(0xFF333333),
        fontWeight = FontWeight.Normal
    )
}

/**
 * Four chips with weight(1f) each share the row width equally after the three 12dp gaps. A chip is
 * selected only when it equals [selected]. Tapping a chip that is already selected still calls
 * onSelect with the same value.
 */
@Composable
internal fun PurposeFilterRow(
    selected: PurposeFilter,
    language: Int,
    onSelect: (PurposeFilter) -> Unit
) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        FilterChip(text = localizedString(context, R.string.filter_all, language), selected = selected == PurposeFilter.ALL, onClick = { onSelect(PurposeFilter.ALL) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_marriage, language), selected = selected == PurposeFilter.MARRIAGE, onClick = { onSelect(PurposeFilter.MARRIAGE) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_friend, language), selected = selected == PurposeFilter.FRIEND, onClick = { onSelect(PurposeFilter.FRIEND) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_chat, language), selected = selected == PurposeFilter.CHAT, onClick = { onSelect(PurposeFilter.CHAT) }, modifier = Modifier.weight(1f))
    }
}

/**
 * The local vals only rename the parameters. The three chips follow the same equal-weight pattern
 * as the purpose row.
 */
@Composable
internal fun GenderFilterRow(
    selectedGender: GenderFilter,
    currentLanguage: Int,
    onGenderSelected: (GenderFilter) -> Unit
) {
    val selected = selectedGender
    val language = currentLanguage
    val onSelect = onGenderSelected
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        FilterChip(text = localizedString(context, R.string.filter_all, language), selected = selected == GenderFilter.ALL, onClick = { onSelect(GenderFilter.ALL) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_female, language), selected = selected == GenderFilter.FEMALE, onClick = { onSelect(GenderFilter.FEMALE) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_male, language), selected = selected == GenderFilter.MALE, onClick = { onSelect(GenderFilter.MALE) }, modifier = Modifier.weight(1f))
    }
}

/**
 * Same layout as the purpose row, with four distance choices. Private, so only FilterScreen shows
 * it.
 */
@Composable
private fun DistanceFilterRow(
    selected: DistanceFilter,
    language: Int,
    onSelect: (DistanceFilter) -> Unit
) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        FilterChip(text = localizedString(context, R.string.filter_all, language), selected = selected == DistanceFilter.ALL, onClick = { onSelect(DistanceFilter.ALL) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_same_city, language), selected = selected == DistanceFilter.SAME_CITY, onClick = { onSelect(DistanceFilter.SAME_CITY) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_nearby, language), selected = selected == DistanceFilter.NEARBY, onClick = { onSelect(DistanceFilter.NEARBY) }, modifier = Modifier.weight(1f))
        FilterChip(text = localizedString(context, R.string.filter_abroad, language), selected = selected == DistanceFilter.ABROAD, onClick = { onSelect(DistanceFilter.ABROAD) }, modifier = Modifier.weight(1f))
    }
}

/**
 * Stateless chip: its look depends only on [selected], and taps go straight to [onClick]. The
 * caller's modifier comes first, so the weight a row passes in still applies before the fixed 30dp
 * height.
 */
@Composable
internal fun FilterChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSchool: Boolean = false
) {
    // All three colors switch together on one flag, so a selected chip never mixes selected and
    // unselected colors.
    val backgroundColor = if (selected) Color(0xFFFF9A4D) else Color.White
    val borderColor = if (selected) Color(0xFFFF9A4D) else Color(0xFFC1C1C1)
    val textColor = if (selected) Color.White else Color(0xFF666666)
    // The clip comes before background and clickable, so both the fill and the touch ripple follow
    // the 10dp rounded corners. The border is drawn with the same shape so it lines up with the
    // fill.
    androidx.compose.foundation.layout.Box(
        modifier = modifier
            .height(30.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(color = backgroundColor)
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = 17.sp,
            fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/**
 * Keeps the slider's position as local float state so the thumbs move smoothly. Every change is
 * reported as a whole-number pair through onAgeRangeChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showAgeFilterSectionDefaults(
    ageRange: Pair<Int, Int>,
    currentLanguage: Int,
    onAgeRangeChange: (Pair<Int, Int>) -> Unit
) {
    val range = ageRange
    val language = currentLanguage
    val onRangeChange = onAgeRangeChange
    val context = LocalContext.current
    // remember seeds these values from the range only on the first composition. Later changes to
    // the range reach them only through the effect below.
    val minValue = remember { mutableStateOf(range.first.toFloat()) }
    val maxValue = remember { mutableStateOf(range.second.toFloat()) }
    // Keyed on the Pair, which compares by value. A new range from the caller, say 20 to 35,
    // restarts the effect and resets the thumbs to 20f and 35f, while an equal pair does not
    // restart it.
    LaunchedEffect(range) {
        minValue.value = range.first.toFloat()
        maxValue.value = range.second.toFloat()
    }
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = localizedString(context, R.string.filter_age, language),
                color = Color(0xFF333333),
                fontSize = 17.sp
            )
            // toInt truncates, so a thumb at 24.9f shows as 24. At the full range the label reads
            // "18-50+".
            val lower = minValue.value.toInt()
            val upper = maxValue.value.toInt()
            Text(text = "$lower-$upper+", color = Color(0xFF333333), fontSize = 12.sp)
        }
        Spacer(Modifier.height(12.dp))
        val colors = SliderDefaults.colors(
            thumbColor = Color(0xFFFF9057),
            activeTrackColor = Color(0xFFFF9057),
            activeTickColor = Color.Transparent,
            inactiveTrackColor = Color(0xFFE0E0E0),
            inactiveTickColor = Color.Transparent
        )
        // No steps are set, so the thumbs move continuously inside 18f..50f. Every move stores the
        // floats and reports a truncated pair, so one drag can send the same pair several times;
        // for example, 24.2f and 24.8f both send 24.
        RangeSlider(
            value = minValue.value..maxValue.value,
            onValueChange = {
                minValue.value = it.start
                maxValue.value = it.endInclusive
                onRangeChange(minValue.value.toInt() to maxValue.value.toInt())
            },
            valueRange = 18f..50f,
            colors = colors,
            modifier = Modifier.fillMaxWidth(),
            startThumb = {
                androidx.compose.foundation.layout.Box(Modifier.size(20.dp).background(Color(0xFFFF9057), CircleShape))
            },
            endThumb = {
                androidx.compose.foundation.layout.Box(Modifier.size(20.dp).background(Color(0xFFFF9057), CircleShape))
            },
            track = { sliderState ->
                SliderDefaults.Track(rangeSliderState = sliderState)
            }
        )
    }
}

/**
 * Selection is set membership, so any number of these chips can be selected at once, including
 * none. onToggle gets only the enum, and the receiver decides whether to add or remove it.
 */
@Composable
private fun MoreInfoFilterRow(
    selected: Set<MoreFilter>,
    language: Int,
    onToggle: (MoreFilter) -> Unit
) {
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Top) {
        FilterChip(text = localizedString(context, R.string.filter_gender, language), selected = selected.contains(MoreFilter.GENDER), onClick = { onToggle(MoreFilter.GENDER) }, modifier = Modifier.weight(1f), isSchool = true)
        FilterChip(text = localizedString(context, R.string.filter_height, language), selected = selected.contains(MoreFilter.HEIGHT), onClick = { onToggle(MoreFilter.HEIGHT) }, modifier = Modifier.weight(1f), isSchool = true)
        FilterChip(text = localizedString(context, R.string.filter_weight, language), selected = selected.contains(MoreFilter.WEIGHT), onClick = { onToggle(MoreFilter.WEIGHT) }, modifier = Modifier.weight(1f), isSchool = true)
        FilterChip(text = localizedString(context, R.string.filter_education, language), selected = selected.contains(MoreFilter.EDUCATION), onClick = { onToggle(MoreFilter.EDUCATION) }, modifier = Modifier.weight(1f), isSchool = true)
    }
}

/**
 * Puts the label on the left and the switch on the right with SpaceBetween. The switch is
 * controlled: it flips only when the caller passes a new currentValue after onValueChange.
 */
@Composable
internal fun showSwitchRowDefaults(
    labelText: String,
    currentValue: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    val title = labelText
    val checked = currentValue
    val onCheckedChange = onValueChange
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = Color(0xFF333333), fontSize = 17.sp)
        // The switch is forced to 60 by 24 dp, and its borders are transparent in both states, so
        // only the track color shows whether it is on or off.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = Color(0xFFFF9A4D),
                uncheckedThumbColor = Color.White,
                uncheckedTrackColor = Color(0xFFE0E0E0),
                checkedBorderColor = Color.Transparent,
                uncheckedBorderColor = Color.Transparent
            ),
            modifier = Modifier
                .width(60.dp)
                .height(24.dp)
        )
    }
}
