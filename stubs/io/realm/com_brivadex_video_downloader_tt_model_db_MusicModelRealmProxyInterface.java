// Stand-in for the interface Realm's annotation processor generates for MusicModel (the processor
// and Realm's native core aren't used here; see Realm). The model implements it with its plain
// field accessors.
package io.realm;

/**
 * Accessors of the stored MusicModel fields, one realmGet$/realmSet$ pair per field.
 */
public interface com_brivadex_video_downloader_tt_model_db_MusicModelRealmProxyInterface {
    String realmGet$title();

    void realmSet$title(String value);
}
