// Stand-in for FFmpegCommand (com.github.AnJoiner:FFmpegCommand), which is not served here: instead
// of the library's bundled native ffmpeg it hands each command on to the machine's ffmpeg program.
package com.coder.ffmpeg.jni;

import android.util.Log;

import com.coder.ffmpeg.call.IFFmpegCallBack;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs ffmpeg commands given as argument arrays whose first element is the program name. Each
 * command runs on its own background thread; its events reach the callback on that thread.
 */
public class FFmpegCommand {
    private static final String TAG = "FFmpegCommand";
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+:\\d+:\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+:\\d+:\\d+(?:\\.\\d+)?)");

    private static volatile boolean debug;
    /**
     * Commands still running, and those of them that cancel() stopped.
     */
    private static final List<Process> running = new ArrayList<>();
    private static final List<Process> cancelled = new ArrayList<>();

    /**
     * With debug on, each command and every line ffmpeg writes go to the log.
     */
    public static void setDebug(boolean debug) {
        FFmpegCommand.debug = debug;
    }

    /**
     * Stops the commands now running; their callbacks get onCancel.
     */
    public static void cancel() {
        synchronized (running) {
            for (Process process : running) {
                cancelled.add(process);
                process.destroy();
            }
        }
    }

    public static void runCmd(final String[] cmd, final IFFmpegCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                execute(cmd, callBack);
            }
        }, "ffmpeg").start();
    }

    /**
     * Starts the program, reads its messages for the progress, waits for it and reports how it
     * ended. The percent is ffmpeg's time= against the input's duration less -ss, or -t when
     * shorter.
     */
    private static void execute(String[] cmd, IFFmpegCallBack callBack) {
        if (debug) {
            Log.d(TAG, "run: " + join(cmd));
        }
        callBack.onStart();
        Process process;
        try {
            process = new ProcessBuilder(cmd).start();
        } catch (IOException e) {
            callBack.onError(-1, e.getMessage());
            return;
        }
        synchronized (running) {
            running.add(process);
        }
        long startUs = optionUs(cmd, "-ss");
        long lengthUs = optionUs(cmd, "-t");
        long totalUs = lengthUs;
        boolean durationKnown = false;
        String lastLine = "";
        try {
            // ffmpeg asks before overwriting; with its input closed the answer is no
            process.getOutputStream().close();
            // stats lines end in \r, messages in \n
            Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().trim();
                line.setLength(0);
                if (text.isEmpty()) {
                    continue;
                }
                lastLine = text;
                if (debug) {
                    Log.d(TAG, text);
                }
                Matcher duration = DURATION.matcher(text);
                if (!durationKnown && duration.find()) {
                    durationKnown = true;
                    long inputUs = Math.max(0, parseUs(duration.group(1)) - Math.max(0, startUs));
                    totalUs = lengthUs >= 0 ? Math.min(lengthUs, inputUs) : inputUs;
                }
                Matcher time = TIME.matcher(text);
                if (time.find() && totalUs > 0) {
                    long timeUs = parseUs(time.group(1));
                    callBack.onProgress((int) Math.min(100, timeUs * 100 / totalUs), timeUs);
                }
            }
        } catch (IOException e) {
            // a cancelled command's messages end with its closed stream
            synchronized (running) {
                if (!cancelled.contains(process)) {
                    Log.w(TAG, "reading ffmpeg's messages", e);
                }
            }
        }
        int code;
        try {
            code = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            code = -1;
        }
        boolean wasCancelled;
        synchronized (running) {
            running.remove(process);
            wasCancelled = cancelled.remove(process);
        }
        if (debug) {
            Log.d(TAG, "exit status " + code);
        }
        if (wasCancelled) {
            callBack.onCancel();
        } else if (code == 0) {
            callBack.onComplete();
        } else {
            callBack.onError(code, lastLine);
        }
    }

    /**
     * The value after option in cmd, in microseconds, or -1 when cmd has no such option.
     */
    private static long optionUs(String[] cmd, String option) {
        for (int i = 0; i < cmd.length - 1; i++) {
            if (option.equals(cmd[i])) {
                try {
                    return parseUs(cmd[i + 1]);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    /**
     * "[[hh:]mm:]ss[.frac]" to microseconds, e.g. "00:01:02.50" gives 62500000.
     */
    private static long parseUs(String time) {
        double seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Double.parseDouble(part);
        }
        return (long) (seconds * 1000000);
    }

    private static String join(String[] cmd) {
        StringBuilder text = new StringBuilder();
        for (String arg : cmd) {
            text.append(arg).append(' ');
        }
        return text.toString().trim();
    }
}
