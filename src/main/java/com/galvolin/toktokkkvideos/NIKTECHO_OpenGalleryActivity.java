package com.galvolin.toktokkkvideos;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.util.ArrayList;

/**
 * Folder screen of NIKTECHO_GalleryVideosActivity.
 */
public class NIKTECHO_OpenGalleryActivity extends NIKTECHO_VideoFolderActivity {

    /** The current pick, as absolute paths; callers read it after this screen's Done. */
    public static ArrayList<String> imagesSelected = new ArrayList<>();

    public NIKTECHO_OpenGalleryActivity() {
        // Done on this screen leaves this name in activity, which differs from the Done marker the
        // picker's own first screen leaves.
        super("NIKTECHO_OpenGalleryActivity");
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
