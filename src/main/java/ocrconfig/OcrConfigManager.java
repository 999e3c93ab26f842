package ocrconfig;

public class OcrConfigManager {
}
