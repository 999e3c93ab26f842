package com.veldavan.face.nfc.ui;

public class NFCConfig {
}
