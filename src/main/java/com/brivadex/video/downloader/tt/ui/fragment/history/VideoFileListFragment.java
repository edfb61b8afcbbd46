/*
 * Shows the stored download records that have a local video path and whose video or music file
 * still exists on disk, in a vertical list. When nothing is left, it shows an empty-folder picture
 * and text. initUi opens a Realm instance and attaches a VideoRecyclerAdapter whose update
 * listener wraps this fragment. onStart runs update, which queries Realm, filters by file
 * existence, refills the adapter and reports the item count to the parent download screen. The
 * realm field links initUi, update and onDestroyView, so update only works between the first and
 * the last.
 */
package com.brivadex.video.downloader.tt.ui.fragment.history;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.adapter.VideoRecyclerAdapter;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;

import app.ui.base.BaseFragment;
import app.ui.rate.listener.VideoListUpdateListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;

@Keep
public class VideoFileListFragment extends BaseFragment {
    @BindView(R.id.iv_empty_list)
    public ImageView iv_empty_list;
    @BindView(R.id.tv_this_folder_is_empty)
    public TextView tv_this_folder_is_empty;
    @BindView(R.id.recycler_video)
    public RecyclerView recycler_video;
    public VideoRecyclerAdapter adapter;

    private RealmResults<VideoModel> all;
    private Realm realm;
    private DownloadFragment.AdapterListener adapterListener;

    public VideoFileListFragment() {
        //required
    }

    public VideoFileListFragment(DownloadFragment.AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        update();
        // report the number of listed items to the parent download screen
        if (adapterListener != null) {
            // The listener must be an AdapterCallback; any other AdapterListener implementation
            // makes this cast throw ClassCastException.
            DownloadFragment.AdapterCallback adapterCallback = ((DownloadFragment.AdapterCallback) adapterListener);
            adapterCallback.downloadFragment.sizeVideo = adapter.getItems().size();
        }
    }

    public void update() {
        RealmQuery<VideoModel> query = realm.where(VideoModel.class);
        query.notEqualTo("local_url_video", "");
        all = query.findAll();
        ArrayList<VideoModel> videoModels = new ArrayList<>();
        // keep only entries whose video or audio file is still on disk
        for (VideoModel videoModel : all) {
            // Appending an empty string turns a null path into the text "null", so new File never
            // receives null. For example, a record whose video was deleted but whose music file
            // remains is kept, while a record with neither file is dropped.
            File file = new File(videoModel.realmGet$local_url_video() + "");
            File musicSize = new File(videoModel.realmGet$music_link_local() + "");
            if (file.exists() || musicSize.exists()) {
                videoModels.add(videoModel);
            }
        }
        adapter.addAll(videoModels);
        // The empty view follows the filtered list, so if every record's files are gone the folder
        // is shown as empty.
        showHideEmptyView(videoModels);

        // The logged count is the query result before the file check, so it can exceed the number
        // of rows shown.
        Log.d("REALM_APP", "onCreateView  all " + getClass().getName() + "  " + all.size());
    }

    private void showHideEmptyView(ArrayList<VideoModel> videoModels) {
        if (videoModels.size() > 0) {
            iv_empty_list.setVisibility(View.GONE);
            tv_this_folder_is_empty.setVisibility(View.GONE);
        } else {
            iv_empty_list.setVisibility(View.VISIBLE);
            tv_this_folder_is_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * initUi opens a realm for each new view, so it is closed with that view.
     */
    @Override
    public void onDestroyView() {
        realm.close();
        super.onDestroyView();
    }

    @Override
    public int getFragmentRes() {
        return R.layout.fragment_downloaded;
    }

    @Override
    public void initUi() {
        iv_empty_list.setImageResource(R.drawable.ic_empty);
        realm = Realm.getDefaultInstance();
        Log.d("REALM_APP", "onCreateView " + getClass().getName());
        VideoListUpdateListener videoListUpdateListener = new VideoListUpdateListener(this);
        adapter = new VideoRecyclerAdapter(videoListUpdateListener);

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_video.setLayoutManager(verticalLayoutManager);
        recycler_video.setAdapter(adapter);
    }
}
