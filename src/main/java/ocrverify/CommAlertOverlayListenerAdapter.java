package ocrverify;

public class CommAlertOverlayListenerAdapter {
}
