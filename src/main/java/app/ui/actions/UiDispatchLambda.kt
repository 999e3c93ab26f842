/*
 * Packs several unrelated callbacks into one function object: an integer branch fixed at
 * construction selects what invoke does with its single argument, and three untyped slots supply
 * the objects that branch casts and uses. Branch 1 checks the size of a video Uri before passing
 * it to the voice-record view model, branch 2 starts loading an SVGA animation from a URL into a
 * view, and branch 3 acts on a permission result. Any branch number the when does not list
 * registers the app's navigation destinations on a NavGraphBuilder. The caller must fill the slots
 * with the types the chosen branch expects; nothing checks this until invoke runs, where a
 * mismatch fails at a cast.
 */
package app.ui.actions

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.NavType
import androidx.navigation.navArgument
// Held out until the screens of the held-out routes and branches are in the build.
import com.ixvera.globalchat.R
import com.ixvera.globalchat.core.im.IMManager
import com.ixvera.globalchat.core.notification.AppStateManager
// import com.ixvera.globalchat.data.model.FeedbackRecord
// import com.ixvera.globalchat.data.model.PointsMallItem
// import com.ixvera.globalchat.feature.certification.ui.CertificationNavigationLambda
// import com.ixvera.globalchat.feature.certification.ui.NavigationLambdas
// import com.ixvera.globalchat.feature.certification.ui.NavigationLambdas2
// import com.ixvera.globalchat.feature.settings.viewmodel.FeedbackRecordUiState
// import com.ixvera.globalchat.feature.settings.viewmodel.SettingsFunctionDispatch
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordUiState
import com.ixvera.globalchat.feature.square.viewmodel.VoiceRecordViewModel
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailUiState
import com.ixvera.globalchat.feature.weldelia.viewmodel.WeldeLiaDetailViewModel
// import com.ixvera.globalchat.feature.wallet.viewmodel.PointsMallUiState
import com.ixvera.globalchat.navigation.AppRoutes
import com.ixvera.globalchat.navigation.ChatRouteContent
import com.ixvera.globalchat.navigation.AboutUsRoute
import com.ixvera.globalchat.navigation.SystemMessageRoute
import com.ixvera.globalchat.navigation.CertificationTypeSelectRoute
import com.ixvera.globalchat.navigation.CertInfoRoute
import com.ixvera.globalchat.navigation.InteractiveMessageRoute
// import com.ixvera.globalchat.navigation.CertificationPhotoUploadRoute
import com.ixvera.globalchat.navigation.BlackListRoute
import com.ixvera.globalchat.navigation.ZallaTiaRoute
// import com.ixvera.globalchat.navigation.CertificationInfoInputRoute
import com.ixvera.globalchat.navigation.TeenModeDestination
import com.ixvera.globalchat.navigation.UnmatchDestination
import com.ixvera.globalchat.navigation.LoginDestination
import com.ixvera.globalchat.navigation.TeenModeAgreementDestination
import com.ixvera.globalchat.navigation.WeldeLiaDestination
import com.ixvera.globalchat.navigation.CertificationReviewDestination
import com.ixvera.globalchat.navigation.HomeDestination
import com.ixvera.globalchat.navigation.FilterDestination
import com.ixvera.globalchat.navigation.SignInRoute
import com.ixvera.globalchat.navigation.ChangePasswordMethodRoute
import com.ixvera.globalchat.navigation.VoiceSquareRoute
import com.ixvera.globalchat.navigation.EditProfileRoute
import com.ixvera.globalchat.navigation.ChangePasswordRoute
import com.ixvera.globalchat.navigation.ForgotPasswordRoute
import com.ixvera.globalchat.navigation.EditBasicInfoRoute
import com.ixvera.globalchat.navigation.ChangePasswordByPhoneRoute
import com.ixvera.globalchat.navigation.CustomerServiceRoute
import com.ixvera.globalchat.navigation.VerifyCurrentPhoneRoute
import com.ixvera.globalchat.navigation.ImproveBasicInfoRoute
import com.ixvera.globalchat.navigation.VerifyPayPasswordPhoneRoute
import com.ixvera.globalchat.navigation.ImproveAvatarRoute
import com.ixvera.globalchat.navigation.ChangePhoneRoute
import com.ixvera.globalchat.navigation.ImproveVoiceRoute
import com.ixvera.globalchat.navigation.ChangeEmailRoute
import com.ixvera.globalchat.navigation.ImproveIntroRoute
import com.ixvera.globalchat.navigation.ChangePayPasswordRoute
import com.ixvera.globalchat.navigation.WalletScreenDestination
import com.ixvera.globalchat.navigation.InfoSettingsScreenDestination
import com.ixvera.globalchat.navigation.MyGoldScreenDestination
import com.ixvera.globalchat.navigation.ChatSettingsScreenDestination
import com.ixvera.globalchat.navigation.PointsScreenDestination
import com.ixvera.globalchat.navigation.FeedbackScreenDestination
import com.ixvera.globalchat.navigation.PointsDetailScreenDestination
import com.ixvera.globalchat.navigation.FeedbackRecordScreenDestination
import com.ixvera.globalchat.navigation.PointsMallRoute
import com.ixvera.globalchat.navigation.ReportRoute
import com.ixvera.globalchat.navigation.BindPhoneRouteContent
import com.ixvera.globalchat.navigation.GoldDetailRoute
import com.ixvera.globalchat.navigation.HelpCenterRoute
import com.ixvera.globalchat.navigation.OpenVipRoute
import com.ixvera.globalchat.navigation.HelpDetailRoute
import com.ixvera.globalchat.navigation.RenewVipRoute
import com.ixvera.globalchat.navigation.VisitorListRoute
import com.ixvera.globalchat.navigation.SettingsRoute
import com.ixvera.globalchat.navigation.ProfileRoute
import com.ixvera.globalchat.navigation.RegisterRoute
import com.ixvera.globalchat.navigation.WebViewRouteContent
// import com.ixvera.globalchat.navigation.SupportDestination
// import com.ixvera.globalchat.navigation.CertificationReviewManualDestination
import com.ixvera.globalchat.navigation.AccountSecurityDestination
import com.ixvera.globalchat.navigation.CancelAccountDestination
// import com.ixvera.globalchat.navigation.HelpDetailDestination
import com.ixvera.globalchat.navigation.WeldeLiaDetailDestination
import com.ixvera.globalchat.navigation.CommentListDestination
// import com.ixvera.globalchat.navigation.PostDetailDestination
import com.ixvera.globalchat.navigation.UserProfileOtherDestination
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import app.common.showToast
// import app.keys.ItemKeyFactory
// import app.navargs.NavArgumentDispatch
// import app.text.StringResources
import app.ui.components.AnimationCallback
import app.ui.components.ParseCompletionListener
// import app.weldelia.ui.NavigationLambdas as WeldeLiaNavigationLambdas
// import app.vip.DomesticNavigationLambda
// import app.wallet.ui.GridItemContent
// import app.wallet.ui.GridItemKeyLambda
// import app.wallet.ui.NullKeyLambda
import java.net.URL
import localization.StringResources

