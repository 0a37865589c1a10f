/*
 * Drives the Me tab and the screens it opens against the server, signing in through the real login
 * and registration screens. login() and newMaster() leave a token in SharePreUtil; me() then
 * builds MainActivity, selects the Me tab and stores the controller and fragment in fields. tap()
 * and button() use those fields to click and capture the next started intent, and open() turns
 * that intent into a set-up activity. Lists are measured and laid out by hand in rows() so their
 * child rows exist, and pull() drives refresh layouts with synthetic touches.
 */
package com.misanix.overman;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.NoteBookActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.activity.overman.login.RegisterActivity;
import com.misanix.overman.activity.overman.mebtn.AboutActivity;
import com.misanix.overman.activity.overman.mebtn.AppUpdateDialogFragment;
import com.misanix.overman.activity.overman.mebtn.BanBenAcyivity;
import com.misanix.overman.activity.overman.mebtn.JiangChengActivity;
import com.misanix.overman.activity.overman.mebtn.KeFuActivity;
import com.misanix.overman.activity.overman.mebtn.MsgActivity;
import com.misanix.overman.activity.overman.mebtn.MyIntegralActivity;
import com.misanix.overman.activity.overman.mebtn.SetActivity;
import com.misanix.overman.activity.overman.mebtn.SetPswAcyivity;
import com.misanix.overman.activity.overman.mebtn.ShouCeInfoActivity;
import com.misanix.overman.activity.overman.qianbao.MyWalletActivity;
import com.misanix.overman.fragment.overman.MeFragment;
import com.misanix.overman.utils.SharePreUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Me tab and the screens it opens, from the main screen, against the server.
 */
