/*
 * Screen for picking a video from the device to trim, crop or turn into a GIF. A button click logs
 * two analytics events and opens a content chooser with a request code for that action. The result
 * comes back through onActivityResult, which opens the matching editor screen with the video's
 * URI. Leaving with back returns to MainActivity.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Keep;

import butterknife.OnClick;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.ads.Ads;
import app.ui.base.BaseActivity;
import com.brivadex.video.downloader.tt.ui.editor_video.CropActivity;
import com.brivadex.video.downloader.tt.ui.editor_video.GifActivity;
import com.brivadex.video.downloader.tt.ui.editor_video.TrimActivity;

import java.util.Date;

@Keep
public class VideoConverterActivity extends BaseActivity {
    public static final String EXTRA_VIDEO_PATH = "EXTRA_VIDEO_PATH";
    /**
     * Request codes tie each chooser result to its editor, and onActivityResult compares against
     * them. They must stay distinct because the same chooser serves all three.
     */
    private int REQUEST_VIDEO_TRIMMER = 0x01;
    private int REQUEST_VIDEO_CROPPER = 0x02;
    private int REQUEST_VIDEO_GIF = 0x03;
    private Uri selectedUri;

    @Override
    public int getResActivity() {
        return R.layout.activity_converter_video;
    }

    @Override
    public void initUi() {
        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Ads.initBigBanner(this);
        // Milliseconds are divided down to whole seconds; 5999 ms gives "5".
        String time = String.valueOf(new Date().getTime() / 1000);
        MainActivity.sendAnalytics("show_converter_video ","first_show_converter_video ",time);
        MainActivity.sendAnalyticsGoogle("show_converter_video ","first_show_converter_video ","show_converter_video ");
    }

    public void pickFromGallery(int request) {
        Intent intent = new Intent();
        // Unlike setType, this also lowercases the MIME type before setting it.
        intent.setTypeAndNormalize("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The request code passed in comes back unchanged as requestCode in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_video)), request);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    /**
     * No ids are listed, so clickBt is wired to the trim, crop and GIF buttons by
     * VideoConverterActivity_ViewBinding.
     */
    @OnClick
    public void clickBt(View v) {
        int request;
        switch (v.getId()) {
            case R.id.bt_trim:
                MainActivity.sendAnalytics("show_converter_video ","click_trim_converter_video ",String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("show_converter_video ","click_trim_converter_video ","show_converter_video ");
                request = REQUEST_VIDEO_TRIMMER;
                break;
            case R.id.bt_crop:
                MainActivity.sendAnalytics("show_converter_video ","click_crop_converter_video ",String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("show_converter_video ","click_crop_converter_video ","show_converter_video ");
                request = REQUEST_VIDEO_CROPPER;
                break;
            case R.id.bt_gif:
                MainActivity.sendAnalytics("show_converter_video ","click_gif_converter_video ",String.valueOf(new Date().getTime() / 1000));
                MainActivity.sendAnalyticsGoogle("show_converter_video ","click_gif_converter_video ","show_converter_video ");
                request = REQUEST_VIDEO_GIF;
                break;
            // Any other view id starts no chooser and logs nothing.
            default:
                return;
        }
        pickFromGallery(request);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled chooser, or any result other than RESULT_OK, is ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            selectedUri = intent.getData();
            if (selectedUri != null) {
                // CropActivity is the fallback: it opens for the crop code and also for any code
                // other than the trim and GIF ones.
                Intent i = new Intent(this, CropActivity.class);
                if(requestCode == REQUEST_VIDEO_TRIMMER){
                    i = new Intent(this, TrimActivity.class);
                }
                if(requestCode == REQUEST_VIDEO_GIF){
                    i = new Intent(this, GifActivity.class);
                }
                // A URI string goes in the extra, not a file system path, so editors must resolve
                // it as a URI.
                i.putExtra(EXTRA_VIDEO_PATH, selectedUri.toString());
                startActivity(i);
            } else {
                Toast.makeText(this, R.string.toast_cannot_retrieve_selected_video, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before this activity finishes, so back always lands there.
        startActivity(new Intent(this, MainActivity.class));
        super.onBackPressed();
    }
}
