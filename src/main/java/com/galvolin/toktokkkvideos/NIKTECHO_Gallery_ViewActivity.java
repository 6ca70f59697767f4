/*
 * Ties the shared video picker to NIKTECHO_OpenGallery_ViewActivity as its folder screen. The pick
 * is kept in that screen's static imagesSelected, and markers are written to acti_vity.
 */
package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the gallery player's add button.
 */
public class NIKTECHO_Gallery_ViewActivity extends NIKTECHO_VideoPickerActivity {

    public NIKTECHO_Gallery_ViewActivity() {
        // Uses the same "Backpress" back marker as NIKTECHO_GalleryViewActivity, but returns the
        // pick under "result", not "resultview".
        super(NIKTECHO_OpenGallery_ViewActivity.class, "NIKTECHO_Gallery_ViewActivity", "Backpress", "result");
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGallery_ViewActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.acti_vity = marker;
    }
}
