/*
 * Seeds visits, likes and undone matches into the server, logs in, then opens each page by route
 * and checks both the page and the server. startOn waits for the home screen, so login has
 * finished before it navigates.
 */
package com.ixvera.globalchat

import com.ixvera.globalchat.start.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LikeRecord
import server.recordVisit

/**
 * Who viewed me, mutual likes with a search by nickname, unmatched users restored. The
 * entries to these pages are on other jobs' screens (messages, mine), so each test opens its page
 * through the app's NavHostController.
 */
@RunWith(RobolectricTestRunner::class)
class VisitorJobsTest : AppTestBase() {

    @Test
    fun aUserWhoOpenedMyProfileShowsInViewedMe() {
        val me = account("13800000140", "secret123")
        val bella = server.addUser("Bella", 2, "1998-03-02")
        // Records one visit from the other user to this account, which the page shows as a count
        // of 1.
        server.recordVisit(bella, me.id)
        startOn("13800000140", "visitor_list/viewed_me")
        assertShows("Viewed me")
        assertShows("Visited 1 times")
        assertFalse("a non-VIP sees who she is: ${app.texts()}", app.hasText("Bella"))
        // The unread visit is the Messages tab's new-visits badge.
        app.back()
        assertShows("Messages")
        app.tap("Messages")
        assertShows("1+")
        // A VIP sees who she is.
        synchronized(server.state) { me.vipUntil = server.state.now() + 86_400_000 }
        navigate("visitor_list/viewed_me")
        assertShows("Bella")
    }

    @Test
    fun aMutualLikeShowsAndASearchByNicknameFindsIt() {
        val me = account("13800000141", "secret123")
        listOf(server.addUser("Cara", 2, "1997-01-01"), server.addUser("Dina", 2, "1996-02-02")).forEach {
            // Liking in both directions makes each of the two users a mutual like.
            server.like(me.id, it)
            server.like(it, me.id)
        }
        startOn("13800000141", "mutual_like")
        assertShows("Cara")
        assertShows("Dina")
        // The lowercase query still finds the capitalised nickname, so the search matches
        // regardless of case.
        app.type("Search by nickname", "car")
        assertTrue("only Cara: ${app.texts()}", app.waitUntil { app.hasText("Cara") && !app.hasText("Dina") })
    }

    @Test
    fun aSearchWithNoHitShowsTheEmptyView() {
        val me = account("13800000142", "secret123")
        val ella = server.addUser("Ella", 2, "1995-05-05")
        server.like(me.id, ella)
        server.like(ella, me.id)
        startOn("13800000142", "mutual_like")
        assertShows("Ella")
        app.type("Search by nickname", "Zed")
        // A query that matches nobody shows the empty view's text.
        assertShows("No mutual likes")
    }

    @Test
    fun anUnmatchedUserIsRestored() {
        val me = account("13800000143", "secret123")
        val fay = server.addUser("Fay", 2, "1994-04-04")
        // Only the other user's like goes through like; this account's like is added by hand
        // below, together with the release.
        server.like(fay, me.id)
        // I liked Fay, then undid the match by disliking her.
        synchronized(server.state) {
            server.state.likes += LikeRecord(me.id, fay, "2")
            server.state.releases += "${me.id}:$fay"
        }
        startOn("13800000143", "mutual_like")
        // With the release recorded, the pair no longer shows as a mutual like.
        assertShows("No mutual likes")
        app.tap("Unmatched users")
        assertShows("Fay")
        app.tap("Restore")
        // Restore is checked on the server through isMatch, then on screen by the row
        // disappearing.
        assertTrue("match restored", app.waitUntil { server.isMatch(me.id, fay) })
        assertTrue("off the list: ${app.texts()}", app.waitUntil { !app.hasText("Fay") })
    }

    private fun startOn(phone: String, route: String) {
        app = AppDriver().launch()
        logIn(phone, "secret123")
        assertShows("Home", 10_000)
        navigate(route)
    }
}
