/*
 * Binds one saved audio record from the Realm database to a list row and handles taps on it. bind
 * fills the text, the cover and an optional banner, and sets both states of each view in every
 * branch, so a recycled row keeps nothing from its previous item. A menu tap opens an ActionDialog
 * whose callbacks open the author page, share the local audio file or start an asynchronous Realm
 * delete. A row tap notifies the item listener and opens a bottom player dialog. bind stores the
 * model these handlers read, so it must run before any click.
 */
package com.brivadex.video.downloader.tt.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import com.brivadex.video.downloader.tt.model.db.VideoModel;
import com.brivadex.video.downloader.tt.ui.activity.MainActivity;
import com.brivadex.video.downloader.tt.ui.activity.WebActivity;
import com.brivadex.video.downloader.tt.ui.dialog.ActionDialog;
import com.brivadex.video.downloader.tt.ui.dialog.PlayerAppDialog;

import common.helper.EditorHelper;
import app.ui.base.BaseViewHolder;
import app.ui.adapter.callback.AudioDeleteCallback;
import app.ui.adapter.callback.AudioErrorCallback;

import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.File;

@Keep
public class AudioViewHolder extends BaseViewHolder<VideoModel> {

    /**
     * Taken from the row view at construction and used to start activities, build dialogs and
     * resolve the FileProvider URI.
     */
    private Context context;
    private VideoModel model;
    /**
     * URL of the highlighted item, compared with url_video in bind; set it through setIsSelected
     * before binding, because the row background is chosen only there.
     */
    private String isSelected = "";
    /**
     * The last player dialog opened from this row, kept so a second tap while it is showing does
     * not open another.
     */
    private PlayerAppDialog playerAppDialog;


    @BindView(R.id.parent_video_item)
    public View parent_video_item;

    @BindView(R.id.cv_item_sound)
    public RelativeLayout cv_item_sound;

    @BindView(R.id.image_play)
    public ImageView image_play;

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


