/*
 * Walks the app's screens in the order the app opens them. Each intent is turned into an activity
 * by class name and set up by Robolectric, the main looper is idled once, and the screen is drawn
 * to a PNG. The next intent is then taken from the activities the app asked to start. The loop
 * ends at the main screen, and if the package has no launch intent nothing is started.
 */
package com.zalmelin.lipstick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalmelin.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its users do, under Robolectric (the Android host here): the stand-in server
 * is started and the app pointed at it, the manifest's launcher activity is started, and each
 * activity the app starts in turn is started too, until the app has moved on to the main screen.
 * A picture of each screen goes to target/screens/. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Class name compared with each started intent's component to end the walk.
     */
    private static final String MAIN_SCREEN = "com.zalmelin.lipstick.ui.main.MainActivity";

    @Test
    public void start() throws Exception {
        StandInServer server = TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        for (int shown = 1; intent != null; shown++) {
            Activity activity = start(intent);
            // The condition is already true, so this idles the main looper exactly once before the
            // picture is taken.
            TestSupport.waitFor(() -> true);
            // File names start with the step number, so they sort in order: the first screen gives
            // 1-, then its simple class name, then .png.
            picture(activity, new File(screens, shown + "-" + activity.getClass().getSimpleName() + ".png"));
            if (intent.getComponent().getClassName().equals(MAIN_SCREEN)) {
                break;
            }
            intent = nextScreen(app);
        }
        server.stop();
    }

    /** The next activity of the app's own that the app starts (the permission request is not one). */
    private static Intent nextScreen(Application app) {
        final Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> {
            // getNextStartedActivity removes the intent it returns, so intents started for other
            // packages, such as the permission request, are dropped while polling.
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && next[0].getComponent() != null
                    && next[0].getComponent().getPackageName().equals(app.getPackageName());
        });
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Loads the activity class named in the intent's component, so only intents with a
        // component work here.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void picture(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes, for
        // example for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + file);
    }
}
