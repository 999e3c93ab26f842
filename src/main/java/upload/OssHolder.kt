/*
 * Process-wide holder for the current OSS config and client, both null until assigned.
 */
package upload

import com.alibaba.sdk.android.oss.OSSClient
import com.ixvera.globalchat.data.model.OssConfig

object OssHolder {
    var config: OssConfig? = null
    var client: OSSClient? = null
}
