/*
 * Exercises the master's order screens under Robolectric against the seeded server the class
 * comment describes. Helpers log in through the real login screen once per phone and cache the
 * token. They find ViewPager pages by the tag FragmentPagerAdapter gives them, force RecyclerView
 * layout so rows exist, and simulate swipes with raw MotionEvents. Order-state tests chain My
 * Orders, the details screen, its confirmation popup and the photo screen, pausing and resuming My
 * Orders between steps before finding the changed row. Other tests cover network failure through
 * networkFails and networkBack, row reuse in three adapters, and JPush broadcasts.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.misanix.overman.activity.AddImageActivity;
import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.order.CompleteOrderInfoActivity;
import com.misanix.overman.activity.overman.order.MeOrderInfoActivity;
import com.misanix.overman.activity.overman.order.MyOrderActivity;
import com.misanix.overman.adapter.dating.DaTingServiceListAdapter;
import com.misanix.overman.adapter.dating.RunningAdapter;
import com.misanix.overman.adapter.dating.YuYueAdapter;
import com.misanix.overman.bean.OrderListean;
import com.misanix.overman.fragment.WaitFragment;
import com.misanix.overman.utils.SharePreUtil;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The orders' screens on OM5001-OM5018, seeded for master 13800000501 (order N at "东大桥路N号");
 * master 13800000502 has no orders.
 */
public class OrdersTest extends AppTestBase {

    private static final String MASTER = "13800000501";
    /**
     * Static, so a login made in one test is reused by later tests in the same JVM. Keyed by
     * phone.
     */
    private static final Map<String, String> TOKENS = new HashMap<>();
    /**
     * Index i is the tab button for ViewPager page i: shownRow clicks TABS[tab] and then reads
     * page(orders, tab).
     */
    private static final int[] TABS = {R.id.layout_jinxing, R.id.layout_yuyue, R.id.layout_shenhe,
            R.id.layout_wancheng, R.id.layout_quxiao, R.id.layout_shou_hou};

