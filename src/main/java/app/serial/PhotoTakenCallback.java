package app.serial;

public class PhotoTakenCallback {
}
