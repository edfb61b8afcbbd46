/*
 * Holds the "new_app" object inside VideoModel: text, icon and link. All three default to "".
 */
package com.brivadex.video.downloader.tt.model.trend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class NewAppModel {
    @SerializedName("new_app_text")
    public String new_app_text;

    @SerializedName("new_app_icon")
    public String new_app_icon;

    @SerializedName("new_app_link")
    public String new_app_link;

    public NewAppModel() {
        this.new_app_text = "";
        this.new_app_icon = "";
        this.new_app_link = "";
    }

}
