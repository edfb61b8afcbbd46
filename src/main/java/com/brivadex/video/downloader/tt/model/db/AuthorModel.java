/*
 * An author record (name and url) that Gson reads from JSON and Realm stores, used as
 * VideoModel.author. Fields are accessed through realmGet$/realmSet$ methods that match the proxy
 * interface it implements.
 */
package com.brivadex.video.downloader.tt.model.db;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_brivadex_video_downloader_tt_model_db_AuthorModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class AuthorModel extends RealmObject implements com_brivadex_video_downloader_tt_model_db_AuthorModelRealmProxyInterface {

    @SerializedName("name")
    public String name;


    @SerializedName("url")
    public String url;

    /**
     * If the instance is a Realm proxy, its object context is injected before the setters run, so
     * the defaults go through the proxy. Both fields start as "" instead of null.
     */
    public AuthorModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$name("");
        realmSet$url("");
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    public void realmSet$name(String name) {
        this.name = name;
    }

    public void realmSet$url(String url) {
        this.url = url;
    }
}
