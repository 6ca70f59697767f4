package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Video picker opened from the main screen's Gallery button.
 * Its folder screen is NIKTECHO_Open_GalleryActivity.
 */
public class NIKTECHO_Gallery_Activity extends NIKTECHO_VideoPickerActivity {

    @Override
    protected Class<? extends NIKTECHO_VideoFolderActivity> folderScreen() {
        return NIKTECHO_Open_GalleryActivity.class;
    }

    @Override
    protected ArrayList<String> selection() {
        return NIKTECHO_Open_GalleryActivity.imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.acti_vity = marker;
    }

    @Override
    protected String doneMarker() {
        return "NIKTECHO_Gallery_Activity";
    }

    @Override
    protected String backMarker() {
        return "BackGallery";
    }

    @Override
    protected String resultKey() {
        return "result";
    }
}
