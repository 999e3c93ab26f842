/*
 * Collects the app's navigation routes in one object. Each route object extends NavRoute with a
 * pattern whose `{name}` parts are arguments, and some add builders that fill those parts in. Most
 * vals further down are aliases that point at the same objects under the names the screens'
 * navigators use, so one pattern can have several names. The RouteEntry vals at the end wrap route
 * objects for the NavHost, which matches a built path against the registered pattern, so a
 * builder's fixed text must stay equal to its pattern. Chat patterns come from the top-level
 * ChatRoutes, and the info input pattern comes from NavRoute.
 */
package com.ixvera.globalchat.navigation

import java.net.URLEncoder

/**
 * The app's routes. Each `*_ROUTES` constant is what the NavHost registers (its [RouteEntry.destination]
 * is the pattern); the named objects are the same routes as the screens navigate to them, with a
 * builder where the route takes arguments.
 */
object AppRoutes {

    /** One NavHost registration. */
    class RouteEntry(val destination: NavRoute)

    // ---- Start and sign-in ----
    object Login : NavRoute("login")
    /**
     * The same "main_tabs" string is written again in MainRoutes and in its Home constant, so
     * renaming this route means changing all three places.
     */
    object Home : NavRoute("main_tabs")
    /**
     * accountType is a required path segment, so "register" alone, without a type, does not match
     * this pattern.
     */
    object Register : NavRoute("register/{accountType}")
    object ForgotPassword : NavRoute("forgot_password/{accountType}")
    /**
     * tempToken fills one path segment, so a token that contains a slash would split the path and
     * fail to match unless it is encoded first.
     */
    object BindPhone : NavRoute("bind_phone/{tempToken}")
    object SignIn : NavRoute("sign_in")

    /** The in-app web page; the page URL goes URL-encoded into the path. */
    object WebPageRoutes : NavRoute("web_view/{url}") {
        fun webPage(url: String): String = "web_view/" + URLEncoder.encode(url, "UTF-8")
    }
    /**
     * Shares WebPageRoutes' pattern and forwards to its builder, so both names produce identical
     * paths; only WebPageRoutes is wrapped in a RouteEntry below.
     */
    object WebViewRoute : NavRoute(WebPageRoutes.route) {
        fun route(url: String): String = WebPageRoutes.webPage(url)
    }

    // ---- Profile completion ----
    object ImproveBasicInfo : NavRoute("improve_basic_info")
    object ImproveAvatar : NavRoute("improve_avatar")
    object ImproveVoice : NavRoute("improve_voice")
    object ImproveIntro : NavRoute("improve_intro")

    // ---- Profile ----
    object EditProfile : NavRoute("edit_profile")
    object EditBasicInfo : NavRoute("edit_basic_info")

    /** Another user's profile. */
    object UserProfileRoutes : NavRoute("user_profile/{userId}") {
        /**
         * The id is inserted as given, so route("42") gives user_profile/42.
         */
        fun route(userId: String): String = "user_profile/$userId"
    }

    // ---- Chat ----
    object ChatRoute : NavRoute(com.ixvera.globalchat.navigation.ChatRoutes.route)

    /** Chat opened from a profile or a post: no avatar in the route. */
    object ChatRoutes2 : NavRoute(com.ixvera.globalchat.navigation.ChatRoutes.route) {
        /**
         * The fully qualified name reaches the top-level ChatRoutes object, not this object's
         * ChatRoutes property. route and createRoute return the same path with the avatar left at
         * its empty default, so route("7", "Ann Lee") gives chat/7?userName=Ann+Lee&avatar=.
         */
        fun route(userId: String, userNickname: String): String =
            com.ixvera.globalchat.navigation.ChatRoutes.chatRoute(userId, userNickname)
        fun createRoute(userId: String, userNickname: String): String =
            com.ixvera.globalchat.navigation.ChatRoutes.chatRoute(userId, userNickname)
    }

    // ---- Certification ----
    object Certification : NavRoute("certification")
    object CertificationTypeSelect : NavRoute("certification_type_select")
    object CertificationPhotoUpload : NavRoute("certification_photo_upload/{certType}")
    /**
     * A val rather than an object, pointing at NavRoute.CertificationInfoInput, so its createRoute
     * builder is also reached through AppRoutes and the input screen has just one pattern.
     */
    val CertificationInfoInput = NavRoute.CertificationInfoInput
    object CertificationReview : NavRoute("certification_review/{certType}")
    object CertificationReviewManual : NavRoute("certification_review_manual/{certType}")

