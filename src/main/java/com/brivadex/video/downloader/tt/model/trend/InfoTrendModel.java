/*
 * Holds the "info" object of a TrendVideoModel: description, author identity, video duration and
 * creation time, counters, cover and music links. It is a plain Gson class with no Realm storage.
 * The constructor sets every field to "", so any key missing from the JSON leaves an empty string.
 */
package com.brivadex.video.downloader.tt.model.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class InfoTrendModel {

    @SerializedName("desc")
    public String desc;

    @SerializedName("author_avatar")
    public String author_avatar;

    @SerializedName("author_nickname")
    public String author_nickname;

    /**
     * author_unique_id is bound to the JSON key "desauthor_unique_idc", not "author_unique_id". It
     * gets a value only when that exact key appears; otherwise it stays "".
     */
    @SerializedName("desauthor_unique_idc")
    public String author_unique_id;

    @SerializedName("author_id")
    public String author_id;

    @SerializedName("video_avatar")
    public String video_avatar;

    @SerializedName("video_duration")
    public String video_duration;

    @SerializedName("video_create_time")
    public String video_create_time;

    @SerializedName("signed")
    public String signed;

    @SerializedName("share_url")
    public String share_url;

    /**
     * Counters arrive as strings. digg_count is filled from the key "digg_count" and has no
     * same-named counterpart in VideoModel.
     */
    @SerializedName("comment_count")
    public String comment_count;

    @SerializedName("play_count")
    public String play_count;

    @SerializedName("share_count")
    public String share_count;

    @SerializedName("digg_count")
    public String digg_count;

    @SerializedName("origin_cover")
    public String origin_cover;

    @SerializedName("music_link")
    public String music_link;

    public InfoTrendModel() {
        this.desc = "";
        this.author_avatar = "";
        this.author_nickname = "";
        this.author_unique_id = "";
        this.author_id = "";
        this.video_avatar = "";
        this.video_duration = "";
        this.video_create_time = "";
        this.signed = "";
        this.share_url = "";
        this.comment_count = "";
        this.play_count = "";
        this.share_count = "";
        this.digg_count = "";
        this.origin_cover = "";
        this.music_link = "";
    }
}
