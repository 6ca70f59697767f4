package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the add buttons of the single, double and four players.
 * Its folder screen is NIKTECHO_OpenGalleryViewActivity.
 */
public class NIKTECHO_GalleryViewActivity extends NIKTECHO_VideoPickerActivity {

    @Override
    protected Class<? extends NIKTECHO_VideoFolderActivity> folderScreen() {
        return NIKTECHO_OpenGalleryViewActivity.class;
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGalleryViewActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.activity = marker;
    }

    @Override
    protected String doneMarker() {
        return "NIKTECHO_GalleryViewActivity";
    }

    @Override
    protected String backMarker() {
        return "Backpress";
    }

    @Override
    protected String resultKey() {
        return "resultview";
    }
}
