package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the gallery player's add button.
 * Its folder screen is NIKTECHO_OpenGallery_ViewActivity.
 */
public class NIKTECHO_Gallery_ViewActivity extends NIKTECHO_VideoPickerActivity {

    @Override
    protected Class<? extends NIKTECHO_VideoFolderActivity> folderScreen() {
        return NIKTECHO_OpenGallery_ViewActivity.class;
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_OpenGallery_ViewActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.acti_vity = marker;
    }

    @Override
    protected String doneMarker() {
        return "NIKTECHO_Gallery_ViewActivity";
    }

    @Override
    protected String backMarker() {
        return "Backpress";
    }

    @Override
    protected String resultKey() {
        return "result";
    }
}
