/*
 * Item-click listener that ignores the clicked object and refreshes the whole video file list by
 * calling the fragment's update() on each click.
 */
package app.ui.rate.listener;

import com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragment;

import app.ui.base.OnItemClickListener;

public final class VideoListUpdateListener implements OnItemClickListener {
    public final VideoFileListFragment fragment;

    public VideoListUpdateListener(VideoFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object video) {
        this.fragment.update();
    }
}
