/*
 * Maps each VideoModel property onto one column of a Realm table row. VideoModelColumnInfo
 * resolves column indexes by property name, and realm$injectObjectContext binds an instance to the
 * realm, the row and the write options found in BaseRealm.objectContext. The realmGet$ and
 * realmSet$ pairs then read and write that row: 26 string columns and one boolean, the music list
 * of links, the thumbnails list of strings and the author link, each with its own path.
 * createExpectedObjectSchemaInfo describes the same 28 properties as a schema object. equals and
 * hashCode identify an object by realm path, table and row, never by content.
 */
package io.realm;

import com.brivadex.video.downloader.tt.model.db.AuthorModel;
import com.brivadex.video.downloader.tt.model.db.MusicModel;
import com.brivadex.video.downloader.tt.model.db.VideoModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Collections;
import java.util.List;

/**
 * Proxy for VideoModel. Every accessor reads or writes the row held in proxyState.c through the
 * column indexes in columnInfo, never VideoModel's own fields. realm$injectObjectContext() must have run before any
 * accessor, since all of them dereference proxyState and columnInfo.
 */
public class com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy extends VideoModel implements RealmObjectProxy, com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxyInterface {

    /**
     * Column indexes for the 28 VideoModel properties, each looked up by name. The count 28 here,
     * the lookups below and createExpectedObjectSchemaInfo must stay equal. Adding a property
     * means touching all three plus realm$injectObjectContext().
     */
    public static final class VideoModelColumnInfo extends ColumnInfo {
        /**
         * Filled once in the constructor and otherwise changed only by copy; each field holds one
         * property's column index in the VideoModel table.
         */
        public long url_videoIndex;
        public long video_without_watermark_urlIndex;
        public long no_watermark_link_hdIndex;
        public long music_linkIndex;
        public long descriptionIndex;
        public long durationIndex;
        public long musicIndex;
        public long thumbnailsIndex;
        public long authorIndex;
        public long local_url_videoIndex;
        public long titleIndex;
        public long sizeIndex;
        public long timeIndex;
        public long itemIdIndex;
        public long aweme_linkIndex;
        public long cover_linkIndex;
        public long create_timeIndex;
        public long author_unique_idIndex;
        public long author_nicknameIndex;
        public long author_idIndex;
        public long comment_countIndex;
        public long play_countIndex;
        public long share_countIndex;
        public long like_countIndex;
        public long origin_coverIndex;
        public long signedIndex;
        public long music_link_localIndex;
        public long isMP3Index;

        public VideoModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(28, true);
            // Every index comes from the schema's "VideoModel" entry, so the values follow the
            // stored schema, not the order of the fields in this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoModel");
            this.url_videoIndex = a("url_video", "url_video", objectSchemaInfo);
            this.video_without_watermark_urlIndex = a("video_without_watermark_url", "video_without_watermark_url", objectSchemaInfo);
            this.no_watermark_link_hdIndex = a("no_watermark_link_hd", "no_watermark_link_hd", objectSchemaInfo);
            this.music_linkIndex = a("music_link", "music_link", objectSchemaInfo);
            this.descriptionIndex = a("description", "description", objectSchemaInfo);
            this.durationIndex = a("duration", "duration", objectSchemaInfo);
            this.musicIndex = a("music", "music", objectSchemaInfo);
            this.thumbnailsIndex = a("thumbnails", "thumbnails", objectSchemaInfo);
            this.authorIndex = a("author", "author", objectSchemaInfo);
            this.local_url_videoIndex = a("local_url_video", "local_url_video", objectSchemaInfo);
            this.titleIndex = a("title", "title", objectSchemaInfo);
            this.sizeIndex = a("size", "size", objectSchemaInfo);
            this.timeIndex = a("time", "time", objectSchemaInfo);
            this.itemIdIndex = a("itemId", "itemId", objectSchemaInfo);
            this.aweme_linkIndex = a("aweme_link", "aweme_link", objectSchemaInfo);
            this.cover_linkIndex = a("cover_link", "cover_link", objectSchemaInfo);
            this.create_timeIndex = a("create_time", "create_time", objectSchemaInfo);
            this.author_unique_idIndex = a("author_unique_id", "author_unique_id", objectSchemaInfo);
            this.author_nicknameIndex = a("author_nickname", "author_nickname", objectSchemaInfo);
            this.author_idIndex = a("author_id", "author_id", objectSchemaInfo);
            this.comment_countIndex = a("comment_count", "comment_count", objectSchemaInfo);
            this.play_countIndex = a("play_count", "play_count", objectSchemaInfo);
            this.share_countIndex = a("share_count", "share_count", objectSchemaInfo);
            this.like_countIndex = a("like_count", "like_count", objectSchemaInfo);
            this.origin_coverIndex = a("origin_cover", "origin_cover", objectSchemaInfo);
            this.signedIndex = a("signed", "signed", objectSchemaInfo);
            this.music_link_localIndex = a("music_link_local", "music_link_local", objectSchemaInfo);
            this.isMP3Index = a("isMP3", "isMP3", objectSchemaInfo);
        }