public class MeTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both fields are set by me(), so tap() and button() must only be called after it.
     */
    private ActivityController<MainActivity> main;
    private MeFragment me;

    private String token() {
        // The app's stored token, which is null when logged out.
        return SharePreUtil.getString(app, "token", null);
    }

    private void login(String phone, String password) {
        // The old token is removed first so the wait below cannot pass on a token from an earlier
        // login.
        SharePreUtil.remove(app, "token");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        click(login, R.id.tv_login);
        waitFor(() -> token() != null);
    }

    private static String sentCode(RegisterActivity reg) {
        // Reads RegisterActivity's private code field, which stays null until the captcha answer
        // arrives.
        try {
            Field code = RegisterActivity.class.getDeclaredField("code");
            code.setAccessible(true);
            return (String) code.get(reg);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a master (password abc123) through the registration screen, which logs in. */
    private void newMaster(String phone) {
        // The code the screen received is typed back in, so registration needs no external inbox.
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, phone);
        click(reg, R.id.layout_send);
        waitFor(() -> sentCode(reg) != null);
        type(reg, R.id.et_code, sentCode(reg));
        type(reg, R.id.et_psw, "abc123");
        click(reg, R.id.tv_reg);
        waitFor(() -> token() != null);
    }

    /** The main screen on its Me tab, once the profile has arrived; its view. */
    private View me() {
        // Tab index 2 is the Me tab; idling commits the fragment change before the fragment is
        // looked up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().selectTab(2);
        shadowOf(getMainLooper()).idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) me = (MeFragment) f;
        }
        // The order-count label only gets its trailing marker once the profile answer has been
        // drawn, so that is used as the sign it arrived.
        waitFor(() -> text(me.requireView(), R.id.tv_order_num).endsWith("单"));
        return me.requireView();
    }

    /** The seeded master's Me tab. */
    private View seeded() {
        login("13800000001", "123456");
        return me();
    }

    private static View view(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        // Clicks in the Me tab, runs posted work, and returns the intent MainActivity started.
        me.requireView().findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return next(main.get());
    }

    private Intent button(int position) {
        // The grid is laid out first because findViewHolderForAdapterPosition returns null for
        // positions that are not bound.
        RecyclerView grid = me.requireView().findViewById(R.id.me_recy_btn);
        rows(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        return next(main.get());
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // The intent must target the expected class before it is set up.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static int rows(RecyclerView list) {
        // Fixed 480 by 1600 px bounds, so the child count is the number of rows bound within that
        // area.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildCount();
    }

    private static RecyclerView loaded(View root, int id, int count) {
        RecyclerView list = root.findViewById(id);
        // After the adapter reaches count, every row must also be bound, so count must fit within
        // 1600 px.
        waitFor(() -> list.getAdapter().getItemCount() == count);
        assertEquals(count, rows(list));
        return list;
    }

    /**
     * Scrolls the list to its end (dy < 0) or top, drags the refresh layout by dy and lets the
     * delayed load and the spinner's end pass.
     */
    private static void pull(View layout, int dy) {
        ((ViewGroup) layout).getChildAt(0).scrollBy(0, -dy * 1000);
        // The list is scrolled by -dy * 1000 beforehand, so dy -400 scrolls 400000 px down to its
        // end. The touches then run 500, 300, 100 and lift at 100, and two seconds of looper time
        // let the load and the spinner finish.
        long t = SystemClock.uptimeMillis();
        int[] ys = {500, 500 + dy / 2, 500 + dy, 500 + dy};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Lets a second pass, in which answers still under way arrive. */
    private static void aSecondPasses() {
        // Waits in real time rather than looper time, so answers still under way can arrive and
        // post their results.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    private static String page(Activity page, int webId) {
        // Waits for the WebView's loadDataWithBaseURL call and returns the HTML passed to it.
        WebView web = page.findViewById(webId);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void profileShowsTheMastersFigures() {
        // Checks the seeded master's figures; the status label is hidden for an established
        // master.
        View tab = seeded();
        assertEquals("张建国", text(tab, R.id.tv_name));
        assertTrue(((RatingBar) tab.findViewById(R.id.rating_xing)).getRating() >= 4.5f);
        assertEquals("邀请码：M1001", text(tab, R.id.tv_yao_qing_ma));
        assertTrue(Integer.parseInt(text(tab, R.id.tv_msg_num)) > 0);
        assertEquals("440.00元", text(tab, R.id.tv_money));
        assertTrue(text(tab, R.id.tv_order_num).matches("[1-9]\\d* 单"));
        assertEquals(View.GONE, tab.findViewById(R.id.tvStatus).getVisibility());
    }

    @Test
    public void aProfileArrivingAfterTheScreenIsLeftIsDropped() {
        // The test passes if nothing throws while the late answer comes back to a destroyed
        // fragment.
        login("13800000001", "123456");
        // The tab alone in a screen, left before its profile arrives.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        host.pause().stop().destroy();
        aSecondPasses();
    }

    @Test
    public void newMasterSeesTheLabelToTheChecklistAndAnEmptyWallet() {
        // A freshly registered master shows the status label, no unread count, a checklist started
        // with authentication status 0, and an empty wallet of 0.00.
        newMaster("13900000661");
        View tab = me();
        assertEquals("成为平台师傅", text(tab, R.id.tvStatus));
        assertEquals(View.GONE, tab.findViewById(R.id.tv_msg_num).getVisibility());
        Intent checklist = tap(R.id.tvStatus);
        assertEquals(RegSuccessActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals(0, checklist.getIntExtra("userAuthenticationStatus", -1));
        MyWalletActivity wallet = open(tap(R.id.layout_wallet), MyWalletActivity.class);
        waitFor(() -> wallet.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals("0.00", text(view(wallet), R.id.tv_money));
    }

    @Test
    public void avatarIsPickedCompressedUploadedAndShownRound() throws Exception {
        seeded();
        // The first tap asks for permissions; once they are granted, resuming the screen leads to
        // the image picker's intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(R.id.img_heard).getAction());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        main.pause().resume();
        Intent picker = next(main.get());
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getFilesDir(), "photo.png");
        // A resource PNG copied into the files dir stands as the picked photo.
        Files.copy(Paths.get("src/main/res/mipmap/desk.png"), photo.toPath());
        ImageView heard = me.requireView().findViewById(R.id.img_heard);
        Drawable before = heard.getDrawable();
        // The picker returns its paths as a string list under "result", which this result mimics.
        Intent picked = new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList(photo.getPath())));
        shadowOf(main.get()).receiveResult(picker, Activity.RESULT_OK, picked);
        waitFor(() -> SharePreUtil.getString(app, "imgUrl", null) != null);
        String url = SharePreUtil.getString(app, "imgUrl", null);
        // The stored URL must point into the server's files, and the served bytes must equal the
        // compressed JPEG the app wrote to cache/compress.
        assertTrue(url.startsWith(System.getProperty("overman.baseUrl") + "files/"));
        try (InputStream served = new URL(url).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(app.getCacheDir(), "compress/photo.jpg").toPath()), served.readAllBytes());
        }
        // The new picture must replace the old drawable and be drawn as a circle.
        waitFor(() -> heard.getDrawable() != before && heard.getDrawable() instanceof RoundedBitmapDrawable
                && ((RoundedBitmapDrawable) heard.getDrawable()).isCircular());
        // Leaving while the picture uploads again: the late answer finds no screen to draw on.
        shadowOf(main.get()).receiveResult(tap(R.id.img_heard), Activity.RESULT_OK, picked);
        main.pause().stop().destroy();
        aSecondPasses();
    }

    @Test
    public void shareHandsWeChatTargetsToItsSdkAndQqTargetsToQqAndShowsHowItEnded() throws Exception {
        seeded();
        // The proxy records each sendReq request and forwards every call to the real SDK object,
        // so the share keeps its normal behaviour.
        Field api = MeFragment.class.getDeclaredField("api");
        api.setAccessible(true);
        IWXAPI sdk = (IWXAPI) api.get(me);
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        api.set(me, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) sent.add((SendMessageToWX.Req) args[0]);
            return method.invoke(sdk, args);
        }));
        // button(3) opens the share dialog; each WeChat target must send one request and close the
        // dialog.
        for (int target : new int[]{R.id.tv_wx_friend, R.id.tv_wx_circle, R.id.tv_wx_collect}) {
            button(3);
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(target).performClick();
            assertFalse(dialog.isShowing());
        }
        // The three requests, in order, go to the chat, timeline and favourites scenes; each must
        // pass checkArgs, carry the share page, and use the invitation code as the description.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline, SendMessageToWX.Req.WXSceneFavorite};
        assertEquals(3, sent.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(scenes[i], sent.get(i).scene);
            assertTrue(sent.get(i).checkArgs());
            assertEquals("http://share.example/", ((WXWebpageObject) sent.get(i).message.mediaObject).webpageUrl);
        }
        assertEquals("M1001", sent.get(0).message.description);
        ShadowToast.reset();
        // An answer with default fields must finish the screen that receives it and toast success.
        assertTrue(weChatAnswers(new SendMessageToWX.Resp()).isFinishing());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The QQ targets are not intercepted, so only the success toast is awaited.
        for (int target : new int[]{R.id.tv_qq_friend, R.id.tv_qq_zone}) {
            ShadowToast.reset();
            button(3);
            ShadowDialog.getLatestDialog().findViewById(target).performClick();
            waitForToast("分享成功");
        }
    }

    @Test
    public void walletPointsAndMessagesListTheirRecords() {
        seeded();
        MyWalletActivity wallet = open(tap(R.id.layout_wallet), MyWalletActivity.class);
        // Four records fit on one page, so the pull-up that follows must only show the end-of-list
        // toast.
        RecyclerView records = loaded(view(wallet), R.id.wallet_recy, 4);
        assertEquals("440.00", text(view(wallet), R.id.tv_money));
        assertEquals("-500.00", text(records.getChildAt(1), R.id.tv_money));
        pull(wallet.findViewById(R.id.refreshLayout), -400);
        assertEquals("已经到底了", ShadowToast.getTextOfLatestToast());

        // button(5) opens points; the first tab lists three records and the second lists two.
        MyIntegralActivity points = open(button(5), MyIntegralActivity.class);
        assertEquals("100", text(view(points), R.id.tv_price));
        List<Fragment> tabs = points.getSupportFragmentManager().getFragments();
        assertEquals("+100", text(loaded(tabs.get(0).requireView(), R.id.list_recy, 3).getChildAt(2), R.id.tv_num));
        click(points, R.id.layout_02);
        assertEquals("-10", text(loaded(tabs.get(1).requireView(), R.id.list_recy, 2).getChildAt(0), R.id.tv_num));

        Intent msgs = tap(R.id.img_msg);
        RecyclerView list = loaded(view(open(msgs, MsgActivity.class)), R.id.list_recy, 3);
        // Finds the first row whose red dot is visible; the loop relies on at least one unread
        // message among the three.
        int unread = 0;
        while (list.getChildAt(unread).findViewById(R.id.view_red).getVisibility() != View.VISIBLE) unread++;
        View dot = list.getChildAt(unread).findViewById(R.id.view_red);
        // Opening a message must hide its dot, and reopening the list with the same intent must
        // keep it hidden, so the read state comes from the server.
        list.getChildAt(unread).performClick();
        waitFor(() -> dot.getVisibility() == View.GONE);
        RecyclerView again = loaded(view(open(msgs, MsgActivity.class)), R.id.list_recy, 3);
        assertEquals(View.GONE, again.getChildAt(unread).findViewById(R.id.view_red).getVisibility());
    }

    /** Master 13800000502's wallet, once the first ten of its eleven records show. */
    private MyWalletActivity wallet() {
        // This master has eleven records, so a second page holds one row.
        login("13800000502", "123456");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        waitFor(() -> ((RecyclerView) wallet.findViewById(R.id.wallet_recy)).getAdapter().getItemCount() == 10);
        return wallet;
    }

    @Test
    public void walletAsksAgainForALostPageAndScrollsAfterALostRefresh() {
        MyWalletActivity wallet = wallet();
        RecyclerView records = wallet.findViewById(R.id.wallet_recy);
        View refresh = wallet.findViewById(R.id.refreshLayout);
        // A failed page load shows the network toast; once the network is back, the next pull must
        // ask for that page again and reach 11 rows.
        networkFails("user/SearchCashWithdrawalList");
        pull(refresh, -400);
        waitForToast("网络连接失败，请连接网络....");
        networkBack();
        pull(refresh, -400);
        waitFor(() -> records.getAdapter().getItemCount() == 11);
        // After a refresh whose answer is lost, the list still scrolls: it shows no rows it lost.
        networkFails("user/SearchCashWithdrawalList");
        // The scroll only needs to complete without an exception after the lost refresh.
        pull(refresh, 400);
        records.scrollBy(0, 100000);
    }

    @Test
    public void walletKeepsItsRowsWhenTheServerRefusesALaterPage() {
        MyWalletActivity wallet = wallet();
        RecyclerView records = wallet.findViewById(R.id.wallet_recy);
        // An invalid stored token makes the server refuse the next page; the rows already shown
        // must stay visible and the empty view hidden.
        SharePreUtil.saveString(app, "token", "ended");
        pull(wallet.findViewById(R.id.refreshLayout), -400);
        aSecondPasses();
        assertEquals(View.VISIBLE, records.getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void settingsShowAndClearTheCacheAndOpenAbout() throws Exception {
        seeded();
        File cached = new File(app.getCacheDir(), "pictures/a.bin");
        cached.getParentFile().mkdirs();
        // Three MB of cache makes the label read 3.xxMB. After clearing, it must read 0K or a KB
        // figure, and the file must be gone.
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024]);
        SetActivity set = open(tap(R.id.img_set), SetActivity.class);
        assertTrue(text(view(set), R.id.tv_cacha).matches("3\\.\\d\\dMB"));
        click(set, R.id.layout_huan_cun);
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        assertTrue(text(view(set), R.id.tv_cacha).matches("0K|\\d+\\.\\d\\dKB"));
        assertFalse(cached.exists());
        click(set, R.id.layout_about);
        assertTrue(page(open(next(set), AboutActivity.class), R.id.web).contains("关于我们"));
    }

    @Test
    public void passwordChangeRefusesAWrongOldOneThenTheNewOneLogsIn() {
        newMaster("13900000662");
        me();
        SetActivity set = open(tap(R.id.img_set), SetActivity.class);
        click(set, R.id.layout_set);
        SetPswAcyivity psw = open(next(set), SetPswAcyivity.class);
        // A wrong old password must be refused with a toast; the correct one then finishes the
        // screen, and the new password must work for login.
        type(psw, R.id.et_old_psw, "wrong");
        type(psw, R.id.et_new_psw, "xyz789");
        click(psw, R.id.tv_submit);
        waitForToast("原密码错误");
        type(psw, R.id.et_old_psw, "abc123");
        click(psw, R.id.tv_submit);
        waitFor(psw::isFinishing);
        login("13900000662", "xyz789");
    }

    @Test
    public void handbookCustomerServiceAndRewardsShowTheirPages() {
        seeded();
        // button(0) opens the handbook; the second entry's detail must repeat the row title and
        // load exactly the intent's "text" extra as HTML.
        NoteBookActivity book = open(button(0), NoteBookActivity.class);
        RecyclerView entries = loaded(view(book), R.id.list_recy, 3);
        entries.getChildAt(1).performClick();
        Intent entry = next(book);
        ShouCeInfoActivity info = open(entry, ShouCeInfoActivity.class);
        assertEquals(text(entries.getChildAt(1), R.id.tv_title), text(view(info), R.id.tv_title_name));
        assertEquals(entry.getStringExtra("text"), page(info, R.id.web_url));
        assertTrue(page(open(button(2), KeFuActivity.class), R.id.web).contains("客服电话"));
        // button(2) opens customer service and button(4) opens the rules page, each loading HTML
        // with its own heading.
        JiangChengActivity rules = open(button(4), JiangChengActivity.class);
        assertTrue(page(rules, R.id.web).contains("奖惩制度"));
        assertEquals("奖惩制度", text(view(rules), R.id.tv_title_name));
    }

    @Test
    public void versionShowsTheInstalledOneAndOffersTheNewer() {
        seeded();
        // button(7) opens the version screen; checking for updates must add the update dialog
        // under the empty tag.
        BanBenAcyivity version = open(button(7), BanBenAcyivity.class);
        assertEquals("当前版本：1.0.0", text(view(version), R.id.tv_version));
        click(version, R.id.tv_check);
        waitFor(() -> version.getSupportFragmentManager().findFragmentByTag("") instanceof AppUpdateDialogFragment);
    }

    @Test
    public void logoutRemovesTheTokenAndClearsTheTask() {
        seeded();
        // button(8) logs out by removing the token and starting login; masking the flags allows
        // any further flags the intent carries.
        Intent login = button(8);
        assertNull(token());
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getFlags() & flags);
    }
}