    public AudioViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
    }

    @Override
    public void bind(VideoModel object) {
        this.model = object;
        // Banner slots are position 1 and every nonzero multiple of 6: positions 1, 6, 12 and 18
        // get an ad, while 0, 2 and 7 do not.
        if  (mPosition == 1 || (mPosition != 0 && mPosition %6 == 0) ) {
            Ads.showAudioBanner(ad_view_container);
            ad_view_container.setVisibility(View.VISIBLE);
        }
        else {
            ad_view_container.setVisibility(View.GONE);
        }

        // A missing or empty description is shown as "..." instead.
        String des = object.realmGet$description();
        if (des == null || des.isEmpty()){
            des = "...";
        }

        item_title.setText(des);
        String authorName = object.realmGet$author_nickname();
        if (authorName != null && !authorName.isEmpty()) {
            item_description.setText(authorName);
        }
        else {
            item_description.setText("");
        }
        item_size.setText(object.realmGet$size());
        String strDuration = object.realmGet$duration();
        item_time.setText(object.realmGet$time());
        if (strDuration == null || strDuration.isEmpty()){
            item_time.setText("");
            item_time.setVisibility(View.GONE);
        }
        else {
            try {
                // The stored duration is parsed as a float. Values above 1000 are divided by 1000
                // and shown with two decimals, so "15300" becomes "15.30 sec", with the decimal
                // separator taken from the default locale. Values such as "15" or "1000" are shown
                // as given plus " sec".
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
                MainActivity.sendAnalytics("show_error " , "show_error " , "81::" + e.getMessage());
            }
        }

        item_view_menu.setVisibility(View.VISIBLE);
       // Uses the red-bordered background when this row's url_video matches isSelected, and
       // otherwise restores the normal item background.
       if (object.realmGet$url_video().equals(isSelected)){
            cv_item_sound.setBackgroundResource(R.drawable.bd_red_around_bg);
        }
        else {
            cv_item_sound.setBackgroundResource(R.drawable.bg_item);
        }

        // origin_cover is tried first with cover_link as the fallback; without origin_cover only
        // cover_link is loaded. Any exception is caught so the rest of the row stays bound.
        try {
            String cover = object.realmGet$origin_cover();
            if (cover != null && !cover.isEmpty()) {
                EditorHelper.loadImageWithFallback(image_play, cover, object.realmGet$cover_link());
            }
            else {
                EditorHelper.loadImage(image_play, object.realmGet$cover_link());
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Handles both the menu icon and the whole row, choosing the action by the clicked view's id.
     */
    @OnClick(value = {R.id.item_view_menu, R.id.parent_video_item})
    public void clickBt(View v) {
        switch (v.getId()) {
            case R.id.item_view_menu:
                ActionDialog dialog = new ActionDialog(this.context, model, new ActionDialog.ActionListener() {
                    @Override
                    public void onOpenAuthor() {
                        // Requires a non-empty author_id, although the extra passed to WebActivity
                        // is author_unique_id; otherwise the tap does nothing.
                        if ( model.realmGet$author_id() != null && !model.realmGet$author_id().isEmpty()){

                            MainActivity.sendAnalytics("open_author_profile " , "open_author_profile " , "true");
                            MainActivity.sendAnalyticsGoogle("open_author_profile " , "open_author_profile " , "true");
                            Intent startLib = new Intent(item_title.getContext() , WebActivity.class);
                            // Each call opens the page in a new document task, and NO_HISTORY
                            // keeps it out of the history once the user leaves it.
                            startLib.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startLib.putExtra("author_id" , model.realmGet$author_unique_id());
                            item_title.getContext().startActivity(startLib);
                        }
                    }

                    @Override
                    public void onShare() {
                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            // Shares the downloaded audio at music_link_local; if no file is
                            // there, a toast is shown and nothing is sent.
                            File file = new File(model.realmGet$music_link_local());
                            if (file.exists()) {
                                shareIntent.setType("audio/*");
                                try {
                                    // The file is exposed through the app's FileProvider
                                    // authority, with read permission granted to the receiver. If
                                    // building that URI fails, the chooser still opens carrying
                                    // only the text extra.
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brivadex.video.downloader.tt.provider", file));
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_video));
                                }
                                catch (Exception e){
                                    e.printStackTrace();
                                }

                                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Sharing File...");
                                context.startActivity(Intent.createChooser(shareIntent, "Share File"));
                            }
                            else {
                                EditorHelper.showToast(context, "File not found");
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDelete() {
                        // Passes the local audio path on for the delete callback, and url_video as
                        // the key of the record to change.
                        removeVideoModel(model.realmGet$music_link_local() , model.realmGet$url_video());
                    }
                });
                dialog.show();
                break;
            case R.id.parent_video_item:
                // The item listener is optional; the player dialog opens whether or not one is
                // set.
                if (mClickListener != null){
                    mClickListener.onItemClick(model);
                }
                showDialogPlayer(model);
                break;

        }
    }

    /**
     * Runs the change in an asynchronous transaction on the default Realm. AudioDeleteCallback
     * receives this holder and local_path, and AudioErrorCallback receives this holder. Failures
     * while scheduling are only printed.
     */
    private void removeVideoModel(final String local_path, final String url_path){
        try {
            Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        RealmQuery<VideoModel> query = realm.where(VideoModel.class);
                        query.equalTo("url_video", url_path);
                        // No record with this url_video means there is nothing to change, so the
                        // transaction ends without writing.
                        long size = query.count();
                        if (size <= 0) {
                            return;
                        }
                        RealmQuery<VideoModel> queryOne = realm.where(VideoModel.class);
                        queryOne.equalTo("url_video", url_path);
                        VideoModel model = queryOne.findFirst();
                        Log.d("VIDEO_MODEL_UELS" , "Audio  music_link_local " + model.realmGet$music_link_local());
                        Log.d("VIDEO_MODEL_UELS" , "Audio  local_url_video " + model.realmGet$local_url_video());
                        // Drop the record when no video file is kept, otherwise only forget the audio file
                        if (model.realmGet$local_url_video().isEmpty()) {
                            RealmQuery<VideoModel> queryTwo = realm.where(VideoModel.class);
                            queryTwo.equalTo("url_video", url_path);
                            queryTwo.findAll().deleteAllFromRealm();
                        } else {
                            // copyToRealmOrUpdate writes the cleared field back onto the same
                            // record within this transaction.
                            model.realmSet$music_link_local("");
                            realm.copyToRealmOrUpdate(model);
                        }

                    }
                    catch (Error e){
                        e.printStackTrace();
                        MainActivity.sendAnalytics("show_error " , "show_error " , "result_145::" + e.getMessage());
                    }
                }
            } , new AudioDeleteCallback(this , local_path) , new AudioErrorCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect only on the next bind, which is where the background is chosen.
     */
    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    private void showDialogPlayer(VideoModel model){
        // Returns early while a dialog from this row is still showing, so repeated taps do not
        // stack players.
        if (playerAppDialog != null && playerAppDialog.isShowing()) {
            return;
        }

        playerAppDialog = new PlayerAppDialog(context, model);
        // The window is made transparent, pinned to the bottom of the screen and stripped of the
        // dim flag, so the list behind stays visible and undimmed.
        Window window = playerAppDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(attributes);
        playerAppDialog.show();
    }
}
