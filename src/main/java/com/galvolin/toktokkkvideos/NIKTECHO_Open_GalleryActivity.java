package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Folder screen of NIKTECHO_Gallery_Activity.
 */
public class NIKTECHO_Open_GalleryActivity extends NIKTECHO_VideoFolderActivity {

    /** The current pick, as absolute paths; callers read it after this screen's Done. */
    public static ArrayList<String> imagesSelected = new ArrayList<>();

    public NIKTECHO_Open_GalleryActivity() {
        // Done here leaves this name in acti_vity, the same field where NIKTECHO_Gallery_Activity
        // writes its own Done and back markers.
        super("NIKTECHO_Open_GalleryActivity");
    }

    @Override
    protected ArrayList<String> selection() {
        return imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.acti_vity = marker;
    }
}
