/*
 * Builds the Compose UI for a daily sign-in screen: the scrollable page, a calendar strip, task
 * rows with progress and a claim button, and a success overlay. SignInScreen collects the view
 * model's uiState and hands both the view model and that state to UiCallback, which fills the
 * LazyColumn. The top bar and the success dialog are drawn over the list from the same state.
 * CalendarView and SignInTaskItem are private and reach other code only through the public
 * showCalendarView and showSignInTaskItem wrappers. Every visible string is looked up with
 * getString for the current language code, so each composable receives that code.
 */
@file:JvmName("SignInScreenKt")

package signin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import app.common.showToast
import app.ui.browse.CommonTopBar

import localization.getString

import com.ixvera.globalchat.R
import com.ixvera.globalchat.data.model.TaskDataUi
import com.ixvera.globalchat.feature.signin.viewmodel.SignInViewModel

import java.util.Calendar

/**
 * Renders the success overlay at a 360x640 phone size with language code 1, so the English title
 * image and label branch are shown.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun SignInSuccessDialogPreview() {
    // With points = 1, the highlighted value text renders as "1 +".
    SignInSuccessDialog(
        onClose = {},
        experience = 1,
        points = 1,
        daysUntilBonus = 4,
        currentLanguage = 1
    )
}

/**
 * Full-screen overlay shown after a successful sign-in; it stays up until the caller stops
 * composing it, and onClose, wired only to the close image, is the way to ask for that.
 */
