/*
 * Base activity that fixes the setup order for subclasses: layout from getResActivity, ButterKnife
 * binding on getCurrentActivity, then initUi, so bound views are ready inside initUi. Each onStart
 * checks the write-storage permission and requests the permission list if it is missing. doShare
 * sends an existing file through a FileProvider content URI and a chooser.
 */
package app.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.brivadex.video.downloader.tt.R;
import com.brivadex.video.downloader.tt.utils.Constants;

import java.io.File;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife looks views up in the
        // decor view.
        setContentView(getResActivity());
        Activity currentActivity = getCurrentActivity();
        ButterKnife.bind(currentActivity, currentActivity.getWindow().getDecorView());
        initUi();
    }

    public abstract Activity getCurrentActivity();

    public abstract int getResActivity();

    public abstract void initUi();

    public void checkPermission() {

        // Only WRITE_EXTERNAL_STORAGE is checked, but the request asks for every entry in
        // Constants.listPermissions.
        if (ContextCompat.checkSelfPermission(
                BaseActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            // The request code 123 is what onRequestPermissionsResult matches on.
            ActivityCompat.requestPermissions(
                    BaseActivity.this,
                    Constants.listPermissions,
                    123);
        }
    }

    public void doShare(String resourcePath) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        File mediaFile = new File(resourcePath);
        if (mediaFile.exists()) {
            try {
                shareIntent.setType(resourcePath.endsWith(".gif") ? "image/gif" : "video/*");
                shareIntent.putExtra(
                        android.content.Intent.EXTRA_STREAM,
                        FileProvider.getUriForFile(BaseActivity.this, "com.brivadex.video.downloader.tt.provider", mediaFile));
                // The read grant lets the receiving app open the content URI without storage
                // access of its own.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_video));
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing File...");
                // Exceptions are caught and printed, including the IllegalArgumentException
                // getUriForFile throws for a file outside the provider's configured paths.
                startActivity(Intent.createChooser(shareIntent, "Share File"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(BaseActivity.this, "File not found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check runs on every start, so the request is shown again each time the activity
        // becomes visible while the permission is still missing.
        checkPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }
}
