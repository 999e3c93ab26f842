package ocrcore;

public interface OcrTakePhotoPresenter {
}
