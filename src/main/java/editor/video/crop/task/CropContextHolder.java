package editor.video.crop.task;

import android.content.Context;

/**
 * made from the cropper's context while cropping; holds nothing
 */
public class CropContextHolder {
    /**
     * The context argument is ignored; an instance keeps no reference to it.
     */
    public CropContextHolder(Context context) {

    }

}
