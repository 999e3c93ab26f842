package com.veldavan.face.verify;

public interface IOcrResultCallback {
}
