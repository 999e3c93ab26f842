package com.veldavan.face.nfc.ui.widget.wheelpiker;

public class WheelDatePicker {
}
