package com.veldavan.face.ui.overlay;

public class CommAlertOverlay {
}
