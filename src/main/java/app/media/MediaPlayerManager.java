/*
 * Keeps one process-wide MediaPlayer in a static field behind a lazily created singleton.
 * getInstance creates the player when it is absent, and the static accessors report 0 or false
 * while it is null. stop releases the player and clears the field, so the next getInstance call
 * builds a fresh one.
 */
package app.media;

import android.media.MediaPlayer;
import android.net.Uri;

import com.brivadex.video.downloader.tt.App;

public class MediaPlayerManager {
    public static MediaPlayer player;
    public static MediaPlayerManager instance;

    public static MediaPlayerManager getInstance() {
        if (instance == null) {
            instance = new MediaPlayerManager();
        }
        // This runs even when the instance already exists, so a player released by stop is
        // recreated here.
        if (player == null) {
            player = MediaPlayer.create(App.appContext, Uri.EMPTY);
        }
        return instance;
    }

    public static int getCurrentPosition() {
        if (player == null) return 0;
        try {
            return player.getCurrentPosition();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    public static void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public static void stop() {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
