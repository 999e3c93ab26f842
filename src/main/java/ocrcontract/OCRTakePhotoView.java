package ocrcontract;

public interface OCRTakePhotoView {
}
