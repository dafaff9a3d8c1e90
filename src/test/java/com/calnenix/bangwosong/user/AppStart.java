/*
 * Drives the app from launch to its landing screen under Robolectric, against a replacement server
 * started in the same process on the port that port() picks. start() builds the splash activity,
 * then keeps building whatever activity the previous one started, passing its intent, until none
 * is started; on the Guide it pages to the end and taps go. On the landing screen it waits for the
 * store-count header text, lays the window out at display size, prints every shown text and draws
 * the window into a PNG. The helpers idle and waitFor advance the main looper and sleep in 20 ms
 * steps, so answers from the server's threads get delivered. The server is stopped in finally.
 */
package com.calnenix.bangwosong.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnenix.bangwosong.server.ReplacementServer;
import com.calnenix.bangwosong.user.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The README's start command (run alone with -Dtest=AppStart): starts the replacement server, launches the
 * launcher activity, follows the started activities (through the Guide on a first launch) to the screen the
 * app lands on, waits for its data, prints the activity and the texts it shows, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ReplacementServer server = ReplacementServer.start(port());
        // Set before the first activity is built, so every request the app makes from then on goes
        // to this server.
        System.setProperty("bws.endpoint", server.endpoint());
        System.out.println("replacement server: " + server.endpoint());
        try {
            Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
            System.out.println("launched " + current.getClass().getName());
            // The splash waits 1500 ms before starting its successor, so the looper clock is
            // advanced by that much first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            // getNextStartedActivity consumes the intent it returns; a null ends the walk, and the
            // activity built last is the landing screen.
            Intent next = shadowOf(current).getNextStartedActivity();
            while (next != null) {
                // The class named by the intent is built with that intent, so its extras reach the
                // new activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("  -> " + type.getName());
                idle(300);
                View go = current.findViewById(R.id.tvGo);
                // After the click the Guide starts its successor, which the next
                // getNextStartedActivity picks up.
                if (go != null) { // the Guide: page to its last page, then "go"
                    ViewPager pages = (ViewPager) current.findViewById(R.id.fvIntroduce);
                    // The go view is tapped on the last page, count - 1; with the Guide's three
                    // pages that is index 2.
                    pages.setCurrentItem(pages.getAdapter().getCount() - 1);
                    idle(300);
                    go.performClick();
                }
                next = shadowOf(current).getNextStartedActivity();
            }
            Activity landed = current;
            // This waitFor only prints on timeout and does not throw, so the texts and the
            // screenshot are still produced when no data arrives.
            waitFor(() -> hasText(landed.getWindow().getDecorView(), R.id.bookFoodHeaderAllStoresCount), 20000);
            idle(1500);

            View decor = landed.getWindow().getDecorView();
            int width = landed.getResources().getDisplayMetrics().widthPixels;
            int height = landed.getResources().getDisplayMetrics().heightPixels;
            // Measures exactly at the display size and lays out from the origin before drawing;
            // for example, 360dp at xhdpi's density of 2 gives a width of 720 px.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);

            System.out.println("landed on " + landed.getClass().getName());
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            // Creates the target directory under the working directory if it is missing; otherwise
            // opening the stream would fail.
            png.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            // Stops the server even when a step throws, so its port is freed.
            server.stop();
        }
    }

    /** bws.port, else 8088 when free, else any free port. */
    private static int port() {
        String setting = System.getProperty("bws.port");
        if (setting != null && !setting.isEmpty()) {
            return Integer.parseInt(setting);
        }
        // Probes 8088 by binding it. try-with-resources closes the probe before returning, so the
        // server can bind the port next. Any exception, including "port in use", yields 0, which
        // means any free port.
        try (ServerSocket probe = new ServerSocket(8088)) {
            return 8088;
        } catch (Exception busy) {
            return 0;
        }
    }

    private static boolean hasText(View view, int id) {
        // A shown TextView with the id answers by itself, true only if it holds text. The search
        // goes on in the parent's other children when it is empty.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            return ((TextView) view).length() > 0;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Pre-order, so texts print in the order of the view tree.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void idle(long millis) throws InterruptedException {
        // Each step advances the looper clock by 20 ms and then sleeps 20 ms of real time. Looper
        // time therefore roughly follows real time, and worker threads get time to post their
        // answers.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private static void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            // The timeout is checked only after the condition fails, so a condition that already
            // holds returns without any idling.
            if (System.currentTimeMillis() > end) {
                System.out.println("(no data shown after " + timeoutMillis + " ms)");
                return;
            }
            idle(20);
        }
    }
}
