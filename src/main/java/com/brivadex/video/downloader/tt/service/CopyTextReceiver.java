package com.brivadex.video.downloader.tt.service;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;

import com.brivadex.video.downloader.tt.R;

import common.helper.EditorHelper;

import java.util.regex.Pattern;

/**
 * Receives the text copied while the app runs: MainActivity starts it in initUi and stops it in
 * onDestroy. When the copied text is a video link, a toast tells the user the app has noticed it;
 * the Home screen pastes it into its link field the next time it comes up.
 */
public class CopyTextReceiver extends Service {

    /**
     * The same test HomeFragment.isTikTokUrl makes before it pastes a link.
     */
    private static final Pattern VIDEO_LINK = Pattern.compile("^http(s|)://.*(tiktok|xzcs3zlph)\\.com.*/.*$");

    private ClipboardManager clipboardManager;

    private final ClipboardManager.OnPrimaryClipChangedListener clipChangedListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    onTextCopied();
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
    }

    /**
     * The service lives only as long as MainActivity, so it is not restarted if the system stops it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only the first clip item is read, as Home does.
     */
    private void onTextCopied() {
        ClipData clip = clipboardManager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return;
        }
        CharSequence text = clip.getItemAt(0).getText();
        if (text != null && VIDEO_LINK.matcher(text.toString()).matches()) {
            EditorHelper.showToast(this, getString(R.string.link_copied));
        }
    }
}
