/*
 * Posted by FrameExtractTask to run on the main thread, it replaces the timeline's frame list with
 * the new one and redraws it through invalidate.
 */
package editor.video.crop.task;

import com.brivadex.video.downloader.tt.ui.editor_video.crop.TimeLineView;

import java.util.ArrayList;

/**
 * Puts the extracted frames into the timeline
 */
public class TimelineFramesUpdater implements Runnable{

    public final TimeLineView timeline;
    public final ArrayList frames;

    public TimelineFramesUpdater(TimeLineView timeline, ArrayList frames) {
        this.timeline = timeline;
        this.frames = frames;
    }

    @Override
    public void run() {
        timeline.frames = frames;
        timeline.invalidate();
    }
}
