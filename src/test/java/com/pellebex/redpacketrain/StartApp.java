/*
 * Launches the main activity with location granted and waits until the home page shows its
 * expected text. It then prints every visible text and renders the window into a bitmap saved as a
 * PNG file. The Config qualifier fixes a 360 by 640 dp screen at xhdpi, and native graphics mode
 * makes drawing produce real pixels.
 */
package com.pellebex.redpacketrain;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pellebex.redpacketrain.module.main.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: the backend stand-in, AppContext and the launcher activity, until the home page has loaded.
 * Prints the screen's visible texts and saves target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        grantLocation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> texts(activity).contains("点都德"));
        // Gives later answers time to arrive after the first text appears, so the capture shows
        // the finished screen.
        settle();

        System.out.println("---- screen texts ----\n" + texts(activity) + "----------------------");
        View decor = activity.getWindow().getDecorView();
        // The size comes from the qualifier: a 360 dp wide xhdpi screen is 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start.png");
        // Creates the target directory if it is missing so the stream can open.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        // A nonzero length shows that the PNG was written.
        assertTrue(file.length() > 0);
    }
}
