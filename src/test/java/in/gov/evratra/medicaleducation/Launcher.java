/*
 * A Robolectric harness rather than a check: it builds MainActivity through its full lifecycle,
 * waits for the home image to load, then prints and renders what the user would see. The qualifier
 * fixes a 400 by 1300 dp screen, and native graphics mode is what lets drawing the decor view
 * produce real pixels.
 */
package in.gov.evratra.medicaleducation;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here: shows MainActivity, prints the action bar title and
 * the home rows, and saves the screen to target/home.png. Run: mvn -B -ntp test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1300dp")
public class Launcher {

    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView image = activity.findViewById(R.id.iv_home);
        // Glide loads off the main thread, so each round sleeps in real time and then advances the
        // main looper, for up to 100 rounds of 20 ms before it moves on without failing.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println(activity.getSupportActionBar().getTitle());
        LinearLayout rows = activity.findViewById(R.id.lv_home);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = rows.getChildAt(i).findViewById(R.id.tv_simple_list);
            // Not every child of the home list holds a tv_simple_list text, so such children are
            // skipped.
            if (row != null) {
                System.out.println(row.getText());
            }
        }
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the PNG covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
