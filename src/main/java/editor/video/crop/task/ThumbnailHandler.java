package editor.video.crop.task;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;

@SuppressLint("HandlerLeak")
public class ThumbnailHandler {
    // a main thread handler for showing the generated thumbs
    public static Handler mainHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void dispatchMessage(Message msg) {
            if(msg.getCallback() != null){
                msg.getCallback().run();
                // After the callback runs, obj, if set, is read as a RefCountEntry; when its count
                // reaches 0 its key leaves refCounts.
                RefCountEntry entry = (RefCountEntry) msg.obj;
                if(entry == null) return;
                synchronized (refCounts){
                    if(--entry.count == 0){
                        String key = entry.key;
                        RefCountEntry removedEntry = refCounts.remove(key);
                        // A different entry under the same key is put back, so only this entry is
                        // removed.
                        if(removedEntry != entry){
                            if(removedEntry != null)
                                refCounts.put(key, removedEntry);
                        }
                    }
                }
            } else {
                super.dispatchMessage(msg);
            }
        }
    };

    public static class RefCountEntry {
        public int count;
        public String key;
    }

    /**
     * Changes to this map are guarded by locking the map itself.
     */
    public static HashMap<String, RefCountEntry> refCounts = new HashMap<>();

}
