package com.veldavan.face.network.model;

/** The server's answer to VerifyDevice: Z5120 as sub code is a pass. */
public class ZimValidateRes {
    public String Code;
    public String Message;
    public ResultObject ResultObject;

    public boolean isValid() {
        return "200".equals(Code) && ResultObject != null;
    }

    public String getRetCodeSub() {
        return ResultObject.RetCodeSub;
    }

    public String getRetMessageSub() {
        return ResultObject.RetMessageSub;
    }

    @Override
    public String toString() {
        return "ZimValidateRes{Code=" + Code + ", sub=" + (ResultObject != null ? ResultObject.RetCodeSub : null) + "}";
    }

    public static class ResultObject {
        public String RetCodeSub;
        public String RetMessageSub;
        public String ProductRetCode;
        public String ValidationRetCode;
    }
}
