// Stand-in for the interface Realm's annotation processor generates for VideoModel (the processor
// and Realm's native core aren't used here; see Realm). The model implements it with its plain
// field accessors.
package io.realm;

import com.brivadex.video.downloader.tt.model.db.AuthorModel;
import com.brivadex.video.downloader.tt.model.db.MusicModel;

/**
 * Accessors of the stored VideoModel fields, one realmGet$/realmSet$ pair per field.
 */
public interface com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxyInterface {
    AuthorModel realmGet$author();
    String realmGet$author_id();
    String realmGet$author_nickname();
    String realmGet$author_unique_id();
    String realmGet$aweme_link();
    String realmGet$comment_count();
    String realmGet$cover_link();
    String realmGet$create_time();
    String realmGet$description();
    String realmGet$duration();
    boolean realmGet$isMP3();
    String realmGet$itemId();
    String realmGet$like_count();
    String realmGet$local_url_video();
    RealmList<MusicModel> realmGet$music();
    String realmGet$music_link();
    String realmGet$music_link_local();
    String realmGet$no_watermark_link_hd();
    String realmGet$origin_cover();
    String realmGet$play_count();
    String realmGet$share_count();
    String realmGet$signed();
    String realmGet$size();
    RealmList<String> realmGet$thumbnails();
    String realmGet$time();
    String realmGet$title();
    String realmGet$url_video();
    String realmGet$video_without_watermark_url();

    void realmSet$author(AuthorModel value);
    void realmSet$author_id(String value);
    void realmSet$author_nickname(String value);
    void realmSet$author_unique_id(String value);
    void realmSet$aweme_link(String value);
    void realmSet$comment_count(String value);
    void realmSet$cover_link(String value);
    void realmSet$create_time(String value);
    void realmSet$description(String value);
    void realmSet$duration(String value);
    void realmSet$isMP3(boolean value);
    void realmSet$itemId(String value);
    void realmSet$like_count(String value);
    void realmSet$local_url_video(String value);
    void realmSet$music(RealmList<MusicModel> value);
    void realmSet$music_link(String value);
    void realmSet$music_link_local(String value);
    void realmSet$no_watermark_link_hd(String value);
    void realmSet$origin_cover(String value);
    void realmSet$play_count(String value);
    void realmSet$share_count(String value);
    void realmSet$signed(String value);
    void realmSet$size(String value);
    void realmSet$thumbnails(RealmList<String> value);
    void realmSet$time(String value);
    void realmSet$title(String value);
    void realmSet$url_video(String value);
    void realmSet$video_without_watermark_url(String value);
}
