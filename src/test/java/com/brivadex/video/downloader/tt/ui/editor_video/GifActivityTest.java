/*
 * Drives the GIF editor under Robolectric with real ffmpeg output. One test makes a short test
 * clip, reaches the editor through Home's converter via TrimActivityTest.pick, and names the
 * output in the save dialog. It then checks the output file's header, its copy under Pictures and
 * the share intent. The other test hands the editor a text file posing as a video, then checks the
 * failure message and that its button finishes the screen. Both tests call save right after the
 * activity opens, because save takes whatever dialog was shown last.
 */
package com.brivadex.video.downloader.tt.ui.editor_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.TestSupport;
import com.brivadex.video.downloader.tt.ui.activity.VideoConverterActivity;
import com.brivadex.video.downloader.tt.ui.dialog.DialogSaveFileAfterEdit;
import com.brivadex.video.downloader.tt.ui.dialog.DialogShowMessageOneButton;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/**
 * GIF: a picked video named and converted by ffmpeg, the GIF shown, saved and shared; a
 * conversion that fails shows the one-button message whose button leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {

    @Test
    public void convertsPickedVideo() throws Exception {
        TestSupport.prepareDevice();
        // a space in the picked path
        File in = new File(TestSupport.tempDir("gif"), "in clip.mp4");
        // lavfi's testsrc makes 3 s of 160x120 frames at 15 fps, 45 frames in all, and yuv420p
        // keeps the pixel format one that common decoders accept.
        TestSupport.ffmpeg("-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=15", "-pix_fmt", "yuv420p", in.getPath());
        // pick returns the GifActivity built from the exact intent the converter started after the
        // picker answered with this file's URI.
        GifActivity gif = TrimActivityTest.pick(GifActivity.class, R.id.bt_gif, Uri.fromFile(in));
        // The name "anim 1" is checked below as "anim_1.gif": the space becomes an underscore and
        // ".gif" is added.
        save("anim 1");
        TestSupport.waitFor(() -> gif.rl_action.getVisibility() == View.VISIBLE, "GIF result");
        // The result panel comes first; the image view then holds a Glide GifDrawable only once
        // the written file has been decoded as an animation.
        TestSupport.waitFor(() -> gif.iv_gif_show.getDrawable() instanceof GifDrawable, "GIF shown");

        // urlShare holds the path of the written GIF, the same file the share button sends.
        File out = new File(gif.urlShare);
        assertEquals("anim_1.gif", out.getName());
        byte[] magic = new byte[6];
        try (FileInputStream stream = new FileInputStream(out)) {
            stream.read(magic);
        }
        // Every GIF file opens with an ASCII signature; this asserts the 89a form.
        assertEquals("GIF89a", new String(magic, "US-ASCII"));
        // The gallery copy under Pictures on external storage must match the output's length.
        assertEquals(out.length(), new File(Environment.getExternalStorageDirectory(), "Pictures/anim_1.gif").length());
        TestSupport.click(gif.getWindow().getDecorView(), R.id.iv_ic_share);
        // Sharing starts a chooser whose inner intent carries the GIF's MIME type.
        Intent share = shadowOf(gif).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("image/gif", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void badInputShowsMessageAndGoesBack() throws Exception {
        Context app = TestSupport.prepareDevice();
        File bad = new File(TestSupport.tempDir("gif"), "bad.mp4");
        // A few bytes of plain text under an .mp4 name, so the conversion has nothing to decode.
        Files.write(bad.toPath(), "not a video".getBytes("UTF-8"));
        // The editor is started straight from an intent carrying the path extra, skipping Home and
        // the converter.
        Intent intent = new Intent(app, GifActivity.class)
                .putExtra(VideoConverterActivity.EXTRA_VIDEO_PATH, Uri.fromFile(bad).toString());
        GifActivity gif = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
        // The save dialog still opens first; answering it starts the conversion that fails.
        save("x");
        // showMessageOneButton stays null until the failure path creates it, hence the null check
        // before isShowing.
        TestSupport.waitFor(() -> gif.showMessageOneButton != null && gif.showMessageOneButton.isShowing(), "message");
        DialogShowMessageOneButton message = gif.showMessageOneButton;
        assertEquals("Bad process", message.tv_title_message.getText().toString());
        // The result panel never appears when conversion fails.
        assertEquals(View.GONE, gif.rl_action.getVisibility());
        TestSupport.click(message.getWindow().getDecorView(), R.id.tv_understand);
        assertTrue(gif.isFinishing());
    }

    /** Types the name into the save dialog and presses save. */
    private static void save(String name) {
        // The newest dialog must be the save dialog; if another dialog opened later, the cast
        // throws ClassCastException.
        DialogSaveFileAfterEdit dialog = (DialogSaveFileAfterEdit) ShadowDialog.getLatestDialog();
        dialog.et_name_fole.setText(name);
        TestSupport.click(dialog.getWindow().getDecorView(), R.id.bt_save);
    }
}
