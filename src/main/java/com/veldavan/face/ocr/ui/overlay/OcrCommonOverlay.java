package com.veldavan.face.ocr.ui.overlay;

public class OcrCommonOverlay {
}