    // ---- Wallet, points, VIP ----
    object Wallet : NavRoute("wallet")
    object MyGold : NavRoute("gold_shop")
    object Points : NavRoute("points")
    object PointsDetail : NavRoute("points_detail")
    /**
     * Both point counts are required path segments, in the order withdrawable, then frozen.
     */
    object PointsMall : NavRoute("points_mall/{withdrawablePoints}/{frozenPoints}")
    object GoldDetail : NavRoute("gold_detail")
    object OpenVip : NavRoute("open_vip")
    object RenewVip : NavRoute("renew_vip/{endTime}")

    /** Alipay payment of a gold pack (type "gold") or a VIP plan. */
    object Alipayment : NavRoute("alipayment/{goldTypeId}/{payMoney}?type={type}")
    /**
     * Reuses Alipayment's pattern. goldTypeId and payMoney are required path segments, while type
     * is a query argument, so a path without ?type= still matches.
     */
    object PaymentRoutes : NavRoute(Alipayment.route) {
        /**
         * payMoney becomes text through Double's toString. route("3", 6.0, "gold") gives
         * alipayment/3/6.0?type=gold, so whole amounts carry .0, and amounts of ten million or
         * more appear in exponent form, such as 1.0E7. goldTypeId and type go in unencoded.
         */
        fun route(goldTypeId: String, payMoney: Double, type: String): String =
            "alipayment/$goldTypeId/$payMoney?type=$type"
    }

    // ---- Settings and support ----
    object Settings : NavRoute("settings")
    object SettingsDetail : NavRoute("settings_detail")
    object AboutUs : NavRoute("about_us")
    object CertInfo : NavRoute("cert_info")
    object BlackList : NavRoute("black_list")
    object TeenMode : NavRoute("teen_mode")
    object TeenModeAgreement : NavRoute("teen_mode_agreement")
    object CancelAccount : NavRoute("cancel_account")
    object HelpCenterList : NavRoute("help_center")
    object HelpDetail : NavRoute("help_detail/{helpId}")
    object ChangePasswordMethod : NavRoute("change_password_method")
    object ChangePasswordByEmail : NavRoute("change_password")
    object ChangePasswordByPhone : NavRoute("change_password_by_phone")
    object VerifyCurrentPhone : NavRoute("verify_current_phone")
    object VerifyPayPasswordPhone : NavRoute("verify_pay_password_phone")
    object ChangePhone : NavRoute("change_phone")
    object ChangeEmail : NavRoute("change_email")
    object ChangePayPassword : NavRoute("change_pay_password")
    object InfoSettings : NavRoute("info_settings")
    object ChatSettings : NavRoute("chat_settings")
    object Feedback : NavRoute("feedback")
    object FeedbackRecords : NavRoute("feedback_records")
    object CustomerService : NavRoute("customer_service")
    object Support : NavRoute("support")
    object Report : NavRoute("report/{userId}/{userNickname}")

    // ---- Messages and matches ----
    object VisitorList : NavRoute("visitor_list/{type}")
    object SystemMessage : NavRoute("system_message")
    object InteractiveMessage : NavRoute("interactive_message")
    object MutualLike : NavRoute("mutual_like")
    /** The home list's filter; it hands the applied FilterOptions back to home (PostNavigator). */
    object Filter : NavRoute("filter")
    object Unmatch : NavRoute("unmatch")

    // ---- Voice square ----
    /** The signed-in user's own voice posts. */
    object NewWeldeLia : NavRoute("voice_post")
    /**
     * Differs from NewWeldeLia only by the extra segment: voice_post matches the own list and
     * voice_post/abc matches this one, so both patterns can be registered side by side.
     */
    object UserWeldeLia : NavRoute("voice_post/{othUserId}")
    /**
     * postId is required in the path, while shouldFocusInput is a query argument and may be left
     * out.
     */
    object VoiceDetail : NavRoute("voice_post_detail/{postId}?shouldFocusInput={shouldFocusInput}")
    object CommentList : NavRoute("comment_list/{postId}")
    object VoiceSquare : NavRoute("voice_square")

    // ---- Names that the screens' navigators use for the routes above ----
    /** The Home route as a popUpTo target. */
    object MainRoutes : NavRoute("main_tabs") {
        // A const String equal to the Home route, for callers that pass a plain string rather than
        // a NavRoute; it must stay equal to Home's "main_tabs".
        const val Home = "main_tabs"
    }

    /** Where a sign-in or sign-up goes when the profile still needs completing. */
    val DestinationRoute = ImproveBasicInfo

    /** Where a sign-in or sign-up goes when the profile is complete. */
    val AlternateRoute = Home

