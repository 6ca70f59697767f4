/*
 * Ties the shared video picker to NIKTECHO_Open_GalleryActivity as its folder screen. The pick is
 * kept in that screen's static imagesSelected, and markers are written to acti_vity rather than
 * activity.
 */
package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the main screen's Gallery button.
 */
public class NIKTECHO_Gallery_Activity extends NIKTECHO_VideoPickerActivity {

    public NIKTECHO_Gallery_Activity() {
        // Back writes "BackGallery", a back marker that no other picker uses.
        super(NIKTECHO_Open_GalleryActivity.class, "NIKTECHO_Gallery_Activity", "BackGallery", "result");
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_Open_GalleryActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.acti_vity = marker;
    }
}