        /**
         * Copies all 28 indexes from src to dst, and both arguments must be VideoModelColumnInfo
         * or the casts throw ClassCastException. A field left out here would keep dst's old index
         * for that property.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VideoModelColumnInfo src = (VideoModelColumnInfo) rawSrc;
            final VideoModelColumnInfo dst = (VideoModelColumnInfo) rawDst;
            dst.url_videoIndex = src.url_videoIndex;
            dst.video_without_watermark_urlIndex = src.video_without_watermark_urlIndex;
            dst.no_watermark_link_hdIndex = src.no_watermark_link_hdIndex;
            dst.music_linkIndex = src.music_linkIndex;
            dst.descriptionIndex = src.descriptionIndex;
            dst.durationIndex = src.durationIndex;
            dst.musicIndex = src.musicIndex;
            dst.thumbnailsIndex = src.thumbnailsIndex;
            dst.authorIndex = src.authorIndex;
            dst.local_url_videoIndex = src.local_url_videoIndex;
            dst.titleIndex = src.titleIndex;
            dst.sizeIndex = src.sizeIndex;
            dst.timeIndex = src.timeIndex;
            dst.itemIdIndex = src.itemIdIndex;
            dst.aweme_linkIndex = src.aweme_linkIndex;
            dst.cover_linkIndex = src.cover_linkIndex;
            dst.create_timeIndex = src.create_timeIndex;
            dst.author_unique_idIndex = src.author_unique_idIndex;
            dst.author_nicknameIndex = src.author_nicknameIndex;
            dst.author_idIndex = src.author_idIndex;
            dst.comment_countIndex = src.comment_countIndex;
            dst.play_countIndex = src.play_countIndex;
            dst.share_countIndex = src.share_countIndex;
            dst.like_countIndex = src.like_countIndex;
            dst.origin_coverIndex = src.origin_coverIndex;
            dst.signedIndex = src.signedIndex;
            dst.music_link_localIndex = src.music_link_localIndex;
            dst.isMP3Index = src.isMP3Index;
        }
    }

    /**
     * Built once when the class is initialised and shared by every instance.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public VideoModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs, and columnInfo is set at the same moment; the
     * accessors below dereference both without a check.
     */
    public ProxyState<VideoModel> proxyState;
    /**
     * Cache for realmGet$music(). It is filled on the first read and not cleared anywhere in this
     * class.
     */
    public RealmList<MusicModel> musicRealmList;
    /**
     * Cache for realmGet$thumbnails(), filled and kept under the same rule as musicRealmList.
     */
    public RealmList<String> thumbnailsRealmList;

