/*
 * Home screen where a user pastes or types a video link, looks it up, previews the result and
 * downloads the video or its audio. The text watcher set in initUi resets the preview on every
 * edit. The download button sends a header request through a service from VideoRepository, or
 * calls fetchVideoInfo directly, and the TrendCallback given to VideoRepository reports each
 * result back. onVideoLoaded stores videoModel and fills the preview. The download buttons then go
 * through startDownload, and onDownloadFinished records the local path and saves the model with
 * Realm. clipboardManager and downloader are assigned only in initUi, so clicks and the paste in
 * onStart rely on it having run first.
 */
package com.brivadex.video.downloader.tt.ui.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.api.ApiService;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.NewAppModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.TrendingActivity;
import com.brivadex.video.downloader.tt.ui.dialog.FaqDialog;
import com.brivadex.video.downloader.tt.ui.dialog.NewAppDialog;
import com.brivadex.video.downloader.tt.ui.dialog.ProgressAlertDialog;

import app.network.ResolvedUrlCallback;
import app.network.VideoRepository;
import app.ui.base.BaseFragment;
import app.media.download.AppPrefs;
import app.ui.rate.HomeAdCallback;
import app.ui.rate.HomeAdOpenConverter;
import app.ui.rate.HomeHideSuccessRunnable;
import app.ui.rate.HomeScrollListener;
import app.ui.rate.RealmErrorLogger;
import app.download.fetch.TrendCallback;
import common.helper.EditorHelper;

import okhttp3.ResponseBody;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;

public class HomeFragment extends BaseFragment {
    /**
     * Passed as the flags argument of hideSoftInputFromWindow, meaning no extra flags.
     */
    public static final int ZERO = 0;

    @BindView(R.id.tv_description_error)
    public TextView tv_description_error;

    @BindView(R.id.iv_share)
    public ImageView iv_share;

    @BindView(R.id.image_view_progress_preview_download)
    public View image_view_progress_preview_download;

    @BindView(R.id.button_download)
    public AppCompatButton button_download;

    @BindView(R.id.ll_download_success)
    public View ll_download_success;

    @BindView(R.id.tv_text_downloading)
    public TextView tv_text_downloading;

    @BindView(R.id.progress_preview_download)
    public View progress_preview_download;

    @BindView(R.id.edit_url)
    public EditText edit_url;

    @BindView(R.id.nested_scroll)
    public ScrollView nested_scroll;

    @BindView(R.id.download_preview)
    public View download_preview;

    @BindView(R.id.tv_download_complete)
    public TextView tv_download_complete;

    @BindView(R.id.item_view)
    public ImageView item_view;

    @BindView(R.id.item_description)
    public TextView item_description;

    @BindView(R.id.item_title)
    public TextView item_title;

    @BindView(R.id.item_time)
    public TextView item_time;

    @BindView(R.id.tv_count_likes)
    public TextView tv_count_likes;

    @BindView(R.id.tv_count_comments)
    public TextView tv_count_comments;

    @BindView(R.id.tv_count_sharing)
    public TextView tv_count_sharing;

    @BindView(R.id.tv_count_showing)
    public TextView tv_count_showing;

    @BindView(R.id.buttons_share_preview)
    public View buttons_share_preview;

    @BindView(R.id.buttons_download_preview)
    public View buttons_download_preview;

    @BindView(R.id.bt_download_witchout_watermark)
    public AppCompatButton bt_download_witchout_watermark;

    @BindView(R.id.bt_no_watermark_link_hd)
    public TextView bt_no_watermark_link_hd;

    @BindView(R.id.error_view)
    public View error_view;

    @BindView(R.id.ad_view_container)
    public FrameLayout adContainerView;

    @BindView(R.id.bt_download_audio_mp3)
    public AppCompatButton bt_download_audio_mp3;

    @BindView(R.id.view_progress_preview_download)
    public ProgressBar view_progress_preview_download;

