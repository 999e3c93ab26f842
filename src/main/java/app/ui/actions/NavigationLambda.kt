/*
 * Packs several navigation and serialization callbacks into one function object, with the behavior
 * chosen by the constructor's kind. invoke casts its argument to the type that kind expects and
 * calls the matching overload, so an argument of the wrong type throws ClassCastException. Kind 4
 * returns configureCertTypeArgumentFourth's result, kind 11 returns a WeldeLia's postId, and every
 * other kind returns Unit.
 */
package app.ui.actions

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import com.ixvera.globalchat.data.model.WeldeLia
import com.ixvera.globalchat.feature.certification.ui.CertificationNavigationLambda
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.navigation.configureCertTypeArgumentFourth

class NavigationLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> invoke(p1 as String)
            1 -> invoke(p1 as ClassSerialDescriptorBuilder)
            2 -> invoke(p1 as String)
            3 -> invoke(p1 as Int)
            4 -> return configureCertTypeArgumentFourth(p1 as NavArgumentBuilder)
            5 -> invokeWithDefault(p1 as NavArgumentBuilder)
            6 -> invoke(p1 as NavArgumentBuilder)
            7 -> invoke(p1 as PopUpToBuilder)
            8 -> invoke(p1 as PopUpToBuilder)
            9 -> invoke(p1 as PopUpToBuilder)
            10 -> invoke(p1 as NavOptionsBuilder)
            11 -> return (p1 as WeldeLia).postId
            else -> invoke(p1 as String)
        }
        return Unit
    }

    private fun invoke(navOptions: NavOptionsBuilder) {
        // Pops back to the certification route, with the pop configured by
        // CertificationNavigationLambda(16); launchSingleTop avoids stacking a duplicate copy of
        // the destination.
        navOptions.popUpTo(AppRoutes.Certification.route, CertificationNavigationLambda(16) as PopUpToBuilder.() -> Unit)
        navOptions.launchSingleTop = true
    }

    private fun invoke(popUpTo: PopUpToBuilder) {
        // Shared by kinds 7, 8 and 9: the popUpTo target itself is removed as well.
        popUpTo.inclusive = true
    }

    private fun invoke(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
    }

    private fun invokeWithDefault(argument: NavArgumentBuilder) {
        argument.type = NavType.StringType
        // Kind 5 makes the string argument optional, so "phone" is used when the route leaves it
        // out.
        argument.defaultValue = "phone"
    }

    private fun invoke(it: Int) {
    }

    private fun invoke(it: String) {
    }

    private fun invoke(it: ClassSerialDescriptorBuilder) {
    }
}
