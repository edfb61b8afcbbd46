/*
 * Builds a preview dialog for a trending video: it shows the video button only when a
 * watermark-free link exists and the audio button only when a music link exists, wires both to the
 * caller's listener, and plays the link in a looping player.
 */
package app.trend.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

public class TrendPreviewDialog extends AlertDialog {
    public VideoView videoView;

    /**
     * The model must not be null, since its fields are read directly; a null listener is allowed
     * and leaves both buttons inert.
     */
    public TrendPreviewDialog(Context context, TrendVideoModel trendVideoModel, final TrendDownloadListener listener) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_preview_trending, null);
        Log.d("VideoActivityUri", String.valueOf(trendVideoModel.no_watermark_link));
        TextView downloadAudio = (TextView) view.findViewById(R.id.bt_download_mp3);
        downloadAudio.setText(R.string.download_audio_mp3);
        View videoDownload = view.findViewById(R.id.bt_download_video);
        String videoLink = trendVideoModel.no_watermark_link;
        // Hides the video button when no_watermark_link is null or empty. The player below gets
        // the same link only when there is one.
        if (videoLink == null || videoLink.isEmpty()) {
            videoDownload.setVisibility(View.GONE);
        } else {
            videoDownload.setVisibility(View.VISIBLE);
        }
        String musicLink = trendVideoModel.music_link;
        // Same rule for audio: a null or empty music_link hides the mp3 button.
        if (musicLink == null || musicLink.isEmpty()) {
            downloadAudio.setVisibility(View.GONE);
        } else {
            downloadAudio.setVisibility(View.VISIBLE);
        }
        // Listeners are set even on hidden buttons; a view set to GONE receives no clicks.
        videoDownload.setOnClickListener(new VideoDownloadClick(listener, trendVideoModel));
        downloadAudio.setOnClickListener(new AudioDownloadClick(listener, trendVideoModel));
        videoView = view.findViewById(R.id.video_view);
        if (videoLink != null && !videoLink.isEmpty()) {
            videoView.setVideoPath(videoLink);
        }
        videoView.setMediaController(new MediaController(context));
        videoView.requestFocus();
        // Looping is set on each prepared player, so the preview repeats until playback stops.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });
        setView(view);
    }

    /**
     * Shows the dialog, then posts VideoStartRunnable on the video view with a 200 ms delay; with
     * no link set, start has no video to play.
     */
    public void show() {
        super.show();
        // start playback shortly after the dialog is shown
        videoView.postDelayed(new VideoStartRunnable(this), 200);
    }

    public interface TrendDownloadListener {
        /**
         * Called by the dialog's buttons: isAudio is true for the audio button, false for the
         * video button.
         */
        void onDownload(boolean isAudio, TrendVideoModel model);
    }
}