    @BindView(R.id.button_video_converter)
    public View button_video_converter;

    @BindView(R.id.iv_rate_the_app)
    public View iv_rate_the_app;

    /**
     * Built in initUi around the TrendCallback whose methods drive every lookup and download state
     * on this screen.
     */
    public VideoRepository downloader;

    /**
     * The non-cancelable "getting ready" dialog from startDownload. The error, start, finish and
     * loaded callbacks each dismiss it if it is showing.
     */
    public ProgressDialog progressDialog;

    /**
     * Assigned in initUi. pasteFromClipboard dereferences it without a null check.
     */
    public ClipboardManager clipboardManager;

    /**
     * The looked-up video. Null means nothing is loaded. onVideoLoaded sets it, and both a text
     * edit and a lookup error clear it. Every download, share and delete case stops when it is
     * null.
     */
    public VideoModel videoModel;

    /**
     * True from onStart until onStop. The download callbacks drop their events while it is false.
     */
    public boolean active = false;

    /**
     * Shows progress while a file downloads. onDownloadStart shows it, onDownloadProgress updates
     * it and onDownloadFinished dismisses it.
     */
    public ProgressAlertDialog progressAlertDialog;
    /**
     * Kept so that a second FAQ tap while the dialog is open does not stack another dialog.
     */
    public AlertDialog faqDialog;

