/*
 * Shows the stored download records that have a local music path in a vertical list, and shows an
 * empty-folder picture and text when there are none. initUi opens a Realm instance, builds the
 * adapter and attaches it to the bound RecyclerView. onStart then runs update, which queries Realm
 * and refills the adapter, and passes the item count to the parent download screen. The realm
 * field is shared by initUi, update and onDestroyView, so update only works between initUi and
 * onDestroyView. Clicking an item marks it selected by its video URL, and a null click reloads the
 * list.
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
import com.brivadex.video.downloader.tt.ui.adapter.AudioRecyclerAdapter;
import com.brivadex.video.downloader.tt.ui.fragment.DownloadFragment;

import app.ui.base.BaseFragment;
import app.ui.base.OnItemClickListener;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

@Keep
public class AudioFileListFragment extends BaseFragment {
    @BindView(R.id.iv_empty_list)
    public ImageView iv_empty_list;
    @BindView(R.id.tv_this_folder_is_empty)
    public TextView tv_this_folder_is_empty;
    @BindView(R.id.recycler_video)
    public RecyclerView recycler_video;
    public AudioRecyclerAdapter adapter;

    private RealmResults<VideoModel> all;
    private Realm realm;
    /**
     * Only the one-argument constructor sets this. With the no-argument constructor it stays null,
     * and onStart reports no count.
     */
    private DownloadFragment.AdapterListener adapterListener;

    public AudioFileListFragment() {
        //required
    }

    public AudioFileListFragment(DownloadFragment.AdapterListener adapterListener) {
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
            adapterCallback.downloadFragment.sizeAudio = adapter.getItems().size();
        }
    }

    public void update() {
        RealmQuery<VideoModel> query = realm.where(VideoModel.class);
        query.notEqualTo("music_link_local", "");
        // findAll runs on the Realm opened in initUi, so this fails if the instance has already
        // been closed in onDestroyView.
        all = query.findAll();
        adapter.addAll(all);
        showHideEmptyView(all);
        Log.d("REALM_APP", "onCreateView  all " + getClass().getName() + "  " + all.size());
    }

    private void showHideEmptyView(RealmResults<VideoModel> videoModels) {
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
        iv_empty_list.setImageResource(R.drawable.ic_no_audio);
        realm = Realm.getDefaultInstance();
        Log.d("REALM_APP", "onCreateView " + getClass().getName());
        // all is still null at this point because no query has run yet; the adapter gets its items
        // when update calls addAll.
        adapter = new AudioRecyclerAdapter(getActivity(), all, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                VideoModel videoModel = (VideoModel) object;
                // a null item means the list has changed and is reloaded
                if (videoModel != null) {
                    adapter.setIsSelected(videoModel.realmGet$url_video());
                } else update();
            }
        });

        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycler_video.setLayoutManager(verticalLayoutManager);
        recycler_video.setAdapter(adapter);
    }
}
