// Stand-in for Google Analytics v4's GoogleAnalytics (play-services-analytics is not served here).
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * The analytics instance of the application; it makes the trackers.
 */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new GoogleAnalytics(appContext);
        }
        return instance;
    }

    /**
     * Makes a tracker from an XML resource in the resources form, where the string ga_trackingId
     * names the property the hits go to, e.g. <string name="ga_trackingId">UA-0-1</string>.
     */
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        XmlResourceParser xml = context.getResources().getXml(configResId);
        try {
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(xml.getName())
                        && "ga_trackingId".equals(xml.getAttributeValue(null, "name"))) {
                    trackingId = xml.nextText().trim();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("GAv4", "Error parsing the tracker configuration", e);
        } finally {
            xml.close();
        }
        if (trackingId == null) {
            Log.w("GAv4", "The tracker configuration has no ga_trackingId");
        }
        return new Tracker(trackingId);
    }
}