/**
 * Implements the one-argument function type, so an instance can be passed wherever an (Any?) ->
 * Any? is expected. All four fields are val, so an instance's branch and slot objects never change
 * after construction, and each call reuses the same objects.
 */
class UiDispatchLambda : (Any?) -> Any? {
    /**
     * Selects the case in invoke. Only 0 to 4 are matched directly; every other Int, such as -1, 5
     * or 99, falls into the else case and registers the navigation graph.
     */
    val branch: Int
    /**
     * first, second and third are untyped slots whose meaning depends on branch. In branch 1,
     * first is a Context, second a VoiceRecordViewModel and third the UI state; in the navigation
     * case they are an AppStateManager, an IMManager and a NavHostController. They are cast each
     * time they are used, not when they are stored.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(branch: Int, state: State<*>, first: Any?, second: Any?) {
        // The State argument ends up in third, which is where branches 1 and 3 read their UI state
        // from. Because the parameter is declared State<*>, only a State can be placed in third
        // through this constructor.
        this.branch = branch
        this.first = first
        this.second = second
        third = state
    }

    /**
     * Takes the same four values with third first and branch last, and accepts any object for
     * third. The SVGAParser read by branch 2 and the NavHostController read by the navigation case
     * are not State objects, so only this constructor can carry them. A call's argument types pick
     * the overload, because branch sits first in one constructor and last in the other.
     */
    constructor(third: Any?, first: Any?, second: Any?, branch: Int) {
        this.branch = branch
        this.third = third
        this.first = first
        this.second = second
    }

