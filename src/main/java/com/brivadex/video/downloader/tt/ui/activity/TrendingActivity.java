/*
 * Shows a two-column grid of trending videos for the device's network country, and downloads a
 * chosen video or its music. onCreate fills the grid from a JSON cache in AppPrefs and builds the
 * VideoRepository. onStart fetches a fresh list from the API when the cache is more than 61
 * minutes old. Fetch results and download events come back through the callback built in
 * initApiHelper, whose handlers return at once while isActivityShow is false, that is, before
 * onStart and after onStop. downloadVideo stores the chosen model so that onDownloadFinished can
 * save it to Realm together with the local file path.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.NewAppModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;
import com.brivadex.video.downloader.tt.ui.dialog.NewAppDialog;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;

import app.shared.text.helper.StringHelper;
import app.video.download.client.core.network.TrendCallback;
import app.network.VideoRepository;
import app.media.download.AppPrefs;
import com.google.gson.reflect.TypeToken;
import app.ui.adapter.TrendingVideoAdapter;
import app.ui.base.OnItemClickListener;
import app.trend.dialog.TrendPreviewDialog;
import app.ui.listener.TrendDownloadListener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import common.helper.EditorHelper;
import com.google.gson.Gson;

import io.realm.Realm;

import io.realm.RealmQuery;

import retrofit2.Call;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

@Keep
public class TrendingActivity extends AppCompatActivity {
    @BindView(R.id.recycler_video_trending)
    public RecyclerView recycler_video_trending;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    public TrendingVideoAdapter adapter;
    /**
     * Preview dialog opened by TrendClickListener; it is checked there so that a second one is not
     * opened while it shows, and onStop dismisses it.
     */
    public TrendPreviewDialog dialog;
    private VideoRepository apiHelper;
    private String locale = "";
    /**
     * Period of full-width rows: position 0 and every multiple of this value span both grid
     * columns, and onTrendVideosLoaded inserts empty slots to line up with them.
     */
    private int countAds = 7;
    /**
     * Trend list read from the cache in onCreate and handed to the adapter before any network
     * request is made.
     */
    private ArrayList<TrendVideoModel> body = new ArrayList<>();
    private ProgressAlertDialog progressAlertDialog;
    /**
     * Video whose download is under way, set by downloadVideo and read by onDownloadFinished; it
     * is cleared only after the Realm save succeeds.
     */
    private TrendVideoModel model;
    /**
     * Record built in onDownloadFinished; it is kept in a field because the async Realm
     * transaction reads it later on another thread.
     */
    private VideoModel ttVideoModel;
    /**
     * True only between onStart and onStop; every repository callback checks it before touching
     * the window.
     */
    private boolean isActivityShow = false;
    @BindView(R.id.ll_download_success)
    public View ll_download_success;

    /**
     * Requests the trending list for the current locale. A signature over "trending" and the
     * timestamp goes with the request, the callback's onDownloadStart shows the progress dialog
     * first, and Retrofit's response is handed to a TrendCallback built on apiHelper.
     */
    private void getListTrendingVideo() {
        MainActivity.sendAnalyticsGoogle("update_list_trend", "update_list_trend", String.valueOf(new Date().getTime() / 1000));

        // Minutes since the epoch, for example 1,700,000,000,000 ms gives 28,333,333; this one
        // value is both signed and sent, so the two always match.
        String timeStamp = String.valueOf(Calendar.getInstance().getTime().getTime() / 1000 / 60);

        VideoRepository apiHelper = this.apiHelper;
        String locale = this.locale;
        String shaStr = apiHelper.computeSignature("trending", timeStamp);
        // When no signature can be computed and a callback is set, the error goes to that callback
        // and no request is sent.
        if (shaStr == null) {
            app.download.fetch.TrendCallback callback = apiHelper.trendCallback;
            if (callback != null) {
                callback.onDownloadError("Error Sha256 App!!!");
                return;
            }
        }
        app.download.fetch.TrendCallback callback = apiHelper.trendCallback;
        if (callback != null) {
            callback.onDownloadStart();
        }

        StringBuilder ua;

        // The user agent joins the remote-config value, "1.10", the value from
        // EditorHelper.getIpAddress(true) and the package name in parentheses with File.separator,
        // which is "/" on Android.
        String baseAgent = FirebaseRemoteConfig.getInstance().getString("v_u_f_sss");
        String packageName = "com.brivadex.video.downloader.tt";

        ua = new StringBuilder();
        ua.append(baseAgent).append(File.separator);
        ua.append("1.10").append(File.separator)
                .append(EditorHelper.getIpAddress(true)).append(File.separator)
                .append("(").append(packageName).append(")");

        String temp = "simpleIntStrConvert ua \t" + ua;
        String key = "YOUR_API_KEY";

        Call<ArrayList<TrendVideoModel>> requestBodyCall = apiHelper.apiService.getListTrendingVideo("trending", locale, shaStr, timeStamp, ua.toString(), key);
        requestBodyCall.request().toString();
        // enqueue returns at once, and the response arrives later through the callback.
        requestBodyCall.enqueue(new TrendCallback(apiHelper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Fills the @BindView fields through TrendingActivity_ViewBinding; the views are null
        // before this call.
        ButterKnife.bind(this, getWindow().getDecorView());

        MainActivity.sendAnalyticsGoogle("open_trend_window", "open_trend_window", String.valueOf(new Date().getTime() / 1000));

        Ads.initBigBanner(this);
        progressAlertDialog = new ProgressAlertDialog(this);
        AppPrefs prefs = AppPrefs.INSTANCE;
        Gson gson = new Gson();
        // Cached list from the last successful fetch; the default "[]" gives an empty list on a
        // first start.
        String json = prefs.preferences.getString("KEY_JSON_TREND_MODELS", "[]");
        // parsed once as a plain list; the result is discarded
        ArrayList.class.cast(gson.fromJson(json, ArrayList.class));
        // The cached JSON was written after the empty full-width slots were inserted, so the grid
        // comes back with the same layout.
        body.addAll((ArrayList) gson.fromJson(json, new TypeToken<ArrayList<TrendVideoModel>>(){}.getType()));
        adapter = new TrendingVideoAdapter(new TrendClickListener(this));

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With countAds 7, positions 0, 7, 14 and so on take the whole row; every other
                // position takes one of the two columns.
                boolean showBaner = position == 0 ? true : position % countAds == 0;
                return showBaner ? 2 : 1;
            }
        });

        recycler_video_trending.setLayoutManager(mLayoutManager);

        recycler_video_trending.setAdapter(adapter);
        adapter.addAll(body);

        // Has to run here, before onStart, because onStart may call getListTrendingVideo, which
        // uses apiHelper; onCreate always comes before onStart.
        initApiHelper();
    }

    /**
     * Card click handler of the trending grid. It opens the preview dialog, whose download
     * buttons come back to trendingActivity through a TrendDownloadListener.
     */
    public static final class TrendClickListener implements OnItemClickListener {
        public final TrendingActivity trendingActivity;

        public TrendClickListener(TrendingActivity trendingActivity) {
            this.trendingActivity = trendingActivity;
        }

        @Override
        public void onItemClick(Object obj) {
            TrendVideoModel trendVideoModel = (TrendVideoModel) obj;
            // A tap while a preview is already showing is ignored, so taps do not stack dialogs.
            if (trendingActivity.dialog == null || !trendingActivity.dialog.isShowing()) {
                trendingActivity.dialog = new TrendPreviewDialog(trendingActivity, trendVideoModel, new TrendDownloadListener(this));
                trendingActivity.dialog.show();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Set before the possible fetch below so that the callbacks it triggers are not dropped.
        isActivityShow = true;
        // Country code of the mobile network, upper-cased (for example "us" becomes "US"); it is
        // used in the title and as the locale request parameter.
        locale = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkCountryIso()
                .toUpperCase();

        tv_title.setText(StringHelper.newBuilder("Trending TT videos ").append(locale).toString());
        AppPrefs prefs = AppPrefs.INSTANCE;
        // Refetches once 61 minutes (3,660,000 ms) have passed since the last save; when no time
        // has been saved the stored default 0 makes this true, so the first start always fetches.
        boolean isOneHour = prefs.preferences.getLong("KEY_TIME_JSON_TREND_MODELS", 0L) + 1000 * 60 * 61 < new Date().getTime();
        if (isOneHour) {
            getListTrendingVideo();
        }
    }

    /**
     * Creates the repository with the callback that receives trending results and download events.
     * onDownloadProgress logs before its isActivityShow check; every other handler checks the flag
     * first.
     */
    private void initApiHelper() {
        apiHelper = new VideoRepository(new app.download.fetch.TrendCallback() {
            @Override
            public void onTrendVideosLoaded(ArrayList<TrendVideoModel> list) {
                if (!isActivityShow) return;
                if (list != null && list.size() > 0) {
                    // empty slots at the positions that span the full row
                    for (int i = list.size() - 1; i > 0; i--) {
                        // Walking downward keeps the indexes still to be visited from shifting.
                        // Each block of six items plus one slot fills seven positions. With 13
                        // items, nulls go in at 12 and then 6, and one more is then put at 0,
                        // giving nulls at 0, 7 and 14: the same positions that getSpanSize makes
                        // full width.
                        if (i % (countAds - 1) == 0) {
                            list.add(i, null);
                        }
                    }

                    list.add(0, null);
                }
                adapter.addAll(list);

                AppPrefs prefs = AppPrefs.INSTANCE;
                Gson gson = new Gson();
                // The list is saved with its empty slots, together with the fetch time that
                // onStart compares against; commit writes synchronously before the next line runs.
                String json = gson.toJson(list);
                prefs.editor.putString("KEY_JSON_TREND_MODELS", json).commit();
                AppPrefs.INSTANCE.editor.putLong("KEY_TIME_JSON_TREND_MODELS", new Date().getTime()).commit();

                dismissProgressDialog();
            }

            @Override
            public void onVideoLoaded(VideoModel pVideoModel) {
                if (!isActivityShow) return;
            }

            @Override
            public void onDownloadStart() {
                if (!isActivityShow) return;
                showProgressDialog();
            }

            @Override
            public void onDownloadFinished(String localUrl, boolean isMusic) {
                if (!isActivityShow) return;
                if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                    progressAlertDialog.dismiss();
                }
                showCongratulationView();
                MainActivity.sendAnalytics("download_finished_trend", "download_finished_trend", String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("download_finished_trend", "download_finished_trend", String.valueOf(new Date().getTime() / 1000));

                // No record is written when no model is stored, for example after a previous
                // successful save has cleared it.
                if (model == null) return;
                ttVideoModel = new VideoModel();

                ttVideoModel.realmSet$url_video(model.info.share_url);
                ttVideoModel.realmSet$music_link(model.music_link);
                ttVideoModel.realmSet$video_without_watermark_url(model.no_watermark_link);
                ttVideoModel.realmSet$description(model.info.desc);
                ttVideoModel.realmSet$author_nickname(model.info.author_nickname);
                ttVideoModel.realmSet$author_id(model.info.author_id);
                ttVideoModel.realmSet$comment_count(model.info.comment_count);
                ttVideoModel.realmSet$play_count(model.info.play_count);
                ttVideoModel.realmSet$share_count(model.info.share_count);
                ttVideoModel.realmSet$like_count(model.info.digg_count);
                ttVideoModel.realmSet$origin_cover(model.info.origin_cover);
                ttVideoModel.realmSet$signed(model.info.signed);
                ttVideoModel.realmSet$cover_link(model.info.video_avatar);
                ttVideoModel.realmSet$duration(model.info.video_duration);

                Realm realm = Realm.getDefaultInstance();
                String localUrlFi = localUrl == null ? "" : localUrl;
                Log.d("SAVE_SOUND_realm", "local_url_video " + localUrlFi);
                VideoModel tt_videoModel = null;
                // An existing row is looked up by share URL only so that its other local path can
                // be carried over below.
                if (realm.where(VideoModel.class).equalTo("url_video", ttVideoModel.realmGet$url_video())
                        .count() > 0) {
                    tt_videoModel = (VideoModel) realm.where(VideoModel.class).equalTo("url_video", ttVideoModel.realmGet$url_video())
                            .findFirst();
                }

                Log.d("SAVE_SOUND_realm", StringHelper.newBuilder("tt_videoModel == null ").append(String.valueOf(tt_videoModel == null)).toString());
                if (isMusic) {
                    if (tt_videoModel != null) {
                        ttVideoModel.realmSet$local_url_video(tt_videoModel.realmGet$local_url_video());
                    }
                    ttVideoModel.realmSet$music_link_local(localUrlFi);
                } else {
                    if (tt_videoModel != null) {
                        ttVideoModel.realmSet$music_link_local(tt_videoModel.realmGet$music_link_local());
                    }
                    ttVideoModel.realmSet$local_url_video(localUrlFi);
                }

                // The record is saved only when the share URL is present, since that URL is the
                // lookup key used above.
                if (ttVideoModel.realmGet$url_video() != null && !ttVideoModel.realmGet$url_video().isEmpty()) {
                    Log.d("SAVE_SOUND_realm", "realm save");
                    // copyToRealmOrUpdate runs on Realm's background thread and writes or replaces
                    // the record by its primary key; if it fails, model stays set and only the
                    // error is logged.
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            realm.copyToRealmOrUpdate(ttVideoModel);
                            Log.d("SAVE_SOUND_realm", "realm execute");
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            Log.d("SAVE_SOUND_realm", "realm onSuccess");
                            try {
                                model = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            Log.d("SAVE_SOUND_realm", StringHelper.newBuilder("realm onError ").append(error.getMessage()).toString());
                        }
                    });
                } else {
                    Log.d("SAVE_SOUND_realm", "ttVideoModel.url_video = null");
                    MainActivity.sendAnalytics("download_finished_trend", "download_finished_trend", "body local_url_video == null");
                    MainActivity.sendAnalyticsGoogle("download_finished_trend", "download_finished_trend", "body local_url_video == null");
                }
                realm.close();
            }

            @Override
            public void onNewAppLoaded(NewAppModel appModel) {
                if (!isActivityShow) return;
                NewAppDialog newAppDialog = new NewAppDialog(TrendingActivity.this, appModel);
                newAppDialog.show();
            }

            @Override
            public void onDownloadError(String message) {
                if (!isActivityShow) return;
                // showError only closes the progress dialog, and so does the next line, which
                // leaves the dialog closed either way.
                showError();
                dismissProgressDialog();
            }

            @Override
            public void onDownloadProgress(int progress) {
                Log.d("SAVE_SOUND_realm", "progress " + progress);
                if (!isActivityShow) return;
                if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                    progressAlertDialog.updateProgress(progress);
                    Log.d("SAVE_SOUND_realm", "progress set   ======  " + progress);
                }
            }

            @Override
            public void onRequestFinished() {
                if (!isActivityShow) return;
                dismissProgressDialog();
            }
        });
    }

    /**
     * Stores model for onDownloadFinished, then shows the big banner ad and starts the download in
     * its completion callback. isMusic picks music_link over no_watermark_link, and share_url is
     * passed in both cases.
     */
    public final void downloadVideo(boolean isMusic, TrendVideoModel model) {
        this.model = model;

        Ads.showBigBanner(this,
                () -> apiHelper.requestDownload(isMusic ? model.music_link : model.no_watermark_link, model.info.share_url, isMusic));
    }

    /**
     * Scales the success view from 20% to full size about its centre over 600 ms, then hides it
     * 2,700 ms after it was shown.
     */
    private void showCongratulationView() {
        ll_download_success.setVisibility(View.VISIBLE);
        ScaleAnimation fadeIn = new ScaleAnimation(
                0.2f, 1.0f, // Start and end values for the X axis scaling
                0.2f, 1.0f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        fadeIn.setDuration(600);
        ll_download_success.startAnimation(fadeIn);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_download_success.setVisibility(View.GONE);
            }
        }, 2700);
    }

    /**
     * Closes the dialog only while the window is shown and the dialog is open; an exception from
     * dismiss is printed and swallowed.
     */
    private void dismissProgressDialog() {
        if (isActivityShow && progressAlertDialog != null && progressAlertDialog.isShowing()) {
            try {
                progressAlertDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A second call while the dialog is open does nothing; an exception from show is printed and
     * swallowed.
     */
    private void showProgressDialog() {
        if (progressAlertDialog != null && progressAlertDialog.isShowing()) return;
        try {
            progressAlertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showError() {
        dismissProgressDialog();
    }

    /**
     * The view binding routes the back icon here; other ids do nothing.
     */
    @OnClick
    public void clickBt(View view) {
        if (view.getId() == R.id.iv_ic_back) {
            this.onBackPressed();
        }
    }

    @Override
    public void onStop() {
        // Cleared first so that callbacks arriving afterwards are dropped; the preview dialog is
        // closed, and the progress dialog is left as it is.
        isActivityShow = false;

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onStop();
    }
}
