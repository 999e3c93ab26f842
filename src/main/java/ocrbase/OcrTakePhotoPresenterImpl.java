package ocrbase;

public class OcrTakePhotoPresenterImpl {
}
