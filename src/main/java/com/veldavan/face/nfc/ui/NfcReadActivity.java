package com.veldavan.face.nfc.ui;

public class NfcReadActivity {
}
