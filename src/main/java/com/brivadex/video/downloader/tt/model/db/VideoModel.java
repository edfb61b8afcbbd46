/*
 * One video, as Gson parses it from ApiService's video-info responses and as Realm stores it. It
 * holds remote links, author data both nested in AuthorModel and as flat fields, counters, and
 * device-side fields such as local_url_video and music_link_local. Each stored field has a
 * realmGet$/realmSet$ pair from the proxy interface. The constructor sets defaults through those
 * setters, so a proxied instance gets them too.
 */
package com.brivadex.video.downloader.tt.model.db;

import androidx.annotation.Keep;

import com.brivadex.video.downloader.tt.model.trend.NewAppModel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Keep
public class VideoModel extends RealmObject implements com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxyInterface {

    /**
     * The constructor never sets this, so it is null unless the JSON has an "error" object.
     */
    @SerializedName("error")
    public ErrorModel error;

    /**
     * The JSON key and the Java name differ: "no_watermark_link" is stored here, while
     * "watermark_link" is stored in url_video.
     */
    @SerializedName("no_watermark_link")
    public String video_without_watermark_url;

    @SerializedName("author")
    public AuthorModel author;

    @SerializedName("watermark_link")
    public String url_video;

    @SerializedName("no_watermark_link_hd")
    public String no_watermark_link_hd;

    @SerializedName("music_link")
    public String music_link;

    /**
     * This stays null until the JSON supplies "music" or realmSet$music is called; the constructor
     * creates no list.
     */
    @SerializedName("music")
    public RealmList<MusicModel> music;

    public String time;
    public String size;
    public String title;
    public String local_url_video;
    /**
     * The JSON key "text" fills description.
     */
    @SerializedName("text")
    public String description;

    /**
     * This is overwritten when the JSON has "duration"; otherwise the random default set in the
     * constructor remains.
     */
    @SerializedName("duration")
    public String duration;


    //time create video
    @SerializedName("create_time")
    public String create_time;

    @SerializedName("aweme_link")
    public String aweme_link;

    @SerializedName("itemId")
    public String itemId;

    /**
     * Like music, thumbnails and new_app stay null when the JSON lacks these keys.
     */
    @SerializedName("thumbnails")
    public RealmList<String> thumbnails;

    @SerializedName("new_app")
    public NewAppModel new_app;

    @SerializedName("author_id")
    public String author_id;
    @SerializedName("author_unique_id")
    public String author_unique_id;
    @SerializedName("author_nickname")
    public String author_nickname;

    /**
     * The JSON key "author_cover_link" fills cover_link, while the JSON key "cover_link" fills
     * origin_cover further down.
     */
    @SerializedName("author_cover_link")
    public String cover_link;


    /**
     * Counters are kept as strings and default to "", so they must be parsed before any
     * arithmetic.
     */
    @SerializedName("play_count")
    public String play_count;
    @SerializedName("comment_count")
    public String comment_count;
    @SerializedName("share_count")
    public String share_count;
    @SerializedName("like_count")
    public String like_count;
    @SerializedName("cover_link")
    public String origin_cover;
    @SerializedName("signed")
    public String signed;
    public String music_link_local;

    /**
     * isMP3 has an accessor pair and is set through realmSet$isMP3. isSelected has none and is
     * assigned directly.
     */
    public boolean isSelected, isMP3;

    /**
     * Every String field with an accessor pair except signed-style nulls gets "" here, and author
     * gets a fresh AuthorModel. Only error, music, thumbnails and new_app stay null.
     */
    public VideoModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$url_video("");
        realmSet$video_without_watermark_url("");
        realmSet$no_watermark_link_hd("");
        realmSet$music_link("");
        realmSet$description("");
        // Math.random() is in [0,1), so 15 + r*45 lies in [15,60) and the int cast truncates it to
        // 15..59. For example, r = 0.5 gives 37.5, which becomes "37".
        realmSet$duration("" + (int) (15.0f + (Math.random() * 45.0f)));
        // A new AuthorModel is created so that author is never null by default and author fields
        // can be read without a null check.
        realmSet$author(new AuthorModel());
        realmSet$local_url_video("");
        realmSet$title("");
        realmSet$size("");
        realmSet$time("");
        realmSet$itemId("");
        realmSet$aweme_link("");
        realmSet$cover_link("");
        realmSet$create_time("");


        realmSet$author_unique_id("");
        realmSet$author_nickname("");
        realmSet$author_id("");
        realmSet$comment_count("");
        realmSet$play_count("");
        realmSet$share_count("");
        realmSet$like_count("");
        realmSet$origin_cover("");
        realmSet$signed("");
        realmSet$music_link_local("");

