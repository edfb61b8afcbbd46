package com.brivadex.video.downloader.tt.utils;

import android.Manifest;

/**
 * App-wide constants.
 */
public class Constants {

    /**
     * Permissions BaseActivity.checkPermission asks for when writing to external storage is not
     * granted: the downloads and the edited videos are saved there.
     */
    public static String[] listPermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
