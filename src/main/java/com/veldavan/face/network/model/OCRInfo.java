package com.veldavan.face.network.model;

/** The fields read off an identity card: name and number, and where the card lies in the photo. */
public class OCRInfo {
    public String name;
    public String num;
    public String certName;
    public String certNo;
    public String cardLeft;
    public String cardTop;
    public String cardWidth;
    public String cardHeight;
}
