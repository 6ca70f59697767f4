package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the choose screen (single, double and four layouts).
 * Its folder screen is NIKTECHO_OpenGalleryActivity.
 */
public class NIKTECHO_GalleryVideosActivity extends NIKTECHO_VideoPickerActivity {

    @Override
    protected Class<? extends NIKTECHO_VideoFolderActivity> folderScreen() {
        return NIKTECHO_OpenGalleryActivity.class;
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGalleryActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.activity = marker;
    }

    @Override
    protected String doneMarker() {
        return "NIKTECHO_GalleryVideosActivity";
    }

    @Override
    protected String backMarker() {
        return "Back";
    }

    @Override
    protected String resultKey() {
        return "result";
    }
}
