package com.veldavan.face.ocr.verify;

public class DTFOcrFacade {
}
