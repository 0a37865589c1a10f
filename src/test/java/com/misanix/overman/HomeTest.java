/*
 * Drives the master's Home tab, the grab hall, the order detail, the pushed-order popup and the
 * update dialog against a live server, and checks each screen against answers fetched directly
 * through call(). The @Before method registers and logs in one master only once, keeps its token
 * in a static field, and call() sends that token as a header, so every later request acts as that
 * master. Tests share state through SharePreUtil on the application: main() writes the position
 * the hall sorts by, and storePush() writes the keys the Home tab reads to raise its popup. Idling
 * the looper and polling with waitFor let delayed posts and network answers land before each
 * assertion.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.mebtn.AppUpdateDialogFragment;
import com.misanix.overman.activity.overman.order.OrderInfoActivity;
import com.misanix.overman.activity.overman.order.WaitRobOrderActivity;
import com.misanix.overman.fragment.overman.HomeFragment;
import com.misanix.overman.okhttp.HTTPUrl;
import com.misanix.overman.utils.SharePreUtil;

import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Home tab, the grab hall and order detail, the new-order popup and the app update, as a new
 * master this class registers (so its grabs leave the seeded accounts alone).
 */
public class HomeTest extends AppTestBase {

    /**
     * Stored as the device position by main() and sent with every direct hall query, so the app's
     * list and the expected list are sorted from the same point.
     */
    private static final String LAT = "39.9087", LNG = "116.3975";
    private static String token;

    private final Application app = RuntimeEnvironment.getApplication();

    /** Posts straight to the server, as the master when logged in. */
    private static JsonObject call(String url, String... params) {
        // Params alternate name and value, so their count must be even; an odd count makes
        // params[i + 1] throw. For example, call(url, "page", "1") posts page=1.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        // The header is only added once a token exists, which lets the captcha, register and login
        // calls in master() run without one.
        if (token != null) request.header("Authentication-Token", token);
        // The response is closed by try-with-resources, and the body must be a JSON object or
        // getAsJsonObject throws. An IOException becomes an AssertionError, so callers need no
        // throws clause and the test simply fails.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The captcha endpoint returns the code itself in "data", and it is passed straight to
     * register with userType 2 before logging in. A second run against the same server re-posts
     * register for an already used mobile, but the test relies only on login succeeding. The media
     * info provider gives every source a 1000 ms duration with no preparation delay, so the Home
     * tab's MediaPlayer can prepare and play under ShadowMediaPlayer.
     */
    @Before
    public void master() {
        if (token == null) {
            String mobile = "13744440004";
            String code = call(HTTPUrl.createCaptcha, "mobile", mobile).get("data").getAsString();
            call(HTTPUrl.register, "mobile", mobile, "password", "123456", "captcha", code, "userType", "2");
            token = call(HTTPUrl.login, "mobile", mobile, "password", "123456").getAsJsonObject("data").get("authenticationToken").getAsString();
        }
        loggedIn(token, "10");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if it is
        // absent from root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String firstWaiting() {
        // Takes the first order of hall page 1 sorted from LAT/LNG. JsonArray.get(0) throws if the
        // hall has no orders.
        return call(HTTPUrl.SearchorderShifuList, "page", "1", "latitude", LAT, "longitude", LNG)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orderCode").getAsString();
    }

    /** Whether the order is among the master's own. */
    private static boolean mine(String orderCode) {
        // Matches the quoted code inside the serialized list of up to 100 of the master's orders;
        // the quotes keep "OM101" from matching inside "OM1013".
        return call(HTTPUrl.SearchorderList, "page", "1", "limit", "100").get("data").toString().contains("\"" + orderCode + "\"");
    }

    private static void idleFor(long millis) {
        // Advances the paused main looper's clock, so tasks posted with a delay up to that time
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger drag over the refresh layout: down (positive dy) refreshes, up loads more. */
    private static void pull(View layout, float dy) {
        // A downward pull starts near the top (y 5), and an upward one starts at y 300, leaving
        // room to move up. The finger moves in two halves, so the layout sees a drag rather than a
        // tap; pull(layout, -200) goes 300, 200, 100 and lifts at 100. The 2100 ms idle lets the
        // layout's delayed finish run.
        long t = SystemClock.uptimeMillis();
        float y = dy > 0 ? 5 : 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, y + dy, 0));
        idleFor(2100);
    }

