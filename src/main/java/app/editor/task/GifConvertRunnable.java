/*
 * Starts GIF conversion by calling doToGif on the activity reached through the owning launcher
 * whenever this runnable is run.
 */
package app.editor.task;

import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity.GifConvertLauncher;

public final class GifConvertRunnable implements Runnable {

    public final GifConvertLauncher owner;

    public final void run() {
        this.owner.activity.doToGif();
    }

    public GifConvertRunnable(GifConvertLauncher owner) {
        this.owner = owner;
    }
}