    /**
     * This body dereferences proxyState, so realm$injectObjectContext must already have set it by
     * the time this line runs; that method is the only place in this class that assigns it.
     */
    public com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance, because a second call returns early while proxyState is set.
     * Column info and the proxyState parts are copied from BaseRealm.objectContext.get(). Its
     * columnInfo field must be a VideoModelColumnInfo, or the cast throws ClassCastException.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Whatever BaseRealm.objectContext holds at the moment of this call decides which realm,
        // row and write options this instance is bound to.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VideoModelColumnInfo) context.columnInfo;
        // proxyState is created before its parts are filled, so the early-return check above sees
        // it set on any later call.
        this.proxyState = new ProxyState<>(this);
        proxyState.e_4 = context.realm;
        proxyState.c = context.row;
        proxyState.f = context.acceptDefaultValue;
        proxyState.g = context.excludeFields;
    }

    @Override
    public String realmGet$url_video() {
        // Every getter calls v() on proxyState.e_4 and then reads its column through proxyState.c.
        // Nothing is cached for scalar columns, so each call reads the row again and may return
        // null.
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.url_videoIndex);
    }

    @Override
    public void realmSet$url_video(String value) {
        // The primary key can't be rewritten. While proxyState.b is set the call is ignored;
        // otherwise it always ends in the RealmException below, whatever value is passed.
        if (proxyState.b) {
            return;
        }

        proxyState.e_4.v();
        throw new RealmException("Primary key field 'url_video' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$video_without_watermark_url() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.video_without_watermark_urlIndex);
    }

    @Override
    public void realmSet$video_without_watermark_url(String value) {
        // There are two write paths. With proxyState.b set, the write goes through the row's table
        // and is skipped entirely while proxyState.f is false; otherwise the row is written
        // directly. Null takes its own call on both paths (l or m) instead of going to the string
        // write. The other nullable string setters follow this shape.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.video_without_watermark_urlIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.video_without_watermark_urlIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.video_without_watermark_urlIndex);
                return;
            }
            proxyState.c.h(columnInfo.video_without_watermark_urlIndex, value);
        }
    }

    @Override
    public String realmGet$no_watermark_link_hd() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.no_watermark_link_hdIndex);
    }

    @Override
    public void realmSet$no_watermark_link_hd(String value) {
        // This setter has no separate null branch, so null reaches m or h as is. The same holds
        // for title, size, time, itemId, aweme_link, create_time and author_unique_id.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.no_watermark_link_hdIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.no_watermark_link_hdIndex, value);
        }
    }

    @Override
    public String realmGet$music_link() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.music_linkIndex);
    }

    @Override
    public void realmSet$music_link(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.music_linkIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.music_linkIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.music_linkIndex);
                return;
            }
            proxyState.c.h(columnInfo.music_linkIndex, value);
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.descriptionIndex);
    }

    @Override
    public void realmSet$description(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.descriptionIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.descriptionIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.descriptionIndex);
                return;
            }
            proxyState.c.h(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$duration() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.durationIndex);
    }

    @Override
    public void realmSet$duration(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.durationIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.durationIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.durationIndex);
                return;
            }
            proxyState.c.h(columnInfo.durationIndex, value);
        }
    }

    @Override
    public RealmList<MusicModel> realmGet$music() {
        // v() on proxyState.e_4 runs even when the cached list is returned.
        proxyState.e_4.v();
        // use the cached value if available
        if (musicRealmList != null) {
            return musicRealmList;
        } else {
            // Wrapped only on the first read; later reads return the cached musicRealmList
            // instance.
            OsList osList = proxyState.c.getModelList(columnInfo.musicIndex);
            // The wrapper is bound to proxyState.e_4 and to the OsList fetched here, and later
            // reads share that same OsList.
            musicRealmList = new RealmList<>(MusicModel.class, osList, proxyState.e_4);
            return musicRealmList;
        }
    }

    @Override
    public void realmSet$music(RealmList<MusicModel> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            // A property named in proxyState.g is left as it is, so the string must match the
            // schema name "music" exactly.
            if (proxyState.g.contains("music")) {
                return;
            }
            // Unmanaged items are replaced by realm.copyToRealm(item) in a new list, and null
            // items are kept as null. The caller's list is only read, never changed. The cast
            // requires proxyState.e_4 to be a Realm, or it throws ClassCastException.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) this.proxyState.e_4;
                final RealmList<MusicModel> original = value;
                value = new RealmList<>();
                for (MusicModel item : original) {
                    if (item != null && !RealmObject.isManaged(item)) {
                        item = realm.copyToRealm(item);
                    }
                    value.add(item);
                }
            }
        }

        // Both branches reach this point. Unmanaged items were copied only while proxyState.b was
        // set; otherwise the given items go unchanged to checkValidObject below.
        proxyState.e_4.v();
        OsList osList = proxyState.c.getModelList(columnInfo.musicIndex);
        // When the new list has the same length as the stored one, rows are overwritten in place
        // with one nativeSetRow per index. Otherwise the stored list is cleared and rebuilt by
        // appending. For example, 3 stored and 3 given makes three set calls, while 3 stored and 2
        // given clears the list and adds two.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int index = 0; index < objects; index++) {
                MusicModel object = value.get(index);
                // checkValidObject runs before the object's row index is read, for every item
                // on both paths.
                proxyState.checkValidObject(object);
                // The row index is read through each item's own proxyState, so every item must be
                // a RealmObjectProxy or this cast throws ClassCastException.
                long rowIndex = ((RealmObjectProxy) object).realmGet$proxyState().c.I();
                OsList.nativeSetRow(osList.k, index, rowIndex);
            }
        } else {
            OsList.nativeRemoveAll(osList.k);
            // A null value leaves the stored list empty rather than untouched.
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int index = 0; index < objects; index++) {
                MusicModel object = value.get(index);
                proxyState.checkValidObject(object);
                long rowIndex = ((RealmObjectProxy) object).realmGet$proxyState().c.I();
                OsList.nativeAddRow(osList.k, rowIndex);
            }
        }
    }

    @Override
    public RealmList<String> realmGet$thumbnails() {
        proxyState.e_4.v();
        // use the cached value if available
        if (thumbnailsRealmList != null) {
            return thumbnailsRealmList;
        } else {
            // Cached like music, but the list is fetched as a STRING_LIST value list instead of a
            // list of model links.
            OsList osList = proxyState.c.getValueList(columnInfo.thumbnailsIndex, RealmFieldType.STRING_LIST);
            thumbnailsRealmList = new RealmList<>(String.class, osList, proxyState.e_4);
            return thumbnailsRealmList;
        }
    }

    @Override
    public void realmSet$thumbnails(RealmList<String> value) {
        // Unlike music, nothing is copied into the realm here, because the strings are stored as
        // values, not as linked rows.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("thumbnails")) {
                return;
            }
        }
        proxyState.e_4.v();
        // This setter has no same-length shortcut. Once past the early returns, the stored list is
        // always cleared and refilled in the given order. Null entries are stored with
        // nativeAddNull, and a null value leaves the list empty.
        OsList osList = proxyState.c.getValueList(columnInfo.thumbnailsIndex, RealmFieldType.STRING_LIST);
        OsList.nativeRemoveAll(osList.k);
        if (value == null) {
            return;
        }
        // Items are written in the order they are iterated, so duplicates and order are stored
        // exactly as given.
        for (String listItem : value) {
            if (listItem == null) {
                OsList.nativeAddNull(osList.k);
            } else {
                OsList.nativeAddString(osList.k, listItem);
            }
        }
    }

    @Override
    public AuthorModel realmGet$author() {
        proxyState.e_4.v();
        // When isNullLink() is true, the result is null and the AuthorModel table is not
        // consulted.
        if (proxyState.c.isNullLink(columnInfo.authorIndex)) {
            return null;
        }
        // The link index is resolved against the AuthorModel table of this realm's schema, so it
        // must be a row of that table.
        BaseRealm realm = proxyState.e_4;
        // The author is rebuilt from the linked row index on every call, with no cache in this
        // class.
        long linkIndex = proxyState.c.getLink(columnInfo.authorIndex);
        List<String> excludeFields = Collections.emptyList();
        UncheckedRow row = realm.getSchema().getTable(AuthorModel.class).getUncheckedRow(linkIndex);
        // newInstance receives the column info of AuthorModel, not this proxy's columnInfo.
        RealmProxyMediator mediator = realm.configuration.schemaMediator;
        RealmSchema schema = realm.getSchema();
        schema.checkIndices();
        return mediator.newInstance(AuthorModel.class, realm, row, schema.columnIndices.getColumnInfo(AuthorModel.class), false, excludeFields);
    }

    @Override
    public void realmSet$author(AuthorModel value) {
        // The cast to Realm comes before either branch, so this setter throws ClassCastException
        // whenever proxyState.e_4 is not a Realm, even for a null value.
        BaseRealm baseRealm = proxyState.e_4;
        Realm realm = (Realm) baseRealm;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("author")) {
                return;
            }
            // An unmanaged author is passed through realm.copyToRealm first, so the row index read below
            // comes from the object copyToRealm returns.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.c;
            // On both paths, null clears the link with nullifyLink instead of writing a row index.
            if (value == null) {
                row.nullifyLink(columnInfo.authorIndex);
                return;
            }
            // The target is checked with checkValidObject before its row index is written into the
            // link.
            proxyState.checkValidObject(value);
            Table table = row.j();
            long columnIndex = columnInfo.authorIndex;
            long rowIndex = row.I();
            long targetRowIndex = ((RealmObjectProxy) value).realmGet$proxyState().c.I();
            table.checkImmutable();
            Table.nativeSetLink(table.nativePtr, columnIndex, rowIndex, targetRowIndex, true);
        } else {
            // On this branch an unmanaged author is not copied first, so it reaches
            // checkValidObject as given.
            baseRealm.v();
            if (value == null) {
                proxyState.c.nullifyLink(columnInfo.authorIndex);
                return;
            }
            proxyState.checkValidObject(value);
            proxyState.c.setLink(columnInfo.authorIndex, ((RealmObjectProxy) value).realmGet$proxyState().c.I());
        }
    }

    @Override
    public String realmGet$local_url_video() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.local_url_videoIndex);
    }

    @Override
    public void realmSet$local_url_video(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.local_url_videoIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.local_url_videoIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.local_url_videoIndex);
                return;
            }
            proxyState.c.h(columnInfo.local_url_videoIndex, value);
        }
    }

    @Override
    public String realmGet$title() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.titleIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.titleIndex, value);
        }
    }

    @Override
    public String realmGet$size() {
        // size is held as a string column, not as a number.
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.sizeIndex);
    }

    @Override
    public void realmSet$size(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.sizeIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.sizeIndex, value);
        }
    }

    @Override
    public String realmGet$time() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.timeIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.timeIndex, value);
        }
    }

    @Override
    public String realmGet$itemId() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.itemIdIndex);
    }

    @Override
    public void realmSet$itemId(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.itemIdIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.itemIdIndex, value);
        }
    }

    @Override
    public String realmGet$aweme_link() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.aweme_linkIndex);
    }

    @Override
    public void realmSet$aweme_link(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.aweme_linkIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.aweme_linkIndex, value);
        }
    }

    @Override
    public String realmGet$cover_link() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.cover_linkIndex);
    }

    @Override
    public void realmSet$cover_link(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.cover_linkIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.cover_linkIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.cover_linkIndex);
                return;
            }
            proxyState.c.h(columnInfo.cover_linkIndex, value);
        }
    }

    @Override
    public String realmGet$create_time() {
        // create_time, like time, is a string column, so any date conversion happens outside this
        // class.
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.create_timeIndex);
    }

    @Override
    public void realmSet$create_time(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.create_timeIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.create_timeIndex, value);
        }
    }

    @Override
    public String realmGet$author_unique_id() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.author_unique_idIndex);
    }

    @Override
    public void realmSet$author_unique_id(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.j().m(columnInfo.author_unique_idIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.h(columnInfo.author_unique_idIndex, value);
        }
    }

    @Override
    public String realmGet$author_nickname() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.author_nicknameIndex);
    }

    @Override
    public void realmSet$author_nickname(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.author_nicknameIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.author_nicknameIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.author_nicknameIndex);
                return;
            }
            proxyState.c.h(columnInfo.author_nicknameIndex, value);
        }
    }

    @Override
    public String realmGet$author_id() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.author_idIndex);
    }

    @Override
    public void realmSet$author_id(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.author_idIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.author_idIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.author_idIndex);
                return;
            }
            proxyState.c.h(columnInfo.author_idIndex, value);
        }
    }

    /**
     * The counts are string columns too, so comment_count, play_count, share_count and like_count
     * come back as text or null, never as numbers.
     */
    @Override
    public String realmGet$comment_count() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.comment_countIndex);
    }

    @Override
    public void realmSet$comment_count(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.comment_countIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.comment_countIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.comment_countIndex);
                return;
            }
            proxyState.c.h(columnInfo.comment_countIndex, value);
        }
    }

    @Override
    public String realmGet$play_count() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.play_countIndex);
    }

    @Override
    public void realmSet$play_count(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.play_countIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.play_countIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.play_countIndex);
                return;
            }
            proxyState.c.h(columnInfo.play_countIndex, value);
        }
    }

    @Override
    public String realmGet$share_count() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.share_countIndex);
    }

    @Override
    public void realmSet$share_count(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.share_countIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.share_countIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.share_countIndex);
                return;
            }
            proxyState.c.h(columnInfo.share_countIndex, value);
        }
    }

    @Override
    public String realmGet$like_count() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.like_countIndex);
    }

    @Override
    public void realmSet$like_count(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.like_countIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.like_countIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.like_countIndex);
                return;
            }
            proxyState.c.h(columnInfo.like_countIndex, value);
        }
    }

    @Override
    public String realmGet$origin_cover() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.origin_coverIndex);
    }

    @Override
    public void realmSet$origin_cover(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.origin_coverIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.origin_coverIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.origin_coverIndex);
                return;
            }
            proxyState.c.h(columnInfo.origin_coverIndex, value);
        }
    }

    @Override
    public String realmGet$signed() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.signedIndex);
    }

    @Override
    public void realmSet$signed(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.signedIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.signedIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.signedIndex);
                return;
            }
            proxyState.c.h(columnInfo.signedIndex, value);
        }
    }

    @Override
    public String realmGet$music_link_local() {
        proxyState.e_4.v();
        return proxyState.c.x(columnInfo.music_link_localIndex);
    }

    @Override
    public void realmSet$music_link_local(String value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.j().l(columnInfo.music_link_localIndex, row.I(), true);
                return;
            }
            row.j().m(columnInfo.music_link_localIndex, row.I(), value, true);
        } else {
            proxyState.e_4.v();
            if (value == null) {
                proxyState.c.m(columnInfo.music_link_localIndex);
                return;
            }
            proxyState.c.h(columnInfo.music_link_localIndex, value);
        }
    }

    @Override
    public boolean realmGet$isMP3() {
        // A boolean column read with getBoolean, so this getter never returns null.
        proxyState.e_4.v();
        return proxyState.c.getBoolean(columnInfo.isMP3Index);
    }

    /**
     * isMP3 is declared with its last schema flag true, the only such property, which matches its
     * primitive boolean accessors with no null path.
     */
    @Override
    public void realmSet$isMP3(boolean value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            Table table = row.j();
            long columnIndex = columnInfo.isMP3Index;
            long rowIndex = row.I();
            table.checkImmutable();
            Table.nativeSetBoolean(table.nativePtr, columnIndex, rowIndex, value, true);
        } else {
            proxyState.e_4.v();
            proxyState.c.setBoolean(columnInfo.isMP3Index, value);
        }
    }

    /**
     * The builder is given 28, which must equal the number of properties added below, counting the
     * hand-built thumbnails entry.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Properties are added in the same order as the lookups in VideoModelColumnInfo. The 25
        // calls to b, the 2 link properties and the hand-built thumbnails entry make the 28.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VideoModel", false, 28, 0);
        // url_video is the only property whose first flag is true, matching the primary key named
        // in realmSet$url_video's exception.
        builder.b("url_video", RealmFieldType.STRING, true, false, false);
        builder.b("video_without_watermark_url", RealmFieldType.STRING, false, false, false);
        builder.b("no_watermark_link_hd", RealmFieldType.STRING, false, false, false);
        builder.b("music_link", RealmFieldType.STRING, false, false, false);
        builder.b("description", RealmFieldType.STRING, false, false, false);
        builder.b("duration", RealmFieldType.STRING, false, false, false);
        // Link properties name their target by schema name, so "MusicModel" here and "AuthorModel"
        // below must match those classes' schema names.
        builder.addPersistedLinkProperty("music", RealmFieldType.LIST, "MusicModel");
        // the thumbnails string list is created natively and stored in the builder's property array
        long thumbnailsProperty = Property.nativeCreatePersistedProperty("thumbnails",
                Property.convertFromRealmFieldType(RealmFieldType.STRING_LIST, false), false, false);
        // The handle goes to slot builder.persistedPropertyPtrCurPos, which then moves up by one,
        // so the next property lands in the following slot of builder.persistedPropertyPtrArray.
        builder.persistedPropertyPtrArray[builder.persistedPropertyPtrCurPos] = thumbnailsProperty;
        builder.persistedPropertyPtrCurPos = builder.persistedPropertyPtrCurPos + 1;
        builder.addPersistedLinkProperty("author", RealmFieldType.OBJECT, "AuthorModel");
        builder.b("local_url_video", RealmFieldType.STRING, false, false, false);
        builder.b("title", RealmFieldType.STRING, false, false, false);
        builder.b("size", RealmFieldType.STRING, false, false, false);
        builder.b("time", RealmFieldType.STRING, false, false, false);
        builder.b("itemId", RealmFieldType.STRING, false, false, false);
        builder.b("aweme_link", RealmFieldType.STRING, false, false, false);
        builder.b("cover_link", RealmFieldType.STRING, false, false, false);
        builder.b("create_time", RealmFieldType.STRING, false, false, false);
        builder.b("author_unique_id", RealmFieldType.STRING, false, false, false);
        builder.b("author_nickname", RealmFieldType.STRING, false, false, false);
        builder.b("author_id", RealmFieldType.STRING, false, false, false);
        builder.b("comment_count", RealmFieldType.STRING, false, false, false);
        builder.b("play_count", RealmFieldType.STRING, false, false, false);
        builder.b("share_count", RealmFieldType.STRING, false, false, false);
        builder.b("like_count", RealmFieldType.STRING, false, false, false);
        builder.b("origin_cover", RealmFieldType.STRING, false, false, false);
        builder.b("signed", RealmFieldType.STRING, false, false, false);
        builder.b("music_link_local", RealmFieldType.STRING, false, false, false);
        builder.b("isMP3", RealmFieldType.BOOLEAN, false, false, true);
        // The result becomes expectedObjectSchemaInfo through the static initializer.
        return builder.build();
    }

    @Override
    public String toString() {
        // An invalid object returns fixed text before any accessor runs, so toString never reads
        // an invalid row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VideoModel = proxy[");
        stringBuilder.append("{url_video:");
        // Each string getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$url_video() != null ? realmGet$url_video() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_without_watermark_url:");
        stringBuilder.append(realmGet$video_without_watermark_url() != null ? realmGet$video_without_watermark_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_watermark_link_hd:");
        stringBuilder.append(realmGet$no_watermark_link_hd() != null ? realmGet$no_watermark_link_hd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_link:");
        stringBuilder.append(realmGet$music_link() != null ? realmGet$music_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(realmGet$duration() != null ? realmGet$duration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music:");
        // Lists print only their size, for example "{music:RealmList<MusicModel>[3]}". The author
        // prints only its type name, not its fields.
        stringBuilder.append("RealmList<MusicModel>[").append(realmGet$music().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnails:");
        stringBuilder.append("RealmList<String>[").append(realmGet$thumbnails().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        // Calling realmGet$author here builds a new AuthorModel just for the null test.
        stringBuilder.append(realmGet$author() != null ? "AuthorModel" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{local_url_video:");
        stringBuilder.append(realmGet$local_url_video() != null ? realmGet$local_url_video() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId() != null ? realmGet$itemId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aweme_link:");
        stringBuilder.append(realmGet$aweme_link() != null ? realmGet$aweme_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cover_link:");
        stringBuilder.append(realmGet$cover_link() != null ? realmGet$cover_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time() != null ? realmGet$create_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author_unique_id:");
        stringBuilder.append(realmGet$author_unique_id() != null ? realmGet$author_unique_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author_nickname:");
        stringBuilder.append(realmGet$author_nickname() != null ? realmGet$author_nickname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author_id:");
        stringBuilder.append(realmGet$author_id() != null ? realmGet$author_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_count:");
        stringBuilder.append(realmGet$comment_count() != null ? realmGet$comment_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{play_count:");
        stringBuilder.append(realmGet$play_count() != null ? realmGet$play_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_count:");
        stringBuilder.append(realmGet$share_count() != null ? realmGet$share_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{like_count:");
        stringBuilder.append(realmGet$like_count() != null ? realmGet$like_count() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin_cover:");
        stringBuilder.append(realmGet$origin_cover() != null ? realmGet$origin_cover() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{signed:");
        stringBuilder.append(realmGet$signed() != null ? realmGet$signed() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{music_link_local:");
        stringBuilder.append(realmGet$music_link_local() != null ? realmGet$music_link_local() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMP3:");
        // isMP3 is appended as true or false directly, with no null test, because it is primitive.
        stringBuilder.append(realmGet$isMP3());
        stringBuilder.append("}");
        stringBuilder.append("]");
        // The result reads like VideoModel =
        // proxy[{url_video:a},{video_without_watermark_url:null},...,{isMP3:false}].
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returned without a null check, so it is null before realm$injectObjectContext. The music
        // and author setters read an item's row index through this method.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built only from the path, the table name and the row index, never from field
        // values, so editing a field keeps the hash. It starts at 17 and is multiplied by 31
        // before each part is added.
        String realmName = proxyState.e_4.configuration.canonicalPath;
        String tableName = proxyState.c.j().getName();
        long rowIndex = proxyState.c.I();

        int result = 17;
        // A null canonical path or table name adds 0 instead of failing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Row 5 gives 5, while row 4294967297 (2^32 + 1)
        // gives 0x100000000, which casts to 0, the same as row 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The class must match exactly, so a VideoModel that is not this proxy never equals one.
        if (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy.class != o.getClass()) return false;

        com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy aVideo = (com_brivadex_video_downloader_tt_model_db_VideoModelRealmProxy) o;

        // Both objects must already be bound, because their proxyState.e_4 is dereferenced without
        // a check.
        BaseRealm realm = proxyState.e_4;
        BaseRealm otherRealm = aVideo.proxyState.e_4;
        String path = realm.configuration.canonicalPath;
        String otherPath = otherRealm.configuration.canonicalPath;
        // Two null paths count as equal; one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Both sides must return the same isFrozen() value.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }

        // Objects with matching paths and tables but different version ids are unequal, even on
        // the same row index.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.j().getName();
        String otherTableName = aVideo.proxyState.c.j().getName();
        // The table names follow the same null rule as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row index; field contents are never compared.
        return proxyState.c.I() == aVideo.proxyState.c.I();
    }
}
