package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the add buttons of the single, double and four players.
 */
public class NIKTECHO_GalleryViewActivity extends NIKTECHO_VideoPickerActivity {

    public NIKTECHO_GalleryViewActivity() {
        // Unlike the other pickers, the pick comes back under "resultview" and Back leaves
        // "Backpress", so callers must read those names.
        super(NIKTECHO_OpenGalleryViewActivity.class, "NIKTECHO_GalleryViewActivity", "Backpress", "resultview");
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGalleryViewActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.activity = marker;
    }
}
