package com.veldavan.face.network.model;

import java.util.Map;

/** What the verify request says about its capture: scores and collection details. */
public class Meta {
    public String type;
    public int serialize;
    public Map<String, Object> score;
    public Map<String, Object> collectInfo;
}
