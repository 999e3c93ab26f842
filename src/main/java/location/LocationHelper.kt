/*
 * Resolves the device's current country and a short address for callers that supply fallback
 * values. It first takes a last-known fix from the network, GPS or passive provider. Only if none
 * exists does it request one live update from an enabled provider, waiting at most ten seconds.
 * The chosen coordinates are reverse-geocoded into a country name, a country code and a dot-joined
 * address. Every failure path returns the supplied defaults instead of throwing.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.util.Locale

object LocationHelper {

    // 数据类用于存储定位结果
    data class LocationResult(
        val countryName: String,
        val countryCode: String,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val detailedAddress: String =""
    )

    /**
     * Permission checks are left to callers; without location permission the provider calls throw
     * SecurityException, which the catch block turns into the default result.
     */
    @SuppressLint("MissingPermission")
    suspend fun fetchCountryFromLocation(
        context: Context,
        defaultCountry: String,
        defaultCountryCode: String
    ): LocationResult {
        return try {
            // 获取 LocationManager 实例
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            Log.d("LocationHelper", "开始定位")

            // 尝试从缓存获取位置信息，优先使用网络，其次是 GPS 或被动模式
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)

            // A cached fix is used regardless of its age, so the result can reflect an old
            // position.
            val finalLocation = if (location != null) {
                // 缓存存在，直接使用位置信息
                Log.d("LocationHelper", "使用缓存位置: ${location.latitude}, ${location.longitude}")
                location
            } else {
                // 缓存不存在，发起实时定位请求
                Log.d("LocationHelper", "无缓存位置，发起实时定位请求")
                // Network is preferred over GPS for the live request; the passive provider, tried
                // for cached fixes, is never asked for a live one.
                val provider = when {
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
                    locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
                    else -> null
                }
                if (provider == null) {
                    // 无可用提供者，返回默认值
                    Log.w("LocationHelper", "无可用定位提供者，使用默认值")
                    // This return leaves the whole function, not just the else branch, with
                    // latitude and longitude left at 0.0.
                    return LocationResult(defaultCountry, defaultCountryCode)
                }

                // 使用协程和超时机制等待实时定位结果
                val loc = withTimeoutOrNull(10_000) { // 10秒超时
                    suspendCancellableCoroutine<Location?> { cont ->
                        val listener = object : LocationListener {
                            override fun onLocationChanged(loc: Location) {
                                // Unregistering before resuming stops a second update from
                                // resuming the continuation twice, which would throw.
                                locationManager.removeUpdates(this) // 获取后移除监听
                                cont.resume(loc)
                            }

                            // If the provider is switched off while waiting, null is delivered and
                            // the defaults are used below.
                            override fun onProviderDisabled(provider: String) {
                                locationManager.removeUpdates(this)
                                cont.resume(null)
                            }
                        }

                        // 请求实时位置更新
                        locationManager.requestLocationUpdates(provider, 0, 0f, listener, Looper.getMainLooper())
                        cont.invokeOnCancellation { locationManager.removeUpdates(listener) }
                    }
                }

                Log.d("LocationHelper", "实时定位结果: $loc")
                loc
            }

            // 检查定位结果是否有效
            if (finalLocation == null) {
                Log.w("LocationHelper", "定位失败：无法获取位置，使用默认值")
                return LocationResult(defaultCountry, defaultCountryCode)
            }

            // 使用 Geocoder 根据经纬度获取地址信息
            val geocoder = Geocoder(context, Locale.getDefault())
            // This lookup runs synchronously on the calling thread and asks for at most one match;
            // an IOException ends in the catch block's defaults.
            val addresses = geocoder.getFromLocation(finalLocation.latitude, finalLocation.longitude, 1)

            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                val countryName = address.countryName ?: defaultCountry
                val countryCode = address.countryCode ?: defaultCountryCode

                // 构建详细地址字符串并记录日志（排除邮编和国家码）
                val addressParts = mutableListOf<String>()
                addressParts.add(countryName) // 国家名称
                address.adminArea?.takeIf { it.isNotEmpty() }?.let { addressParts.add(it) } // 省/州/地区
                // Locality is skipped when it equals adminArea, e.g. country "Japan", adminArea
                // "Tokyo", locality "Tokyo", subLocality "Shibuya" gives "Japan.Tokyo.Shibuya".
                address.locality?.takeIf { it.isNotEmpty() && it != address.adminArea }?.let { addressParts.add(it) } // 城市，避免重复
                address.subLocality?.takeIf { it.isNotEmpty() }?.let { addressParts.add(it) } // 区/县
                val detailedAddress = addressParts.joinToString(".") // 用点分隔
                Log.d("LocationHelper", "定位成功: $detailedAddress, 经纬度: ${finalLocation.latitude}, ${finalLocation.longitude}")

                LocationResult(
                    countryName = countryName,
                    latitude = finalLocation.latitude,
                    longitude = finalLocation.longitude,
                    countryCode = countryCode,
                    detailedAddress = detailedAddress // 返回详细地址
                )
            } else {
                // Geocoder 无结果，使用默认值
                Log.w("LocationHelper", "Geocoder无结果，使用默认值")
                // Coordinates are still returned here, while the address falls back to the default
                // country name.
                LocationResult(
                    countryName = defaultCountry,
                    countryCode = defaultCountryCode,
                    latitude = finalLocation.latitude,
                    longitude = finalLocation.longitude,
                    detailedAddress =defaultCountry
                )
            }
        } catch (e: Exception) {
            // 捕获并记录所有异常
            Log.e("LocationHelper", "定位异常: ${e.message}", e)
            // Any exception, including geocoding or permission failures, yields the defaults with
            // zero coordinates.
            LocationResult(defaultCountry, defaultCountryCode)
        }
    }
}
