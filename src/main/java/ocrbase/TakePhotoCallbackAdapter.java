package ocrbase;

public class TakePhotoCallbackAdapter {
}
