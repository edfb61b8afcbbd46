/*
 * Plays one video path on a SurfaceView. setVideoPath builds a fresh MediaPlayer, makes this view
 * every one of its listeners and prepares it asynchronously, and onPrepared then starts playback
 * if start() was asked for in the meantime. Two flags hold the shared state: prepared says whether
 * the current player may be queried, and playWhenPrepared records what start and pause last asked
 * for. start, pause, isPlaying and getCurrentPosition check prepared before touching the player.
 * The surface callbacks attach or detach the display as the holder comes and goes, so setVideoPath
 * works before or after the surface exists, and onMeasure keeps the reported video proportions.
 */
package com.brivadex.video.downloader.tt.ui.view.universalvideoview;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.IOException;

/**
 * Plays one video file with a MediaPlayer drawn on this surface. The player is prepared as soon
 * as the path is set; start() before it is ready is remembered and done once it is. The media
 * controller, when given, follows the playing state.
 */
public class UniversalVideoView extends SurfaceView implements SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {
    private static final String TAG = "UniversalVideoView";

    /**
     * Null before the first setVideoPath, after a failed open, after a playback error and after
     * detach. releasePlayer clears prepared whenever it nulls this, so prepared is never true
     * while this is null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set only in onPrepared and cleared only in releasePlayer. The MediaPlayer state machine does
     * not allow playback calls before preparation, which is why every query on the player is
     * guarded by it.
     */
    private boolean prepared;
    /**
     * Whether the player should be playing once prepared (set by start, cleared by pause).
     */
    private boolean playWhenPrepared;
    /**
     * Kept from surfaceCreated so a player created later in setVideoPath can still be given the
     * display; null while no surface exists.
     */
    private SurfaceHolder surfaceHolder;
    private UniversalMediaController mediaController;
    private VideoViewCallback videoViewCallback;
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * Size last reported by the player, 0 until onPrepared; while either is 0, onMeasure keeps the
     * default size.
     */
    private int videoWidth;
    private int videoHeight;
    private boolean fullscreen;
    /**
     * Layout width and height saved on entering full screen and restored on leaving it; they only
     * hold real values after one switch made with layout params present.
     */
    private int normalWidth;
    private int normalHeight;

    /**
     * Events of the player and of the full-screen switch.
     */
    public interface VideoViewCallback {
        void onScaleChange(boolean isFullscreen);

        void onPause(MediaPlayer mediaPlayer);

        void onStart(MediaPlayer mediaPlayer);

        void onBufferingStart(MediaPlayer mediaPlayer);

        void onBufferingEnd(MediaPlayer mediaPlayer);
    }

    /**
     * Registering this view as its own holder callback is what fills surfaceHolder later.
     */
    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /**
     * Opens the file and prepares it in the background; a start asked for before stays asked for.
     */
    public void setVideoPath(String path) {
        // Releasing the old player also clears prepared, but playWhenPrepared survives, so a start
        // asked for earlier still applies to the new file.
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // With no surface yet, the display is attached later in surfaceCreated instead.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "cannot open " + path, e);
            releasePlayer();
        }
        updateController();
    }

    public void setMediaController(UniversalMediaController controller) {
        mediaController = controller;
        controller.setVideoView(this);
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        videoViewCallback = callback;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void start() {
        // The wish is recorded even when the player is not ready, so onPrepared can act on it.
        playWhenPrepared = true;
        // Only a prepared player that is not already playing is started, so repeated calls fire
        // onStart once.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (videoViewCallback != null) {
                videoViewCallback.onStart(mediaPlayer);
            }
        }
        updateController();
    }

    public void pause() {
        // Clearing the wish here also cancels a start still pending for onPrepared.
        playWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (videoViewCallback != null) {
                videoViewCallback.onPause(mediaPlayer);
            }
        }
        updateController();
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    /**
     * Milliseconds played, 0 before the player is prepared.
     */
    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Full screen: this view takes all its parent's room and the window hides the status bar;
     * back to normal: the sizes it had. The callback hears each switch.
     */
    public void setFullscreen(boolean fullscreen) {
        // Asking for the current mode again does nothing, so the saved normal size is never
        // overwritten with MATCH_PARENT by a second full-screen call.
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            if (fullscreen) {
                // Saved before being overwritten so leaving full screen can restore them exactly;
                // for example 320 and WRAP_CONTENT come back as 320 and WRAP_CONTENT.
                normalWidth = params.width;
                normalHeight = params.height;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params.width = normalWidth;
                params.height = normalHeight;
            }
            // Setting the params again is what makes the parent lay this view out with the changed
            // values.
            setLayoutParams(params);
        }
        // Window flags are only touched when the context is an Activity; in any other context only
        // the layout changes.
        if (getContext() instanceof Activity) {
            if (fullscreen) {
                ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (videoViewCallback != null) {
            videoViewCallback.onScaleChange(fullscreen);
        }
    }

    private void updateController() {
        if (mediaController != null) {
            mediaController.updatePausePlay();
        }
    }

    /**
     * Drops the player; what start/pause asked for is kept for the next one.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // prepared must be true before start() below, because start skips the player while
        // prepared is false.
        prepared = true;
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        // A new layout pass lets onMeasure use the size just read.
        requestLayout();
        // Without a pending start, only the controller is refreshed so it shows the paused state.
        if (playWhenPrepared) {
            start();
        } else {
            updateController();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Clearing the wish means a later setVideoPath does not start playing on its own.
        playWhenPrepared = false;
        updateController();
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(TAG, "playback error " + what + ", " + extra);
        playWhenPrepared = false;
        // The player is dropped on any error, so playing again needs a new setVideoPath. Returning
        // true marks the error as handled, which under MediaPlayer's contract keeps it from
        // calling onCompletion afterwards.
        releasePlayer();
        updateController();
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (videoViewCallback != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                videoViewCallback.onBufferingStart(mp);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                videoViewCallback.onBufferingEnd(mp);
            }
        }
        // Returning false leaves the info unhandled; only buffering start and end reach the
        // callback.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaching the display here means the player keeps no reference to the destroyed surface.
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops both the wish and the player, so nothing plays after re-attaching until
        // setVideoPath runs again.
        playWhenPrepared = false;
        releasePlayer();
    }

    /**
     * Within the room given, the largest size with the video's proportions.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec's size under AT_MOST or EXACTLY and the video size only
        // when the spec is UNSPECIFIED.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            // The aspect ratios are compared by cross-multiplying in long, which avoids division
            // and int overflow. A 1920x1080 video in 1080x1080 room gives 1920*1080 > 1080*1080,
            // so height becomes 1080*1080/1920 = 607 and the view measures 1080x607.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else if ((long) videoWidth * height < (long) width * videoHeight) {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
