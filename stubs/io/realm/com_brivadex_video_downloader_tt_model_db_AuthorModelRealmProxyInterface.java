// Stand-in for the interface Realm's annotation processor generates for AuthorModel (the processor
// and Realm's native core aren't used here; see Realm). The model implements it with its plain
// field accessors.
package io.realm;

/**
 * Accessors of the stored AuthorModel fields, one realmGet$/realmSet$ pair per field.
 */
public interface com_brivadex_video_downloader_tt_model_db_AuthorModelRealmProxyInterface {
    String realmGet$name();
    String realmGet$url();

    void realmSet$name(String value);
    void realmSet$url(String value);
}