    private static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment among MainActivity's fragments, and fails the test if the
        // tab was never added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        throw new AssertionError("no home tab");
    }

    private static AppUpdateDialogFragment updateDialog(MainActivity main) {
        // The dialog is a child fragment of the Home tab, so it returns null both before it shows
        // and after it is dismissed, which the update test polls for.
        for (Fragment f : home(main).getChildFragmentManager().getFragments()) {
            if (f instanceof AppUpdateDialogFragment) return (AppUpdateDialogFragment) f;
        }
        return null;
    }

    /** Stores the position MainActivity's location client records. */
    private MainActivity main() {
        // Written before start so the position is already stored when MainActivity makes its first
        // hall request.
        SharePreUtil.saveString(app, "latitude", LAT);
        SharePreUtil.saveString(app, "longitude", LNG);
        return start(MainActivity.class);
    }

    private static String listening() {
        // Reads the master's listening flag from the profile as the string "true" or "false".
        return call(HTTPUrl.searchUser).getAsJsonObject("data").get("checkGrabSheet").getAsString();
    }

    @Test
    public void homeShowsTotalsOrdersPageByPageBecomeMasterAndListenSwitch() {
        MainActivity main = main();
        JsonObject totals = call(HTTPUrl.homePageData, "id", "1").getAsJsonObject("data");
        JsonObject hall = call(HTTPUrl.SearchorderShifuList, "page", "1", "latitude", LAT, "longitude", LNG);
        // More than ten orders guarantees at least one extra page for the paging loop below.
        int total = hall.get("count").getAsInt();
        assertTrue(total > 10);
        RecyclerView list = main.findViewById(R.id.recyView_service);
        // The first page holds ten rows, or the total if there are fewer, and the totals label is
        // filled by a separate answer, so both are awaited.
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, total) && !text(main, R.id.tvTotalAmount).isEmpty());
        assertEquals(totals.get("masterWorkerCount").getAsString(), text(main, R.id.tvTotalMaster));
        assertEquals(totals.get("orderCount").getAsString(), text(main, R.id.tvTotalOrder));
        assertEquals(totals.get("amount").getAsString(), text(main, R.id.tvTotalAmount));
        assertEquals(hall.get("orderCount").getAsString(), text(main, R.id.tv_num));
        assertEquals(hall.get("ordermoney").getAsString(), text(main, R.id.tv_price));
        assertEquals("成为平台师傅", text(main, R.id.tvBecomeMaster));

        View refresh = main.findViewById(R.id.refreshLayout);
        // Each round scrolls to the end, pulls up and expects ten more rows, capped at the total;
        // a total of 23 goes 10, 20, 23. The copy next is effectively final so the lambda can
        // capture it.
        for (int shown = Math.min(10, total); shown < total; ) {
            list.scrollBy(0, 100000);
            pull(refresh, -200);
            int next = shown = Math.min(shown + 10, total);
            waitFor(() -> list.getAdapter().getItemCount() == next);
        }
        // One more pull-up at the end must load nothing and raise the end-of-list toast instead.
        list.scrollBy(0, 100000);
        pull(refresh, -200);
        waitForToast("已经到底了");
        // Scrolling back to the top and pulling down must reset the list to its first page.
        list.scrollBy(0, -100000);
        pull(refresh, 200);
        waitFor(() -> list.getAdapter().getItemCount() == Math.min(10, total));
        list.scrollToPosition(0);
        // An explicit layout is needed because findViewByPosition only returns views the
        // RecyclerView has laid out.
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = next(main);
        assertEquals(OrderInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hall.getAsJsonArray("data").get(0).getAsJsonObject().get("orderCode").getAsString(), detail.getStringExtra("orderCode"));

        // Each toggle shows its toast, and the server's checkGrabSheet must follow it.
        click(main, R.id.ting_dan);
        waitForToast("暂停听单");
        assertEquals("false", listening());
        click(main, R.id.zan_ting);
        waitForToast("开始听单");
        assertEquals("true", listening());

        // Removing the tab must also unregister it from EventBus.
        HomeFragment gone = home(main);
        main.getSupportFragmentManager().beginTransaction().remove(gone).commitNow();
        assertFalse(EventBus.getDefault().isRegistered(gone));
    }

    @Test
    public void grabHallOpensDetailWithDistanceAndRouteAndGrabbingSelectsSecondTab() {
        // The simulated fix differs from LAT/LNG, so the wait below proves that the activity's own
        // location replaced the stored position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.95);
        fix.setLongitude(116.35);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        MainActivity main = main();
        waitFor(() -> "39.95".equals(SharePreUtil.getString(app, "latitude", null)));

        click(main, R.id.tv_wait_order);
        // next(main) returns the intent the click started, and it is built into a real hall
        // activity.
        WaitRobOrderActivity hall = Robolectric.buildActivity(WaitRobOrderActivity.class, next(main)).setup().get();
        RecyclerView rows = hall.findViewById(R.id.wait_recy);
        waitFor(() -> rows.getChildCount() > 0);
        // The first row's time label is expected to be relative, ending in the marker checked
        // here.
        assertTrue(text(rows.getChildAt(0), R.id.tv_type).endsWith("前"));
        rows.getChildAt(0).findViewById(R.id.layout_listener).performClick();
        Intent open = next(hall);
        String code = open.getStringExtra("orderCode");
        // Orders opened from the hall carry type "2".
        assertEquals("2", open.getStringExtra("type"));

        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        // The one-second idle lets the map view finish setting up before its AMap is read.
        idleFor(1000);
        AMap map = ((TextureMapView) info.findViewById(R.id.map)).getMap();
        // Waits for both the order's code and the drawn route, which arrive separately.
        waitFor(() -> code.equals(text(info, R.id.tv_bian_hao)) && !map.getPolylines().isEmpty());
        JsonObject order = call(HTTPUrl.orderDetail, "orderCode", code).getAsJsonObject("data").getAsJsonObject("gOrderInfo");
        float[] metres = new float[1];
        // The expected distance runs from the simulated fix to the order. The label's first two
        // and last two characters are cut off before parsing, and a 1% tolerance is allowed, so
        // 5.2 km accepts 5.148 to 5.252.
        Location.distanceBetween(39.95, 116.35, order.get("latitude").getAsDouble(), order.get("longitude").getAsDouble(), metres);
        String label = text(info, R.id.tv_ju_li_map);
        assertEquals(metres[0] / 1000, Double.parseDouble(label.substring(2, label.length() - 2)), metres[0] / 1000 * 0.01);
        // The first screen marker must sit at the device fix and the second at the order.
        assertEquals(39.95, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);
        assertEquals(order.get("latitude").getAsDouble(), map.getMapScreenMarkers().get(1).getPosition().latitude, 1e-6);

        click(info, R.id.tv_li_ji_rob);
        waitForToast("抢单成功");
        assertTrue(info.isFinishing());
        // After a successful grab, the Home tab must be hidden because another tab is now
        // selected.
        assertTrue(home(main).isHidden());
        assertTrue(mine(code));
    }

    @Test
    public void grabbingATakenOrderShowsTheServersMessageAndStays() {
        // Called only to store the position; the screen itself is not used.
        main();
        Intent open = new Intent(app, OrderInfoActivity.class).putExtra("orderCode", "OM1013").putExtra("type", "1");
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        click(info, R.id.tv_li_ji_rob);
        // The toast must show the server's refusal, and the detail must stay open.
        waitForToast("手慢了,该订单已被其他师傅抢走");
        assertFalse(info.isFinishing());
    }

    @Test
    public void withoutAStoredPositionTheHallSortsFromTheFallbackAndOpensTheDetail() {
        // No stored position is written here, so the expected first order is queried at the
        // coordinates the hall is expected to fall back to.
        String nearest = call(HTTPUrl.SearchorderShifuList, "page", "1", "latitude", "39.909178", "longitude", "116.397454")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("orderCode").getAsString();
        Intent intent = new Intent(app, WaitRobOrderActivity.class).putExtra("type", "2");
        WaitRobOrderActivity hall = Robolectric.buildActivity(WaitRobOrderActivity.class, intent).setup().get();
        RecyclerView rows = hall.findViewById(R.id.wait_recy);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.layout_listener).performClick();
        Intent open = next(hall);
        assertEquals(nearest, open.getStringExtra("orderCode"));
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        waitFor(() -> nearest.equals(text(info, R.id.tv_bian_hao)));
    }

    @Test
    public void theHallShowsItsOrdersAgainAfterAnAnswerWithoutAny() {
        // A token the server rejects makes the hall's answer carry no orders, which hides the
        // list; restoring the real token and pausing then resuming must fetch and show the orders
        // again.
        loggedIn("lapsed", "10");
        Intent intent = new Intent(app, WaitRobOrderActivity.class).putExtra("type", "2");
        ActivityController<WaitRobOrderActivity> hall = Robolectric.buildActivity(WaitRobOrderActivity.class, intent).setup();
        RecyclerView rows = hall.get().findViewById(R.id.wait_recy);
        waitFor(() -> rows.getVisibility() == View.GONE);
        loggedIn(token, "10");
        hall.pause().resume();
        waitFor(() -> rows.getAdapter().getItemCount() > 0 && rows.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGrabLostOnTheNetworkSaysSoAndMayBeTriedAgain() {
        // Only requests to the grab path fail; the button must be enabled again afterwards so the
        // grab can be retried.
        networkFails("demand/GrabSheet");
        Intent open = new Intent(app, OrderInfoActivity.class).putExtra("orderCode", "OM1013").putExtra("type", "1");
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
        click(info, R.id.tv_li_ji_rob);
        waitForToast("网络连接失败，请连接网络....");
        assertTrue(info.findViewById(R.id.tv_li_ji_rob).isEnabled());
    }

    private void storePush(String code) {
        // Each pair in keys is {stored key, gOrderInfo field}; setting type22 to "10" marks a
        // pushed order as pending. These keys are the ones the Home tab reads when it starts.
        JsonObject o = call(HTTPUrl.orderDetail, "orderCode", code).getAsJsonObject("data").getAsJsonObject("gOrderInfo");
        String[][] keys = {{"name22", "serviceTypeName"}, {"address22", "address"}, {"orderDetail22", "orderDetail"}, {"time22", "doorTime"},
                {"orderCode22", "orderCode"}, {"userlatitude", "latitude"}, {"userlongitude", "longitude"}, {"orderPrice", "orderPrice"}};
        for (String[] k : keys) SharePreUtil.saveString(app, k[0], o.get(k[1]).getAsString());
        SharePreUtil.saveString(app, "type22", "10");
    }

    @Test
    public void pushedOrderShowsPopupWithCountdownDistanceAndSoundAndGrabs() throws Exception {
        String code = firstWaiting();
        storePush(code);
        MainActivity main = main();
        // Three seconds of looper time lets the tab read the stored push and show its popup.
        idleFor(3000);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View view = pop.getContentView();
        assertEquals(SharePreUtil.getString(app, "address22", null), text(view, R.id.tv_address));
        assertTrue(text(view, R.id.tv_ju_li).startsWith("距您"));
        assertEquals(SharePreUtil.getString(app, "orderPrice", null) + "元", text(view, R.id.tv_price));
        // The grab button starts disabled and shows a countdown in seconds.
        assertTrue(text(view, R.id.tv_rob_order).endsWith("秒）"));
        assertFalse(view.findViewById(R.id.tv_rob_order).isEnabled());
        // The player is a private field, read by reflection to prove the alert sound is playing.
        Field mp = HomeFragment.class.getDeclaredField("mp");
        mp.setAccessible(true);
        assertTrue(((MediaPlayer) mp.get(home(main))).isPlaying());

        // Five more seconds ends the countdown, after which the button reads as ready and can be
        // clicked.
        idleFor(5000);
        assertTrue(text(view, R.id.tv_rob_order).startsWith("立即抢单"));
        view.findViewById(R.id.tv_rob_order).performClick();
        waitForToast("抢单成功");
        assertFalse(pop.isShowing());
        assertTrue(mine(code));
        // A successful grab must clear type22 so the popup is not raised again.
        assertNull(SharePreUtil.getString(app, "type22", null));
    }

    @Test
    public void closingThePopupDropsThePushedOrder() {
        storePush(firstWaiting());
        main();
        idleFor(3000);
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        // Closing the popup must remove the pending push marker, just as a grab does.
        pop.getContentView().findViewById(R.id.img_cancel).performClick();
        assertFalse(pop.isShowing());
        assertNull(SharePreUtil.getString(app, "type22", null));
    }

    @Test
    public void updateDialogShowsOnceAndConfirmDownloadsAndHandsApkToInstaller() throws IOException {
        MainActivity main = main();
        // Waits until the dialog fragment exists and has created its view.
        waitFor(() -> updateDialog(main) != null && updateDialog(main).getView() != null);
        View dialog = updateDialog(main).getView();
        assertEquals("2.0.0", text(dialog, R.id.tvVersion));
        NumberProgressBar bar = dialog.findViewById(R.id.numberProgressBar);
        // Confirming downloads in place; the dialog is dismissed only once the progress bar
        // reaches 100.
        dialog.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> updateDialog(main) == null);
        assertEquals(100, bar.getProgress());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over through the app's FileProvider authority, and the file name is
        // the URI's last segment inside the external cache dir.
        assertEquals("com.misanix.overman.fileProvider", install.getData().getAuthority());
        File apk = new File(app.getExternalCacheDir(), install.getData().getLastPathSegment());
        try (InputStream in = new FileInputStream(apk)) {
            // ZIP archives, and so APKs, begin with the bytes "PK", so a first byte of 'P' shows a
            // real archive was saved.
            assertEquals('P', in.read());
        }

        // A second start, left to load its list and then given one more second, must show no
        // dialog, so the offer appears only once.
        MainActivity again = start(MainActivity.class);
        RecyclerView list = again.findViewById(R.id.recyView_service);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertNull(updateDialog(again));

        // "后台下载" closes the dialog while the download goes on; it still ends in the installer.
        SharePreUtil.saveBoolean(app, "shouldUpdate", true);
        MainActivity third = start(MainActivity.class);
        waitFor(() -> updateDialog(third) != null && updateDialog(third).getView() != null);
        updateDialog(third).getView().findViewById(R.id.tvConfirm).performClick();
        updateDialog(third).getView().findViewById(R.id.tvBackgroundUpdate).performClick();
        waitFor(() -> updateDialog(third) == null);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent later = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, later.getAction());
        assertEquals(install.getData(), later.getData());

        // It also does with the main screen in the background, or gone.
        updating().pause().saveInstanceState(new Bundle()).stop();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
        updating().pause().stop().destroy();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    /** A main screen whose update dialog shows again, once the screen has settled, with the update confirmed. */
    private ActivityController<MainActivity> updating() {
        // Sets the flag, waits for the dialog's view and gives the screen an extra second to
        // settle before confirming. The controller is returned so the caller can drive the
        // lifecycle while the download runs.
        SharePreUtil.saveBoolean(app, "shouldUpdate", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> updateDialog(main.get()) != null && updateDialog(main.get()).getView() != null);
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        updateDialog(main.get()).getView().findViewById(R.id.tvConfirm).performClick();
        return main;
    }
}
