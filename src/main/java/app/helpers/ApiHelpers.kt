/*
 * Implements three callbacks in one class (an extractor factory, a ListenerSet event and a Guava
 * Function), with behaviour picked by the variant each constructor sets. It also carries a
 * companion of unrelated static helpers. These helpers check a service interface before asking
 * Retrofit for a proxy, join strings for logging, and build BillingResult values. Others record a
 * Dp inspector property, set a Compose node's modifier, and append straight segments to a
 * PathBuilder. The only instance state is variant, which createExtractors reads; the helpers share
 * no state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.helpers

import android.util.Log as AndroidLog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.ts.Ac3Extractor
import com.android.billingclient.api.BillingResult
import com.google.common.base.Function
import com.tencent.mm.opensdk.utils.Log
import java.util.ArrayDeque
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import retrofit2.Retrofit
import util.Logger

class ApiHelpers : ExtractorsFactory, ListenerSet.Event<Any>, Function<Any?, Any?> {
    @JvmField
    val variant: Int

    constructor() {
        variant = 20
    }

    constructor(eventInfo: AnalyticsListener.EventTime, index: Int) {
        variant = 15
    }

    constructor(eventInfo: AnalyticsListener.EventTime, value: Any?, variant: Int) {
        this.variant = variant
    }

    constructor(eventInfo: AnalyticsListener.EventTime, flag: Boolean) {
        variant = 18
    }

    override fun apply(o: Any?): Any? {
        // Any other argument fails this cast with ClassCastException before trackGroups is read.
        val holder = o as MediaPeriod
        val sourceInfo = holder.trackGroups
        // o must be a prepared MediaPeriod. The result lists the type of each of its track groups.
        return sourceInfo.trackTypes
    }

    override fun createExtractors(): Array<Extractor> {
        return when (variant) {
            // Only variant 0 gets AmrExtractor, and every other variant gets Ac3Extractor.
            0 -> arrayOf<Extractor>(AmrExtractor())
            else -> arrayOf<Extractor>(Ac3Extractor())
        }
    }

    override fun invoke(o: Any) {
        // Every variant only requires an AnalyticsListener
        o as AnalyticsListener
    }

    companion object {
        @JvmStatic
        fun createApiProxy(client: Retrofit, paramName: String, service: Class<*>, expression: String): Any {
            // Throws a NullPointerException whose message names paramName when client is null,
            // before any reflection runs.
            Intrinsics.checkNotNullParameter(client, paramName)
            if (!service.isInterface) {
                throw IllegalArgumentException("API declarations must be interfaces.")
            } else {
                // Breadth-first walk over service and every interface it extends, directly or
                // through other interfaces; an interface reachable by two paths is queued and
                // checked twice, which gives the same outcome.
                val arrayDeque = ArrayDeque<Class<*>>(1)
                arrayDeque.add(service)
                while (!arrayDeque.isEmpty()) {
                    val cls = arrayDeque.removeFirst()
                    // Any generic type on the walk rejects the whole service: if Api extends
                    // Base<T>, the message reads "Type parameters are unsupported on Base which is
                    // an interface of Api" with fully qualified names, and the suffix is left off
                    // when service itself is generic.
                    if (cls.typeParameters.isNotEmpty()) {
                        val sb = StringBuilder("Type parameters are unsupported on ")
                        sb.append(cls.name)
                        if (cls != service) {
                            sb.append(" which is an interface of ")
                            sb.append(service.name)
                        }
                        throw IllegalArgumentException(sb.toString())
                    }
                    Collections.addAll(arrayDeque, *cls.interfaces)
                }
                // Reached only after every interface passed the check; the following null check
                // throws with expression in its message if Retrofit returned null.
                val proxy: Any = client.create(service)
                Intrinsics.checkNotNullExpressionValue(proxy, expression)
                return proxy
            }
        }

        @JvmStatic
        fun logError(errors: String, msg: String?, tag: String) {
            // A null msg is appended as the text "null".
            AndroidLog.e(tag, "$errors$msg")
        }

        @JvmStatic
        fun Int.concatIntAndStrings(errors: String, sb: String?): String = "$errors$this$sb"

        @JvmStatic
        fun addDpProperty(
            value: Float,
            previousValue: ValueElementSequence,
            name: String,
            inspectorInfo: InspectorInfo
        ): ValueElementSequence {
            // Stores Dp(value) under name in previousValue, yet returns inspectorInfo's own
            // properties sequence, which is a different object unless the caller passed that same
            // one.
            previousValue[name] = Dp(value)
            return inspectorInfo.properties
        }

        @JvmStatic
        fun buildHorizontalPath(x: Float, y: Float, x2: Float): PathBuilder {
            // Starts a new path at (x, y) and draws one segment x2 to the right, so x=1, y=2, x2=3
            // ends at (4, 2).
            return PathBuilder().also { it.moveTo(x, y) }.also { it.horizontalLineToRelative(x2) }
        }

        @JvmStatic
        fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
            return run {
                val builder = BillingResult.newBuilder()
                builder.setResponseCode(responseCode)
                builder.setDebugMessage(debugMessage)
                builder.build()
            }
        }

        @JvmStatic
        fun updateModifierState(companion: ComposeUiNode.Companion, composer: Composer, newModifier: Modifier
            , state: State<Any?>) : Any?{
            // Applies newModifier to the node being composed through its SetModifier setter; the
            // state is read only after that.
            Updater<ComposeUiNode>(composer).set(newModifier, companion.SetModifier)
            return state.value
        }

        @JvmStatic
        fun substringTrimmed(startIndexDiff: Int, startIndex: Int, origin: String?): String = run {
            // Keeps origin from startIndex up to startIndexDiff characters short of its end:
            // "abcdef" with startIndex 1 and startIndexDiff 2 gives "bcd". A null origin throws
            // NullPointerException, and a start past the computed end throws
            // StringIndexOutOfBoundsException.
            origin!!.substring(startIndex, origin.length - startIndexDiff)
        }

        @JvmStatic
        fun buildLinePath(path: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) = path.run {
            lineTo(x1, y1)
            horizontalLineTo(x2)
            verticalLineToRelative(y2)
            close()
            nodes
        }

        @JvmStatic
        fun PathBuilder.buildVerticalPath(x1: Float, y1: Float, x2: Float): Unit = run{
            verticalLineTo(x1)
            horizontalLineTo(y1)
            verticalLineTo(x2)
            close()
        }

        @JvmStatic
        fun PathBuilder.buildRelativeVerticalPath(x: Float, y1: Float, y2: Float, x2: Float): Unit = run{
            verticalLineToRelative(x)
            horizontalLineTo(y1)
            verticalLineToRelative(y2)
            horizontalLineTo(x2)
        }

        @JvmStatic
        fun logException(e: Exception, sb: StringBuilder, tag: String) {
            // Mutates the caller's builder: the exception message, or "null" when it has none,
            // stays appended after the call.
            sb.append(e.message)
            // Goes through the separately imported Log class, not the AndroidLog alias used by
            // logError.
            Log.e(tag, "$sb")
        }

        @JvmStatic
        fun PathBuilder.buildRelativeLinePath(x1: Float, y1: Float, x2: Float): Unit = run{
            lineToRelative(x1, y1)
            verticalLineTo(x2)
            close()
        }

        @JvmStatic
        fun PathBuilder.buildRelativeCurvePath(x1: Float, y1: Float, x2: Float, y2: Float): Unit = run{
            lineToRelative(x1, y1)
            verticalLineToRelative(x2)
            horizontalLineToRelative(y2)
        }

        @JvmStatic
        fun logMessage(key: String, value: String, sb: String?): Unit = Logger.log(sb, "$key$value")

        @JvmStatic
        fun PathBuilder.buildRelativeHorizontalPath(x1: Float, x2: Float, y2: Float): Unit = run{
            horizontalLineToRelative(x1)
            lineToRelative(x2, y2)
            close()
        }

        @JvmStatic
        fun PathBuilder.buildMixedPath(x1: Float, y1: Float, y2: Float, x2: Float): Unit = run{
            lineTo(x1, y1)
            verticalLineTo(y2)
            horizontalLineToRelative(x2)
        }

        @JvmStatic
        fun PathBuilder.buildRelativeMixedPath(x1: Float, y1: Float, x2: Float, y2: Float): Unit = run{
            horizontalLineToRelative(x1)
            verticalLineToRelative(y1)
            lineTo(x2, y2)
        }

        @JvmStatic
        fun concatTwo(startText: String, extensions: String?): String = "$startText$extensions"

        @JvmStatic
        fun concatFive(
            startValueString: String,
            valueString: String?,
            middleE: String?,
            nullString: String?,
            endString: String?
        ): String = "$startValueString$valueString$middleE$nullString$endString"

        @JvmStatic
        fun appendLongAndString(uptime: Long, finishTime: String?, sb: StringBuilder?): String = run {
            // sb must be non-null and is modified in place; the result is its whole contents, so a
            // builder holding "t=" with 100 and "ms" yields "t=100ms".
            sb!!.append(uptime).append(finishTime)
            sb.toString()
        }

        @JvmStatic
        fun StringBuilder.appendIntAndChar(
            getOrNull: Int,
            errorMsg: Char
        ): String = run {
            // Same pattern on the receiver: existing text is kept and included in the returned
            // string.
            this.append(getOrNull).append(errorMsg)
            this.toString()
        }
    }
}
