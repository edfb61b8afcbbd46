package app.video.download.client.core.network;

import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

import app.network.VideoRepository;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the trending list request. It hands the reply to the repository's
 * trendCallback: the list on a successful reply with a body, an error message otherwise, and
 * onRequestFinished in both cases. Retrofit runs it on the main thread.
 */
public class TrendCallback implements Callback<ArrayList<TrendVideoModel>> {
    public final VideoRepository repository;

    public TrendCallback(VideoRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResponse(Call<ArrayList<TrendVideoModel>> call, Response<ArrayList<TrendVideoModel>> response) {
        if (repository.trendCallback == null) return;
        ArrayList<TrendVideoModel> list = response.body();
        if (response.isSuccessful() && list != null) {
            repository.trendCallback.onTrendVideosLoaded(list);
        } else {
            repository.trendCallback.onDownloadError("Trending request failed: HTTP " + response.code());
        }
        repository.trendCallback.onRequestFinished();
    }

    @Override
    public void onFailure(Call<ArrayList<TrendVideoModel>> call, Throwable t) {
        if (repository.trendCallback == null) return;
        repository.trendCallback.onDownloadError("Trending request failed: " + t.getMessage());
        repository.trendCallback.onRequestFinished();
    }
}
