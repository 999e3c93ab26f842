package ocrconfig;

public enum OCRStage {
}
