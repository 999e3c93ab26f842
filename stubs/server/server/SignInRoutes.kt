package server

import com.ixvera.globalchat.data.model.SignInItem
import com.ixvera.globalchat.data.model.SignInResponse
import com.ixvera.globalchat.data.model.SignInStatistics
import com.ixvera.globalchat.data.model.TaskItem
import com.ixvera.globalchat.data.model.TaskPageResponse
import java.time.LocalDate
import kotlinx.serialization.json.JsonElement

/** A check-in task (task/list): done after [days] check-ins in a row, its reward claimed once. */
class CheckInTask(val id: String, val title: String, val days: Int, val points: Int, val exp: Int)

/** SignInApi: the daily check-in, its calendar and statistics, and the check-in tasks. */
internal fun StandInServer.signInRoutes() {
    post("sign/signInRule/addSign") { checkIn(it) }
    post("sign/signInRule/signData") { ok(SignInStatistics(it.state.streak(it.account!!), it.account!!.gold.toInt(), it.account!!.points)) }
    get("sign/signInRule/getSignInRuleList") { calendar(it) }
    get("task/list") { tasks(it) }
    post("task/claimReward") { claimReward(it) }
}

/** One check-in a day for the caller, whom `userId` names: the rule id is the day (from getSignInRuleList), and only today's counts. */
private fun checkIn(c: Call): JsonElement {
    val a = c.account!!
    val s = c.state
    val today = s.today()
    if (c.str("userId") != a.id) return fail("User not found")
    if (c.str("signRuleId") != today.toString()) return fail("Check-in is only open for today")
    if (!a.checkIns.add(today)) return fail("You have already checked in today")
    a.points += s.checkInPoints
    s.pointsRecords += WalletRecord(a.id, "Daily check-in", "+", s.checkInPoints.toDouble(), a.points.toDouble(), s.now())
    return ok(SignInResponse(experience = s.checkInExperience, points = s.checkInPoints, gold = 0, continuousDays = s.streak(a)), "Checked in")
}

/** One entry a day from startTime to endTime (`yyyy-MM-dd`), status 1 for the days checked in. */
private fun calendar(c: Call): JsonElement {
    val a = c.account!!
    val s = c.state
    val start = c.str("startTime")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return fail("Invalid start time")
    val end = c.str("endTime")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: return fail("Invalid end time")
    if (end.isBefore(start) || start.plusDays(366).isBefore(end)) return fail("Invalid time range")
    val days = generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()
    return ok(days.mapIndexed { i, day ->
        SignInItem(id = day.toString(), dayTitle = day.dayOfMonth.toString(), toDayTime = day.toString(),
            status = if (day in a.checkIns) 1 else 0, points = s.checkInPoints, sort = i)
    })
}

/** state: 0 not done, 1 done and unclaimed, 2 claimed. */
private fun tasks(c: Call): JsonElement {
    val a = c.account!!
    val streak = c.state.streak(a)
    val records = c.state.checkInTasks.map { t ->
        val state = when {
            t.id in a.claimedTasks -> 2
            streak >= t.days -> 1
            else -> 0
        }
        TaskItem(id = t.id, title = t.title, exp = t.exp, points = t.points, signDay = minOf(streak, t.days), totalDay = t.days, state = state)
    }
    return ok(TaskPageResponse(total = records.size.toString(), records = records))
}

private fun claimReward(c: Call): JsonElement {
    val a = c.account!!
    val task = c.state.checkInTasks.firstOrNull { it.id == c.str("id") } ?: return fail("Task does not exist")
    if (task.id in a.claimedTasks) return fail("The reward has already been claimed")
    if (c.state.streak(a) < task.days) return fail("The task is not finished yet")
    a.claimedTasks += task.id
    a.points += task.points
    c.state.pointsRecords += WalletRecord(a.id, task.title, "+", task.points.toDouble(), a.points.toDouble(), c.state.now())
    return ok("${task.points} points claimed", "Claimed")
}
