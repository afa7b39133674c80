/*
 * Stand-in for com.theartofdev.edmodo.cropper.CropImageView (Android-Image-Cropper; not served
 * by Maven Central). Only its RequestSizeOptions, which the app passes to CropImage's builder, is
 * used.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /**
     * Only RESIZE_INSIDE here; the library also has NONE, SAMPLING, RESIZE_FIT and RESIZE_EXACT.
     */
    public enum RequestSizeOptions {
        RESIZE_INSIDE
    }
}
