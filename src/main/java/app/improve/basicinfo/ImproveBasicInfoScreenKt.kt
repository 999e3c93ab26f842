/*
 * Renders a profile step with gender, nickname, birthday and country fields and a next button,
 * labelled with the fixed step text 1/4. ImproveBasicInfoScreen draws every field from
 * ImproveBasicInfoViewModel's uiState and sends each user action back as a model call: gender
 * taps, text edits, the random-nickname tap, wheel picks and submit. The screen itself holds only
 * the flag for the location dialog. Two LaunchedEffects react to model output: a change in
 * errorTrigger shows a toast, and submitSuccess turning true calls onNavigateNext.
 * BirthdaySelector builds the year, month and day lists and hands each one to a WheelPicker, a
 * three-row LazyColumn whose middle row marks the chosen value.
 */
@file:JvmName("ImproveBasicInfoScreenKt")

package app.improve.basicinfo

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.common.showToast
import localization.localizedFormatString
import localization.localizedString
import app.ui.components.LoadingView
import app.ui.components.LocationPermissionDialog
import com.ixvera.globalchat.R
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoUiState
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * Every field reads uiState.value, so each emission from the model recomposes the form. The
 * fields, pickers and gender rings show what the model last accepted, not any local edit.
 */
@Composable
fun ImproveBasicInfoScreen(
    model: ImproveBasicInfoViewModel = hiltViewModel(),
    onNavigateBack: () -> Unit,
    onNavigateNext: () -> Unit
) {
    // Collection follows the lifecycle, so model updates are only taken in while the screen is at
    // least started.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    
    // 权限请求相关状态
    val showLocationDialog = remember { mutableStateOf(false) }
    
    // 权限请求 launcher
    val permissionRequestLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        model.fetchCountryFromLocation()
    }

    // 首次进入页面：已有定位权限则直接获取国家，否则弹出权限说明对话框
    LocationPermissionEffect(context, model, showLocationDialog)

    // The dialog is composed only while the flag is true, and both buttons clear the flag first.
    // Allow then requests coarse location. The launcher callback calls fetchCountryFromLocation
    // whatever isGranted is, so the model is asked for a country after either answer.
    if (showLocationDialog.value) {
        LocationPermissionDialog(
            languageIndex = uiState.value.currentLanguage,
            onDeny = {
                showLocationDialog.value = false
            },
            onAllow = {
                showLocationDialog.value = false
                permissionRequestLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        )
    }

    // 错误 Toast
    LaunchedEffect(uiState.value.errorTrigger) {
        // The effect restarts only when errorTrigger changes, so the model must produce a new
        // value to show a repeated error. A value of 0 or less is skipped, which keeps the
        // starting state from showing a toast.
        if (uiState.value.errorTrigger > 0L) {
            // Only one message is shown, picked in field order: a gender error wins over a
            // nickname error, which wins over a birthday error. If all three are null, no toast
            // appears.
            val error = uiState.value.genderError 
                ?: uiState.value.nicknameError 
                ?: uiState.value.birthdayError
            error?.let {
                context.showToast(it)
            }
        }
    }

    // 成功后跳转
    LaunchedEffect(uiState.value.submitSuccess) {
        // Keyed on the flag, this runs once when submitSuccess becomes true. It does not run again
        // while the flag stays true, and a change back to false does nothing.
        if (uiState.value.submitSuccess) {
            onNavigateNext()
        }
    }

    // The Box lets the loading overlay, drawn after the Column, lie on top of the whole form.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题区域
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(56.dp),
                contentAlignment = Alignment.Center
            ) {

                // The title is localized with currentLanguage, while the 1/4 counter beside it is
                // literal text.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Text(
                        text = localizedString(context,R.string.improve_title_basic_info,uiState.value.currentLanguage),
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "1/4",
                        color = Color(0xFF999999),
                        fontSize = 14.sp
                    )
                }
            }

            // 主内容区域
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))

                // 性别选择
                Text(
                    text = localizedString(context,R.string.improve_gender,uiState.value.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // selectedGender value 1 highlights the first option and 2 the second, so any
                    // other value highlights neither. remember(model) keeps the same lambda
                    // instance across recompositions, so GenderOption is not given a new callback
                    // on every state change.
                    GenderOption(
                        icon = R.mipmap.icon_nanxing,
                        isSelected = uiState.value.selectedGender == 1,
                        onClick = remember(model) { { model.selectGender(1) } }
                    )
                    GenderOption(
                        icon = R.mipmap.icon_nvxing,
                        isSelected = uiState.value.selectedGender == 2,
                        onClick = remember(model) { { model.selectGender(2) } }
                    )
                }

                Spacer(modifier = Modifier.height(32.dp))

                // 昵称输入
                Text(
                    text = localizedString(context,R.string.improve_nickname,uiState.value.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The field shows uiState.nickname, so typed characters appear only once
                // updateNickname has fed them back through the state.
                NicknameTextField(
                    value = uiState.value.nickname,
                    onValueChange = remember(model) { { model.updateNickname(it) } },
                    onDone = remember(focusManager) { { focusManager.clearFocus() } },
                    onRandom = remember(model) { { model.generateRandomNickname() } }
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = localizedString(context,R.string.improve_nickname_hint,uiState.value.currentLanguage),
                    color = Color(0xFFC1C1C1),
                    fontSize = 12.sp
                )

                Spacer(modifier = Modifier.height(32.dp))

                // 生日选择
                Text(
                    text = localizedString(context,R.string.improve_birthday,uiState.value.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Each wheel reports its own part to the model separately. The day list is rebuilt
                // from the new month and year on the next composition.
                BirthdaySelector(
                    year = uiState.value.birthYear,
                    month = uiState.value.birthMonth,
                    day = uiState.value.birthDay,
                    onYearChange = remember(model) { { model.updateBirthYear(it) } },
                    onMonthChange = remember(model) { { model.updateBirthMonth(it) } },
                    onDayChange = remember(model) { { model.updateBirthDay(it) } }
                )

                // 国家/地区
                Text(
                    text = localizedString(context,R.string.improve_country,uiState.value.currentLanguage),
                    color = Color(0xFF333333),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The country text is read-only here and changes only when the model publishes a
                // new country value.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .background(
                            color = Color(0xFFF5F5F5),
                            shape = RoundedCornerShape(10.dp)
                        )
                        .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = uiState.value.country,
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }

                // 填充剩余空间
                Spacer(modifier = Modifier.weight(1f))
            }

            // 下一步按钮
            Button(
                onClick = remember(model) { { model.validateAndSubmit() } },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .padding(horizontal = 15.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color(0xFFFF9A4D)
                )
            ) {
                Text(
                    text = localizedFormatString(context,R.string.login_next,uiState.value.currentLanguage),
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // 底部间距
            Spacer(modifier = Modifier.height(40.dp))
        }

        // Loading View
        if (uiState.value.isLoading) {
            // It is drawn after the Column inside the same Box, so while isLoading is true it
            // covers the form with a half-transparent black layer.
            LoadingView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.5f))
            )
        }
    }
}

