package com.veldavan.face.network.model;

/** The server's answer to InitDevice: OSS keys, the protocol and the wish config of the certify id. */
public class ZimInitRes {
    public String Code;
    public String Message;
    public ResultObject resultObject;

    public boolean isValid() {
        return "200".equals(Code) && resultObject != null;
    }

    public String getAccessKeyId() {
        return resultObject.AccessKeyId;
    }

    public String getAccessKeySecret() {
        return resultObject.AccessKeySecret;
    }

    public String getSecurityToken() {
        return resultObject.SecurityToken;
    }

    public String getBucketName() {
        return resultObject.BucketName;
    }

    public String getFileName() {
        return resultObject.FileName;
    }

    public String getOssEndPoint() {
        return resultObject.OssEndPoint;
    }

    public String getBackupOssEndPoint() {
        return resultObject.BackupOssEndPoint;
    }

    public String getBackupBucketName() {
        return resultObject.BackupBucketName;
    }

    public String getWishContent() {
        return resultObject.WishContent;
    }

    public String getControlConfig() {
        return resultObject.ControlConfig;
    }

    public static class ResultObject {
        public String RetCodeSub;
        public String RetMessageSub;
        public String AccessKeyId;
        public String AccessKeySecret;
        public String SecurityToken;
        public String BucketName;
        public String FileName;
        public String OssEndPoint;
        public String BackupOssEndPoint;
        public String BackupBucketName;
        /** The protocol's content as JSON text, and its ext params. */
        public String Protocol;
        public String ExtParams;
        public String WishContent;
        public String ControlConfig;
        /** Filled on the client: the wish and OSS configs as JSON, passed on to the loading page. */
        public String wishControlBiz;
        public String ossConfigBiz;
    }
}
