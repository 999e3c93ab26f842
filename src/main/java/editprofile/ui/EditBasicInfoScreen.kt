/*
 * Lets the user edit a nickname and a birthday, and shows the age and zodiac sign worked out from
 * that birthday as read-only rows. EditBasicInfoScreen reads uiState from the view model and
 * copies the nickname and date parts into local state. The text field and three WheelPickers
 * (inside BirthdaySelector) change that local state. The save icon validates it and passes a
 * "yyyy-MM-dd" string to saveBasicInfo. Two LaunchedEffects then react to saveSuccess and
 * errorMessage by showing a toast and clearing the flag through the view model.
 */
package editprofile.ui

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Divider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditBasicInfoViewModel
import app.ui.browse.CommonTopBar
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.StringResources

/**
 * Owns all editable state for the screen, and child composables report changes back only through
 * callbacks. On save, the nickname must be 2 to 10 characters and the birth year must be earlier
 * than the current year minus 12. Every visible string comes from StringResources using
 * uiState.currentLanguage.
 */
@Composable
fun EditBasicInfoScreen(
    model: EditBasicInfoViewModel = hiltViewModel(),
    onBack: () -> Unit = {}
) {
    val context = LocalContext.current
    val uiState by model.uiState.collectAsState()
    
    // 初始化数据
    val user = uiState.userDetails
    // The remember key is the user details object, so a new or reloaded user value resets the
    // field and throws away any unsaved edit.
    var nickname by remember(user) { mutableStateOf(user?.nickName ?: "") }
    
    // 解析生日数据 (格式 yyyy-MM-dd)
    val birthday = uiState.userDetails?.birthday ?: ""
    // The split expects "yyyy-MM-dd": "1995-07-03" gives 1995, 7 and 3. An empty or missing
    // birthday splits to a single empty part, so toIntOrNull yields null and the defaults are
    // used: the current year minus 25, month 1 and day 1.
    val parts = birthday.split("-")
    val defaultYear = parts.getOrNull(0)?.toIntOrNull() ?: (Calendar.getInstance().get(Calendar.YEAR) - 25)
    val defaultMonth = parts.getOrNull(1)?.toIntOrNull() ?: 1
    val defaultDay = parts.getOrNull(2)?.toIntOrNull() ?: 1
    
    // These are keyed on user like the nickname, so all three reset together when the user details
    // change.
    var birthYear by remember(user) { mutableStateOf(defaultYear) }
    var birthMonth by remember(user) { mutableStateOf(defaultMonth) }
    var birthDay by remember(user) { mutableStateOf(defaultDay) }

    // 计算年龄
    val now = Calendar.getInstance()
    val currentYear = now.get(Calendar.YEAR)
    // Calendar.MONTH counts from zero, so one is added to compare it with the 1-based birthMonth.
    val currentMonth = now.get(Calendar.MONTH) + 1
    val currentDay = now.get(Calendar.DAY_OF_MONTH)
    // Starts from the year difference and subtracts one if this year's birthday has not arrived
    // yet. For example, with today in month 3 day 10 and a birthday in month 3 day 11, the
    // difference is reduced by one.
    var age = currentYear - birthYear
    if (currentMonth < birthMonth || (currentMonth == birthMonth && currentDay < birthDay)) {
        age--
    }

    // 计算星座
    val constellation = when (birthMonth) {
        // Each month has a cutoff day. A day on or before it gets the earlier sign, and a later
        // day gets the next sign, so month 1 day 19 is Capricorn and day 20 is Aquarius. A month
        // outside 1 to 12 falls to the else branch.
        1 -> if (birthDay <= 19) R.string.constellation_capricorn else R.string.constellation_aquarius
        2 -> if (birthDay <= 18) R.string.constellation_aquarius else R.string.constellation_pisces
        3 -> if (birthDay <= 20) R.string.constellation_pisces else R.string.constellation_aries
        4 -> if (birthDay <= 19) R.string.constellation_aries else R.string.constellation_taurus
        5 -> if (birthDay <= 20) R.string.constellation_taurus else R.string.constellation_gemini
        6 -> if (birthDay <= 21) R.string.constellation_gemini else R.string.constellation_cancer
        7 -> if (birthDay <= 22) R.string.constellation_cancer else R.string.constellation_leo
        8 -> if (birthDay <= 22) R.string.constellation_leo else R.string.constellation_virgo
        9 -> if (birthDay <= 22) R.string.constellation_virgo else R.string.constellation_libra
        10 -> if (birthDay <= 23) R.string.constellation_libra else R.string.constellation_scorpio
        11 -> if (birthDay <= 22) R.string.constellation_scorpio else R.string.constellation_sagittarius
        12 -> if (birthDay <= 21) R.string.constellation_sagittarius else R.string.constellation_capricorn
        else -> R.string.constellation_aries
    }.let { res -> StringResources.getString(context, res, uiState.currentLanguage) }

    // 监听保存成功 -> 弹出Toast并返回
    LaunchedEffect(uiState.saveSuccess) {
        // The effect runs again whenever saveSuccess changes. Resetting the flag before onBack
        // means a later recomposition cannot show the toast or navigate back a second time.
        if (uiState.saveSuccess) {
            val msg = StringResources.getString(context, R.string.edit_basic_info_toast_save_success, uiState.currentLanguage)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            model.resetSaveSuccess()
            onBack()
        }
    }
    // 监听错误
    LaunchedEffect(uiState.errorMessage) {
        // Clearing the error puts the key back to null, so the same message text arriving again
        // changes the key and shows the toast again.
        uiState.errorMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }

    // The outer Box lets the saving overlay, declared last, draw on top of the whole form.
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // 统一顶栏，左图标，中间文字，右侧保存
            CommonTopBar(
                title = StringResources.getString(context, R.string.edit_basic_info_title, uiState.currentLanguage),
                onBack = onBack,
                backgroundColor = Color.White,
                end = {
                    Image(
                        painter = painterResource(id = R.mipmap.icon_baocun),
                        contentDescription = StringResources.getString(context, R.string.edit_profile_save, uiState.currentLanguage),
                        modifier = Modifier
                            .size(24.dp)
                            .clickable {
                                // 校验并保存
                                if (nickname.length < 2) {
                                    // The checks run in order, and the first one that fails shows
                                    // its toast and returns without saving.
                                    val msg = StringResources.getString(context, R.string.edit_basic_info_toast_too_short, uiState.currentLanguage)
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); return@clickable
                                }
                                // The text field's change filter also keeps the nickname at 10
                                // characters or fewer.
                                if (nickname.length > 10) {
                                    val msg = StringResources.getString(context, R.string.edit_basic_info_toast_too_long, uiState.currentLanguage)
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); return@clickable
                                }
                                val cal = Calendar.getInstance()
                                // Only whole years are compared, ignoring month and day. The
                                // string "12" is passed as a format argument to the message.
                                if (birthYear >= cal.get(Calendar.YEAR) - 12) {
                                    val msg = StringResources.getString(context, R.string.edit_basic_info_toast_age_limit, uiState.currentLanguage, "12")
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show(); return@clickable
                                }
                                // 呼叫保存
                                model.saveBasicInfo(
                                    nickname = nickname,
                                    birthday = "%04d-%02d-%02d".format(Locale.ROOT, birthYear, birthMonth, birthDay)
                                )
                            }
                    )
                }
            )

            // 主体
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                Spacer(Modifier.height(24.dp))
                // 昵称
                BasicInfoEditItem(
                    label = StringResources.getString(context, R.string.edit_profile_nickname, uiState.currentLanguage),
                    value = nickname,
                    onValueChange = { if (it.length <= 10) nickname = it },
                    language = uiState.currentLanguage
                )
                Divider(
                    thickness = 1.dp,
                    color = Color(0xFFF0F0F0)
                )
                Text(
                    text = StringResources.getString(context, R.string.improve_nickname_hint, uiState.currentLanguage),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier.padding(vertical = 8.dp)
                )

                // 年龄 只读
                BasicInfoDisplayItem(
                    label = StringResources.getString(context, R.string.edit_profile_age, uiState.currentLanguage),
                    value = if (age > 0) age.toString() else ""
                )
                Divider(
                    thickness = 1.dp,
                    color = Color(0xFFF0F0F0)
                )

                // 星座 只读
                BasicInfoDisplayItem(
                    label = StringResources.getString(context, R.string.edit_profile_constellation, uiState.currentLanguage),
                    value = constellation
                )

                // 生日选择器
                Spacer(Modifier.height(32.dp))
                Text(
                    text = StringResources.getString(context, R.string.edit_basic_info_birthday, uiState.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(Modifier.height(16.dp))
                // The three setters write straight into this screen's state. BirthdaySelector
                // itself clamps the day when the month or year changes.
                BirthdaySelector(
                    year = birthYear,
                    month = birthMonth,
                    day = birthDay,
                    onYearChanged = { birthYear = it },
                    onMonthChanged = { birthMonth = it },
                    onDayChanged = { birthDay = it }
                )

                // 选项下方提示
                Spacer(Modifier.height(16.dp))
                Text(
                    text = StringResources.getString(context, R.string.edit_basic_info_hint, uiState.currentLanguage),
                    color = Color(0xFF999999),
                    fontSize = 12.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
            }
        }

        // 保存中蒙层
        if (uiState.isSaving) {
            // Shown only while isSaving is true. It dims the whole screen with a centered progress
            // spinner.
            Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFF9A4D))
            }
        }
    }
}