    /** The edit-profile entry whose saved state EditBasicInfo's "refresh_basic_info" flag reaches. */
    val RouteConstants = EditProfile

    /** Where a voice-post link without a post id goes: the own posts. */
    val RouteConstants4 = NewWeldeLia

    /** Home from the points mall and the menu. */
    val HomeRoute = Home

    /** Home, opened with the profile-completion screens popped (ImproveIntro's next step). */
    val ModalRoute = Home

    // The profile-completion chain: basic info, then avatar (MallRoute), voice (PhoneBindRoute)
    // and intro (HelpRoute).
    val MallRoute = ImproveAvatar
    val PhoneBindRoute = ImproveVoice
    val HelpRoute = ImproveIntro

    /** After the current phone is verified: the new phone. */
    val MyPostsRoute = ChangePhone

    /** After the phone is verified for the pay password: the new pay password. */
    val CommentsRoute = ChangePayPassword

    /** Account security, where a changed pay password returns to. */
    val ExploreRoute = SettingsDetail

    // The settings rows in the order of SettingsRoute's navigators: info permission (InviteRoute),
    // chat (TopicRoute) and, last, cancelling the account (MenuRoute).
    val InviteRoute = InfoSettings
    val TopicRoute = ChatSettings
    val MenuRoute = CancelAccount

    /** Where logging out (or a changed phone) lands, the back stack cleared by the caller. */
    val SettingsRoute = Login

    /** The VIP purchase, from the renewal screen (GiftRoute) and the visitor list (HistoryRoute). */
    val GiftRoute = OpenVip
    val HistoryRoute = OpenVip

    // Account security's rows: password (ProfileRoute), phone (OrderRoute), pay password
    // (ReportRoute); each verify step then goes on to its change screen.
    val ProfileRoute = ChangePasswordMethod
    val OrderRoute = VerifyCurrentPhone
    val ReportRoute = VerifyPayPasswordPhone

    /** About us' contact row. */
    val WalletRoute = CustomerService

    /** The settings rows for teen mode (ServiceRoute) and help and feedback (AccountRoute). */
    val ServiceRoute = TeenMode
    val AccountRoute = HelpCenterList

    // These follow their names alone; no caller shows more.
    val FeedbackRoute = Feedback
    val BlacklistRoute = BlackList
    val ContactUs = CustomerService
    val ChangePwdRoute = ChangePasswordMethod
    val ChatRoutes = com.ixvera.globalchat.navigation.ChatRoutes
    val Transactions = GoldDetail
    val AgreementRoute = TeenModeAgreement

    /** The photo upload step of a certificate type. */
    object CertificationTypeRoute : NavRoute(CertificationPhotoUpload.route) {
        /**
         * Fills the type in unencoded, so route("idcard") gives certification_photo_upload/idcard,
         * which matches the pattern that CertificationPhotoUpload registers.
         */
        fun route(certType: String): String = "certification_photo_upload/$certType"
    }

    /** The comment list of one post. */
    object Detail : NavRoute(CommentList.route) {
        /**
         * createRoute("9") gives comment_list/9, the same path that UserProfileOtherDestination
         * builds by hand for a comment click.
         */
        fun createRoute(postId: String): String = "comment_list/$postId"
    }

