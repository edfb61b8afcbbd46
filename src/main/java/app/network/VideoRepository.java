package app.network;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.brivadex.video.downloader.tt.App;
import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.api.ApiService;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.google.gson.Gson;

import app.download.fetch.TrendCallback;
import app.media.download.AppPrefs;
import common.helper.EditorHelper;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's backend client: looks a video link up, streams downloads into a DownloadJob and signs
 * requests. Every result goes to trendCallback on the main thread.
 */
public class VideoRepository {
    /**
     * Key the app and the backend share for request signatures (HMAC-SHA256 of kind + timestamp).
     */
    public static final String APP_KEY = "tt-downloader-app-key-v1";

    /**
     * Setting that overrides the backend base URL (R.string.base_url); it must end with "/".
     */
    public static final String KEY_BASE_URL = "KEY_BASE_URL";

    public TrendCallback trendCallback;
    public ApiService apiService;

    public VideoRepository(TrendCallback trendCallback) {
        this.trendCallback = trendCallback;
        String baseUrl = AppPrefs.INSTANCE.preferences.getString(KEY_BASE_URL, App.appContext.getString(R.string.base_url));
        this.apiService = createService(ApiService.class, baseUrl);
    }

    /**
     * A Retrofit service on baseUrl (a "/" is added when it lacks one, as Retrofit needs it; a
     * link passed as the base stays the page it names) with Gson replies; callbacks run on the
     * main thread.
     */
    public <T> T createService(Class<T> service, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(service);
    }

    /**
     * Asks the backend for the video behind link (signed with the link and the time in minutes).
     * A reply with an error block or an HTTP error goes to onDownloadError; a reply with a new_app
     * block also goes to onNewAppLoaded; onRequestFinished comes last.
     */
    public void fetchVideoInfo(String link) {
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000 / 60);
        String signature = computeSignature(link, timeStamp);
        if (signature == null) {
            trendCallback.onDownloadError("Error Sha256 App!!!");
            trendCallback.onRequestFinished();
            return;
        }
        String userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + EditorHelper.getDeviceName() + ")";
        apiService.getVideoInfo_V2(link, Locale.getDefault().getCountry(), signature, timeStamp, userAgent, null)
                .enqueue(new Callback<VideoModel>() {
                    @Override
                    public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
                        VideoModel video = response.isSuccessful() ? response.body() : readError(response.errorBody());
                        if (video == null || video.error != null) {
                            String message = "Error " + response.code();
                            if (video != null && video.error.message != null && !video.error.message.isEmpty())
                                message = video.error.message;
                            trendCallback.onDownloadError(message);
                        } else {
                            if (video.new_app != null) trendCallback.onNewAppLoaded(video.new_app);
                            trendCallback.onVideoLoaded(video);
                        }
                        trendCallback.onRequestFinished();
                    }

                    @Override
                    public void onFailure(Call<VideoModel> call, Throwable t) {
                        trendCallback.onDownloadError(String.valueOf(t.getMessage()));
                        trendCallback.onRequestFinished();
                    }
                });
    }

    /**
     * The error reply's body read as a VideoModel (its error block), or null.
     */
    private static VideoModel readError(ResponseBody body) {
        if (body == null) return null;
        try {
            return new Gson().fromJson(body.string(), VideoModel.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            body.close();
        }
    }

    /**
     * Downloads url into a file (a sound file when isAudio); desc is the page the file came from,
     * sent with the analytics event. Progress and the result reach trendCallback through
     * LinkDownloadListener and DownloadJob.
     */
    public void requestDownload(String url, String desc, boolean isAudio) {
        new DownloadRequest(this, url, desc, isAudio).start();
    }

    /**
     * HMAC-SHA256 of kind + timeStamp under APP_KEY, as lower-case hex; null if it can't be made.
     */
    public String computeSignature(String kind, String timeStamp) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] hash = mac.doFinal((kind + timeStamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One download: what to fetch and for whom (owner); LinkDownloadListener reads it back.
     */
    public static class DownloadRequest {
        public final VideoRepository owner;
        public final String url;
        public final String desc;
        public final boolean isAudio;

        public DownloadRequest(VideoRepository owner, String url, String desc, boolean isAudio) {
            this.owner = owner;
            this.url = url;
            this.desc = desc;
            this.isAudio = isAudio;
        }

        public void start() {
            MainActivity.sendAnalyticsGoogle("main", isAudio ? "download_audio_start" : "download_video_start", desc);
            owner.apiService.downloadFile(url).enqueue(new LinkDownloadListener(this));
        }
    }
}