/**
 * A single row with the label on the left and a 200dp, right-aligned, single-line text field on
 * the right. When the value is empty, a placeholder is drawn in the same box as the inner field,
 * so the cursor sits over the hint.
 */
@Composable
internal fun BasicInfoEditItem(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    language: Int
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, color = Color(0xFF999999), fontSize = 16.sp)

        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.width(200.dp),
            textStyle = androidx.compose.ui.text.TextStyle(
                color = Color(0xFF333333),
                fontSize = 16.sp,
                textAlign = TextAlign.End
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                    if (value.isEmpty()) {
                        Text(
                            text = StringResources.getString(context, R.string.edit_basic_info_input_nickname, language),
                            color = Color(0xFFCCCCCC),
                            fontSize = 16.sp,
                            textAlign = TextAlign.End
                        )
                    }
                    // innerTextField is called after the placeholder, so the real text and cursor
                    // draw on top of it.
                    innerTextField()
                }
            }
        )
    }
}

/**
 * A read-only label and value row with the same 56dp height and colors as the edit row, so the
 * rows line up.
 */
@Composable
internal fun BasicInfoDisplayItem(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = label, color = Color(0xFF999999), fontSize = 16.sp)
        Text(text = value, color = Color(0xFF333333), fontSize = 16.sp)
    }
}

