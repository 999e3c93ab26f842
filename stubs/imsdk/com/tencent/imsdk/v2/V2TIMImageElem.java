// Stand-in for the Tencent IM SDK (not served here), with only the members this app calls.
package com.tencent.imsdk.v2;

/** Image of an image message. */
public class V2TIMImageElem extends V2TIMElem {
    private final V2TIMImage image;

    V2TIMImageElem(String path) {
        this.image = new V2TIMImage(path);
    }

    /** Local path of the original image. */
    public String getPath() {
        return image.path;
    }

    /** The stored sizes of the image: here the original alone. */
    public java.util.List<V2TIMImage> getImageList() {
        // The SDK's list holds original, large and thumbnail images; this stub returns only the
        // original.
        return java.util.Collections.singletonList(image);
    }

    /** One stored size of the image; this stand-in keeps only the original file. */
    public static class V2TIMImage {
        private final String path;

        V2TIMImage(String path) {
            this.path = path;
        }

        /** Where the image is stored: this stand-in's store is the local file. */
        public String getUrl() {
            return path;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            download(this.path, path, callback);
        }
    }
}
