/*
 * On first composition, checks coarse location permission. If it is granted, asks the view model
 * to fetch the country from location. Otherwise it only sets the passed flag to true and does not
 * request the permission itself.
 */
package app.improve.basicinfo

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import com.ixvera.globalchat.feature.improve.viewmodel.ImproveBasicInfoViewModel

@Composable
internal fun LocationPermissionEffect(
    context: Context,
    model: ImproveBasicInfoViewModel,
    launcher: (MutableState<Boolean>),
) {
    // Keyed on Unit, so the check runs once when the effect enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        val isGranted = (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )

        if (isGranted) {
            Log.e("Location", "权限已授予，直接定位")
            model.fetchCountryFromLocation()
        } else {
            Log.e("Location", "显示定位说明弹窗")
            // Only the flag changes here, so the caller decides what to show.
            launcher.value = true
        }
    }
}
