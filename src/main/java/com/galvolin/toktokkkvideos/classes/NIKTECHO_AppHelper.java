package com.galvolin.toktokkkvideos.classes;

/**
 * Process-wide state shared by the players and the video pickers.
 */
public class NIKTECHO_AppHelper {

    /**
     * Name of the picker screen that finished last, or its back marker; start as "" so the
     * .equals checks in onActivityResult never meet null.
     */
    public static String acti_vity = "";
    /**
     * Marker field for the NIKTECHO_GalleryVideosActivity and NIKTECHO_GalleryViewActivity pickers
     * and their folder screens; acti_vity serves the other two.
     */
    public static String activity = "";

    public static String file_path, file_path1, file_path2;
    public static String file_path_, file_path_1, file_path_2, file_path_3, file_path_4;
    public static String filepath, filepath1, filepath2;
    public static String filepath_, filepath_1, filepath_2, filepath_3, filepath_4;

    public static int doubleResult, fourResult;
    public static int slideshow, stopsongstop, unhidealllayout;

    public static boolean isaudio, isaudioSingle;
    public static boolean isaudioDoubleOne, isaudioDoubleTwo;
    public static boolean isaudioFourOne, isaudioFourTwo, isaudioFourThree, isaudioFourFour;

    /** Asset paths of the regular and bold fonts. */
    public static String font_path = "fonts/regular.ttf";
    public static String font_path_bold = "fonts/bold.ttf";
}
