/*
 * Retrofit declarations for the app's HTTP calls: trending videos and single-video info fetched
 * from "1/fetch" or "v1/video", a rating upload, and raw file downloads. Each method returns an
 * unexecuted Call, so nothing is sent until the caller executes or enqueues it. Gson maps the JSON
 * responses into the model classes. @Keep stops the shrinker from removing or renaming the
 * interface.
 */
package com.brivadex.video.downloader.tt.api;

import androidx.annotation.Keep;

import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.model.trend.TrendVideoModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.ArrayList;

@Keep
public interface ApiService {

    /**
     * This has the same path and form fields as getVideoInfo_V2. The two differ only in how Gson
     * reads the body: a JSON array of TrendVideoModel here, a single VideoModel object there. The
     * parameter ts_1 is sent as form field "tt", not "ts".
     */
    @FormUrlEncoded
    @POST("1/fetch")
    Call<ArrayList<TrendVideoModel>> getListTrendingVideo(@Field("id") String id,
                                                          @Field("locale") String locale,
                                                          @Field("tt") String ts_1,
                                                          @Field("ts") String ts,
                                                          @Header("User-Agent") String UserAgent,
                                                          @Header("Authorization") String Authorization);


    /**
     * The arguments become query parameters on the URL rather than form fields, and Origin is sent
     * as a header.
     */
    @GET("v1/video")
    Call<VideoModel> getVideoInfo(@Query("href") String url,
                                  @Query("ip") String ip,
                                  @Query("ts") String ts,
                                  @Header("Authorization") String Authorization,
                                  @Header("Origin") String Origin);

    @FormUrlEncoded
    @POST("1/fetch")
    Call<VideoModel> getVideoInfo_V2(@Field("id") String id,
                                    @Field("locale") String locale,
                                    @Field("tt") String ts_1,
                                    @Field("ts") String ts,
                                     @Header("User-Agent") String UserAgent,
                                     @Header("Authorization") String Authorization);

    @POST("add_rate")
    Call<ResponseBody> sendRateApp(@Body RequestBody bodyRequest);


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * This is the same streamed download, with a User-Agent header added.
     */
    @GET
    @Streaming
    Call<ResponseBody> downloadFileHeader(@Header("User-Agent") String agent,
                                          @Url String url);

}
