/*
 * Holds the "additional" object of a trending entry. All five strings default to "", so keys
 * missing from the JSON read as empty, not null.
 */
package com.brivadex.video.downloader.tt.model.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class AdditionalTrendModel {

    @SerializedName("author_avatar_aiso")
    public String author_avatar_aiso;

    @SerializedName("video_aiso")
    public String video_aiso;

    @SerializedName("video_region")
    public String video_region;

    @SerializedName("file_hash")
    public String file_hash;

    @SerializedName("file_cs")
    public String file_cs;

    public AdditionalTrendModel() {
        this.author_avatar_aiso = "";
        this.video_aiso = "";
        this.video_region = "";
        this.file_hash = "";
        this.file_cs = "";
    }
}