    /**
     * Dispatches once on branch and runs that case against value. Each case casts value before
     * doing anything else, so a branch-3 instance given a String throws ClassCastException before
     * any toast or view-model call. The declared return type Any narrows the interface's Any?, and
     * every case yields Unit.
     */
    override fun invoke(value: Any?): Any {
        // when is used as the return expression, so each block must end in a value. Assignments
        // and calls that return nothing are followed by Unit for that reason.
        return when (branch) {
            0 -> {
                // Held out: FeedbackRecordScreen.kt lists its records itself, and FeedbackRecordListContent is not in the build.
//                // The records list is read once per invocation. The item count and the content
//                // lambda both use this same list, so indices 0 until count always refer to it. An
//                // empty list registers no record items.
//                val scope = value as LazyListScope
//                val state = third as State<FeedbackRecordUiState>
//                val records = state.value.records
//                scope.items(
//                    count = records.size,
//                    contentType = ItemKeyFunction(NoKeyFunction, records),
//                    itemContent = composableLambdaInstance(
//                        key = -632812321,
//                        tracked = true,
//                        block = FeedbackRecordListContent(
//                            records,
//                            state,
//                            first as MutableState<FeedbackRecord?>,
//                            second as MutableIntState,
//                        ),
//                    ) as @Composable LazyItemScope.(Int) -> Unit,
//                )
//                // The loading row is appended after the records. It is added even when the records
//                // list is empty, in which case it is the only item.
//                if (state.value.isLoadingMore) {
//                    scope.item(
//                        content = FeedbackRecordSingletons.feedbackLoadingItem,
//                    )
//                }
//                Unit
                Unit
            }

            // Receives an optional content Uri for a video and either rejects it with a toast or
            // hands it to the view model. Only one of the two outcomes happens for a non-null Uri.
            1 -> {
//                // A null Uri changes nothing: no toast is shown and the view model is not called.
                val uri = value as Uri?
                if (uri != null) {
                    // first is cast only after the null check, and second and third are cast only
                    // on the path that uses them, so a null Uri reads no slot at all.
                    // openFileDescriptor can throw, for example FileNotFoundException when the Uri
                    // cannot be opened. Nothing here catches it, so it leaves invoke, and neither
                    // the toast nor setVideo runs.
                    val context = first as Context
//                    // The size is taken from the descriptor's statSize, and the descriptor is
//                    // closed by use. When openFileDescriptor returns null, the size counts as 0.
//                    // Such a file is never refused by the check below and goes straight to
//                    // setVideo.
                    val totalBytes = context.contentResolver
                        .openFileDescriptor(uri, "r")
                        ?.use { descriptor -> descriptor.statSize } ?: 0L
//                    // The limit is 150 MiB, or 150 × 1024 × 1024 = 157,286,400 bytes. The
//                    // comparison is strict: a file of exactly 157,286,400 bytes is accepted, and
//                    // one of 157,286,401 bytes is refused with a toast. The Long literals keep the
//                    // product and the comparison in Long, matching statSize.
                    if (totalBytes > 150L * 1024L * 1024L) {
//                        // The message is resolved for the language stored in the voice-record UI
//                        // state, which is passed explicitly as the locale.
                        context.showToast(
                            StringResources.getString(
                                context,
                                R.string.voice_video_size_error,
                                (third as State<VoiceRecordUiState>).value.currentLanguage,
                            ),
                        )
                    } else {
                        (second as VoiceRecordViewModel).setVideo(uri)
                    }
                }
                Unit
                Unit
            }

            // Loads an SVGA animation from the URL string in first into the view passed as value,
            // and runs the function in second on completion. The caller gets no success or failure
            // back; outcomes reach it only through the listener and callback objects built below.
            2 -> {
                val animationView = value as SVGAImageView
                val animationUrl = first as String
                val onAnimationComplete = second as () -> Unit
                // third holds the parser, so every call of this instance reuses the SVGAParser the
                // caller supplied instead of creating one.
                val parser = third as SVGAParser
//                // URL() throws MalformedURLException for a string it cannot parse, and this
//                // happens before the parser is reached. In that case the view callback below is
//                // not set either.
                parser.decodeFromURL(
                    URL(animationUrl),
                    ParseCompletionListener(animationView, onAnimationComplete),
                )
//                // The same completion function is handed both to the parse listener and to the
//                // view's callback, so either path can reach it. The view callback is assigned
//                // after decoding has been started.
                animationView.callback = AnimationCallback(onAnimationComplete)
//                Unit
                Unit
            }

            // Acts on a Boolean permission result. first holds the WeldeLiaDetailViewModel, second
            // the Context and third the detail UI state. A null value fails the Boolean cast and
            // leaves invoke before either path runs.
            3 -> {
//                // The reply recording starts only on true. On false, a toast is shown and the view
//                // model is not called.
                val permissionGranted = value as Boolean
                // In the false path, the cast of second for showToast's receiver also smart-casts
                // it to Context. That is why getString can take second directly as its Context
                // argument, so second is cast only once.
                if (permissionGranted) {
                    (first as WeldeLiaDetailViewModel).startRecordingReply()
                } else {
//                    // The toast text uses the language held in the voice-post detail state, not
//                    // the device default.
                    val locale = (third as State<WeldeLiaDetailUiState>).value.currentLanguage
                    (second as Context).showToast(
                        StringResources.getString(
                            second,
                            R.string.improve_voice_permission_denied,
                            locale,
                        ),
                    )
                }
//                Unit
                Unit
            }

            4 -> {
                // Held out: GridItemContent, GridItemKeyLambda and NullKeyLambda exist nowhere.
//                // This follows branch 0 for a grid: count and content both use the mallItems list
//                // read here. No loading item is appended in this branch, so an empty list produces
//                // an empty grid.
//                val scope = value as LazyGridScope
//                val state = third as State<PointsMallUiState>
//                val mallItems = state.value.mallItems
//                scope.items(
//                    count = mallItems.size,
//                    contentType = GridItemKeyLambda(NullKeyLambda, mallItems),
//                    itemContent = composableLambdaInstance(
//                        key = 699646206,
//                        tracked = true,
//                        block = GridItemContent(
//                            mallItems,
//                            state,
//                            first as MutableState<PointsMallItem?>,
//                            second as MutableState<String?>,
//                        ),
//                    ) as @Composable LazyGridItemScope.(Int) -> Unit,
//                )
//                Unit
                Unit
            }

            else -> {
                // The navigation case. value is the graph builder being filled, third is the
                // controller every destination is built with, and first and second are the shared
                // managers. Registration runs top to bottom on each call, so the builder receives
                // the destinations in the order written here.
                val builder = value as NavGraphBuilder
                // navController is both the constructor argument of every destination and the only
                // remember key. A destination object is therefore kept across recompositions of
                // its entry's content while the controller is the same, and rebuilt if a different
                // controller arrives.
                val navController = third as NavHostController
                val appStateManager = first as AppStateManager
                // Of all destinations below, only HomeDestination receives both appStateManager
                // and imManager, and only ChatRouteContent also receives appStateManager. Every
                // other destination is built from navController alone.
                val imManager = second as IMManager

                // Each call adds one destination. Its content builds the destination object once
                // per back stack entry and draws it with the entry.
                builder.composable(
                    route = AppRoutes.LOGIN_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { LoginDestination(navController) }
                    // Inside composable's content, this is the AnimatedContentScope that
                    // navigation provides. Each destination is drawn with that transition scope
                    // together with the NavBackStackEntry that holds its arguments.
                    destination.invoke(this, entry)
                }
                // tempToken is declared as a String argument without a default value, so a route
                // to this destination has to supply it.
                builder.composable(
                    route = AppRoutes.BIND_PHONE_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "tempToken",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { BindPhoneRouteContent(navController) }
                    destination.invoke(this, entry)
                }
                // remember keys HomeDestination on navController alone. If a later composition
                // passes a different appStateManager or imManager, an entry that already
                // remembered its HomeDestination keeps the one built with the earlier objects.
                builder.composable(
                    route = AppRoutes.HOME_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { HomeDestination(navController, appStateManager, imManager) }
                    destination.invoke(this, entry)
                }
                // The home list's filter is opened from home and hands its options back to it.
                builder.composable(
                    route = AppRoutes.FILTER_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { FilterDestination(navController) }
                    destination.invoke(this, entry)
                }
                // accountType is optional. When the route omits it, the entry's arguments carry
                // the default "phone".
                builder.composable(
                    route = AppRoutes.REGISTER_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "accountType",
                            builder = { type = NavType.StringType; defaultValue = "phone" },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { RegisterRoute(navController) }
                    destination.invoke(this, entry)
                }
                // Declares the same accountType argument and "phone" default as registration, so
                // both screens read a value under the same name.
                builder.composable(
                    route = AppRoutes.FORGOT_PASSWORD_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "accountType",
                            builder = { type = NavType.StringType; defaultValue = "phone" },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { ForgotPasswordRoute(navController) }
                    destination.invoke(this, entry)
                }
                // url is a required String argument. Because its value travels inside the route
                // string, characters such as / and ? in an address have to be encoded by whoever
                // builds the route, or the route will not match.
                builder.composable(
                    route = AppRoutes.WEB_VIEW_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "url",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { WebViewRouteContent(navController) }
                    destination.invoke(this, entry)
                }
                // chatId has no default and is required, while userName and avatar default to
                // empty strings. A chat can be opened with the id alone, and the screen then sees
                // "" for both.
                builder.composable(
                    route = AppRoutes.CHAT_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "chatId",
                            builder = { type = NavType.StringType },
                        ),
                        navArgument(
                            name = "userName",
                            builder = { type = NavType.StringType; defaultValue = "" },
                        ),
                        navArgument(
                            name = "avatar",
                            builder = { type = NavType.StringType; defaultValue = "" },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { ChatRouteContent(navController, appStateManager) }
                    // ChatRouteContent gets appStateManager but not imManager, unlike
                    // HomeDestination.
                    destination.invoke(this, entry)
                }
                // Routes from DomesticNavigationKt are added through reflection when that class is present.
                try {
                    // Class.forName and getDeclaredMethod together need the class and a method
                    // that takes exactly (NavGraphBuilder, NavHostController); any other signature
                    // raises NoSuchMethodException. invoke is given null as its receiver because
                    // the method is static, and builder and navController as its arguments. An
                    // exception thrown inside the invoked function arrives wrapped in
                    // InvocationTargetException, which neither catch below covers, so it leaves
                    // invoke.
                    Class.forName("com.ixvera.globalchat.navigation.DomesticNavigationKt")
                        .getDeclaredMethod(
                            "addDomesticCertificationRoutes",
                            NavGraphBuilder::class.java,
                            NavHostController::class.java,
                        )
                        .invoke(null, builder, navController)
                } catch (e: ClassNotFoundException) {
                    // Reached only when the class cannot be found. These built-in certification
                    // registrations sit inside that catch, so they are skipped both when the
                    // reflective call succeeds and when the class exists but lacks the method. In
                    // the second case, this block registers no certification route at all.
                    builder.composable(
                        route = AppRoutes.CERTIFICATION_TYPE_SELECT_ROUTES.destination.route,
                    ) { entry ->
                        val destination = remember(navController) { CertificationTypeSelectRoute(navController) }
                        destination.invoke(this, entry)
                    }
                    // Held out: CertificationPhotoUploadRoute is not in the build (see the README).
                    // builder.composable(
                    //     route = AppRoutes.CERTIFICATION_PHOTO_UPLOAD_ROUTES.destination.route,
                    //     arguments = listOf(
                    //         navArgument(
                    //             name = "certType",
                    //             builder = { type = NavType.StringType; defaultValue = "idcard" },
                    //         ),
                    //     ),
                    // ) { entry ->
                    //     val destination = remember(navController) { CertificationPhotoUploadRoute(navController) }
                    //     destination.invoke(this, entry)
                    // }
                    // Held out: CertificationInfoInputRoute is not in the build (see the README).
                    // builder.composable(
                    //     route = AppRoutes.CERTIFICATION_INFO_INPUT_ROUTES.destination.route,
                    //     arguments = listOf(
                    //         navArgument(
                    //             name = "certType",
                    //             builder = { type = NavType.StringType; defaultValue = "idcard" },
                    //         ),
                    //     ),
                    // ) { entry ->
                    //     val destination = remember(navController) { CertificationInfoInputRoute(navController) }
                    //     destination.invoke(this, entry)
                    // }
                    builder.composable(
                        route = AppRoutes.CERTIFICATION_REVIEW_ROUTES.destination.route,
                        arguments = listOf(
                            navArgument(
                                name = "certType",
                                builder = { type = NavType.StringType; defaultValue = "idcard" },
                            ),
                        ),
                    ) { entry ->
                        val destination = remember(navController) { CertificationReviewDestination(navController) }
                        // certType defaults to "idcard" when the route omits it, so the review
                        // screen always receives a value.
                        destination.invoke(this, entry)
                    }
                    // Held out: CertificationReviewManualDestination is not in the build (see the README).
                    // builder.composable(
                    //     route = AppRoutes.CERTIFICATION_REVIEW_MANUAL_ROUTES.destination.route,
                    //     arguments = listOf(
                    //         navArgument(
                    //             name = "certType",
                    //             builder = { type = NavType.StringType; defaultValue = "idcard" },
                    //         ),
                    //     ),
                    // ) { entry ->
                    //     val destination = remember(navController) { CertificationReviewManualDestination(navController) }
                    //     destination.invoke(this, entry)
                    // }
                } catch (e: NoSuchMethodException) {
                }
                // Registration continues here however the lookup above ended, because both of its
                // handlers return normally.
                // The support slot is customer service too.
                builder.composable(
                    route = AppRoutes.INFO_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { CustomerServiceRoute(navController) }
                    // INFO_ROUTES and CUSTOMER_SERVICE_ROUTES both build a CustomerServiceRoute.
                    // Each route gets its own object per entry, so the two routes show the same
                    // kind of screen but never share an instance.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.FORGOT_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { SignInRoute(navController) }
                    // FORGOT_ROUTES is served by SignInRoute, while the forgot-password screen
                    // with its accountType argument is registered under FORGOT_PASSWORD_ROUTES
                    // above.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.PROFILE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { EditProfileRoute(navController) }
                    // PROFILE_ROUTES opens EditProfileRoute. The profile screen that takes a
                    // userId is registered under USER_PROFILE_ROUTES further down.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.EDIT_BASIC_INFO_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { EditBasicInfoRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CUSTOMER_SERVICE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { CustomerServiceRoute(navController) }
                    // This is the second registration of CustomerServiceRoute; the first is under
                    // INFO_ROUTES above.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.IMPROVE_BASIC_INFO_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ImproveBasicInfoRoute(navController) }
                    // None of the four IMPROVE_* routes declares an argument, so their entries
                    // carry no route values from this graph.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.IMPROVE_AVATAR_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ImproveAvatarRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.IMPROVE_VOICE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ImproveVoiceRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.IMPROVE_INTRO_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ImproveIntroRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.WALLET_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { WalletScreenDestination(navController) }
                    // The wallet, gold and points screens are registered without declared
                    // arguments. The points mall that follows is the first route in this group
                    // that needs values from its caller.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.MY_GOLD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { MyGoldScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.POINTS_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { PointsScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.POINTS_DETAIL_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { PointsDetailScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                // Unlike the certification lookup, this one treats a missing class and a missing
                // method alike, and either one registers the built-in points mall. A successful
                // call registers only what addDomesticPointsMallRoute adds.
                try {
                    Class.forName("com.ixvera.globalchat.navigation.DomesticNavigationKt")
                        .getDeclaredMethod(
                            "addDomesticPointsMallRoute",
                            NavGraphBuilder::class.java,
                            NavHostController::class.java,
                        )
                        .invoke(null, builder, navController)
                } catch (e: ReflectiveOperationException) {
                    // Any other reflective failure is rethrown unchanged. This includes
                    // IllegalAccessException and the InvocationTargetException that wraps an
                    // exception from the invoked function, so catching the common supertype does
                    // not swallow them.
                    if (e !is ClassNotFoundException && e !is NoSuchMethodException) throw e
                    // withdrawablePoints and frozenPoints are both required and typed as String.
                    // The two amounts therefore travel as text, and a route lacking either of them
                    // does not reach this destination.
                    builder.composable(
                        route = AppRoutes.POINTS_MALL_ROUTES.destination.route,
                        arguments = listOf(
                            navArgument(
                                name = "withdrawablePoints",
                                builder = { type = NavType.StringType },
                            ),
                            navArgument(
                                name = "frozenPoints",
                                builder = { type = NavType.StringType },
                            ),
                        ),
                    ) { entry ->
                        val destination = remember(navController) { PointsMallRoute(navController) }
                        destination.invoke(this, entry)
                    }
                }
                // Here both lookup failures are ignored and nothing is registered in their place.
                // Without the class or the method this block adds no route; only a successful call
                // adds one.
                try {
                    // Class.forName runs again for each of the three lookups instead of reusing an
                    // earlier result, so each block stands on its own.
                    Class.forName("com.ixvera.globalchat.navigation.DomesticNavigationKt")
                        .getDeclaredMethod(
                            "addAlipaymentRoute",
                            NavGraphBuilder::class.java,
                            NavHostController::class.java,
                        )
                        .invoke(null, builder, navController)
                } catch (e: ClassNotFoundException) {
                } catch (e: NoSuchMethodException) {
                }
                builder.composable(
                    route = AppRoutes.GOLD_DETAIL_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { GoldDetailRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.OPEN_VIP_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { OpenVipRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.RENEW_VIP_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "endTime",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { RenewVipRoute(navController) }
                    // endTime is a required String argument, so the renewal screen receives the
                    // end time as text from the route.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.SETTINGS_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { SettingsRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.ABOUT_US_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { AboutUsRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CERT_INFO_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { CertInfoRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.BLACK_LIST_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { BlackListRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.TEEN_MODE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { TeenModeDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.TEEN_MODE_AGREEMENT_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { TeenModeAgreementDestination(navController) }
                    // The teen-mode screen and its agreement are two separate destinations, and
                    // neither declares an argument.
                    destination.invoke(this, entry)
                }
                // The settings detail is the account security page.
                builder.composable(
                    route = AppRoutes.SETTINGS_DETAIL_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { AccountSecurityDestination(navController) }
                    destination.invoke(this, entry)
                }
                // The slot after account security is the account cancellation.
                builder.composable(
                    route = AppRoutes.HELP_CENTER_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { CancelAccountDestination(navController) }
                    // HELP_CENTER_ROUTES therefore does not open HelpCenterRoute; that screen is
                    // registered under HELP_CENTER_ROUTES2 further down.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_PASSWORD_METHOD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangePasswordMethodRoute(navController) }
                    // The password, phone, email and pay-password routes from here to
                    // CHANGE_PAY_PASSWORD_ROUTES declare no arguments, so their entries carry no
                    // route values from this graph.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_PASSWORD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangePasswordRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_PASSWORD_BY_PHONE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangePasswordByPhoneRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VERIFY_CURRENT_PHONE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { VerifyCurrentPhoneRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VERIFY_PAY_PASSWORD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { VerifyPayPasswordPhoneRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_PHONE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangePhoneRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_EMAIL_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangeEmailRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHANGE_PAY_PASSWORD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChangePayPasswordRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.INFO_SETTINGS_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { InfoSettingsScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CHAT_SETTINGS_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ChatSettingsScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.FEEDBACK_SCREEN_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { FeedbackScreenDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.FEEDBACK_RECORD_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { FeedbackRecordScreenDestination(navController) }
                    // The feedback form and the feedback record list are separate destinations,
                    // and neither declares an argument.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.REPORT_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "userId",
                            builder = { type = NavType.StringType },
                        ),
                        navArgument(
                            name = "userNickname",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { ReportRoute(navController) }
                    // userId and userNickname are both required Strings, so a route to the report
                    // screen has to carry both.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.HELP_CENTER_ROUTES2.destination.route,
                ) { entry ->
                    val destination = remember(navController) { HelpCenterRoute(navController) }
                    // HELP_CENTER_ROUTES2 is where HelpCenterRoute is registered, because the
                    // unsuffixed HELP_CENTER_ROUTES is taken by CancelAccountDestination.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.HELP_DETAIL_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "helpId",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { HelpDetailRoute(navController) }
                    // helpId is a required String, so each help detail is opened with the id in
                    // its route.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VISITOR_LIST_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "type",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { VisitorListRoute(navController) }
                    // type is a required String argument with no default. Any text value satisfies
                    // the route, and the destination receives it unchanged.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.USER_PROFILE_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "userId",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { ProfileRoute(navController) }
                    // USER_PROFILE_ROUTES shows ProfileRoute for the given userId.
                    // USER_PROFILE_OTHER_ROUTES, with its othUserId argument, is a separate
                    // destination below.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.SYSTEM_MESSAGE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { SystemMessageRoute(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.CERTIFICATION_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { InteractiveMessageRoute(navController) }
                    // CERTIFICATION_ROUTES is served by InteractiveMessageRoute. The certification
                    // screens themselves come from the reflection block above or its fallback.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.MUTUAL_LIKE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { ZallaTiaRoute(navController) }
                    // MUTUAL_LIKE_ROUTES is served by ZallaTiaRoute.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.UNMATCH_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { UnmatchDestination(navController) }
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VOICE_POST_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { WeldeLiaDestination(navController) }
                    // VOICE_POST_ROUTES opens WeldeLiaDestination without arguments, while a
                    // single post opens through VOICE_ROUTES with a postId.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.USER_PROFILE_OTHER_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "othUserId",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { UserProfileOtherDestination(navController) }
                    // othUserId is required and has no default.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VOICE_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "postId",
                            builder = { type = NavType.StringType },
                        ),
                        navArgument(
                            name = "shouldFocusInput",
                            builder = { type = NavType.BoolType; defaultValue = false },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { WeldeLiaDetailDestination(navController) }
                    // shouldFocusInput is the only Boolean argument in this graph and defaults to
                    // false, so a route that omits it opens the detail with the flag off. postId
                    // has no default and is required.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.POST_DETAIL_ROUTES.destination.route,
                    arguments = listOf(
                        navArgument(
                            name = "postId",
                            builder = { type = NavType.StringType },
                        ),
                    ),
                ) { entry ->
                    val destination = remember(navController) { CommentListDestination(navController) }
                    // POST_DETAIL_ROUTES also takes a required postId, but it is served by
                    // CommentListDestination, not by WeldeLiaDetailDestination.
                    destination.invoke(this, entry)
                }
                builder.composable(
                    route = AppRoutes.VOICE_SQUARE_ROUTES.destination.route,
                ) { entry ->
                    val destination = remember(navController) { VoiceSquareRoute(navController) }
                    // VoiceSquareRoute is the last destination added before this case returns
                    // Unit.
                    destination.invoke(this, entry)
                }
                Unit
            }
        }
    }
}

