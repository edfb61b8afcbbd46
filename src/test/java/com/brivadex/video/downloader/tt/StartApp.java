/*
 * Runs the launch path alone as a smoke check. It registers the lifecycle provider and builds
 * MainActivity from the package's launcher intent. Then it lets the main looper run for one second
 * of fake time, prints every visible text, and draws the decor view into a PNG. The NATIVE
 * graphics mode lets drawing produce real pixels, and the qualifiers fix the screen at 360 by 640
 * dp, xhdpi.
 */
package com.brivadex.video.downloader.tt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.brivadex.video.downloader.tt.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, under Robolectric: App is created from the manifest, then the
 * launcher activity is started through its launcher intent. Prints the texts on screen and saves
 * the screen as target/start-screen.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Registered by hand, as in TestSupport.prepareDevice, so the process lifecycle owner
        // exists before the activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The controller is closed when the block ends, whether or not the body throws.
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, launcher).setup()) {
            // One second of fake time lets work that startup posted with a delay run before the
            // screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = controller.get().getWindow().getDecorView();
            System.out.println("=== Screen: " + controller.get().getClass().getSimpleName() + " ===");
            printTexts(decor);
            // The bitmap takes the decor view's laid-out size; a view that was never measured
            // gives zero, and createBitmap rejects a zero size.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative, so the file goes into the target folder under the working
            // directory, and FileOutputStream fails if that folder is missing.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("=== Saved " + png.getAbsolutePath() + " ===");
        }
    }

    /**
     * Walks the view tree depth first. isShown also checks ancestors, so a hidden group is skipped
     * with all its children, and empty texts print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
