package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Folder screen of NIKTECHO_GalleryViewActivity.
 */
public class NIKTECHO_OpenGalleryViewActivity extends NIKTECHO_VideoFolderActivity {

    /** The current pick, as absolute paths; callers read it after this screen's Done. */
    public static ArrayList<String> imagesSelected = new ArrayList<>();

    public NIKTECHO_OpenGalleryViewActivity() {
        // Done here leaves this name in activity, and the picker then returns the pick under
        // "resultview" without changing the marker.
        super("NIKTECHO_OpenGalleryViewActivity");
    }

    @Override
    protected ArrayList<String> selection() {
        return imagesSelected;
    }

    @Override
    protected void setMarker(String marker) {
        NIKTECHO_AppHelper.activity = marker;
    }
}
