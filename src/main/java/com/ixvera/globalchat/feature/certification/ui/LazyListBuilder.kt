/*
 * Fills a lazy list with the rows of one of two screens, chosen by the public constructor used: a
 * filter sheet or the certification information form. Both constructors feed one private
 * constructor that keeps their arguments in untyped slots, and invoke casts each slot back to the
 * type its constructor stored. The class itself is the Function1 handed to a lazy list as its
 * content, so each invoke appends the full row sequence to the given scope.
 */
package com.ixvera.globalchat.feature.certification.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.filter.AgeRangeItemContent
import app.ui.filter.CompleteButtonContent
import app.ui.filter.ComposableSingletons
import app.ui.filter.GenderItemContent
import app.ui.filter.OnlineOnlyItemContent
import app.ui.filter.VerifiedOnlyItemContent
import com.ixvera.globalchat.data.model.FilterOptions
import com.ixvera.globalchat.feature.filter.viewmodel.FilterViewModel

/**
 * Slot meaning depends on mode: with 1, payload is FilterOptions, holder the FilterViewModel,
 * callback the loading setter and onSubmit the click action; with 0, payload is the certification
 * type and the rest hold form MutableStates.
 */
class LazyListBuilder private constructor(
    val mode: Int,
    val context: Context,
    val payload: Any?,
    val holder: Any?,
    val secondState: State<*>,
    val callback: Any?,
    val onSubmit: Any?
) : Function1<LazyListScope, Unit> {
    constructor(
        context: Context,
        state: State<*>,
        options: FilterOptions,
        model: FilterViewModel,
        onClick: Function0<Unit>,
        loadingState: Function1<Boolean, Unit>
    ) : this(
        mode = 1,
        context = context,
        payload = options,
        holder = model,
        secondState = state,
        callback = loadingState,
        onSubmit = onClick
    )

    /**
     * Here birthdayState is stored in onSubmit and validityState in callback, so those slot names
     * do not describe their contents in this mode.
     */
    constructor(
        certificationType: String,
        context: Context,
        nameState: MutableState<String>,
        numberState: MutableState<String>,
        validityState: MutableState<Boolean>,
        birthdayState: MutableState<String?>
    ) : this(
        mode = 0,
        context = context,
        payload = certificationType,
        holder = nameState,
        secondState = numberState,
        callback = validityState,
        onSubmit = birthdayState
    )

    /**
     * The parameter called mode is the LazyListScope; this.mode reaches the Int field it shadows.
     */
    override fun invoke(mode: LazyListScope) {
        // Only 1 selects the filter sheet; any other value, including the 0 set by the
        // certification constructor, takes the form branch.
        when(this.mode) {
            1 -> {
                // Rows alternate between fixed entries from ComposableSingletons and option rows
                // sharing one FilterViewModel and state: gender, age range, online only, verified
                // only, then the complete button.
                mode.item(
                    content = ComposableSingletons.lambda1
                )

                val genderItem: GenderItemContent = GenderItemContent(
                    context,
                    payload as FilterOptions,
                    holder as FilterViewModel,
                    secondState
                )

                mode.item(content = genderItem)

                mode.item(
                    content = ComposableSingletons.lambda2
                )

                mode.item(content = AgeRangeItemContent(
                    payload as FilterOptions,
                    holder as FilterViewModel,
                    secondState
                ))

                mode.item(
                    content = ComposableSingletons.lambda3
                )

                mode.item(
                    content = OnlineOnlyItemContent(
                        context,
                        payload as FilterOptions,
                        holder as FilterViewModel,
                        secondState
                    )
                )
                mode.item(
                    content = ComposableSingletons.lambda4
                )
                mode.item(
                    content = VerifiedOnlyItemContent(
                        context,
                        payload as FilterOptions,
                        holder as FilterViewModel,
                        secondState
                    )
                )

                mode.item(
                    content = ComposableSingletons.lambda5
                )

                // Of the mode 1 rows, only the complete button uses callback and onSubmit.
                mode.item(
                    content = CompleteButtonContent(
                        holder as FilterViewModel,
                        callback as Function1<Boolean, Unit>,
                        onSubmit as Function0<Unit>,
                        context,
                        secondState
                    )
                )
            }
            else -> {
                mode.item(
                    content = CertificationTypeLabelItem(
                        context,
                        payload as String
                    )
                )

                mode.item(
                    content = CertificationNameFieldItem(
                        context,
                        holder as MutableState<String>
                    )
                )

                mode.item(
                    content = CertificationNumberFieldItem(
                        context,
                        secondState as MutableState<String>
                    )
                )

                // 身份证类型不显示后两项字段
                if (payload != "idcard") {
                    // The comparison is exact and case-sensitive, so every type except the exact
                    // string idcard gets these two rows.
                    mode.item(
                        content = CertificationValidityFieldItem(
                            context,
                            callback as MutableState<Boolean>
                        )
                    )

                    mode.item(
                        content = CertificationBirthdayFieldItem(
                            context,
                            onSubmit as MutableState<String?>
                        )
                    )
                }

                // The rows from here on appear for every certification type: fixed entries placed
                // around the confirm button and the usage hint.
                mode.item(
                    content = CertificationInfoInputSingletons.lambda4
                )

                mode.item(
                    content = CertificationConfirmButtonItem(
                        context = context
                    )
                )

                mode.item(
                    content = CertificationInfoInputSingletons.lambda5
                )

                mode.item(
                    content = CertificationUsageHintFooterItem(
                        context = context
                    )
                )

                mode.item(
                    content = CertificationInfoInputSingletons.lambda6
                )
            }
        }
    }
}
