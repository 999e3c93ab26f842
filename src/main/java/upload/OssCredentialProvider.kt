/*
 * Supplies the OSS SDK with a federation token built from the config's access key pair and
 * security token; a missing expiration is passed as an empty string.
 */
package upload

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.ixvera.globalchat.data.model.OssConfig

class OssCredentialProvider(val config: OssConfig) : OSSFederationCredentialProvider() {
    override fun getFederationToken(): OSSFederationToken = OSSFederationToken(
        config.accessKeyId,
        config.accessKeySecret,
        config.securityToken,
        config.expiration ?: ""
    )
}
