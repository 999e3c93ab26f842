package ocrcore;

/** The camera side of the OCR photo page (OcrCameraCallback), as OCRController hands it out. */
public interface OcrTakePhotoPresenter {
}
