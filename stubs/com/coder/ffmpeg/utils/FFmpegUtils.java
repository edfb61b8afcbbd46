// Stand-in for FFmpegUtils of FFmpegCommand (com.github.AnJoiner:FFmpegCommand), which is not
// served here: builds the ffmpeg argument arrays its callers extend and hand to FFmpegCommand.
package com.coder.ffmpeg.utils;

/**
 * Argument arrays for FFmpegCommand.runCmd. The first element is the program name and the last
 * one the output file, so callers can insert options after the first and before the last.
 */
public class FFmpegUtils {

    /**
     * The part of srcFile from startTime, duration seconds long, encoded again into targetFile
     * (format from its extension), so the cut is exact rather than at key frames.
     */
    public static String[] cutVideo2(String srcFile, int startTime, int duration, String targetFile) {
        return part(srcFile, startTime, duration, targetFile);
    }

    /**
     * The part of srcFile from startTime, duration seconds long, as a GIF in targetFile.
     */
    public static String[] video2Gif(String srcFile, int startTime, int duration, String targetFile) {
        return part(srcFile, startTime, duration, targetFile);
    }

    /**
     * -ss and -t before -i: only the chosen part of the input is read. -y overwrites the target,
     * which callers may have created empty beforehand.
     */
    private static String[] part(String srcFile, int startTime, int duration, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(startTime), "-t", String.valueOf(duration),
                "-i", srcFile, targetFile};
    }
}
