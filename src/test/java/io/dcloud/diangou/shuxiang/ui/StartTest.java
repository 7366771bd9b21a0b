/*
 * Runs with native graphics so views really draw. The launcher's splash animation is stepped frame
 * by frame with the choreographer paused. MainActivity is then opened from the intent the splash
 * started, its home tab is printed and saved as a PNG, and each bottom tab is clicked to confirm
 * the fragment it shows.
 */
package io.dcloud.diangou.shuxiang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.dcloud.diangou.shuxiang.AppTestBase;
import io.dcloud.diangou.shuxiang.R;
import io.dcloud.diangou.shuxiang.ui.cart.CartFragment;
import io.dcloud.diangou.shuxiang.ui.home.HomeFragment;
import io.dcloud.diangou.shuxiang.ui.message.MessageFragment;
import io.dcloud.diangou.shuxiang.ui.mine.MineFragment;
import io.dcloud.diangou.shuxiang.ui.wallet.WalletFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: the launcher (SplashActivity) opens MainActivity on the home tab, and each bottom tab
 * shows its fragment. Also the program's start command (README): it prints the screen reached and
 * writes it to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesHomeTabAndEachTabShowsItsScreen() throws Exception {
        // frame by frame: the main screen opens when the splash's animation ends, its image grown in full
        ShadowChoreographer.setPaused(true);
        // Frames are paused during setup, so the animation moves forward only as the loop below
        // idles the looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most 100 steps of 100 ms, so 10 seconds of simulated time; peek leaves the intent in
        // place for getNextStartedActivity below.
        for (int frame = 0; frame < 100 && shadowOf(splash).peekNextStartedActivity() == null; frame++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        ShadowChoreographer.setPaused(false);
        // A scale of 1.2 shows the animation ran to its end before MainActivity was started,
        // rather than being skipped.
        assertEquals(1.2f, splash.findViewById(R.id.splashView).getScaleX(), 0.001f);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // More than five visible texts means the home tab's content has loaded, not only its
        // frame, before the screenshot is taken.
        waitFor(() -> shown(main) instanceof HomeFragment && visibleTexts(main.getWindow().getDecorView()).size() > 5);
        print(main);

        // The two arrays are paired by index; home comes last, so the loop also checks going back
        // to the first tab.
        int[] tabs = {R.id.tab_cart, R.id.tab_wallet, R.id.tab_mine, R.id.tab_message, R.id.tab_home};
        Class<?>[] screens = {CartFragment.class, WalletFragment.class, MineFragment.class, MessageFragment.class,
                HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Gives the main looper a turn so the tab switch is applied before the check.
            waitFor(() -> true);
            assertTrue(screens[i].isInstance(shown(main)));
            assertTrue(shown(main).getView().isShown());
        }
    }

    /**
     * Answers the first fragment the manager reports as visible, or null when none is.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    private static void print(MainActivity main) throws Exception {
        View root = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName() + " / " + shown(main).getClass().getSimpleName());
        System.out.println("Texts: " + visibleTexts(root));
        // Bitmap.createBitmap throws on a zero width or height, so the decor view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // the target directory does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
