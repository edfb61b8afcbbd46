// Stand-in for Google Mobile Ads' MediaView (play-services-ads is not served here): the frame a
// native ad's main image or video is shown in. The stand-in SDK never fills, so it stays empty.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
