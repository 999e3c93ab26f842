/*
 * Single-argument function in which the selector decides both how the argument is cast and which
 * target gets it. Most branches pass the argument, or a value derived from it, to a view model
 * method and return Unit. Selector 1 instead returns whatever the login provider's error handler
 * returns. Selector 2 fills a class descriptor builder with the type and value elements used for
 * polymorphic serialization. Any selector outside 0 to 7 treats the input as a birth month.
 */
package app.ui.actions

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.LoginViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.RealAliyunOneClickLoginProvider
import com.ixvera.globalchat.feature.editprofile.viewmodel.EditProfileViewModel
import com.ixvera.globalchat.feature.home.viewmodel.HomeTabViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.ChatSettingsViewModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.builtins.serializer

// Single-argument callback; [kind] selects which action runs on [target].
@OptIn(InternalSerializationApi::class)
class ViewModelCallback(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the argument's type, because toggleSound takes no value and
                // ignores the Boolean.
                input as Boolean
                ((target as ChatSettingsViewModel).toggleSound())
                Unit
            }
            1 -> {
                ((target as RealAliyunOneClickLoginProvider).onBackendLoginError(input as String))
            }
            2 -> {
                val builder = input as ClassSerialDescriptorBuilder
                // Type is added before value because the descriptor's element indices follow the
                // order in which elements are added.
                builder.element("type", String.serializer().descriptor)
                // The "value" descriptor name embeds the simple name of the class in
                // polymorphic.baseClass; for a class Foo it reads
                // "kotlinx.serialization.Polymorphic<Foo>".
                val polymorphic = target as PolymorphicSerializer<*>
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + polymorphic.baseClass.simpleName + ">",
                        SerialKind.CONTEXTUAL,
                        *emptyArray<SerialDescriptor>(),
                    ),
                )
                // Copies the annotations of the serializer's own descriptor onto the descriptor
                // being built.
                builder.annotations = polymorphic.descriptor.annotations
                Unit
            }
            3 -> {
                val code = input as String
                ((target as ChangePayPasswordViewModel).onConfirmPayPasswordChange(code))
                Unit
            }
            4 -> {
                val newAccount = input as String
                ((target as LoginViewModel).updateAccount(newAccount))
                Unit
            }
            5 -> {
                val isGranted = input as Boolean
                Log.d("EditProfile", ("定位权限结果: isGranted=$isGranted"))
                // A denied permission is only logged, and no location lookup runs.
                if (isGranted) {
                    (target as EditProfileViewModel).fetchCountryFromLocation()
                }
                Unit
            }
            6 -> {
                // The tap position is cast but not used, and the target lambda runs without it.
                input as Offset
                ((target as () -> Unit).invoke())
                Unit
            }
            7 -> {
                val coordinates = input as LayoutCoordinates
                // The position is relative to the root layout, and the width is the node's
                // measured width in pixels. For example, a 120-pixel-wide node at (300, 40) passes
                // 300f, 40f and 120f.
                val pos = coordinates.positionInRoot()
                val pw = coordinates.size.width.toFloat()
                ((target as HomeTabViewModel).updateActionButtonsOffset(pos.x, pos.y, pw))
                Unit
            }
            else -> {
                val month = input as Int
                ((target as ImproveBasicInfoViewModel).updateBirthMonth(month))
                Unit
            }
        }
    }
}
