package app.network;

import app.download.fetch.DownloadJob;
import app.download.fetch.DownloadListener;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of a download request: hands the streamed body to a new DownloadJob, or
 * reports the failure to the repository's trendCallback. DownloadJob reaches that callback through
 * outer.owner.trendCallback.
 */
public class LinkDownloadListener implements DownloadListener, Callback<ResponseBody> {
    public final VideoRepository.DownloadRequest outer;

    public LinkDownloadListener(VideoRepository.DownloadRequest outer) {
        this.outer = outer;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (response.isSuccessful() && body != null) {
            new DownloadJob(body, outer.url, outer.isAudio, this);
        } else {
            outer.owner.trendCallback.onDownloadError("Error downloading: HTTP " + response.code());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        outer.owner.trendCallback.onDownloadError("Error downloading: " + t.getMessage());
    }
}
