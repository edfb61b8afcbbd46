// Stand-in for IFFmpegCallBack of FFmpegCommand (com.github.AnJoiner:FFmpegCommand), which is not
// served here: the events of one command run by the FFmpegCommand stand-in.
package com.coder.ffmpeg.call;

/**
 * Receives the events of one ffmpeg command, on the thread that runs it.
 */
public interface IFFmpegCallBack {

    /**
     * Called once before the command starts.
     */
    void onStart();

    /**
     * @param progress percent of the expected output length done, 0..100
     * @param pts      the output time reached, in microseconds
     */
    void onProgress(int progress, long pts);

    /**
     * Called instead of onComplete/onError when FFmpegCommand.cancel() stopped the command.
     */
    void onCancel();

    /**
     * Called when ffmpeg exited with status 0.
     */
    void onComplete();

    /**
     * @param code ffmpeg's exit status, or -1 when the program could not be started
     * @param msg  the last line ffmpeg wrote, or the reason it could not be started
     */
    void onError(int code, String msg);
}
