package com.ixvera.globalchat.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** The fourth "certType" argument: a string that is "idcard" when the route leaves it out, as the other three. */
fun configureCertTypeArgumentFourth(builder: NavArgumentBuilder) {
    builder.type = NavType.StringType
    builder.defaultValue = "idcard"
}
