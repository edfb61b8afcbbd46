/*
 * A music entry holding only a title. Gson parses it and Realm stores it, and VideoModel.music
 * holds a list of them.
 */
package com.brivadex.video.downloader.tt.model.db;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_brivadex_video_downloader_tt_model_db_MusicModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class MusicModel extends RealmObject implements com_brivadex_video_downloader_tt_model_db_MusicModelRealmProxyInterface {

    @SerializedName("title")
    public String title;

    /**
     * The proxy context is injected first when the instance is a Realm proxy, then the title
     * defaults to "" through its setter.
     */
    public MusicModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$title("");
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

}
