/*
 * Ties the shared video picker to NIKTECHO_OpenGalleryActivity as its folder screen. The pick
 * lives in that screen's static imagesSelected, and markers go to NIKTECHO_AppHelper.activity.
 */
package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the choose screen's single, double and four buttons.
 */
public class NIKTECHO_GalleryVideosActivity extends NIKTECHO_VideoPickerActivity {

    public NIKTECHO_GalleryVideosActivity() {
        // This screen's own Done writes this class name as the marker, and Back writes "Back". The
        // pick is returned under "result".
        super(NIKTECHO_OpenGalleryActivity.class, "NIKTECHO_GalleryVideosActivity", "Back", "result");
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGalleryActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.activity = marker;
    }
}