@Composable
private fun SignInSuccessDialog(
    onClose: () -> Unit,
    experience: Int,
    points: Int,
    daysUntilBonus: Int,
    currentLanguage: Int
) {
    // Needed by getString so each label is resolved in currentLanguage rather than the device
    // locale.
    val context = LocalContext.current

    // 半透明遮罩层，拦截点击
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable { },
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // The dim layer above covers the whole screen, while this inner box adds systemBarsPadding
        // so the centred content never sits under the status or navigation bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            contentAlignment = Alignment.Center
        ) {
            // The content column takes 80% of the screen width and only as much height as its
            // children need.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.8f)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Picks the title image by language code; any code not listed, such as 3, falls
                // back to the same image as code 0.
                val titleImageUrl  = when (currentLanguage) {
                    0-> { R.mipmap.img_qiandao_cn } // 中文
                    1-> { R.mipmap.img_qiandao_en } // 英文
                    4-> { R.mipmap.img_qiandao_ja } // 日文
                    2-> { R.mipmap.img_qiandao_ru } // 俄文
                    else -> { R.mipmap.img_qiandao_cn }
                }

                // 顶部"签到成功"标题
                Image(
                    painter = painterResource(id = titleImageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .width(177.dp)
                        .height(45.dp)
                        .padding(start = 20.dp),
                    contentScale = ContentScale.Fit
                )

                // Fixed 268x172 dp frame that stacks the card and the icon; the card's 7 dp top
                // padding leaves room for the icon to overlap its top edge.
                Box(
                    modifier = Modifier
                        .width(268.dp)
                        .height(172.dp)
                ) {
                    // Transparent container with zero elevation, so only the rounded orange
                    // gradient inside is visible and no shadow is drawn.
                    Card (
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 7.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                    ){
                        // 内容区域 - 渐变背景
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(
                                    brush = Brush.verticalGradient(
                                        colors = listOf(
                                            Color(0xFFFFC02E),  // 较亮的橙色
                                            Color(0xFFF79D38)   // 较深的橙色
                                        )
                                    ),
                                    shape = RoundedCornerShape(16.dp)
                                )
                                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                        ) {
                            // A fixed 150 dp height with SpaceBetween gives the card body a
                            // constant size whichever language branch is drawn.
                            Column (
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){

                                // 积分
                                    val pointsMessage =  getString(context, R.string.signin_success_points, currentLanguage)
                                    // Holds the points value followed by " +"; for example points
                                    // = 5 renders as "5 +".
                                    val daysMessage =  "$points +"

                                    // Language code 0 gets a single fixed 40 dp row whose label is
                                    // cut to one line; every other code uses a column with no
                                    // height limit, so a longer translated label can wrap instead
                                    // of being cut.
                                    if (currentLanguage == 0){
                                        Row (
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(40.dp)
                                                .padding(start = 50.dp, top = 13.dp),
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically,
                                        ){
                                            // One line with ellipsis keeps the label from pushing
                                            // the value out of the 40 dp row.
                                            Text(
                                                text = pointsMessage,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Normal,
                                                color = Color.White,
                                                maxLines = 1,
                                                overflow = TextOverflow.Ellipsis
                                            )

                                            // Larger bold green value drawn right after the label
                                            // on the same centred row.
                                            Text(
                                                text = daysMessage,
                                                fontSize = 20.sp,
                                                fontWeight = FontWeight.Bold,
                                                color = Color(0xFFAAFF3D),
                                                maxLines = 1
                                            )
                                        }
                                    }else{
                                        // The wrapper column takes its height from its content, so
                                        // a wrapped label makes the block taller.
                                        Column(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(start = 50.dp, top = 13.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ){
                                            // Label and value stay on one centred row; the row
                                            // itself can grow if a label wraps.
                                            Row (
                                                modifier = Modifier
                                                    .fillMaxWidth(),
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically,
                                            ){
                                                // No maxLines here, so a long translation wraps
                                                // rather than being cut with an ellipsis.
                                                Text(
                                                    text = pointsMessage,
                                                    fontSize = 16.sp,
                                                    fontWeight = FontWeight.Normal,
                                                    color =  Color.White
                                                )

                                                Text(
                                                    text = daysMessage,
                                                    fontSize = 20.sp,
                                                    fontWeight = FontWeight.Bold,
                                                    color =  Color(0xFFAAFF3D)
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                    }

                    // Drawn after the card in the same Box, so it paints on top; aligned top-start
                    // and then shifted 27 dp left and 30 dp up, it pokes out past the frame's
                    // top-left corner.
                    Image(
                        painter = painterResource(id = R.mipmap.img_qiandao_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(112.dp)
                            .align(Alignment.TopStart)
                            .offset(x = (-27).dp, y = (-30).dp),
                    )
                }
                // 关闭按钮
                Spacer(modifier = Modifier.height(24.dp))
                // The close image is the only clickable child in the dialog; its content
                // description is localized for accessibility services.
                Image(
                    painter = painterResource(id = R.mipmap.btn_close),
                    contentDescription = getString(context, R.string.signin_close, currentLanguage),
                    modifier = Modifier
                        .size(48.dp)
                        .clickable { onClose() }
                )

            }
        }
        
    }
}

// 日历中的单日信息
private data class DateInfo(
    val year: Int,
    val month: Int,
    val day: Int,
    val dayOfWeek: Int, // 0-6，周日到周六
    val isToday: Boolean
)

/**
 * Shows a 31-day window centred on today as a Sunday-first grid and circles days up to today whose
 * day-of-month is in signInCalendarList.
 */
@Composable
private fun CalendarView(
    signInCalendarList: Set<Int>,
    group_id: Int,
    currentLanguage: Int,
){
    /**
     * Kept for localized weekday headers.
     */
    val context = LocalContext.current
    /**
     * Captured once per composition; every isToday check compares against this instant.
     */
    val today = Calendar.getInstance()
    /**
     * Start and end each come from their own getInstance call, 15 days before and after now; the
     * inclusive loop below therefore yields 31 dates, today sitting at index 15.
     */
    val start = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -15) }
    val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 15) }

    val days = mutableListOf<DateInfo>()
    /**
     * Works on a clone so advancing the cursor never moves start.
     */
    var cal = start.clone() as Calendar
    while (cal.timeInMillis <= end.timeInMillis) {
        days.add(
            DateInfo(
                year = cal.get(Calendar.YEAR),
                month = cal.get(Calendar.MONTH),
                day = cal.get(Calendar.DAY_OF_MONTH),
                dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1, // Calendar.DAY_OF_WEEK: 周日=1 .. 周六=7 -> 转为0-6（周日=0）
                isToday = cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        cal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        cal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
            )
        )
        // Adding to DAY_OF_MONTH rolls over month and year ends, e.g. January 31 plus one day
        // becomes February 1.
        cal.add(Calendar.DAY_OF_MONTH, 1)
    }
    /**
     * Blank cells before the first date equal its weekday (0 for Sunday), or 0 if the list is
     * empty. Example: a first date on a Wednesday gives 3 blanks.
     */
    val first = days.firstOrNull()
    val firstWeekDay = first?.dayOfWeek ?: 0
    val leadingEmptyCount = firstWeekDay // 日期前的空白格数

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 星期标题
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFFFFFAF6),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // Position 0 heads the Sunday column, since dayOfWeek 0 is Sunday; the order must
            // match the 0–6 numbering in DateInfo or dates fall under the wrong header.
            val weekDays: List<Int> = listOf(R.string.signin_day, R.string.signin_monday, R.string.signin_tuesday, R.string.signin_wednesday, R.string.signin_thursday, R.string.signin_friday, R.string.signin_saturday)
            weekDays.forEach { day ->
                Text(
                    text = getString(context, day, currentLanguage),
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    color = Color(0xFF333333),
                    fontSize = 13.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))


        // 日期部分
        val totalSlots = leadingEmptyCount + days.size
        // 15 when today falls in the window, or -1 if no entry is today, in which case no cell
        // passes the isSigned check.
        val todayIndex = days.indexOfFirst { it.isToday }

        // Ceiling division into weeks: 3 leading blanks plus 31 dates is 34 slots, and (34 + 6) /
        // 7 = 5 rows.
        val rows = (totalSlots + 6) / 7
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (rowIndex in 0 until rows) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    for (dayIndex in 0..6) {
                        // Grid position across all rows, counting leading blanks; row 2, column 4
                        // is cell 18.
                        val cellIndex = rowIndex * 7 + dayIndex
                        // Negative for leading blanks and at least days.size for trailing ones;
                        // with 3 blanks, cell 0 maps to -3 and cell 34 maps to 31, past the last
                        // date.
                        val dateIndex = cellIndex - leadingEmptyCount
                        if (dateIndex < 0 || dateIndex >= days.size) {
                            // An empty cell with the same weight and square ratio keeps the seven
                            // columns aligned in partial weeks.
                            Box(modifier = Modifier
                                .weight(1f)
                                .aspectRatio(1f))
                        } else {
                            val dateInfo = days[dateIndex]
                            // The set holds only day-of-month numbers, so only cells up to today
                            // are checked against it; later dates are never marked.
                            val isSigned = dateIndex <= todayIndex &&
                                    signInCalendarList.contains(dateInfo.day)
                            // Today is a filled red circle; an earlier signed day gets a 2 dp red
                            // ring; every other day has a zero-width transparent border.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .aspectRatio(1f)
                                    .padding(10.dp)
                                    .clip(CircleShape)
                                    .background(if (dateInfo.isToday) Color(0xFFFF7070) else Color.Transparent)
                                    .border(
                                        width = if (isSigned && !dateInfo.isToday) 2.dp else 0.dp,
                                        color = if (isSigned && !dateInfo.isToday) Color(0xFFFF7070) else Color.Transparent,
                                        shape = CircleShape
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // White text on today's red fill; all other days, signed or not,
                                // use the same light grey.
                                Text(
                                    text = "${dateInfo.day}",
                                    color = if (dateInfo.isToday) Color.White else Color(0xFFC1C1C1),
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one task: its title, a progress bar, a button that is enabled only once the task is
 * completed, and a "current of total" progress line under the bar; the button runs onButtonClick
 * when pressed.
 */
@Composable
private fun SignInTaskItem(
    task: TaskDataUi,
    currentLanguage: Int,
    onButtonClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Shifted 8 dp down, and the progress text below is shifted 8 dp up, pulling both closer
        // to the bar without changing measured layout.
        val title: String = task.title
        Text(
            text = title,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xFF333333),
            modifier = Modifier
                .offset(y = (8).dp),
        )
        Spacer(modifier = Modifier.height(12.dp))
        // 进度条 + 按钮
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 进度条
            val progress = if (task.totalCount > 0) task.currentCount.toFloat() / task.totalCount else 0f
            // Fraction of currentCount over totalCount, e.g. 3 of 5 gives 0.6; a totalCount of 0
            // shows an empty bar instead of dividing by zero.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier.weight(1f)
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = Color(0xFFA9E161),
                trackColor = Color(0xFFE0E0E0)
            )

            // Fixed 16 dp gap; the bar takes all width left over by the 88 dp button.
            Spacer(modifier = Modifier.width(16.dp))
            // 按钮
            Button(
                onClick = { onButtonClick() },
                modifier = Modifier
                    .width(88.dp)
                    .height(36.dp),
                enabled = task.isCompleted,
                shape = RoundedCornerShape(18.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (task.isCompleted) Color(0xFFFF9057) else Color(0xFFE0E0E0),
                    disabledContainerColor = Color(0xFFE0E0E0)
                )
            ) {
                // A completed task shows the localized claim label; otherwise the reward string is
                // formatted with task.points, e.g. 20 fills its placeholder, and the greyed button
                // stays disabled.
                val rewardPointText: String = if (task.isCompleted) getString(
                    context,
                    R.string.signin_claim,
                    currentLanguage
                ) else String.format(getString(context, R.string.signin_reward_points, currentLanguage), task.points)

                // White on the orange enabled button, grey on the grey disabled one.
                Text(
                    text = rewardPointText,
                    fontSize = 12.sp,
                    color = if (task.isCompleted) Color.White else Color(0xFF999999)
                )
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The format string receives currentCount then totalCount, in that order, e.g. 3 and 5;
        // String.format uses the default locale for number formatting.
        val progressText: String = String.format(getString(context, R.string.signin_progress, currentLanguage), task.currentCount, task.totalCount)
        Text(
            text = progressText,
            fontSize = 12.sp,
            color = Color(0xFF999999),
            modifier = Modifier
                .offset(y = (-8).dp),
        )

    }
}

/**
 * Entry screen: collects the view model's state, lets UiCallback build the list, draws the top bar
 * over it with a fade tied to scrolling, shows toasts for messages, and overlays the success
 * dialog while the state asks for it.
 */
@Composable
fun SignInScreen(
    signInViewModel: SignInViewModel = hiltViewModel(),
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // The raw State object is kept and passed to UiCallback, while state delegates to it for reads
    // in this function, so both follow the same flow.
    val uiState = signInViewModel.uiState.collectAsState()
    val state by uiState
    val listState = rememberLazyListState()

    // 计算顶部导航栏的背景色透明度
    val backgroundAlpha = if (listState.firstVisibleItemIndex == 0) {
        // Fades in over the first 200 px of scroll on the first item: an offset of 100 px gives
        // 0.5, and 200 px or any later item gives 1; above 0.5 the top bar switches to a dark
        // title and black back icon.
        listState.firstVisibleItemScrollOffset.toFloat() / 200f
    } else {
        1f
    }.coerceAtMost(1f)

    // A refused check-in or a claimed reward comes back as a message.
    LaunchedEffect(state.errorMessage) {
        // Keyed on the message value, so it re-runs only when the message changes; a null message
        // shows nothing, and the same text arriving twice in a row is not toasted again.
        state.errorMessage?.let { context.showToast(it) }
    }

    // Children later in this Box draw over earlier ones: list first, then top bar, then the
    // dialog.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The list fills the whole screen, so its first item scrolls beneath the top bar drawn
        // after it.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // UiCallback is built with the view model, context, collected state and 0, then
            // invoked with this LazyListScope as receiver to add the list items.
            UiCallback(signInViewModel, context, uiState, 0).invoke(this)
        }

        // 顶部导航栏
        CommonTopBar(
            title = getString(context, R.string.signin_title, state.currentLanguage),
            titleColor = if (backgroundAlpha > 0.5f) Color(0xFF333333) else Color.White,
            backIcon = if (backgroundAlpha > 0.5f) R.mipmap.ic_back_black else R.mipmap.ic_back_white,
            backgroundColor = Color.White.copy(alpha = backgroundAlpha),
            onBack = onBackClick
        )

        // 签到成功弹窗
        if (state.showSignInSuccess) {
            // Composed only while state.showSignInSuccess is true; its values come from
            // state.signInSuccessData, and closing calls dismissSignInSuccess on the view model.
            SignInSuccessDialog(
                onClose = { signInViewModel.dismissSignInSuccess() },
                experience = state.signInSuccessData.experience,
                points = state.signInSuccessData.points,
                daysUntilBonus = state.signInSuccessData.daysUntilBonus,
                currentLanguage = state.currentLanguage
            )
        }
    }
}

/**
 * Public entry to the private calendar, so other files can place it without seeing DateInfo.
 */
@Composable
fun showCalendarView(signInCalendarList: Set<Int>, group_id: Int, currentLanguage: Int) {
    // Passes all three arguments through unchanged.
    CalendarView(signInCalendarList, group_id,currentLanguage)
}

/**
 * Public entry to the private task row; arguments pass through unchanged.
 */
@Composable
fun showSignInTaskItem(task: TaskDataUi, currentLanguage: Int, onButtonClick: () -> Unit) {
    SignInTaskItem(task, currentLanguage, onButtonClick)
}
