package com.veldavan.face.ocr.ui.widget;

public class RectMaskView {
}
