/*
 * Base of every route object: it carries only the pattern string, and subclasses add builders. The
 * info input route lives here, and AppRoutes exposes it again under its own name.
 */
package com.ixvera.globalchat.navigation

/**
 * A destination of the NavHost: [route] is the pattern it is registered under, with `{name}` for
 * each argument.
 */
open class NavRoute(val route: String) {

    object CertificationInfoInput : NavRoute("certification_info_input/{certType}") {
        fun createRoute(certType: String): String = "certification_info_input/$certType"
    }
}
