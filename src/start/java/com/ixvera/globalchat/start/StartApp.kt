package com.ixvera.globalchat.start

import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import server.StandInServer

/**
 * Robolectric's runner with native graphics (for screenshots) where its native library exists,
 * Linux x86_64; elsewhere the start writes the screen's texts only.
 */
class StartRunner(type: Class<*>) : RobolectricTestRunner(chooseGraphics(type)) {
    companion object {
        /**
         * Computed once when the class loads; other systems get false.
         */
        val nativeGraphics: Boolean =
            System.getProperty("os.name").orEmpty().startsWith("Linux") &&
                System.getProperty("os.arch") in setOf("amd64", "x86_64")

        /**
         * Runs while the constructor argument is evaluated, so the property is set before
         * Robolectric's runner reads its configuration. The class itself passes through unchanged.
         */
        private fun chooseGraphics(type: Class<*>): Class<*> {
            if (nativeGraphics) System.setProperty("robolectric.graphicsMode", "NATIVE")
            return type
        }
    }
}

/**
 * The start command: runs the stand-in server and the real GlobalChatApp and MainActivity under
 * Robolectric, then the user actions of the file named by `-Dstart.actions` (README: "Start"),
 * writing after each step the screen's texts to the console (and to target/start/screens.txt) and
 * a screenshot to target/start/step-NN.png. Not a test: plain `mvn test` leaves it out.
 */
@RunWith(StartRunner::class)
class StartApp {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Must run before the test builds the app, because the app reads the server address at
            // that point.
            server = AppDriver.startServer()
            println("[start] stand-in server at ${server.baseUrl}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private val out = File("target/start")
    /**
     * Everything printed for each step, written to screens.txt at the end.
     */
    private val log = StringBuilder()

    @Test
    fun run() {
        out.mkdirs()
        // -Dstart.log=true: the app's Android log on the console too.
        if (System.getProperty("start.log") == "true") ShadowLog.stream = System.out
        // Removes the step images of an earlier run, which would otherwise outlive a shorter run.
        out.listFiles { f -> f.name.startsWith("step-") }?.forEach { it.delete() }
        // Without the property, or with a blank one, the list is empty and only the start screen
        // is shown. Lines are trimmed, and blank or # lines are skipped.
        val actions = System.getProperty("start.actions")?.takeIf { it.isNotBlank() }
            ?.let { File(it).readLines() }.orEmpty()
            .map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
        val app = AppDriver().launch()
        try {
            // Gives the app three seconds to start up before the first screen.
            app.advance(3_000)
            show(app, 0, "start")
            actions.forEachIndexed { i, line ->
                try {
                    // A failed step is logged under its 1-based number, and its screen is still
                    // shown.
                    perform(app, line)
                } catch (e: Exception) {
                    println("[start] step ${i + 1} failed: ${e.message}")
                    log.append("step ${i + 1} failed: ${e.message}\n")
                }
                show(app, i + 1, line)
            }
        } finally {
            // Written even when the run throws.
            File(out, "screens.txt").writeText(log.toString())
            app.close()
        }
    }

    /** One line of the actions file (README: "Start"). */
    private fun perform(app: AppDriver, line: String) {
        // "type Phone = 12345" gives the word "type" and the rest "Phone = 12345", which type
        // splits at '=' into label "Phone" and value "12345". A line without a space has an empty
        // rest.
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        // Action words are case-insensitive. touch needs two numbers, and fewer throws and fails
        // the step. hold defaults to 1000 ms. scroll alone scrolls every list down, while scroll
        // with a text but no number moves one item.
        when (word.lowercase()) {
            "tap" -> app.tap(rest)
            "button" -> app.tapButton(rest)
            "touch" -> rest.split(' ').filter { it.isNotEmpty() }.let { (x, y) -> app.touchAt(x.toFloat(), y.toFloat()) }
            "hold" -> app.hold(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim().ifEmpty { "1000" }.toLong())
            "scroll" -> if (rest.isEmpty()) app.scrollDown()
                else app.scroll(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim().toFloatOrNull())
            "type" -> app.type(rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim())
            "code" -> {
                val target = rest.substringAfter('=', "").trim()
                val code = server.lastCode(target) ?: error("the stand-in server sent no code to $target")
                app.type(rest.substringBefore('=').trim(), code)
            }
            "back" -> app.back()
            "wait" -> app.advance(rest.toLong())
            "grant" -> app.grant()
            "pick" -> app.pick(File(rest))
            "crop" -> app.crop()
            "notification" -> app.tapNotification()
            else -> error("unknown action \"$line\"")
        }
        // Every action is followed by 1.5 seconds for its effects.
        app.advance(1_500)
    }

    private fun show(app: AppDriver, step: Int, action: String) {
        val header = "--- step $step: $action ---"
        // Lists the driver's texts, then the toast, notifications and any open system page, each
        // with its tag.
        val texts = app.texts().toMutableList()
        app.toast()?.let { texts += "[toast] $it" }
        app.notifications().forEach { texts += "[notification] $it" }
        app.systemPage()?.let { texts += "[system] $it" }
        println(header)
        texts.forEach { println("  $it") }
        log.append(header).append('\n')
        texts.forEach { log.append("  ").append(it).append('\n') }
        if (StartRunner.nativeGraphics) {
            // Step numbers use two digits, so step 3 is step-03.png.
            val file = File(out, "step-%02d.png".format(step))
            try {
                if (app.screenshot(file)) println("  (screenshot ${file.path})")
            } catch (e: Throwable) {
                println("  (no screenshot: $e)")
            }
        }
    }
}
