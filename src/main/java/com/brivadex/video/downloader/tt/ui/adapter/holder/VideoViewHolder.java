/*
 * Binds one saved video record from the Realm database to a list row and handles taps on it. bind
 * fills the title, author, duration, cover and four engagement counts, and shows a video banner on
 * chosen rows, setting both states of each view so recycled rows stay consistent. A row tap opens
 * VideoActivity on the local file. A menu tap opens an ActionDialog whose callbacks open the
 * author page, share the local video or start an asynchronous Realm delete that keeps the record
 * while its audio file is still kept. bind stores the model these handlers read, so it must run
 * before any click.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.VideoActivity;
import com.brivadex.video.downloader.tt.ui.activity.WebActivity;
import com.brivadex.video.downloader.tt.ui.dialog.ActionDialog;

import common.helper.EditorHelper;
import app.ui.base.BaseViewHolder;
import app.ui.adapter.callback.VideoDeleteCallback;
import app.ui.adapter.callback.VideoErrorCallback;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.File;

@Keep
public class VideoViewHolder extends BaseViewHolder<VideoModel> {

    /**
     * The row view's context, used for intents, dialogs and the FileProvider URI.
     */
    private Context context;
    private VideoModel model;
    private  String isSelected = "";
    @BindView(R.id.parent_video_item)
    public View parent_video_item;

    @BindView(R.id.item_view)
    public ImageView item_view;

    @BindView(R.id.item_view_menu)
    public ImageView item_view_menu;

    @BindView(R.id.item_title)
    public TextView item_title;

    @BindView(R.id.item_description)
    public TextView item_description;

    @BindView(R.id.item_size)
    public TextView item_size;

    @BindView(R.id.item_time)
    public TextView item_time;

    @BindView(R.id.ad_view_container)
    public FrameLayout ad_view_container;

    @BindView(R.id.tv_count_showing)
    public TextView tv_count_showing;

    @BindView(R.id.tv_count_likes)
    public TextView tv_count_likes;

    @BindView(R.id.tv_count_comments)
    public TextView tv_count_comments;

    @BindView(R.id.tv_count_sharing)
    public TextView tv_count_sharing;

    public VideoViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(VideoModel object) {
        this.model = object;

        // Same rule as the audio list: position 1 and every nonzero multiple of 6, for example 1,
        // 6 and 12, get the banner.
        if (mPosition == 1 || (mPosition != 0 && mPosition % 6 == 0)) {
            Ads.showVideoBanner(ad_view_container);
            ad_view_container.setVisibility(View.VISIBLE);
        } else {
            ad_view_container.setVisibility(View.GONE);
        }
        String des = object.realmGet$description();
        if (des == null || des.isEmpty()) {
            des = "...";
        }
        item_title.setText(des);
        String authorName = object.realmGet$author_nickname();
        if (authorName != null && !authorName.isEmpty()) {
            item_description.setText(authorName);
        } else {
            item_description.setText("");
        }
        String strDuration = object.realmGet$duration();
        if (strDuration == null || strDuration.isEmpty()) {
            item_time.setText("");
            item_time.setVisibility(View.GONE);
        } else {
            try {
                // Values above 1000 are divided by 1000 and shown with two decimals, so "8450"
                // shows as "8.45 sec"; smaller values such as "30" show as "30 sec".
                float duration = Float.parseFloat(strDuration);
                if (duration > 1000) {
                    float retDuration = duration / 1000;
                    item_time.setText(String.format("%.2f sec", retDuration));
                } else {
                    item_time.setText(strDuration + " sec");
                }
                item_time.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                item_time.setText("");
                item_time.setVisibility(View.GONE);
                MainActivity.sendAnalytics("show_error ", "show_error ", "81::" + e.getMessage());
            }
        }

        item_view_menu.setVisibility(View.VISIBLE);

        // Prefers origin_cover with cover_link as the fallback; load errors are caught so the
        // counts below are still bound.
        try {
            String cover = object.realmGet$origin_cover();
            if (cover != null && !cover.isEmpty()) {
                EditorHelper.loadImageWithFallback(item_view, cover, object.realmGet$cover_link());
            } else {
                EditorHelper.loadImage(item_view, object.realmGet$cover_link());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each count view is hidden when its value is null or empty, so a row shows only the
        // counts it has.
        setTextOrHide(object.realmGet$play_count(), tv_count_showing);
        setTextOrHide(object.realmGet$like_count(), tv_count_likes);
        setTextOrHide(object.realmGet$comment_count(), tv_count_comments);
        setTextOrHide(object.realmGet$share_count(), tv_count_sharing);
    }

    /**
     * Sets visibility in both cases because the row may be recycled from an item whose count was
     * hidden.
     */
    private void setTextOrHide(String text, TextView view) {
        if (text == null || text.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    @OnClick(value = {R.id.item_view_menu, R.id.parent_video_item})
    public void clickBt(View v) {
        switch (v.getId()) {
            case R.id.item_view_menu:

                ActionDialog dialog = new ActionDialog(this.context, model, new ActionDialog.ActionListener() {
                    @Override
                    public void onOpenAuthor() {
                        // Requires a non-empty author_id; WebActivity receives author_unique_id as
                        // the extra.
                        if (model.realmGet$author_id() != null && !model.realmGet$author_id().isEmpty()) {
                            MainActivity.sendAnalytics("open_author_profile ", "open_author_profile ", "true");
                            MainActivity.sendAnalyticsGoogle("open_author_profile ", "open_author_profile ", "true");
                            Intent startLib = new Intent(item_title.getContext(), WebActivity.class);
                            startLib.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startLib.putExtra("author_id", model.realmGet$author_unique_id());
                            item_title.getContext().startActivity(startLib);
                        }
                    }

                    @Override
                    public void onShare() {
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            File file = new File(model.realmGet$local_url_video());
                            if (file.exists()) {
                                shareIntent.setType("video/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brivadex.video.downloader.tt.provider", file));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_video));
                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sharing File...");
                                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
                            } else {
                                EditorHelper.showToast(context, "File not found");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDelete() {
                        // The video path goes to the delete callback, and url_video selects the
                        // record.
                        removeVideoModel(model.realmGet$local_url_video(), model.realmGet$url_video());

                    }
                });
                dialog.show();
                break;
            case R.id.parent_video_item:
                // Opens the local file in VideoActivity, passing the description under
                // name_uri_app; the item listener is not notified on this path.
                Intent videoPlayerIntent = new Intent(context, VideoActivity.class);
                videoPlayerIntent.putExtra("uri_local_video", model.realmGet$local_url_video());
                videoPlayerIntent.putExtra("name_uri_app", model.realmGet$description());
                context.startActivity(videoPlayerIntent);

                break;

        }
    }

    /**
     * synchronized only serializes the scheduling on this holder, because the transaction itself
     * runs on Realm's background thread. VideoDeleteCallback receives this holder and local_path.
     */
    private synchronized void removeVideoModel(final String local_path, final String url_path) {
        try {
            Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmQuery<VideoModel> query = realm.where(VideoModel.class);
                        query.equalTo("url_video", url_path);
                        long size = query.count();
                        // When no record has this url_video, the transaction ends with no changes.
                        if (size <= 0) {
                            return;
                        }
                        RealmQuery<VideoModel> queryOne = realm.where(VideoModel.class);
                        queryOne.equalTo("url_video", url_path);
                        VideoModel model = queryOne.findFirst();
                        Log.d("VIDEO_MODEL_UELS", "Video  music_link_local " + model.realmGet$music_link_local());
                        Log.d("VIDEO_MODEL_UELS", "Video  local_url_video " + model.realmGet$local_url_video());
                        // Drop the record when no audio file is kept, otherwise only forget the video file
                        if (model.realmGet$music_link_local().isEmpty()) {
                            RealmQuery<VideoModel> queryTwo = realm.where(VideoModel.class);
                            queryTwo.equalTo("url_video", url_path);
                            queryTwo.findAll().deleteAllFromRealm();
                        } else {
                            // The cleared field is written back with copyToRealmOrUpdate inside
                            // the same transaction.
                            model.realmSet$local_url_video("");
                            realm.copyToRealmOrUpdate(model);
                        }

                    } catch (Error e) {
                        e.printStackTrace();
                        MainActivity.sendAnalytics("show_error ", "show_error ", "result_145::" + e.getMessage());
                        Log.d("VIDEO_MODEL_UELS", "ERROR_REALM result_145 " + e.getMessage());
                    }
                }
            }, new VideoDeleteCallback(this, local_path), new VideoErrorCallback(this));
        } catch (Error e) {
            e.printStackTrace();
        }
    }

}
