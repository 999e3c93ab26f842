package ocr.fragment;

public class OCRTakePhotoPresenter {
}