/**
 * Draws a grey rounded row holding a centered single-line field and, on its right, a clickable
 * text that calls onRandom. The row fills the width and is then shifted 12dp right by offset,
 * which moves where it is drawn but not its measured size.
 */
@Composable
private fun NicknameTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit,
    onRandom: () -> Unit
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .offset(x = 12.dp)
            .background(
                color = Color(0xFFF5F5F5),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the field all the row width that the random-nickname label does not
        // take.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .weight(1f),
            textStyle = TextStyle(
                color = Color(0xFF333333),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    if (value.isEmpty()) {
                        // The placeholder sits under innerTextField in the same centered Box and
                        // is composed only while value is empty, so it disappears with the first
                        // character. Its text comes from context.getString, not from
                        // localizedString with a language index.
                        Text(
                            text = context.getString(com.ixvera.globalchat.R.string.improve_nickname_placeholder),
                            color = Color(0xFF999999),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    innerTextField()
                }
            }
        )
        // Fills the field with the server's suggestion (replacing what was typed).
        Text(
            text = context.getString(com.ixvera.globalchat.R.string.improve_nickname_random),
            color = Color(0xFFFF9A4D),
            fontSize = 14.sp,
            modifier = Modifier.clickable(onClick = onRandom)
        )
    }
}

@Composable
private fun GenderOption(
    icon: Int,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Draws a 100dp circle around an 80dp icon. clip comes before background and clickable, so
    // both the grey fill and the touch ripple stay inside the circle.
    Box(
        modifier = Modifier
            .size(100.dp)
            .clip(CircleShape)
            .background(Color(0xFFF5F5F5))
            .then(
                if (isSelected) {
                    // The 3dp orange ring is added only when the option is selected. The else
                    // branch passes a bare Modifier, which leaves the chain unchanged.
                    Modifier.border(3.dp, Color(0xFFFF9A4D), CircleShape)
                } else {
                    Modifier
                }
            )
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun BirthdaySelector(
    year: Int,
    month: Int,
    day: Int,
    onYearChange: (Int) -> Unit,
    onMonthChange: (Int) -> Unit,
    onDayChange: (Int) -> Unit,
) {
    // 可选范围
    val currentYear= Calendar.getInstance().get(Calendar.YEAR)
    // Birth years run from 100 years back to 18 years back, newest first. With a device year of
    // 2025 the list goes from 2007 down to 1925, which is 83 entries. The bounds are read from the
    // device calendar on every composition.
    val years = (currentYear- 100..currentYear- 18).toList().reversed()
    val months = (1..12).toList()
    val daysInMonth = when (month) {
        // Leap years follow the Gregorian rule: 2004 and 2000 give 29 days, while 1900 and 2023
        // give 28. The rule uses the selected birthYear, so changing the year can change
        // February's length.
        2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28
        4, 6, 9, 11 -> 30
        else -> 31
    }
    // A day beyond the new month's end is not in this list, for example 31 after switching to
    // April. In WheelPicker, indexOf then returns -1, which is coerced to index 0.
    val days = (1..daysInMonth).toList()

    // The Row is 150dp tall and each picker is 132dp (three 44dp rows), so 18dp of empty space
    // stays below the wheels before the country label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // The corner radii round only the outer ends: the year band's start corners and the day
        // band's end corners. The three highlight bands therefore read as one strip.
        WheelPicker(
            list = years,
            selected = year,
            onSelected = onYearChange,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(10.dp, 0.dp, 0.dp, 10.dp)
        )
        WheelPicker(
            list = months,
            selected = month,
            onSelected = onMonthChange,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(0.dp)
        )
        WheelPicker(
            list = days,
            selected = day,
            onSelected = onDayChange,
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(0.dp,10.dp,10.dp,0.dp)
        )
    }
}

@Composable
private fun WheelPicker(
    list: List<Int>,
    selected: Int,
    onSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = RoundedCornerShape(0.dp)
) {
    // Each row, the highlight band and the content padding all use this one 44dp height. The pixel
    // value is what WheelPickerSnapEffect receives.
    val itemHeightDp = 44.dp
    val density = LocalDensity.current
    val itemHeightPx = with(density) { itemHeightDp.toPx() }
    // One LazyListState is shared by the LazyColumn, the snap fling, both effects and the tap
    // handler.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // 初始滚动到选中项
    val selectedIndex = list.indexOf(selected).coerceAtLeast(0)
    
    // 当选中值变化时（如选择月份改变导致日期变化），确保选中项在视图中央
    WheelPickerScrollEffect(list, selectedIndex, listState)

    // 滚动停止时，将滚到的值回调给 ViewModel（只在与当前值不同时回调）
    WheelPickerSnapEffect(listState, itemHeightPx, list, selected, onSelected)

    // The picker is three rows tall, 132dp, so the centered 44dp band spans from 44dp to 88dp
    // below the top. The 44dp top content padding places the first visible item exactly in that
    // band.
    Box(
        modifier = modifier
            .height(itemHeightDp * 3)
            .padding(horizontal = 3.dp),
        contentAlignment = Alignment.Center
    ) {
        // 中间高亮背景板
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeightDp)
                .background(
                    color = Color(0xFFF5F5F5),
                    shape = shape
                )
        )

        // Flings come to rest on item boundaries. The stop effect above then reports the value.
        val flingBehavior = rememberSnapFlingBehavior(listState)

        // The vertical padding lets the first and last values reach the middle band. Without it,
        // index 0 would stay in the top slot and the last index in the bottom slot.
        LazyColumn(
            state = listState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(vertical = itemHeightDp), // 实现中间对齐
            flingBehavior = flingBehavior
        ) {
            // A tap calls onSelected before scrolling, so the model gets the tapped value at once.
            // animateScrollToItem then makes that index the first visible item, which the top
            // padding places in the band.
            itemsIndexed(list) { index, item ->
                Box(modifier = Modifier
                    .height(itemHeightDp)
                    .pointerInput(Unit) {
                        // detectTapGestures 可以在不干扰拖拽滑动事件的前提下，精准捕获“单击”
                        detectTapGestures(
                            onTap = {
                                onSelected(item)
                                // 当用户单击任意可见的日期时，UI直接平滑滚动到该日期的中心
                                coroutineScope.launch {
                                    // index 是被点击日期在 list 中的位置
                                    listState.animateScrollToItem(index)
                                }
                            }
                        )
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The selected value is drawn dark and the others grey, at 14sp*3/4 = 10.5sp.
                    // The colour follows the caller's selected value, not the scroll position, so
                    // it changes only after the model accepts a value.
                    Text(
                        text = "$item",
                        fontSize = 14.sp*3/4,
                        color = if (item == selected) Color(0xFF333333) else Color(0xFF999999),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
