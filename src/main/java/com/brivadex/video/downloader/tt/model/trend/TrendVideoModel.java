/*
 * One element of the JSON array returned by getListTrendingVideo. It holds top-level links and an
 * id, plus nested info and additional objects.
 */
package com.brivadex.video.downloader.tt.model.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TrendVideoModel {

    @SerializedName("aweme_link")
    public String aweme_link;

    @SerializedName("aweme_id")
    public String aweme_id;

    @SerializedName("music_link")
    public String music_link;

    @SerializedName("no_watermark_link")
    public String no_watermark_link;

    @SerializedName("no_watermark_link_hd")
    public String no_watermark_link_hd;

    @SerializedName("info")
    public InfoTrendModel info;

    @SerializedName("additional")
    public AdditionalTrendModel additional;

    /**
     * Only the five strings get "" defaults. info and additional stay null when the JSON lacks
     * those keys.
     */
    public TrendVideoModel() {
        this.aweme_link = "";
        this.aweme_id = "";
        this.music_link = "";
        this.no_watermark_link = "";
        this.no_watermark_link_hd = "";
    }
}
