/*
 * Routes a one-argument callback to one of several unrelated actions, chosen by an integer kind,
 * so one class can serve as many different lambdas. Each instance pairs a captured target with a
 * kind. invoke casts both the target and the argument to the types that kind expects, then calls
 * into the target. Most kinds pass a String to a view model. Others handle a login response, build
 * a triple serializer descriptor, fill a lazy grid, run a plain function or react to a permission
 * result. If the kind, target and argument types don't match, the call fails with a
 * ClassCastException.
 */
package app.ui.actions

import android.util.Log
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ixvera.globalchat.data.model.LoginResponse
import com.ixvera.globalchat.feature.account.viewmodel.ChangePasswordByPhoneViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePayPasswordViewModel
import com.ixvera.globalchat.feature.account.viewmodel.ChangePhoneViewModel
import com.ixvera.globalchat.feature.auth.viewmodel.RealAliyunOneClickLoginProvider
import com.ixvera.globalchat.feature.auth.viewmodel.RegisterViewModel
import com.ixvera.globalchat.feature.certification.viewmodel.CertificationViewModel
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel
import com.ixvera.globalchat.feature.settings.viewmodel.BlackListViewModel
import com.ixvera.globalchat.feature.wallet.ui.ItemIndexNullLambda2
import com.ixvera.globalchat.feature.wallet.ui.NullResultLambda2
import com.ixvera.globalchat.feature.wallet.ui.PointsMallItemNoClickContent
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.TripleSerializer

class ViewActionLambda(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kinds that forward to a view model return that method's result; the block branches end in
     * Unit.
     */
    override fun invoke(p1: Any?): Any {
        // Any kind outside 0 through 9 falls to the else branch, so every other number is treated
        // as the permission-result case.
        return when (kind) {
    0 -> { val p0 = p1 as String
    (target as BlackListViewModel).search(p0); Unit
    }
            1 -> (target as RealAliyunOneClickLoginProvider).onBackendLoginSuccess(p1 as LoginResponse)
    2 -> (target as CertificationViewModel).setUploadError(p1 as String)
    3 -> { val p0 = p1 as ClassSerialDescriptorBuilder
    val t = (target as TripleSerializer<*, *, *>)
    // Elements are added as first, second, third, which gives them indices 0, 1 and 2 in the
    // descriptor.
    p0.element("first", t.aSerializer.descriptor)
    p0.element("second", t.bSerializer.descriptor)
    p0.element("third", t.cSerializer.descriptor); Unit }
            4 -> { val p0 = p1 as LazyGridScope
    val t = (target as List<*>)
    // Emits one grid item per list entry (a 5-element list gives 5 items), with null key and span,
    // so items are identified by position.
    p0.items(t.size, null, null, ItemIndexNullLambda2(NullResultLambda2.NULL_RESULT_2, t), composableLambdaInstance(699646206, true, PointsMallItemNoClickContent(t)) as @Composable LazyGridItemScope.(Int) -> Unit); Unit }
            5 -> (target as ChangePasswordByPhoneViewModel).onVerificationCodeChange(p1 as String)
            6 -> (target as ChangePayPasswordViewModel).onNewPayPasswordChange(p1 as String)
            7 -> (target as ChangePhoneViewModel).onVerificationCodeChange(p1 as String)
            8 -> (target as RegisterViewModel).updateAccount(p1 as String)
            // The argument is ignored; only the captured no-argument function runs.
            9 -> { (target as Function0<*>).invoke(); Unit }
            else -> { val p0 = p1 as Boolean
    Log.e("Location", "权限结果: isGranted=$p0")
    // Only a granted permission starts the country lookup; a denial is logged and nothing else
    // happens.
    if (p0) { (target as ImproveBasicInfoViewModel).fetchCountryFromLocation() }; Unit }
        }
    }
}