/**
 * Builds the year, month and day lists and lays out three equal-width WheelPickers whose outer
 * corners are rounded. The day list's length follows the selected month and year.
 */
@Composable
internal fun BirthdaySelector(
    year: Int,
    month: Int,
    day: Int,
    onYearChanged: (Int) -> Unit,
    onMonthChanged: (Int) -> Unit,
    onDayChanged: (Int) -> Unit
) {
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    // Runs from the current year minus 18 down to the current year minus 100, newest first: 83
    // years in all.
    val years = (currentYear - 100..currentYear - 18).toList().reversed()
    val months = (1..12).toList()
    val daysInMonth = when (month) {
        // Gregorian leap rule: divisible by 4 and not by 100, unless also divisible by 400. So
        // 2000 has 29 days in February and 1900 has 28.
        2 -> if ((year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
    val days = (1..daysInMonth).toList()

    // If the selected day is greater than days in the current month, adjust
    LaunchedEffect(year, month) {
        if (day > daysInMonth) {
            onDayChanged(daysInMonth)
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        WheelPicker(
            list = years,
            value = year,
            onSelected = onYearChanged,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)
        )
        WheelPicker(
            list = months,
            value = month,
            onSelected = onMonthChanged,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(0.dp)
        )
        WheelPicker(
            list = days,
            value = day,
            onSelected = onDayChanged,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp)
        )
    }
}

/**
 * A three-row wheel that shows list values and reports a pick through onSelected; the caller's
 * value decides which item is highlighted. The items use the Ints themselves as keys, so the list
 * must hold no duplicates. The vertical content padding of one row lets the first and last items
 * sit in the middle row.
 */
@Composable
internal fun WheelPicker(
    list: List<Int>,
    value: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    val itemHeight = 44.dp
    val density = LocalDensity.current
    // Pixel height of one row, used by the fallback estimate of the center index.
    val itemHeightPx = with(density) { itemHeight.toPx() }

    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // If value is not in the list, the wheel is placed on the first item.
    val selectedIndex = list.indexOf(value).takeIf { it >= 0 } ?: 0

    // Scroll to the selected item when the value changes from the outside
    LaunchedEffect(value) {
        if (list.isNotEmpty()) {
            listState.scrollToItem(selectedIndex)
        }
    }

    // When scrolling stops, snap to the center item
    LaunchedEffect(listState.isScrollInProgress) {
        if (!listState.isScrollInProgress) {
            // Layout tick to ensure measurements are available for accurate centering
            delay(16)
            val layoutInfo = listState.layoutInfo
            val viewportStart = layoutInfo.viewportStartOffset
            val viewportEnd = layoutInfo.viewportEndOffset
            val viewportCenter = (viewportStart + viewportEnd) / 2
            val visible = layoutInfo.visibleItemsInfo
            if (visible.isNotEmpty()) {
                // Item offsets are measured from the viewport start, so the item whose center is
                // closest to the viewport center wins. For example, with a 132px viewport the
                // center is 66, and an item at offset 44 with size 44 has its center at 66, a
                // distance of 0.
                val centerItem = visible.minByOrNull { info ->
                    val itemCenter = info.offset + info.size / 2
                    kotlin.math.abs(itemCenter - viewportCenter)
                }
                val centeredIndex = centerItem?.index ?: run {
                    // Fallback: estimate center index using computed padding and first item
                    val topPadPx = ((viewportEnd - viewportStart) / 2f - itemHeightPx / 2f).toInt()
                    val first = visible.first()
                    run {
                        val approx = ((viewportCenter - topPadPx - first.offset - first.size / 2f) / itemHeightPx).roundToInt() + first.index
                        approx.coerceIn(0, list.lastIndex)
                    }
                }
                // An out-of-range index falls back to the first element, or 0 for an empty list.
                val newValue = list.getOrElse(centeredIndex) { list.firstOrNull() ?: 0 }
                // onSelected is called only on a real change, and then the chosen item is animated
                // into the middle row.
                if (newValue != value) onSelected(newValue)
                listState.animateScrollToItem(centeredIndex.coerceIn(0, list.lastIndex))
            } else {
                // With nothing visible, the wheel resets to the first element and scrolls to the
                // top.
                val fallbackValue = list.getOrElse(0) { 0 }
                if (fallbackValue != value) onSelected(fallbackValue)
                listState.animateScrollToItem(0)
            }
        }
    }

    // The fixed height of three rows, together with the one-row padding, gives exactly one row
    // above and one below the selected one.
    Box(modifier = modifier.height(itemHeight * 3).padding(horizontal = 3.dp), contentAlignment = Alignment.Center) {
        // Center highlight
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .background(Color(0xFFF5F5F5), shape))

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(vertical = itemHeight),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
        ) {
            items(list, key = { it }) { item ->
                val selected = item == value
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(itemHeight)
                        .clickable {
                            // A tap commits the item first and then animates it into the middle
                            // row, using the same index lookup as the scroll handling.
                            onSelected(item)
                            val index = list.indexOf(item)
                            coroutineScope.launch { listState.animateScrollToItem(index.coerceIn(0, list.lastIndex)) }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = item.toString(),
                        fontSize = 17.sp,
                        fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal,
                        color = if (selected) Color(0xFFFF5A5A) else Color(0xFF333333)
                    )
                }
            }
        }
    }
}