    // ---- NavHost registrations ----
    val LOGIN_ROUTES = RouteEntry(Login)
    /**
     * Each entry only wraps a route object, and the registered pattern is the wrapped object's
     * route, whatever the constant is called.
     */
    val BIND_PHONE_ROUTES = RouteEntry(BindPhone)
    val HOME_ROUTES = RouteEntry(Home)
    val FILTER_ROUTES = RouteEntry(Filter)
    val REGISTER_ROUTES = RouteEntry(Register)
    val FORGOT_PASSWORD_ROUTES = RouteEntry(ForgotPassword)
    val WEB_VIEW_ROUTES = RouteEntry(WebPageRoutes)
    val CHAT_ROUTES = RouteEntry(ChatRoute)
    val CERTIFICATION_TYPE_SELECT_ROUTES = RouteEntry(CertificationTypeSelect)
    val CERTIFICATION_PHOTO_UPLOAD_ROUTES = RouteEntry(CertificationPhotoUpload)
    val CERTIFICATION_INFO_INPUT_ROUTES = RouteEntry(CertificationInfoInput)
    val CERTIFICATION_REVIEW_ROUTES = RouteEntry(CertificationReview)
    val CERTIFICATION_REVIEW_MANUAL_ROUTES = RouteEntry(CertificationReviewManual)
    val INFO_ROUTES = RouteEntry(Support)
    val FORGOT_ROUTES = RouteEntry(SignIn)
    val PROFILE_ROUTES = RouteEntry(EditProfile)
    val EDIT_BASIC_INFO_ROUTES = RouteEntry(EditBasicInfo)
    val CUSTOMER_SERVICE_ROUTES = RouteEntry(CustomerService)
    val IMPROVE_BASIC_INFO_ROUTES = RouteEntry(ImproveBasicInfo)
    val IMPROVE_AVATAR_ROUTES = RouteEntry(ImproveAvatar)
    val IMPROVE_VOICE_ROUTES = RouteEntry(ImproveVoice)
    val IMPROVE_INTRO_ROUTES = RouteEntry(ImproveIntro)
    val WALLET_ROUTES = RouteEntry(Wallet)
    val MY_GOLD_ROUTES = RouteEntry(MyGold)
    val POINTS_ROUTES = RouteEntry(Points)
    val POINTS_DETAIL_ROUTES = RouteEntry(PointsDetail)
    val POINTS_MALL_ROUTES = RouteEntry(PointsMall)
    val GOLD_DETAIL_ROUTES = RouteEntry(GoldDetail)
    val OPEN_VIP_ROUTES = RouteEntry(OpenVip)
    val RENEW_VIP_ROUTES = RouteEntry(RenewVip)
    val SETTINGS_ROUTES = RouteEntry(Settings)
    val ABOUT_US_ROUTES = RouteEntry(AboutUs)
    val CERT_INFO_ROUTES = RouteEntry(CertInfo)
    val BLACK_LIST_ROUTES = RouteEntry(BlackList)
    val TEEN_MODE_ROUTES = RouteEntry(TeenMode)
    val TEEN_MODE_AGREEMENT_ROUTES = RouteEntry(TeenModeAgreement)
    val SETTINGS_DETAIL_ROUTES = RouteEntry(SettingsDetail)
    /** The slot after account security: the account cancellation (CancelAccountDestination). */
    val HELP_CENTER_ROUTES = RouteEntry(CancelAccount)
    val CHANGE_PASSWORD_METHOD_ROUTES = RouteEntry(ChangePasswordMethod)
    val CHANGE_PASSWORD_ROUTES = RouteEntry(ChangePasswordByEmail)
    val CHANGE_PASSWORD_BY_PHONE_ROUTES = RouteEntry(ChangePasswordByPhone)
    val VERIFY_CURRENT_PHONE_ROUTES = RouteEntry(VerifyCurrentPhone)
    val VERIFY_PAY_PASSWORD_ROUTES = RouteEntry(VerifyPayPasswordPhone)
    val CHANGE_PHONE_ROUTES = RouteEntry(ChangePhone)
    val CHANGE_EMAIL_ROUTES = RouteEntry(ChangeEmail)
    val CHANGE_PAY_PASSWORD_ROUTES = RouteEntry(ChangePayPassword)
    val INFO_SETTINGS_ROUTES = RouteEntry(InfoSettings)
    val CHAT_SETTINGS_ROUTES = RouteEntry(ChatSettings)
    val FEEDBACK_SCREEN_ROUTES = RouteEntry(Feedback)
    val FEEDBACK_RECORD_ROUTES = RouteEntry(FeedbackRecords)
    val REPORT_ROUTES = RouteEntry(Report)
    /**
     * Registers help_center, the route that HelpCenterList and its AccountRoute alias lead to.
     */
    val HELP_CENTER_ROUTES2 = RouteEntry(HelpCenterList)
    val HELP_DETAIL_ROUTES = RouteEntry(HelpDetail)
    val VISITOR_LIST_ROUTES = RouteEntry(VisitorList)
    val USER_PROFILE_ROUTES = RouteEntry(UserProfileRoutes)
    val SYSTEM_MESSAGE_ROUTES = RouteEntry(SystemMessage)
    val CERTIFICATION_ROUTES = RouteEntry(InteractiveMessage)
    val MUTUAL_LIKE_ROUTES = RouteEntry(MutualLike)
    val UNMATCH_ROUTES = RouteEntry(Unmatch)
    val VOICE_POST_ROUTES = RouteEntry(NewWeldeLia)
    val USER_PROFILE_OTHER_ROUTES = RouteEntry(UserWeldeLia)
    val VOICE_ROUTES = RouteEntry(VoiceDetail)
    val POST_DETAIL_ROUTES = RouteEntry(CommentList)
    val VOICE_SQUARE_ROUTES = RouteEntry(VoiceSquare)
}
