package ocrverify;

public class BaseOcrView {
}