    /** Logs the master in through the login screen once, then reuses the session. */
    private static void as(String phone) {
        // Only the first call for a phone goes through the login screen, waiting until it writes
        // the token preference.
        if (!TOKENS.containsKey(phone)) {
            LoginActivity login = start(LoginActivity.class);
            type(login, R.id.et_phone, phone);
            type(login, R.id.et_psw, "123456");
            click(login, R.id.tv_login);
            waitFor(() -> SharePreUtil.getString(login, "token", null) != null);
            TOKENS.put(phone, SharePreUtil.getString(login, "token", null));
        }
        // Every call, first or not, sets the session through the base class with "30" as the
        // second argument.
        loggedIn(TOKENS.get(phone), "30");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searching from the decor view also reaches views outside the content layout.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static void drag(View view, int x0, int y0, int x1, int y1) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) {
            // Sends DOWN, three MOVEs and UP, 10 ms apart.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Clamped to 3 so the last MOVE and the UP both land on the end point. For example, y
            // going from 300 to 0 gives 300, 200, 100, 0, 0.
            int step = Math.min(i, 3);
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x0 + (x1 - x0) * step / 3, y0 + (y1 - y0) * step / 3, 0));
        }
    }

    /** Pulls up at the list's end and waits until it may be pulled again. */
    private static void pullUp(View page) {
        ((RecyclerView) page.findViewById(R.id.list_recy)).scrollBy(0, 1000000);
        // An upward drag on the refresh layout, after scrolling to the end, asks for the next
        // page.
        drag(page.findViewById(R.id.refreshLayout), 100, 300, 100, 0);
        // The Robolectric main looper clock is paused, so this advances it 2.1 s instead of
        // sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    private static int rows(View page) {
        RecyclerView list = page.findViewById(R.id.list_recy);
        // A hidden list counts as zero rows, so a page showing its empty view reads as having no
        // orders.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    /** Lays every row of the list out and gives the one at the address, or null while the list loads. */
    private static View row(View page, String address) {
        RecyclerView list = page.findViewById(R.id.list_recy);
        // An empty adapter means the page has not loaded. Returning null lets waitFor keep
        // polling.
        if (list.getAdapter().getItemCount() == 0) {
            return null;
        }
        // EXACTLY specs of 720 by 100000 give every row, not just one screenful, a child view.
        // Rows past a normal viewport would otherwise not be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 100000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches by substring because the row shows the area name before the street.
            if (text(list.getChildAt(i), R.id.tv_address).contains(address)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View page(MyOrderActivity orders, int index) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<index>", so only pages
        // the pager has already created can be found.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + index).getView();
    }

    private static View shownRow(MyOrderActivity orders, int tab, String address) {
        click(orders, TABS[tab]);
        // Tapping the tab makes the pager create or show that page, and the loop polls until the
        // row is there.
        waitFor(() -> row(page(orders, tab), address) != null);
        return row(page(orders, tab), address);
    }

    /** Taps the row and builds the screen it started. */
    private static <T extends Activity> T open(Activity from, View row, Class<T> type) {
        row.performClick();
        Intent intent = next(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Comes back to My Orders and opens the running order at the address. */
    private static MeOrderInfoActivity detail(ActivityController<MyOrderActivity> orders, String address, String button) {
        // Pause and resume happen before tab 0 is searched, so the row is found only after the
        // status change made on the previous details screen shows up.
        orders.pause().resume();
        MeOrderInfoActivity info = open(orders.get(), shownRow(orders.get(), 0, address), MeOrderInfoActivity.class);
        // The action button's label depends on the status, and waiting for it shows both that the
        // details loaded and which step the order is at.
        waitFor(() -> button.equals(text(info, R.id.tv_li_ji_rob)));
        return info;
    }

    private static void confirm(Activity info, int button, String prompt) {
        click(info, button);
        // The confirmation is a PopupWindow, reached through the application shadow's latest popup
        // rather than a dialog.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The prompt is checked before sure is tapped, so the wrong confirmation cannot pass
        // silently.
        assertEquals(prompt, text(popup, R.id.tv_ti_shi));
        popup.findViewById(R.id.tv_sure).performClick();
    }

    private static void pickPhoto(Activity photos) throws Exception {
        // A real 64x48 PNG in the cache dir gives the photo screen a readable file to upload.
        File file = new File(photos.getCacheDir(), "done.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(photos, R.id.tv_add);
        Intent picker = next(photos);
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        // Answers the picker with RESULT_OK and the path list under "result", the shape
        // ImgSelActivity's result takes here.
        Intent result = new Intent().putStringArrayListExtra("result", new ArrayList<>(List.of(file.getPath())));
        shadowOf(photos).receiveResult(picker, Activity.RESULT_OK, result);
    }

    private static void grantPhotos() {
        // Grants storage and camera together. Without them, tapping add starts a permission
        // request instead of the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Opens the waiting-service tab from the bottom bar, pages from 10 rows to more, and checks
     * that a second pull at the end reports there is no more. Order 14 is only on the later page.
     */
    @Test
    public void awaitingServiceTabPagesAndOpensTheOrder() {
        as(MASTER);
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bar)).getChildAt(2)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the visible WaitFragment, and get() fails the test if none is visible.
        View page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WaitFragment && f.isVisible()).findFirst().get().getView();
        assertEquals("待服务", text(page, R.id.tv_title_name));
        waitFor(() -> rows(page) == 10);
        pullUp(page);
        waitFor(() -> rows(page) > 10);
        pullUp(page);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());
        MeOrderInfoActivity info = open(main, row(page, "东大桥路14号"), MeOrderInfoActivity.class);
        waitFor(() -> "OM5014".equals(text(info, R.id.tv_bian_hao)));
    }

    /**
     * Tabs 1 to 5 are checked both by tapping and by swiping, each showing its own seeded order
     * and not the previous tab's, with its mark visible. A master with no orders sees the empty
     * view on all six tabs.
     */
    @Test
    public void myOrdersShowsSixListsByTapAndSwipeWithPagingAndEmptyView() {
        as(MASTER);
        MyOrderActivity orders = start(MyOrderActivity.class);
        waitFor(() -> rows(page(orders, 0)) == 10);
        pullUp(page(orders, 0));
        waitFor(() -> rows(page(orders, 0)) > 10);
        // inList[i] is the address expected on tab i, and inList[i - 1] must be absent there.
        String[] inList = {"东大桥路3号", "东大桥路14号", "东大桥路15号", "东大桥路16号", "东大桥路17号", "东大桥路18号"};
        int[] marks = {R.id.view_01, R.id.view_02, R.id.view_03, R.id.view_04, R.id.view_05, R.id.view_06};
        for (int tab = 1; tab < 6; tab++) {
            shownRow(orders, tab, inList[tab]);
            assertNull(row(page(orders, tab), inList[tab - 1]));
            assertEquals(View.VISIBLE, orders.findViewById(marks[tab]).getVisibility());
        }
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // A 500-pixel drag to the right from the last tab moves the pager back to page 4 and hides
        // the last tab's mark.
        drag(pager, 100, 300, 600, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, orders.findViewById(R.id.view_06).getVisibility());

        as("13800000502");
        MyOrderActivity none = start(MyOrderActivity.class);
        for (int tab = 0; tab < 6; tab++) {
            // Copied because the lambda needs an effectively final index.
            int index = tab;
            click(none, TABS[tab]);
            waitFor(() -> page(none, index).findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * Failed loads must keep the rows already shown. A refresh still in flight when the screen is
     * destroyed must not throw once the clock advances.
     */
    @Test
    public void myOrdersListsKeepTheirPagesWhenTheNetworkFailsAndOutliveTheirScreen() {
        as(MASTER);
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        View page = page(orders.get(), 0);
        waitFor(() -> rows(page) == 10);
        // The load-more request fails, a network toast shows, and the first 10 rows stay.
        networkFails("demand/orderList");
        pullUp(page);
        waitForToast("网络连接失败，请连接网络....");
        networkBack();
        // With the network back, the same pull loads the next page.
        pullUp(page);
        waitFor(() -> rows(page) > 10);
        // The reload started by resume fails while the list is scrolled back to the top.
        networkFails("demand/orderList");
        orders.pause().resume();
        ((RecyclerView) page.findViewById(R.id.list_recy)).scrollBy(0, -1000000);
        networkBack();

        // A pull-down refresh starts, and the screen is destroyed before the clock advance that
        // completes it.
        drag(page.findViewById(R.id.refreshLayout), 100, 300, 100, 0);
        orders.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void workingAnOrderSetsOffArrivesUploadsPhotosAndCancels() throws Exception {
        as(MASTER);
        grantPhotos();
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // Order 1 starts on the running tab awaiting departure.
        assertEquals("待出发", text(shownRow(orders.get(), 0, "东大桥路1号"), R.id.tv_running));
        MeOrderInfoActivity info = detail(orders, "东大桥路1号", "我已出发");
        // Each confirmed step sends the status change and finishes the details screen, so the next
        // step reopens it through detail.
        confirm(info, R.id.tv_li_ji_rob, "请确认您已在赶往服务地点的路上");
        waitFor(info::isFinishing);
        info = detail(orders, "东大桥路1号", "我已到达");
        assertEquals("已出发", text(row(page(orders.get(), 0), "东大桥路1号"), R.id.tv_running));
        // Once the master has set off, the cancel button is hidden.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.tv_qu_xiao).getVisibility());
        confirm(info, R.id.tv_li_ji_rob, "请确认您已到达服务地点");
        waitFor(info::isFinishing);

        info = detail(orders, "东大桥路1号", "我已完成");
        click(info, R.id.tv_li_ji_rob);
        Intent toPhotos = next(info);
        // The finish button does not change the status itself. It opens the photo screen with
        // orderStatus 35 in the intent.
        assertEquals(35, toPhotos.getIntExtra("orderStatus", 0));
        AddImageActivity photos = Robolectric.buildActivity(AddImageActivity.class, toPhotos).setup().get();
        pickPhoto(photos);
        click(photos, R.id.tv_submit);
        waitFor(photos::isFinishing);
        orders.pause().resume();
        // After the photos are submitted, order 1 appears on tab 2.
        shownRow(orders.get(), 2, "东大桥路1号");

        info = detail(orders, "东大桥路2号", "我已出发");
        // Order 1 has left tab 0 by then.
        assertNull(row(page(orders.get(), 0), "东大桥路1号"));
        // Cancelling order 2 from its details moves it to tab 4, where its record opens with the
        // customer name.
        confirm(info, R.id.tv_qu_xiao, "如无法为客户服务取消订单,请告知用户重新下单");
        waitFor(info::isFinishing);
        orders.pause().resume();
        CompleteOrderInfoActivity cancelled = open(orders.get(), shownRow(orders.get(), 4, "东大桥路2号"), CompleteOrderInfoActivity.class);
        waitFor(() -> "李卫东".equals(text(cancelled, R.id.tv_ke_hu)));
    }

    @Test
    public void doneCancelledAndAfterSaleOrdersShowTheirRecords() {
        as(MASTER);
        MyOrderActivity orders = start(MyOrderActivity.class);
        View doneRow = shownRow(orders, 3, "东大桥路16号");
        assertEquals("距您4.64km", text(doneRow, R.id.tv_ju_li));
        CompleteOrderInfoActivity done = open(orders, doneRow, CompleteOrderInfoActivity.class);
        waitFor(() -> "修好了，师傅很耐心".equals(text(done, R.id.tv_context)));
        // The done record shows the seeded rating of 4.
        assertEquals(4f, ((RatingBar) done.findViewById(R.id.rating_xing)).getRating(), 0f);
        CompleteOrderInfoActivity cancelled = open(orders, shownRow(orders, 4, "东大桥路17号"), CompleteOrderInfoActivity.class);
        waitFor(() -> "吴先生".equals(text(cancelled, R.id.tv_ke_hu)));
        assertEquals("2025-06-17 20:10:00", text(cancelled, R.id.tv_qu_xiao_time));
        CompleteOrderInfoActivity afterSale = open(orders, shownRow(orders, 5, "东大桥路18号"), CompleteOrderInfoActivity.class);
        // The after-sale record shows the reason the customer gave.
        waitFor(() -> "球机夜视模糊，请再来看看".equals(text(afterSale, R.id.tv_order_shou_hou_cause)));
    }

    @Test
    public void aStatusChangeLostOnTheNetworkSaysSoAndTheScreenStays() {
        as(MASTER);
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MeOrderInfoActivity info = detail(orders, "东大桥路5号", "我已到达");
        // Only the status update fails, so the details loaded before it are unaffected.
        networkFails("demand/updateDemand");
        confirm(info, R.id.tv_li_ji_rob, "请确认您已到达服务地点");
        waitForToast("网络连接失败，请连接网络....");
        assertFalse(info.isFinishing());
    }

    @Test
    public void leavingARecordWithinASecondLeavesNoPositioningRunning() {
        // Location permission is granted, so the record screen may start positioning on create.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteOrderInfoActivity.class)
                .putExtra("orderCode", "OM5016").putExtra("orderType", "4");
        // The screen is destroyed straight after setup, and 2 s of clock then let any delayed
        // start run.
        Robolectric.buildActivity(CompleteOrderInfoActivity.class, intent).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // No GPS request may remain registered after destruction.
        assertTrue(shadowOf(manager).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    /**
     * Rows 2 and 3 lack coordinates or a receipt time, or have an empty service name. Rebinding a
     * holder over them must not leave the previous order's values on screen.
     */
    @Test
    public void aReusedRowShowsTheOrderItIsBoundTo() {
        Context app = RuntimeEnvironment.getApplication();
        List<OrderListean.DataBean> list = new Gson().fromJson("{data:[{serviceTypeName:'监控维修',latitude:'39.92',longitude:'116.45',"
                + "areaName:'朝阳区',address:'东大桥路1号',receiptTime:'2025-06-01 10:00:00'},{serviceTypeName:'监控维修',areaName:'朝阳区',"
                + "address:'东大桥路2号'},{serviceTypeName:'',latitude:'39.92',longitude:'116.45',areaName:'朝阳区',address:'东大桥路3号'}]}",
                OrderListean.class).getData();
        RunningAdapter running = new RunningAdapter(app, list);
        RunningAdapter.ViewHolder row = running.onCreateViewHolder(new FrameLayout(app), 0);
        // One holder is bound to all three orders in turn, and each bind must replace the address.
        for (int i = 0; i < 3; i++) {
            running.onBindViewHolder(row, i);
            assertEquals("朝阳区东大桥路" + (i + 1) + "号", text(row.itemView, R.id.tv_address));
        }
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{new YuYueAdapter(app, list), new DaTingServiceListAdapter(app, list)}) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
            adapter.onBindViewHolder(holder, 0);
            // Row 2 has no receipt time, so after row 0 the time field must fall back to the plain
            // label.
            adapter.onBindViewHolder(holder, 2);
            assertEquals("接单", text(holder.itemView, R.id.jie_dan_time));
        }
    }

    /** Broadcasts a JPush notice as the manifest routes it and gives the screen it started, or null. */
    private static Intent push(String action, String extra) {
        // Drains activities already started, so the value returned comes from this broadcast
        // alone.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // The category is the app's package name.
        Intent intent = new Intent(action).addCategory(RuntimeEnvironment.getApplication().getPackageName());
        if (extra != null) {
            intent.putExtra("cn.jpush.android.EXTRA", extra);
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Idling the main looper runs the receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushesStoreTheNewOrderOrOpenMyOrders() {
        as(MASTER);
        Intent main = push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"1\",\"serviceTypeName\":\"监控安装\","
                + "\"address\":\"北京市东城区王府井大街88号\",\"orderDetail\":\"请带好工具\",\"doorTime\":\"2099-01-22 14:00:00\","
                + "\"orderCode\":\"OM1001\",\"latitude\":\"39.9151\",\"longitude\":\"116.4109\",\"orderPrice\":\"260\"}");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A received new-order notice restarts MainActivity as a fresh task and stores its order
        // code under "orderCode22".
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertEquals("OM1001", SharePreUtil.getString(RuntimeEnvironment.getApplication(), "orderCode22", null));

        // Opening a notice of type 2 or 4 leads to My Orders.
        for (String type : new String[]{"2", "4"}) {
            Intent orders = push("cn.jpush.android.intent.NOTIFICATION_OPENED", "{\"type\":\"" + type + "\"}");
            assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
        }
        // An opened notice with no extra, and a received type 3, start nothing.
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_OPENED", null));
        assertNull(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"3\"}"));
        // After loggedIn with a null second argument, the same received notice opens the login
        // screen instead.
        loggedIn(TOKENS.get(MASTER), null);
        assertEquals(LoginActivity.class.getName(), push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "{\"type\":\"1\"}").getComponent().getClassName());
    }

    @Test
    public void outOfTurnStatusChangesAreRefusedAndTheScreenStays() throws Exception {
        as(MASTER);
        ActivityController<MyOrderActivity> orders = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // Both details screens show order 3 at the same step, before either acts.
        MeOrderInfoActivity first = detail(orders, "东大桥路3号", "我已到达");
        MeOrderInfoActivity second = detail(orders, "东大桥路3号", "我已到达");
        confirm(first, R.id.tv_li_ji_rob, "请确认您已到达服务地点");
        waitFor(first::isFinishing);
        // The second confirm reaches the server after the first has changed the status, so it is
        // refused as stale and its screen stays open.
        confirm(second, R.id.tv_li_ji_rob, "请确认您已到达服务地点");
        waitForToast("订单状态已变更,请刷新后重试");
        assertFalse(second.isFinishing());

        // The photo screen is built directly for OM5004 with status 35, whose earlier step was
        // never taken.
        Intent intent = new Intent(first, AddImageActivity.class).putExtra("orderCode", "OM5004").putExtra("orderStatus", 35);
        ActivityController<AddImageActivity> screen = Robolectric.buildActivity(AddImageActivity.class, intent).setup();
        AddImageActivity photos = screen.get();
        click(photos, R.id.tv_submit);
        // Submitting with no photo is refused locally, before any request.
        assertEquals("请添加完工照片", ShadowToast.getTextOfLatestToast());
        click(photos, R.id.tv_add);
        // Without permissions, tapping add starts the system permission request.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(photos).getAction());
        screen.pause().resume();
        // On resume with nothing granted, the screen toasts the missing camera and starts nothing
        // else.
        assertEquals("没有摄像头权限", ShadowToast.getTextOfLatestToast());
        assertNull(next(photos));
        grantPhotos();
        pickPhoto(photos);
        click(photos, R.id.tv_submit);
        // With a photo chosen, the server refuses the out-of-turn change and the screen stays.
        waitForToast("订单状态已变更,请刷新后重试");
        assertFalse(photos.isFinishing());
        // With a rejected token, the submit ends in the expired-login toast and no dialog is left
        // showing.
        loggedIn("expired", "30");
        click(photos, R.id.tv_submit);
        waitForToast("登录已失效,请重新登录");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
