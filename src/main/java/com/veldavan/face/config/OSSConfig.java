/*
 * Upload target and temporary credentials sent by the server, with field names matching its JSON
 * keys. isForceUseOss requires useOSSAsPossible and a non-empty OssEndPoint.
 */
package com.veldavan.face.config;

/** Where and with which temporary keys the captured files are uploaded. */
public class OSSConfig {
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String BucketName;
    public String OssEndPoint;
    public String FileNamePrefix;
    public String backupBucketName;
    public String backupOssEndPoint;
    public String chameleonFileNamePrefix;
    public boolean useOSSAsPossible;

    public OSSConfig() {
    }
}