        realmSet$isMP3(false);
        isSelected = false;
    }

    /**
     * Each getter returns its plain field and implements the matching method of the proxy
     * interface.
     */
    @Override
    public AuthorModel realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$author_id() {
        return author_id;
    }

    @Override
    public String realmGet$author_nickname() {
        return author_nickname;
    }

    @Override
    public String realmGet$author_unique_id() {
        return author_unique_id;
    }

    @Override
    public String realmGet$aweme_link() {
        return aweme_link;
    }

    @Override
    public String realmGet$comment_count() {
        return comment_count;
    }

    @Override
    public String realmGet$cover_link() {
        return cover_link;
    }

    @Override
    public String realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public boolean realmGet$isMP3() {
        return isMP3;
    }

    @Override
    public String realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$like_count() {
        return like_count;
    }

    @Override
    public String realmGet$local_url_video() {
        return local_url_video;
    }

    /**
     * Typed RealmList, matching the setter and the proxy interface.
     */
    @Override
    public RealmList<MusicModel> realmGet$music() {
        return music;
    }

    @Override
    public String realmGet$music_link() {
        return music_link;
    }

    @Override
    public String realmGet$music_link_local() {
        return music_link_local;
    }

    @Override
    public String realmGet$no_watermark_link_hd() {
        return no_watermark_link_hd;
    }

    @Override
    public String realmGet$origin_cover() {
        return origin_cover;
    }

    @Override
    public String realmGet$play_count() {
        return play_count;
    }

    @Override
    public String realmGet$share_count() {
        return share_count;
    }

    @Override
    public String realmGet$signed() {
        return signed;
    }

    @Override
    public String realmGet$size() {
        return size;
    }

    @Override
    public RealmList<String> realmGet$thumbnails() {
        return thumbnails;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$url_video() {
        return url_video;
    }

    @Override
    public String realmGet$video_without_watermark_url() {
        return video_without_watermark_url;
    }

    /**
     * Each setter stores the value it is given, with no null check and no copy.
     */
    public void realmSet$author(AuthorModel author) {
        this.author = author;
    }

    public void realmSet$author_id(String author_id) {
        this.author_id = author_id;
    }

    public void realmSet$author_nickname(String author_nickname) {
        this.author_nickname = author_nickname;
    }

    public void realmSet$author_unique_id(String author_unique_id) {
        this.author_unique_id = author_unique_id;
    }

    public void realmSet$aweme_link(String aweme_link) {
        this.aweme_link = aweme_link;
    }

    public void realmSet$comment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void realmSet$cover_link(String cover_link) {
        this.cover_link = cover_link;
    }

    public void realmSet$create_time(String create_time) {
        this.create_time = create_time;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    public void realmSet$isMP3(boolean isMP3) {
        this.isMP3 = isMP3;
    }

    public void realmSet$itemId(String itemId) {
        this.itemId = itemId;
    }

    public void realmSet$like_count(String like_count) {
        this.like_count = like_count;
    }

    public void realmSet$local_url_video(String local_url_video) {
        this.local_url_video = local_url_video;
    }

    /**
     * The list reference passed in is stored as is, so later changes to that list show through
     * this object.
     */
    public void realmSet$music(RealmList<MusicModel> music) {
        this.music = music;
    }

    public void realmSet$music_link(String music_link) {
        this.music_link = music_link;
    }

    public void realmSet$music_link_local(String music_link_local) {
        this.music_link_local = music_link_local;
    }

    public void realmSet$no_watermark_link_hd(String no_watermark_link_hd) {
        this.no_watermark_link_hd = no_watermark_link_hd;
    }

    public void realmSet$origin_cover(String origin_cover) {
        this.origin_cover = origin_cover;
    }

    public void realmSet$play_count(String play_count) {
        this.play_count = play_count;
    }

    public void realmSet$share_count(String share_count) {
        this.share_count = share_count;
    }

    public void realmSet$signed(String signed) {
        this.signed = signed;
    }

    public void realmSet$size(String size) {
        this.size = size;
    }

    public void realmSet$thumbnails(RealmList<String> thumbnails) {
        this.thumbnails = thumbnails;
    }

    public void realmSet$time(String time) {
        this.time = time;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$url_video(String url_video) {
        this.url_video = url_video;
    }

    public void realmSet$video_without_watermark_url(String video_without_watermark_url) {
        this.video_without_watermark_url = video_without_watermark_url;
    }

}
