/*
 * A fragment that shows downloaded items in a two-tab pager, video first and audio second, with
 * tab titles taken from the adapter. Both page fragments receive the same AdapterCallback, which
 * holds a reference back to this fragment. On each start, a task is posted on the pager to run 250
 * ms later. That task uses sizeVideo, sizeAudio and a stored preference to decide whether to open
 * the rate sheet through MainActivity.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.fragment.history.AudioFileListFragment;
import com.brivadex.video.downloader.tt.ui.fragment.history.VideoFileListFragment;

import app.media.download.AppPrefs;

import app.ui.base.BaseFragment;

import io.realm.RealmResults;

import java.util.Calendar;

@Keep
public class DownloadFragment extends BaseFragment {
    @BindView(R.id.pager)
    public ViewPager pager;
    @BindView(R.id.view_pager_tab)
    public TabLayout tabLayout;
    public AdapterListener adapterListener;
    /**
     * Public counters read only by showRateDialog in this file; both start at 0, which never leads
     * to a prompt.
     */
    public long sizeVideo = 0;
    public long sizeAudio = 0;
    private VideoPagerAdapter pagerAdapter;
    private RealmResults<VideoModel> all;

    // ask for a rating when a size is positive and even, unless the stored next-rate time is less than a day ago
    private void showRateDialog() {
        if ((sizeVideo > 0 && sizeVideo % 2 == 0) || (sizeAudio > 0 && sizeAudio % 2 == 0)) {
            // A missing key reads as 0, which means no waiting period; a negative stored value
            // skips the prompt altogether.
            long nextRate = AppPrefs.INSTANCE.preferences.getLong("KEY_NEXT_RATE", 0L);
            if (nextRate >= 0) {
                // One day is 86,400,000 ms, which fits in an int. Example: a stored time 3 hours
                // ago plus one day still lies in the future, so the method returns without
                // prompting.
                if (nextRate > 0 && (nextRate + (1000 * 60 * 60 * 24) > (Calendar.getInstance().getTime().getTime())))
                    return;
                // A host activity that is not MainActivity, or no activity at all, throws inside
                // the try and the exception is only printed.
                try {
                    ((MainActivity) getActivity()).showBottomSheetRateAppFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public int getFragmentRes() {
        return R.layout.fragment_home_downloaded;
    }

    @Override
    public void initUi() {

        Log.d("DOWN_FRAGMENT_APP", "onCreateView 3__  ");

        // The tabs are linked before the adapter is set; the tab layout follows the pager's
        // adapter, so the tabs pick up the titles once the adapter is in place.
        tabLayout.setupWithViewPager(pager);

        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), getActivity());

        Log.d("DOWN_FRAGMENT_APP", "onCreateView 1__  ");

        pager.setAdapter(pagerAdapter);
        Log.d("DOWN_FRAGMENT_APP", "onCreateView 2__  ");
        // getItem reads adapterListener whenever it builds a page, so a page built before this
        // assignment would receive null.
        adapterListener = new AdapterCallback(this);

    }

    @Override
    public void onDestroyView() {

        if (pagerAdapter != null) {
            pagerAdapter = null;
        }

        if (pager != null) {
            pager = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        pager.postDelayed(() -> showRateDialog(), 250);
    }

    /**
     * Declares no methods; the only data the pages get through it is the downloadFragment field of
     * AdapterCallback.
     */
    public interface AdapterListener {

    }

    /**
     * The listener both pages get: each writes its row count into downloadFragment on start.
     */
    public static class AdapterCallback implements AdapterListener {
        public DownloadFragment downloadFragment;

        public AdapterCallback(DownloadFragment downloadFragment) {
            this.downloadFragment = downloadFragment;
        }
    }


    public class VideoPagerAdapter extends FragmentPagerAdapter {
        public Context context;
        /**
         * The length of titles fixes the page count at 2; icons and pngIcons run parallel to it
         * but are not read in this adapter.
         */
        public String[] titles = new String[]{"Video", "Audio"};
        public int[] icons = new int[]{R.drawable.ic_camera_selector, R.drawable.ic_key_selector};
        public int[] pngIcons = new int[]{R.drawable.ic_camera_selector_png, R.drawable.ic_key_selector_png};

        public VideoPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 yields the audio list; with a count of 2, only position 1
            // reaches it.
            if (position == 0) {
                return new VideoFileListFragment(adapterListener);
            }
            return new AudioFileListFragment(adapterListener);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }


}
