/*
 * Robolectric tests of the launcher flow: the first-launch guide banner, whose last slide opens
 * login and saves that the guide was shown, and splash routing on later launches, decided from the
 * saved token and status after a delay. They also cover the main screen's double-Back exit and the
 * login screen's guard against presses in quick succession. routeOfSplash starts a fresh splash on
 * each call.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.start.StartActivity;
import com.misanix.overman.utils.SPUtils;
import com.misanix.overman.utils.SharePreUtil;
import com.youth.banner.Banner;

import org.junit.Test;

import java.time.Duration;

/**
 * The first-launch guide, the splash routing, the main screen's Back and the double-press guard.
 */
public class StartTest extends AppTestBase {

    private static String routeOfSplash() {
        StartActivity splash = start(StartActivity.class);
        // Advances the paused main looper four seconds so the splash's delayed routing runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(splash.isFinishing());
        return next(splash).getComponent().getClassName();
    }

    @Test
    public void guideShowsThreeSlidesAndTheLastOpensLogin() {
        StartActivity splash = start(StartActivity.class);
        Banner<?, ?> banner = splash.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        // Jumps without animation; the holder clicked is whichever sits at the banner's reported
        // current position.
        banner.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child; idling first
        // lets it lay out, otherwise the holder lookup gives null.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(SharePreUtil.getBoolean(splash, "showBanner", false));
    }

    @Test
    public void laterLaunchRoutesByTokenAndStatus() {
        // Marks the guide as seen so every launch in this test takes the routing path.
        SharePreUtil.saveBoolean(RuntimeEnvironment.getApplication(), "showBanner", true);
        assertEquals(LoginActivity.class.getName(), routeOfSplash());
        // The first later launch sets this flag, and the second shows the flag alone does not skip
        // login.
        assertTrue(SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "welcomeGuide", "isFirst"));
        assertEquals(LoginActivity.class.getName(), routeOfSplash());
        loggedIn("t", "10");
        assertEquals(MainActivity.class.getName(), routeOfSplash());
        loggedIn("t", null);
        assertEquals(LoginActivity.class.getName(), routeOfSplash());
    }

    @Test
    public void mainScreenExitsOnDoubleBack() {
        loggedIn("t", "10");
        MainActivity main = start(MainActivity.class);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void secondPressWithinHalfASecondIsDropped() throws InterruptedException {
        LoginActivity login = start(LoginActivity.class);
        long now = SystemClock.uptimeMillis();
        // The first check passes. A touch 100 ms later must be consumed, and after a further 500
        // ms, past the half-second window, a new check is no longer a double press.
        assertFalse(login.isFastDoubleClick());
        Thread.sleep(100);
        assertTrue(login.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        Thread.sleep(500);
        assertFalse(login.isFastDoubleClick());
    }
}
