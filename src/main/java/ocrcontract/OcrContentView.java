package ocrcontract;

public interface OcrContentView {
}
