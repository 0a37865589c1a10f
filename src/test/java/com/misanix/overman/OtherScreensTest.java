/*
 * Robolectric tests that drive several screens end to end. They cover the master ranking list
 * loaded page by page through pull gestures, the user-role main screen's tabs and double-Back
 * exit, and the map screen's permission request and route drawing from a simulated location. They
 * also cover the withdrawal screen's WeChat sign-in round trip and the crash fallback screen's
 * routing by saved login status. Expected ranking rows come from rankingPage asking the server
 * directly, so assertions follow whatever the server returns. Location reaches the map through
 * permissions granted and fixes fed to Robolectric's shadow LocationManager, which
 * AMapLocationClient reads.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.mebtn.ShiFuRankingActivity;
import com.misanix.overman.activity.overman.qianbao.TiXianActivity;
import com.misanix.overman.activity.user.MainUserActivity;
import com.misanix.overman.activity.user.SendDemandActivity;
import com.misanix.overman.fragment.user.HomeUserFragment;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.weixinutil.SaveUserWXInfo;
import com.misanix.overman.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The master ranking, the map, withdrawal's WeChat sign-in, the crash fallback and the user-role
 * main screen.
 */
public class OtherScreensTest extends AppTestBase {

    /** The server's first ranking page, asked for directly. */
    private static JsonObject rankingPage() throws IOException {
        // Posts page=1 and limit=10 synchronously with a fresh client; the ranking test treats the
        // reply's data array as the first ten rows and its count field as the total number of
        // masters.
        Request request = new Request.Builder().url(HTTPUrl.searchMasterWorker)
                .post(new FormBody.Builder().add("page", "1").add("limit", "10").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Scrolls the list to its top (dy > 0) or end, drags the refresh layout down or up by dy and
     * lets its one-second delay and the one second until it ends pass.
     */
    private static void pull(View layout, RecyclerView list, float dy) {
        // RecyclerView clamps the oversized scroll to the top or the end, so the drag that follows
        // moves the refresh layout instead of scrolling the list.
        list.scrollBy(0, dy > 0 ? -100000 : 100000);
        long t = SystemClock.uptimeMillis();
        // A pull-down starts near the top edge and a pull-up lower down: dy = -300 moves from y
        // 400 to 100, dy = 300 from 10 to 310.
        float y = dy > 0 ? 10 : 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Needs at least three rows, and the parent of each name view must be visible, so a hidden
     * podium slot fails even when its text is right.
     */
    private static void assertPodium(View screen, JsonArray rows) {
        int[] names = {R.id.tv_name_01, R.id.tv_name_02, R.id.tv_name_03};
        for (int i = 0; i < 3; i++) {
            assertEquals(rows.get(i).getAsJsonObject().get("realName").getAsString(), text(screen, names[i]));
            assertEquals(View.VISIBLE, ((View) screen.findViewById(names[i]).getParent()).getVisibility());
        }
    }

    @Test
    public void rankingShowsTheTopThreeAndEveryMasterPageByPage() throws IOException {
        JsonObject page = rankingPage();
        JsonArray rows = page.getAsJsonArray("data");
        int count = page.get("count").getAsInt();
        ShiFuRankingActivity ranking = start(ShiFuRankingActivity.class);
        RecyclerView list = ranking.findViewById(R.id.recy);
        View screen = ranking.getWindow().getDecorView();
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(count, 10));
        assertPodium(screen, rows);
        assertEquals("接单数：" + rows.get(0).getAsJsonObject().get("orderNum").getAsInt() + "单",
                text(screen, R.id.tv_order_num_01));
        View refresh = ranking.findViewById(R.id.refreshLayout);
        // A load-more page lost on the way is asked for again by the next pull.
        networkFails("masterWorker/searchMasterWorker");
        pull(refresh, list, -300);
        waitForToast("网络连接失败，请连接网络....");
        networkBack();
        // With count at least 20, the first pass expects 20 rows, which also shows the failed pull
        // added nothing. With count 23: shown 10 expects 20, shown 20 expects 23, and shown 30
        // ends the loop after two pulls.
        for (int shown = 10; shown < count; shown += 10) {
            int expected = Math.min(count, shown + 10);
            pull(refresh, list, -300);
            waitFor(() -> list.getAdapter().getItemCount() == expected);
        }
        // Checked again after every page is appended: loading more rows must leave the top three
        // unchanged.
        assertPodium(screen, rows);
        pull(refresh, list, -300);
        waitForToast("已经到底了");
        pull(refresh, list, 300);
        // A pull-down refresh replaces the appended rows with the first page again.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(count, 10));
        list.scrollBy(0, 100000);
        View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        // Ranks count from 1, so with 10 rows the last one must read "10".
        assertEquals(String.valueOf(list.getAdapter().getItemCount()), text(last, R.id.tv_rank));
        // After a refresh whose answer is lost, the list still scrolls: it shows no rows it lost.
        networkFails("masterWorker/searchMasterWorker");
        pull(refresh, list, 300);
        // Only the absence of an exception from this scroll is checked; no assertion follows it.
        list.scrollBy(0, 100000);
    }

    @Test
    public void userMainShowsItsTabsOpensPublishAndExitsOnDoubleBack() {
        MainUserActivity main = start(MainUserActivity.class);
        ViewGroup bar = main.findViewById(R.id.bar);
        // The tab container is found as the bar's last child by position, so another view placed
        // after it would break this lookup.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(bar.getChildCount() - 1);
        assertEquals(3, tabs.getChildCount());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeUserFragment);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SendDemandActivity.class.getName(), next(main).getComponent().getClassName());
        // No time passes between the two presses, so the second falls inside the exit window
        // opened by the first, which only shows a toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    private static void feedFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The current time makes this the newest GPS fix. AMapLocationClient keeps the last-known
        // fix with the latest time, and the shadow also passes the fix to listeners already
        // registered.
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.startsWith(start));
    }

    @Test
    public void mapAsksForLocationThenLogsTheDistanceAndDrawsTheRoute() {
        MapActivity denied = start(MapActivity.class);
        // Started before any permission is granted, the screen asks for it with request code 1.
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertTrue(List.of(shadowOf(denied).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        grantLocation();
        feedFix(34.2, 108.9);
        MapActivity map = start(MapActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("chen", "距您"));
        List<Marker> ends = map.aMap.getMapScreenMarkers();
        // The first marker is the fed fix and the last a destination whose coordinates are
        // asserted exactly, whatever the fix.
        LatLng from = ends.get(0).getPosition(), to = ends.get(ends.size() - 1).getPosition();
        assertEquals(34.2, from.latitude, 1e-9);
        assertEquals(108.9, from.longitude, 1e-9);
        assertEquals(34.341568, to.latitude, 1e-9);
        assertEquals(108.940174, to.longitude, 1e-9);
        assertFalse(map.aMap.getPolylines().isEmpty());
    }

    @Test
    public void mapWithoutAFixDrawsNothingUntilOneComes() {
        grantLocation();
        MapActivity map = start(MapActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // With permission but no fix, the client first reports its no-fix error, which the screen
        // logs under AmapErr.
        assertTrue(logged("AmapErr", "定位失败"));
        assertTrue(map.aMap.getPolylines().isEmpty());
        // The client keeps its update listeners registered despite the missing fix, so this later
        // fix reaches the screen and the route is drawn.
        feedFix(34.3, 108.95);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(34.3, map.aMap.getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        assertFalse(map.aMap.getPolylines().isEmpty());
    }

    @Test
    public void withdrawalSignsInThroughWeChatAndBackOpensMain() throws ReflectiveOperationException {
        // The fake WeChat package installed below is signed with the value of this static SDK
        // field; a missing field fails the test with NoSuchFieldException.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        TiXianActivity tiXian = start(TiXianActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) tiXian.findViewById(android.R.id.content)).getChildAt(0);
        // The sign-in control is taken as the layout root's last child, by position only.
        root.getChildAt(root.getChildCount() - 1).performClick();
        Intent sent = next(tiXian);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        // The screen must have stored 2 in this static field by the time the request is sent.
        assertEquals(2, SaveUserWXInfo.type);
        SendAuth.Resp signIn = new SendAuth.Resp();
        signIn.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        WXEntryActivity denied = weChatAnswers(signIn);
        assertTrue(denied.isFinishing());
        assertNull(next(denied));
        signIn.errCode = BaseResp.ErrCode.ERR_OK;
        signIn.openId = "o-master-1";
        WXEntryActivity entry = weChatAnswers(signIn);
        // An accepted answer returns to the withdrawal screen with the openId as an extra, while a
        // denied one above starts nothing.
        Intent signedIn = next(entry);
        assertEquals(TiXianActivity.class.getName(), signedIn.getComponent().getClassName());
        assertEquals("o-master-1", signedIn.getStringExtra("openId"));
        tiXian.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), next(tiXian).getComponent().getClassName());
    }

    @Test
    public void aCrashOpensTheFallbackWhoseButtonOpensLoginWithoutAToken() throws InterruptedException {
        // The exception is uncaught, so it reaches the default uncaught-exception handler, which
        // must start the fallback screen.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        worker.start();
        // join waits until the handler has run on the worker thread before the started activity is
        // read.
        worker.join();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ErrorActivity.class.getName(), opened.getComponent().getClassName());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from outside an
        // activity context.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class, opened).setup().get();
        click(error, R.id.resetApp);
        assertEquals(LoginActivity.class.getName(), next(error).getComponent().getClassName());
    }

    @Test
    public void fallbackButtonOpensMainOrTheChecklistByStatusAndLoginForOthers() {
        // Each pair is a saved status and the screen the button must open: 10 opens MainActivity,
        // 0 opens RegSuccessActivity, and 50 or no status opens LoginActivity.
        String[][] routes = {{"10", "MainActivity"}, {"0", "RegSuccessActivity"}, {"50", "LoginActivity"}, {null, "LoginActivity"}};
        for (String[] route : routes) {
            loggedIn("t", route[0]);
            ErrorActivity error = start(ErrorActivity.class);
            click(error, R.id.resetApp);
            // Matching "." plus the simple name avoids accidental suffix matches; the status is
            // the failure message, so a failing route names itself.
            assertTrue(route[0], next(error).getComponent().getClassName().endsWith("." + route[1]));
        }
    }
}
