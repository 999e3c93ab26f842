/*
 * Bean grouping the four sections of the behaviour log: common, tasks, token and client info. Each
 * section is null until set, and bean-style accessors read and write them.
 */
package com.veldavan.face.network.model;

import java.util.List;

/** The behaviour log sent with the verify request. */
public class BisBehavLog {
    private BisBehavCommon behavCommon;
    /**
     * A raw List, so any element type is accepted and readers must cast.
     */
    private List behavTask;
    private BisBehavToken behavToken;
    private BisClientInfo clientInfo;

    public BisBehavCommon getBehavCommon() {
        return behavCommon;
    }

    public void setBehavCommon(BisBehavCommon behavCommon) {
        this.behavCommon = behavCommon;
    }

    public List getBehavTask() {
        return behavTask;
    }

    public void setBehavTask(List behavTask) {
        this.behavTask = behavTask;
    }

    public BisBehavToken getBehavToken() {
        return behavToken;
    }

    public void setBehavToken(BisBehavToken behavToken) {
        this.behavToken = behavToken;
    }

    public BisClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(BisClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