    /**
     * Shared click handler that branches on the view id. The field text is read into url first and
     * stays "" if reading fails. It is used for analytics labels and for the link check on
     * button_download.
     */
    @OnClick
    public void clickBt(View view) {
        String url = "";
        try {
            url = edit_url.getText().toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        switch (view.getId()) {
            // Shares the downloaded video file, not its link. Only local_url_video is read, so an
            // audio file saved under music_link_local is never offered here.
            case R.id.bt_share:
                if (videoModel == null) {
                    break;
                }
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // If no local path was stored, new File throws on a null argument and the
                    // catch below takes it.
                    File videoFile = new File(videoModel.realmGet$local_url_video());
                    if (videoFile.exists()) {
                        share.setType("video/*");
                        // FileProvider.getUriForFile throws unless this authority is declared as a
                        // provider that covers the file's directory. The catch below would then
                        // hide the failure.
                        Uri uri = FileProvider.getUriForFile(
                                getActivity(),
                                "com.brivadex.video.downloader.tt.provider",
                                videoFile);
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        // Without this grant the receiving app could not open the content URI.
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_video));
                        share.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                        startActivity(Intent.createChooser(share, "Share File"));
                    } else
                        EditorHelper.showToast(getActivity(), "File not found");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.button_video_converter:
                // The converter is opened through HomeAdOpenConverter once the big-banner ad step
                // finishes.
                Ads.showBigBanner(getActivity(), new HomeAdOpenConverter(this));
                break;
            case R.id.iv_trade_app:
                Intent mainIntent = new Intent(getActivity(), TrendingActivity.class);
                startActivity(mainIntent);
                break;
            // Deletes every stored VideoModel with the same url_video, not just one record, and
            // resets the form once none remain.
            case R.id.bt_delete:
                if (videoModel == null) {
                    break;
                }
                Realm deleteRealm = Realm.getDefaultInstance();
                final String deleteUrl = videoModel.realmGet$url_video();
                RealmQuery<VideoModel> urlQuery = deleteRealm.where(VideoModel.class);
                urlQuery.equalTo("url_video", deleteUrl);
                RealmResults<VideoModel> urlMatches = urlQuery.findAll();
                // The listener watches the managed results of this thread's Realm, so it runs on
                // this thread after the async commit is seen. A change that still leaves a match
                // keeps the preview visible.
                urlMatches.addChangeListener(new RealmChangeListener<RealmResults<VideoModel>>() {
                    @Override
                    public void onChange(RealmResults<VideoModel> results) {
                        if (results == null) return;
                        if (!results.isEmpty()) return;
                        // setText triggers the watcher from initUi, which also clears videoModel
                        // and hides the remaining preview views.
                        edit_url.setText("");
                        download_preview.setVisibility(View.GONE);
                        buttons_share_preview.setVisibility(View.GONE);
                        buttons_download_preview.setVisibility(View.GONE);
                    }
                });

                // The delete runs on a background thread, on the URL read here, as an edit may clear
                // videoModel meanwhile. Failures go to RealmErrorLogger. Either way deleteRealm is
                // closed once the result is in, after the listener above has seen the change.
                deleteRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The transaction runs on its own Realm instance on another thread. Realm
                        // objects are confined to the thread that made them, so it queries again
                        // rather than using urlMatches.
                        RealmQuery<VideoModel> query = realm.where(VideoModel.class);
                        query.equalTo("url_video", deleteUrl);
                        RealmResults<VideoModel> results = query.findAll();
                        results.deleteAllFromRealm();
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        deleteRealm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        deleteRealm.close();
                        RealmErrorLogger.INSTANCE.onError(error);
                    }
                });
                break;
            case R.id.iv_rate_the_app:
                // The cast throws ClassCastException if the host is not MainActivity, and the
                // catch takes it.
                try {
                    ((MainActivity) getActivity()).showBottomSheetRateAppFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.iv_share:
                // Shares a plain-text recommendation with the app's store link. This does not
                // share the loaded video.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Let me recommend you this application: https://play.google.com/store/apps/details?id=com.brivadex.video.downloader.tt");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, null));
                break;
            case R.id.bt_download_witch_watermark:
                // Analytics are sent before the null checks, so taps are logged even when nothing
                // is loaded. The label is the time in whole seconds; for example 12345 ms becomes
                // "12".
                MainActivity.sendAnalytics("download_with_watermark_click", "download_with_watermark_click", String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("main", "download_with_watermark_click", url);
                if (videoModel == null) {
                    break;
                }
                // A null or empty url_video ends the case with no message.
                if (videoModel.realmGet$url_video() == null || videoModel.realmGet$url_video().isEmpty()) {
                    break;
                }
                String downloadUrl = "";
                downloadUrl = videoModel.realmGet$url_video();

                startDownload(downloadUrl, false);
                break;
            // isMusic true makes the finished callback store the path in music_link_local instead
            // of local_url_video.
            case R.id.bt_download_audio_mp3:
                if (videoModel == null) break;
                if (videoModel.realmGet$music_link() == null || videoModel.realmGet$music_link().isEmpty())
                    break;
                startDownload(videoModel.realmGet$music_link(), true);
                break;
            // Uses video_without_watermark_url. Its analytics event names match those of the HD
            // button below, so the two clicks carry the same labels.
            case R.id.bt_download_witchout_watermark:
                MainActivity.sendAnalytics("download_without_watermark_click", "download_without_watermark_click", String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("main", "download_without_watermark_click", url);
                if (videoModel == null) {
                    break;
                }
                if (videoModel.realmGet$video_without_watermark_url() == null || videoModel.realmGet$video_without_watermark_url().isEmpty()) {
                    break;
                }
                String downloadUrl2 = "";
                downloadUrl2 = videoModel.realmGet$video_without_watermark_url();
                startDownload(downloadUrl2, false);

                break;
            // Uses no_watermark_link_hd. It is shown only when onVideoLoaded found that link
            // non-empty.
            case R.id.bt_no_watermark_link_hd:
                MainActivity.sendAnalytics("download_without_watermark_click", "download_without_watermark_click", String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("main", "download_without_watermark_click", url);
                if (videoModel == null) {
                    break;
                }
                if (videoModel.realmGet$no_watermark_link_hd() == null || videoModel.realmGet$no_watermark_link_hd().isEmpty()) {
                    break;
                }
                String downloadUrl3 = "";
                downloadUrl3 = videoModel.realmGet$no_watermark_link_hd();
                startDownload(downloadUrl3, false);

                break;
            // If either package is installed, its launch intent is used. Otherwise the store
            // listing of the second package is opened.
            case R.id.tv_click_tt:
                if (EditorHelper.isAppInstalled("com.ss.android.ugc.trill") || EditorHelper.isAppInstalled("com.zhiliaoapp.musically")) {
                    try {
                        PackageManager pm = getActivity().getPackageManager();
                        Intent intent = pm.getLaunchIntentForPackage("com.ss.android.ugc.trill");
                        // When both packages are installed, the second one's intent overwrites the
                        // first.
                        if (EditorHelper.isAppInstalled("com.zhiliaoapp.musically"))
                            intent = pm.getLaunchIntentForPackage("com.zhiliaoapp.musically");
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity, so a web URL is opened instead.
                        if (intent == null)
                            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vm.tiktok.com/"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                try {
                    // Starting from App.appContext, a non-activity context, requires
                    // FLAG_ACTIVITY_NEW_TASK. If nothing handles the market: URI, startActivity
                    // throws and the catch falls back to the https store page.
                    PackageManager pm = App.appContext.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage("com.zhiliaoapp.musically");
                    if (intent == null) {
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("market://details?id=com.zhiliaoapp.musically"));
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.appContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                                + "com.zhiliaoapp.musically"));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.appContext.startActivity(intent);
                    } catch (Exception exx) {
                        exx.printStackTrace();
                    }
                }
                break;
            case R.id.tv_faq_bt:
                // return rather than break, which has the same effect here since nothing follows
                // the switch.
                if (faqDialog != null && faqDialog.isShowing()) return;
                faqDialog = new FaqDialog(getActivity());
                faqDialog.show();
                break;
            // Three cases. If a result is already loaded, its download buttons are shown again. If
            // the link passes isTikTokUrl, it is looked up online. Otherwise only analytics are
            // sent.
            case R.id.button_download:
                if (videoModel != null && videoModel.realmGet$url_video() != null && !videoModel.realmGet$url_video().isEmpty()) {
                    hideKeyboard();
                    buttons_download_preview.setVisibility(View.VISIBLE);
                } else if (isTikTokUrl(url)) {
                    hideKeyboard();
                    tv_text_downloading.setText(R.string.downloading);
                    // When offline, only a toast appears. The progress views stay as the watcher
                    // left them.
                    if (EditorHelper.isOnline(getActivity())) {
                        error_view.setVisibility(View.GONE);
                        progress_preview_download.setVisibility(View.VISIBLE);
                        view_progress_preview_download.setVisibility(View.VISIBLE);
                        image_view_progress_preview_download.setVisibility(View.VISIBLE);
                        // The address is only written to the log.
                        String ipAddress = EditorHelper.getIpAddress(true);
                        Log.d("IP_ADDRESS", "ip " + ipAddress);
                        String link = "";
                        try {
                            link = edit_url.getText().toString();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MainActivity.sendAnalytics("main", "main", link);
                        MainActivity.sendAnalyticsGoogle("main", "submit_link_correct", link);
                        // Ask for the link's headers first; look the video up directly if that cannot be done
                        try {
                            ApiService service = downloader.createService(ApiService.class, link);
                            StringBuilder builder = new StringBuilder();
                            // Build.VERSION.SDK is the API level as text. For example, level "30"
                            // and device "X1" give "Mozilla/5.0 (Linux; Android 30; X1)
                            // AppleWebKit/...". The brace tokens are sent as written.
                            builder.append("Mozilla/5.0 (Linux; Android ");
                            builder.append(Build.VERSION.SDK);
                            builder.append("; ");
                            builder.append(EditorHelper.getDeviceName());
                            builder.append(") AppleWebKit/{WebKit Rev} (KHTML, like Gecko) Chrome/{Chrome Rev} Mobile Safari/{WebKit Rev}");
                            builder.toString();
                            Call<ResponseBody> call = service.downloadFileHeader(builder.toString(), "");
                            // With no call to run, the lookup goes straight to fetchVideoInfo.
                            // return ends clickBt.
                            if (call == null) {
                                downloader.fetchVideoInfo(link);
                                return;
                            }
                            // Retrofit's enqueue runs the request in the background and hands the
                            // response to ResolvedUrlCallback together with the repository and the
                            // original link.
                            call.enqueue(new ResolvedUrlCallback(downloader, link));
                        } catch (Exception e) {
                            // Any failure while building or enqueueing the request falls back to a
                            // direct lookup.
                            e.printStackTrace();
                            downloader.fetchVideoInfo(link);
                        }
                    } else
                        EditorHelper.showToast(getActivity(), getString(R.string.no_internet));
                } else {
                    try {
                        MainActivity.sendAnalytics("submit_link_incorrect", "submit_link_incorrect", edit_url.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MainActivity.sendAnalyticsGoogle("main", "submit_link_incorrect", url);
                }
                break;
            case R.id.button_paste:
                pasteFromClipboard();
                break;
        }
    }

    /**
     * Only one progress dialog is kept: any open one is dismissed before a new, non-cancelable one
     * is shown. The URL, the current field text and isMusic are passed to HomeAdCallback through
     * Ads.showBigBanner. Nothing happens offline except a toast.
     */
    public final void startDownload(String url, boolean isMusic) {
        if (EditorHelper.isOnline(getActivity())) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(isMusic ? getString(R.string.your_audio_is_getting_ready) : getString(R.string.your_video_is_getting_ready));
            progressDialog.show();
            String finalNoWatermark = url;
            String link = "";
            try {
                link = edit_url.getText().toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String finalLink = link;
            // Unlike the converter case, this cast is not inside a try, so a host other than
            // MainActivity throws here.
            Ads.showBigBanner((MainActivity) getActivity(), new HomeAdCallback(this,finalNoWatermark, finalLink,isMusic));
        } else
            EditorHelper.showToast(getActivity(), getString(R.string.no_internet));
    }

    public final boolean isTikTokUrl(String url) {
        return url.matches("^http(s|):\\/\\/.*(tiktok|xzcs3zlph)\\.com.*\\/.*$");
    }

    /**
     * Moves focus off edit_url onto iv_share, then hides the keyboard using edit_url's window
     * token.
     */
    public final void hideKeyboard() {
        iv_share.clearFocus();
        iv_share.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit_url.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit_url.getWindowToken(), ZERO);
    }

    @Override
    public int getFragmentRes() {
        return R.layout.fragment_home;
    }

    /**
     * The whole setup is in one try block, so an exception at any step skips the rest and can
     * leave downloader or progressAlertDialog unassigned.
     */
    @Override
    public void initUi() {
        try {
            // Makes any web address, email or phone number in the error text tappable.
            Linkify.addLinks(tv_description_error, Linkify.ALL);

            clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            tv_text_downloading.setText(R.string.downloading);
            edit_url.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            videoModel = null;

                            view_progress_preview_download.setVisibility(View.GONE);
                            image_view_progress_preview_download.setVisibility(View.GONE);


                            error_view.setVisibility(View.GONE);

                            download_preview.setVisibility(View.GONE);
                            buttons_share_preview.setVisibility(View.GONE);
                            buttons_download_preview.setVisibility(View.GONE);
                            progress_preview_download.setVisibility(View.GONE);
                            tv_download_complete.setVisibility(View.GONE);
                            button_download.setEnabled(false);
                            button_download.setAlpha(0.5f);
                            // For example, after the field is cleared the length is 0, so the
                            // button stays disabled and nothing else is shown.
                            if (s.length() <= 0)
                                return;
                            button_download.setEnabled(true);
                            button_download.setAlpha(1f);
                            if (isTikTokUrl(s.toString())) {
                                tv_text_downloading.setText(R.string.downloading);
                            } else {
                                progress_preview_download.setVisibility(View.VISIBLE);
                                tv_text_downloading.setText(R.string.no_downloading);
                                try {
                                    MainActivity.sendAnalytics("submit_link_incorrect", "submit_link_incorrect", edit_url.getText().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    }
            );
            // View.setOnScrollChangeListener exists only from API 23, so older devices get no
            // scroll handling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nested_scroll.setOnScrollChangeListener(new HomeScrollListener(this));
            }

            progressAlertDialog = new ProgressAlertDialog(getActivity());

            downloader = new VideoRepository(new TrendCallback() {
                @Override
                public void onDownloadError(String errorMessage) {
                    // Each download callback starts with this guard and drops events while the
                    // fragment is hidden or stopped.
                    if (HomeFragment.this == null || HomeFragment.this.isHidden() || !active)
                        return;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // With an empty field the error view is simply hidden. Otherwise the result is
                    // cleared and only the error view is left visible.
                    if (edit_url.getText().length() <= 0)
                        error_view.setVisibility(View.GONE);
                    else {
                        videoModel = null;
                        error_view.setVisibility(View.VISIBLE);
                        download_preview.setVisibility(View.GONE);
                        tv_download_complete.setVisibility(View.GONE);
                        buttons_share_preview.setVisibility(View.GONE);
                        buttons_download_preview.setVisibility(View.GONE);
                        progress_preview_download.setVisibility(View.GONE);
                        view_progress_preview_download.setVisibility(View.GONE);
                        image_view_progress_preview_download.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onDownloadStart() {
                    try {
                        if (HomeFragment.this == null || HomeFragment.this.isHidden() || !active)
                            return;
                        if (isVisible()) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (progressAlertDialog != null && progressAlertDialog.isShowing()) return;
                            if (isHidden()) return;
                            progressAlertDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDownloadProgress(int progress) {
                    // Progress is forwarded only while the progress dialog is showing. Earlier
                    // values are dropped.
                    if (HomeFragment.this == null || HomeFragment.this.isHidden() || !active)
                        return;
                    if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                        progressAlertDialog.updateProgress(progress);
                    }
                }

                @Override
                public void onDownloadFinished(String local_url_video,boolean isMusic) {
                    if (HomeFragment.this == null || HomeFragment.this.isHidden() || !active)
                        return;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (progressAlertDialog != null && progressAlertDialog.isShowing()) {
                        progressAlertDialog.dismiss();
                    }
                    if (videoModel == null) return;
                    View currentFocusedView = getActivity().getCurrentFocus();
                    if (currentFocusedView != null) {
                        currentFocusedView.clearFocus();
                    }
                    tv_download_complete.setVisibility(View.VISIBLE);
                    buttons_share_preview.setVisibility(View.VISIBLE);
                    buttons_download_preview.setVisibility(View.GONE);

                    ll_download_success.setVisibility(View.VISIBLE);
                    // Grows the banner from 20% to full size around its centre (pivot 0.5 of its
                    // own width and height) over 600 ms. HomeHideSuccessRunnable is posted to run
                    // 2700 ms later.
                    ScaleAnimation s = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF,
                            0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    s.setDuration(600);
                    ll_download_success.startAnimation(s);
                    // The no-argument Handler binds to the current thread's Looper, so this
                    // callback must run on a thread that has one.
                    Handler handler = new Handler();
                    handler.postDelayed(new HomeHideSuccessRunnable(HomeFragment.this), 2700);

                    MainActivity.sendAnalytics("download_finished", "download_finished", String.valueOf(new Date().getTime() / 1000));
                    Realm saveRealm = Realm.getDefaultInstance();
                    // A null path is stored as "".
                    String local_url_video_new = "";
                    if (local_url_video != null)
                        local_url_video_new = local_url_video;
                    if(isMusic)
                        videoModel.realmSet$music_link_local(local_url_video_new);
                    else
                        videoModel.realmSet$local_url_video(local_url_video_new);
                    // Without url_video, the path is set on the in-memory model only. Nothing is
                    // written to Realm, and an analytics event records the case.
                    if (videoModel.realmGet$url_video() == null || videoModel.realmGet$url_video().isEmpty()) {
                        MainActivity.sendAnalytics("download_finished", "download_finished", "body local_url_video == null");
                        saveRealm.close();
                        return;
                    }
                    // The save runs on a background thread, on the model read here, as an edit may
                    // clear videoModel meanwhile. saveRealm is closed once the result is in.
                    final VideoModel savedModel = videoModel;
                    saveRealm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Inserts the model or replaces the stored record with the same
                            // primary key. Realm requires VideoModel to declare a primary key for
                            // this call.
                            realm.copyToRealmOrUpdate(savedModel);
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            saveRealm.close();
                            Log.d("SAVE_SOUND", "onSuccess");
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            saveRealm.close();
                            Log.d("SAVE_SOUND", "onError " + error.getMessage());
                        }
                    });
                }

                @Override
                public void onVideoLoaded(VideoModel video) {
                    // These events are sent before the guard, so a result is logged even when the
                    // fragment then ignores it.
                    MainActivity.sendAnalytics("vidacha_show", "vidacha_show", String.valueOf(new Date().getTime() / 1000));
                    MainActivity.sendAnalyticsGoogle("vidacha_show", "vidacha_show", String.valueOf(new Date().getTime() / 1000));
                    if (HomeFragment.this == null || HomeFragment.this.isHidden() || !active)
                        return;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    videoModel = video;
                    String w, hd, music, desc;
                    w = videoModel.realmGet$video_without_watermark_url();
                    hd = videoModel.realmGet$no_watermark_link_hd();
                    music = videoModel.realmGet$music_link();
                    desc = videoModel.realmGet$url_video();
                    boolean v_w = false;
                    boolean v_hd = false;
                    boolean v_music = false;
                    try {
                        v_w = w != null && !w.isEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainActivity.sendAnalytics("show_error ", "show_error ", "134::" + e.getMessage());
                    }
                    try {
                        v_hd = hd != null && !hd.isEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainActivity.sendAnalytics("show_error ", "show_error ", "134::" + e.getMessage());
                    }
                    try {
                        v_music = music != null && !music.isEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                        MainActivity.sendAnalytics("show_error ", "show_error ", "134::" + e.getMessage());
                    }

                    // Each optional button is shown only when its link is non-empty. The
                    // with-watermark button is not toggled here.
                    if (v_w)
                        bt_download_witchout_watermark.setVisibility(View.VISIBLE);
                    else bt_download_witchout_watermark.setVisibility(View.GONE);
                    if (v_hd)
                        bt_no_watermark_link_hd.setVisibility(View.VISIBLE);
                    else bt_no_watermark_link_hd.setVisibility(View.GONE);
                    if (v_music)
                        bt_download_audio_mp3.setVisibility(View.VISIBLE);
                    else bt_download_audio_mp3.setVisibility(View.GONE);

                    progress_preview_download.setVisibility(View.GONE);
                    download_preview.setVisibility(View.VISIBLE);
                    buttons_download_preview.setVisibility(View.VISIBLE);
                    buttons_share_preview.setVisibility(View.GONE);
                    tv_download_complete.setVisibility(View.GONE);

                    // An empty or missing description shows "...".
                    String description = "...";
                    description = videoModel.realmGet$description();
                    if (description == null || description.isEmpty()) description = "...";
                    item_title.setText(description);
                    String author_nickname = "";
                    author_nickname = videoModel.realmGet$author_nickname();
                    // The author's unique id is shown when the nickname is missing or empty.
                    if (author_nickname == null || author_nickname.isEmpty()) {
                        item_description.setText(videoModel.realmGet$author_unique_id());
                    } else {
                        item_description.setText(author_nickname);
                    }
                    // Each count view is hidden when its value is null or empty.
                    setTextOrHide(HomeFragment.this, videoModel.realmGet$play_count(), tv_count_showing);
                    setTextOrHide(HomeFragment.this, videoModel.realmGet$like_count(), tv_count_likes);
                    setTextOrHide(HomeFragment.this, videoModel.realmGet$comment_count(), tv_count_comments);
                    setTextOrHide(HomeFragment.this, videoModel.realmGet$share_count(), tv_count_sharing);


                    String time = videoModel.realmGet$duration();
                    // A missing or empty duration hides the time view. Any other value goes to the
                    // parsing branch below.
                    if (time == null || time.isEmpty()) {
                        time = "0";
                        item_time.setText("0");
                        item_time.setVisibility(View.GONE);
                    } else {
                        time = videoModel.realmGet$duration();
                        // A duration above 1000 is taken as milliseconds: "15300" shows "15.30
                        // sec" (the decimal mark follows the default locale). Up to 1000 it is
                        // shown as stored: "15" shows "15 sec". Unparseable text leaves sec at 0,
                        // so "abc" shows "abc sec".
                        Float sec = Float.valueOf(0);
                        try {
                            sec = Float.parseFloat(time);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (sec > 1000)
                            item_time.setText(String.format("%.2f sec", sec / 1000.0F));
                        else
                            item_time.setText(time + " sec");
                        item_time.setVisibility(View.VISIBLE);
                    }
                    try {
                        // origin_cover is tried first with cover_link as the fallback. When
                        // origin_cover is empty, cover_link alone is used.
                        String cover = videoModel.realmGet$origin_cover();
                        if (cover != null && !cover.isEmpty())
                            EditorHelper.loadImageWithFallback(item_view, cover, videoModel.realmGet$cover_link());
                        else EditorHelper.loadImage(item_view, videoModel.realmGet$cover_link());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onTrendVideosLoaded(ArrayList<TrendVideoModel> data) {

                }

                @Override
                public void onRequestFinished() {

                }

                @Override
                public void onNewAppLoaded(NewAppModel model) {
                    if (HomeFragment.this.getActivity() == null) return;
                    NewAppDialog myDialog = new NewAppDialog(HomeFragment.this.getActivity(), model);
                    myDialog.show();
                }
            });
            // The error view starts hidden until a failed lookup shows it.
            error_view.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the first clip item. If the clipboard is empty, has no text or fails isTikTokUrl,
     * the field is cleared. Either way setText runs the watcher and clears videoModel.
     */
    public final void pasteFromClipboard() {
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            ClipData.Item item = clip.getItemAt(0);
            if (item != null && item.getText() != null) {
                String text = item.getText().toString();
                if (isTikTokUrl(text)) {
                    edit_url.setText(text);
                    return;
                }
            }
        }
        edit_url.setText("");
    }

    /**
     * Shows the text when it is non-empty and hides the view otherwise, so a missing count leaves
     * no blank gap.
     */
    public static void setTextOrHide(HomeFragment context, String text, TextView textView) {
        int visible = View.GONE;
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
            visible = View.VISIBLE;
        }
        textView.setVisibility(visible);
    }

    @Override
    public void onStart() {
        super.onStart();
        active = true;
        String link = "";
        try {
            link = edit_url.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // link is only logged before the paste overwrites the field.
        Log.d("text", link);
        pasteFromClipboard();
        iv_rate_the_app.setVisibility(AppPrefs.INSTANCE.preferences.getBoolean("KEY_SHOW_RATE", true) ? View.VISIBLE : View.GONE);
        adContainerView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Ads.showNative(getActivity(), getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

}
