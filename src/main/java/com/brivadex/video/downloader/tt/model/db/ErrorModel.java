/*
 * An error code and message from an API response. Gson uses this no-arg constructor, so a key
 * missing from the JSON leaves "" and not null.
 */
package com.brivadex.video.downloader.tt.model.db;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ErrorModel {

    @SerializedName("code")
    public String code;


    @SerializedName("message")
    public String message;

    public ErrorModel() {
        this.code = "";
        this.message = "";
    }

}
