package app.network;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback of the request that opens a (short) link: the URL it finally landed on, after
 * redirects, is looked up; when opening fails, the link itself is.
 */
public class ResolvedUrlCallback implements Callback<ResponseBody> {
    public final VideoRepository repository;
    public final String link;

    public ResolvedUrlCallback(VideoRepository repository, String link) {
        this.repository = repository;
        this.link = link;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        ResponseBody body = response.body();
        if (body != null) body.close();
        repository.fetchVideoInfo(response.isSuccessful() ? response.raw().request().url().toString() : link);
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        repository.fetchVideoInfo(link);
    }
}
