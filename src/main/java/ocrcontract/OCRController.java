package ocrcontract;

public interface OCRController {
}
