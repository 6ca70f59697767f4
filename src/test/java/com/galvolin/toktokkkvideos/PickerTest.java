/*
 * Exercises the two-level video picker from each screen that opens it: first a folder list, then
 * one folder's video list. setUp makes a Movies directory holding three videos and a text file.
 * openFolder follows the caller's start into the picker and then into that folder, saving both
 * activities and their intents in fields that doneInFolder and the back-out test use later, so
 * openFolder must run first. Results do not travel between activities on their own here, so each
 * finished screen's result code and intent are handed back by hand to the screen that started it.
 */
package com.galvolin.toktokkkvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.VideoView;

import com.galvolin.toktokkkvideos.classes.NIKTECHO_AppHelper;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The video pickers, driven from the screens that open them, with results delivered back. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    private File movies;
    private Activity picker;
    private Activity folder;
    private Intent pickerIntent;
    private Intent folderIntent;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        // mkdirs returns false if the directory already exists, so this also checks that the
        // storage starts without it.
        assertTrue(movies.mkdirs());
        // The files are created out of name order, yet the folder lists them as a.mp4, b.mp4,
        // c.3gp, which is why row 0 is a.mp4 and row 2 is c.3gp below.
        for (String name : new String[] {"b.mp4", "a.mp4", "c.3gp", "notes.txt"}) {
            assertTrue(new File(movies, name).createNewFile());
        }
    }

    private String video(String name) {
        return new File(movies, name).getAbsolutePath();
    }

    private static String pref(String key) {
        // The default is null rather than an empty string, so a key that was never written can be
        // told apart.
        return PreferenceManager.getDefaultSharedPreferences(Harness.app()).getString(key, null);
    }

    /** Follows the caller's picker to its only folder and returns the folder's video list. */
    private ListView openFolder(Activity caller) {
        pickerIntent = Harness.nextStarted(caller);
        picker = Harness.open(pickerIntent);
        ListView folders = picker.findViewById(R.id.picker_list);
        // The count is 3 because the text file is not counted as a video.
        assertEquals("Movies (3)", folders.getItemAtPosition(0));
        folders.performItemClick(folders.getChildAt(0), 0, 0);
        folderIntent = Harness.nextStarted(picker);
        folder = Harness.open(folderIntent);
        return folder.findViewById(R.id.picker_list);
    }

    private static void tap(ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /**
     * Delivers from's result code and intent to to's onActivityResult as the answer to request;
     * from must already be finishing.
     */
    private static void returnResult(Activity from, Intent request, Activity to) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Done on the folder screen, which ends the whole picker. */
    private void doneInFolder(Activity caller) {
        folder.findViewById(R.id.picker_done).performClick();
        // The folder's result goes to the picker first and the picker's to the caller second, the
        // order in which the two finished.
        returnResult(folder, folderIntent, picker);
        returnResult(picker, pickerIntent, caller);
    }

    @Test
    public void doubleScreenPlaysBothPickedVideos() {
        Activity choose = Harness.open(NIKTECHO_ChooseScreenActivity.class);
        choose.findViewById(R.id.btnDoubleScreen).performClick();
        ListView videos = openFolder(choose);
        tap(videos, 0);
        tap(videos, 1);
        doneInFolder(choose);
        assertEquals(NIKTECHO_DoubleVideosActivity.class.getName(), Harness.nextStarted(choose).getComponent().getClassName());
        assertEquals(video("a.mp4"), pref("VIDEO_PATH1"));
        assertEquals(video("b.mp4"), pref("VIDEO_PATH2"));
    }

    @Test
    public void backingOutStoresAndOpensNothing() {
        NIKTECHO_AppHelper.activity = "NIKTECHO_OpenGalleryActivity"; // as an earlier pick leaves it
        Activity choose = Harness.open(NIKTECHO_ChooseScreenActivity.class);
        choose.findViewById(R.id.btnSingleScreen).performClick();
        tap(openFolder(choose), 0);
        folder.onBackPressed();
        returnResult(folder, folderIntent, picker);
        // Backing out of the folder leaves the picker open at its folder list.
        assertFalse(picker.isFinishing());
        picker.onBackPressed();
        returnResult(picker, pickerIntent, choose);
        // Nothing was started and no path was stored.
        assertNull(shadowOf(choose).peekNextStartedActivity());
        assertNull(pref("VIDEO_PATH"));
    }

    @Test
    public void selectionStopsAtMaxSelection() {
        Activity choose = Harness.open(NIKTECHO_ChooseScreenActivity.class);
        choose.findViewById(R.id.btnDoubleScreen).performClick();
        ListView videos = openFolder(choose);
        tap(videos, 0);
        tap(videos, 1);
        // The double screen allows two videos, so the third tap is refused, stays unchecked, and a
        // toast states the limit.
        tap(videos, 2);
        assertEquals(2, videos.getCheckedItemCount());
        assertFalse(videos.isItemChecked(2));
        assertEquals("You can select at most 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainGalleryPlaysPickedVideo() {
        Activity main = Harness.open(NIKTECHO_MainActivity.class);
        main.findViewById(R.id.btnGallery).performClick();
        tap(openFolder(main), 2);
        doneInFolder(main);
        Activity player = Harness.open(Harness.nextStarted(main));
        assertTrue(player instanceof NIKTECHO_GalleryActivity);
        // The main screen's gallery button stores under VIDEO_PATH_, the gallery player's key, and
        // opens that player.
        assertEquals(video("c.3gp"), pref("VIDEO_PATH_"));
        assertEquals(video("c.3gp"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void singlePlayerAddPlaysPickedVideo() {
        Activity single = Harness.open(NIKTECHO_SingleVideoActivity.class);
        single.findViewById(R.id.button_Add).performClick();
        // Row 1 is b.mp4.
        tap(openFolder(single), 1);
        // back to the folders, keeping the pick, and Done there
        folder.onBackPressed();
        returnResult(folder, folderIntent, picker);
        // Done on the folder list still returns the pick that was made inside the folder.
        picker.findViewById(R.id.picker_done).performClick();
        returnResult(picker, pickerIntent, single);
        // The single player finishes itself and starts a new player for the picked video.
        assertTrue(single.isFinishing());
        Activity player = Harness.open(Harness.nextStarted(single));
        assertEquals(video("b.mp4"), pref("VIDEO_PATH"));
        assertEquals(video("b.mp4"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }

    @Test
    public void galleryPlayerAddPlaysPickedVideo() {
        Activity gallery = Harness.open(NIKTECHO_GalleryActivity.class);
        gallery.findViewById(R.id.button_Add).performClick();
        tap(openFolder(gallery), 0);
        doneInFolder(gallery);
        Activity player = Harness.open(Harness.nextStarted(gallery));
        assertEquals(video("a.mp4"), pref("VIDEO_PATH_"));
        assertEquals(video("a.mp4"), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }
}
