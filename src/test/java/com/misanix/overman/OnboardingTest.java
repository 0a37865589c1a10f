/*
 * Drives the master onboarding screens under Robolectric against a live server, and talks to that
 * server directly over OkHttp to set up and check a master's state. Each test registers a fresh
 * master with newMaster, stores its session through loggedIn from the base class, then starts
 * screens, taps views and polls with waitFor until the UI or the server profile matches. Direct
 * posts change the profile outside the screens, and profile reads the server's view back for
 * assertions. The ID-card tests draw known text into the file the camera screen leaves its shot
 * in, so that shot goes through the real result path.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misanix.overman.activity.overman.login.RegSuccessActivity;
import com.misanix.overman.activity.overman.login.RenZhengActivity;
import com.misanix.overman.activity.overman.mebtn.ChangDiActivity;
import com.misanix.overman.activity.overman.mebtn.PeiXunActivity;
import com.misanix.overman.activity.overman.mebtn.YuYueListActivity;
import com.misanix.overman.activity.user.CompleteUserLocationActivity;
import com.misanix.overman.utils.FileUtil;
import com.misanix.overman.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The checklist, personal info with the region picker, ID-card verification and training booking,
 * each for a master registered by the test.
 */
public class OnboardingTest extends AppTestBase {

    /**
     * Suffix for generated mobile numbers, so masters registered in the same millisecond window
     * still differ. It is static, so it keeps counting across tests in one JVM.
     */
    private static int masters;
    /**
     * Application context used for shared preferences and cache or save paths.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Prepended verbatim to each path. Paths such as "user/login" carry no leading slash, so the
     * property must end with one.
     */
    private static String base() {
        return System.getProperty("overman.baseUrl");
    }

    /** Posts to the server as another client would; token may be null. */
    private static JsonObject post(String path, String token, String... form) {
        // With no pairs this builds an empty form, as profile uses.
        FormBody.Builder body = new FormBody.Builder();
        // The form is read as alternating key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        return post(path, token, body.build());
    }

    private static JsonObject post(String path, String token, RequestBody body) {
        Request.Builder request = new Request.Builder().url(base() + path).post(body);
        // Callers pass null while registering and logging in, because no token exists yet.
        if (token != null) request.header("Authentication-Token", token);
        try {
            // Blocks on the call and parses the whole body as one JSON object. A body that is not
            // an object makes getAsJsonObject throw.
            return JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked so a network failure fails the calling test without
            // checked-exception plumbing.
            throw new AssertionError(e);
        }
    }

    /** Registers a new master and returns its token. */
    private static String newMaster() {
        // "136" plus the last four millisecond digits plus a four-digit counter. For example, a
        // time ending in 4821 with the counter at 3 gives "13648210003".
        String mobile = String.format("136%04d%04d", System.currentTimeMillis() % 10000, masters++);
        // The captcha comes straight back in the data field and is fed to register.
        String code = post("basics/createCaptcha", null, "mobile", mobile).get("data").getAsString();
        // The registration reply is not checked. A failed registration surfaces when login below
        // has no data object.
        post("user/register", null, "mobile", mobile, "password", "123456", "captcha", code);
        // Logs in with the same fixed password and takes data.authenticationToken.
        return post("user/login", null, "mobile", mobile, "password", "123456").getAsJsonObject("data").get("authenticationToken").getAsString();
    }

    private String loggedInMaster() {
        String token = newMaster();
        // Stores the token as the app session through the base class, with "0" as the second
        // argument. Screens started afterwards act as this master.
        loggedIn(token, "0");
        return token;
    }

    private static JsonObject profile(String token) {
        // Posts an empty form with the token and returns the data object holding the master's
        // server-side fields.
        return post("user/searchUser", token).getAsJsonObject("data");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks where the intent points before building, so a wrong navigation fails here rather
        // than as a missing view later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the returned screen is already showing.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Puts a picture with the given lines where the camera leaves its shot (CJK glyphs from Robolectric's font). */
    private void shot(String... lines) throws Exception {
        // Sized as a 120-pixel top margin plus 100 pixels per line, with each baseline at 120 +
        // 100 * i. Two lines give 900x320, and zero lines give a blank 900x120 image.
        BufferedImage image = new BufferedImage(900, 120 + 100 * lines.length, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        // The canvas is painted white first, so shot() with no lines saves a picture with no text,
        // which photoWithoutTextAsksToUploadAgain relies on.
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        try (InputStream font = Robolectric.class.getClassLoader().getResourceAsStream("fonts/DroidSansFallback.ttf")) {
            g.setFont(Font.createFont(Font.TRUETYPE_FONT, font).deriveFont(64f));
        }
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 120 + 100 * i);
        // Overwrites the file FileUtil.getSaveFile gives, so shot must run before takePhoto. The
        // file is always PNG-encoded, whatever its name.
        ImageIO.write(image, "png", FileUtil.getSaveFile(app));
    }

    /** Taps a card side, lets the camera take the shot and hands its result back. */
    private static void takePhoto(RenZhengActivity renZheng, int side) {
        // The tap starts the camera screen, and next takes the intent it started.
        click(renZheng, side);
        Intent request = next(renZheng);
        // The camera is built from that same intent, so it finds the prepared shot.
        CameraActivity camera = open(CameraActivity.class, request);
        // The camera's own result code and data are handed to RenZheng's onActivityResult, as if
        // the camera had returned.
        shadowOf(renZheng).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static RecyclerView loadedList(Activity activity, int id, int rows) {
        RecyclerView list = activity.findViewById(id);
        // Waits for exactly rows items, so a list that loads a different count keeps polling until
        // waitFor gives up.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        // Spec value 0 means UNSPECIFIED. Measuring and laying out in a 1080x1920 box creates the
        // child views, so getChildAt returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Each checklist instance shows the state as it stood when started, so the screen is restarted
     * after every change made through the API.
     */
    @Test
    public void checklistShowsStepsFromProfileAndClosesOnlyWhenAllAreDone() {
        String token = loggedInMaster();
        RegSuccessActivity checklist = start(RegSuccessActivity.class);
        waitFor(() -> "去完善".equals(text(checklist, R.id.tvUserInfo)));
        assertEquals("去认证", text(checklist, R.id.tv_ren_zheng));
        // Name and region are filled on the server directly. The personal-info row then reads done
        // while the ID row still reads pending.
        post("user/updateUser", token, "realName", "周平", "userProvince", "110000", "userCity", "110100");
        // Only the local yuYue preference is set here, and that alone turns the training row to
        // booked.
        SharePreUtil.saveString(app, "yuYue", "1");
        RegSuccessActivity again = start(RegSuccessActivity.class);
        waitFor(() -> "已完善".equals(text(again, R.id.tvUserInfo)));
        assertEquals("去认证", text(again, R.id.tv_ren_zheng));
        assertEquals("已预约", text(again, R.id.tv_peixun));
        // Submitting with verification pending shows the fill-in toast and leaves the screen open.
        click(again, R.id.tvSubmit);
        assertEquals("请完善信息后提交", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        for (String side : new String[]{"1", "2"}) {
            // Uploads a one-byte body as card side 1 and then side 2. Once the server holds both,
            // the checklist shows verified and submit finishes it.
            post("resources/img", token, new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("type", side)
                    .addFormDataPart("img", "card.png", RequestBody.create(MediaType.get("image/png"), new byte[]{1})).build());
        }
        RegSuccessActivity done = start(RegSuccessActivity.class);
        waitFor(() -> "已认证".equals(text(done, R.id.tv_ren_zheng)));
        click(done, R.id.tvSubmit);
        assertTrue(done.isFinishing());
    }

    /**
     * Covers a rejected empty submit, a typed name, a region picked through the three-list dialog,
     * the server save, and the values shown again from the checklist.
     */
    @Test
    public void personalInfoSavesNameAndPickedRegionAndShowsThemAgain() {
        String token = loggedInMaster();
        CompleteUserLocationActivity info = start(CompleteUserLocationActivity.class);
        click(info, R.id.tvSubmit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(info, R.id.etName, "李明");
        click(info, R.id.etLocation);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks index 1 in the province, city and area lists, in that order, because each click
        // fills the next list. The area click closes the dialog and writes the three names to the
        // location field.
        for (int[] pick : new int[][]{{R.id.lv_province, 1}, {R.id.lv_city, 1}, {R.id.lv_area, 1}}) {
            ((ListView) picker.findViewById(pick[0])).performItemClick(null, pick[1], pick[1]);
        }
        assertFalse(picker.isShowing());
        assertEquals("河北省 保定市 莲池区", text(info, R.id.etLocation));
        click(info, R.id.tvSubmit);
        waitFor(info::isFinishing);
        JsonObject saved = profile(token);
        assertEquals("李明", saved.get("realName").getAsString());
        // The area code saved on the server comes from the picked area row.
        assertEquals("130606", saved.get("userArea").getAsString());
        // Drops the cached copies, so the values on the reopened screen can only come from the
        // server.
        for (String key : new String[]{"realName", "userProvince", "userCity", "userArea"}) SharePreUtil.remove(app, key);
        RegSuccessActivity checklist = start(RegSuccessActivity.class);
        waitFor(() -> "已完善".equals(text(checklist, R.id.tvUserInfo)));
        click(checklist, R.id.completeDataLayout);
        CompleteUserLocationActivity again = open(CompleteUserLocationActivity.class, next(checklist));
        assertEquals("李明", text(again, R.id.etName));
        assertEquals("河北省 保定市 莲池区", text(again, R.id.etLocation));
    }

    /**
     * Uses a token the server rejects. The save must end in the expired-login toast, with the
     * screen still open and realName still unset locally.
     */
    @Test
    public void personalInfoRefusedByTheServerIsNotSavedAndTheScreenStays() {
        loggedIn("expired", "0");
        // The region is preset in preferences, so submit gets past the empty-input check without
        // the picker.
        SharePreUtil.saveString(app, "userProvince", "110000");
        SharePreUtil.saveString(app, "userCity", "110100");
        CompleteUserLocationActivity info = start(CompleteUserLocationActivity.class);
        type(info, R.id.etName, "李明");
        click(info, R.id.tvSubmit);
        waitForToast("登录已失效,请重新登录");
        assertFalse(info.isFinishing());
        assertEquals("", SharePreUtil.getString(app, "realName", ""));
    }

    /**
     * Before any pick, the header shows the province prompt and the city list has no adapter.
     * After picking 0, 0 and 2, reopening shows the same dialog still at the city picked, with the
     * area list loaded.
     */
    @Test
    public void pickerReopensAtTheLastPick() {
        loggedInMaster();
        CompleteUserLocationActivity info = start(CompleteUserLocationActivity.class);
        click(info, R.id.etLocation);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("省份", ((TextView) picker.findViewById(R.id.tv_province)).getText().toString());
        ListView cities = picker.findViewById(R.id.lv_city);
        assertEquals(null, cities.getAdapter());
        ((ListView) picker.findViewById(R.id.lv_province)).performItemClick(null, 0, 0);
        cities.performItemClick(null, 0, 0);
        ((ListView) picker.findViewById(R.id.lv_area)).performItemClick(null, 2, 2);
        assertEquals("北京市 北京市 朝阳区", text(info, R.id.etLocation));
        click(info, R.id.etLocation);
        assertTrue(picker.isShowing());
        assertEquals("北京市", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());
        assertEquals(4, ((ListView) picker.findViewById(R.id.lv_area)).getAdapter().getCount());
        picker.findViewById(R.id.tv_close).performClick();
        assertFalse(picker.isShowing());
    }

    /**
     * The front and back each go through shot, the camera result, compression and upload. The
     * front also sets the name and status on the server, and the screen finishes only after the
     * back.
     */
    @Test
    public void idCardFrontAndBackAreRecognisedUploadedAndVerified() throws Exception {
        String token = loggedInMaster();
        RegSuccessActivity checklist = start(RegSuccessActivity.class);
        waitFor(() -> "去认证".equals(text(checklist, R.id.tv_ren_zheng)));
        click(checklist, R.id.layout_ren_zheng);
        RenZhengActivity renZheng = open(RenZhengActivity.class, next(checklist));
        // Two lines for the front, with the name line first. The name read from it later appears
        // in the server profile.
        shot("姓名王小明", "性别男民族汉");
        takePhoto(renZheng, R.id.img_zheng);
        // The upload finishes in the background, so the test polls the stored URL.
        waitFor(() -> !SharePreUtil.getString(app, "frontOfCardImgUrl", "").isEmpty());
        // Compression writes to a fixed cache path, and a non-empty file shows the shot passed
        // through it.
        File compressed = new File(app.getCacheDir(), "compress/pic.jpg");
        assertTrue(compressed.length() > 0);
        String url = SharePreUtil.getString(app, "frontOfCardImgUrl", "");
        // The stored URL is absolute and built on the same server root.
        assertTrue(url.startsWith(base()));
        assertEquals(url, profile(token).get("frontOfCardImgUrl").getAsString());
        // The status changes on the server some time after the upload, so it is polled.
        waitFor(() -> profile(token).get("userAuthenticationStatus").getAsInt() == 10);
        assertEquals("王小明", profile(token).get("realName").getAsString());
        assertFalse(renZheng.isFinishing());
        shot("签发机关北京市公安局");
        takePhoto(renZheng, R.id.img_fan);
        waitFor(renZheng::isFinishing);
        assertEquals("ture", SharePreUtil.getString(app, "renzheng", null));
        String back = SharePreUtil.getString(app, "frontOfCardSideImgUrl", "");
        // The back must get its own URL, distinct from the front's.
        assertNotEquals(url, back);
        assertEquals(back, profile(token).get("frontOfCardSideImgUrl").getAsString());
        waitFor(() -> "已认证".equals(text(checklist, R.id.tv_ren_zheng)));
    }

    /**
     * A blank shot yields no text, so nothing is uploaded or stored and the status stays 0.
     */
    @Test
    public void photoWithoutTextAsksToUploadAgain() throws Exception {
        String token = loggedInMaster();
        RenZhengActivity renZheng = start(RenZhengActivity.class);
        shot();
        takePhoto(renZheng, R.id.img_zheng);
        waitForToast("请重新上传");
        assertEquals("", profile(token).get("frontOfCardImgUrl").getAsString());
        assertEquals(0, profile(token).get("userAuthenticationStatus").getAsInt());
        assertEquals("", SharePreUtil.getString(app, "frontOfCardImgUrl", ""));
    }

    /**
     * The front's first line is a single character followed by two more lines, and the status must
     * still reach 10.
     */
    @Test
    public void frontWhoseFirstLineIsOneCharacterStillVerifies() throws Exception {
        String token = loggedInMaster();
        RenZhengActivity renZheng = start(RenZhengActivity.class);
        shot("王", "性别男民族汉", "住址北京市");
        takePhoto(renZheng, R.id.img_zheng);
        waitFor(() -> profile(token).get("userAuthenticationStatus").getAsInt() == 10);
    }

    @Test
    public void bookingATrainingShowsInBookingsAndTicksTheChecklist() {
        loggedInMaster();
        // Built directly rather than through start, so the "type" extra reaches onCreate.
        Intent intent = new Intent(app, PeiXunActivity.class).putExtra("type", "1");
        PeiXunActivity peiXun = Robolectric.buildActivity(PeiXunActivity.class, intent).setup().get();
        RecyclerView types = loadedList(peiXun, R.id.service_type_RecyclerView, 4);
        assertEquals("监控安装", ((TextView) types.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // The second header button opens the session list.
        click(peiXun, R.id.layout_btn_02);
        ChangDiActivity sessions = open(ChangDiActivity.class, next(peiXun));
        RecyclerView rows = loadedList(sessions, R.id.list_recy, 3);
        // Books the second of the three sessions.
        rows.getChildAt(1).findViewById(R.id.tv_yu_yue).performClick();
        waitForToast("预约成功");
        // A successful booking stores "2" in yuYue.
        assertEquals("2", SharePreUtil.getString(app, "yuYue", null));
        // Laid out again so the row rebinds and shows the booked label and disabled button.
        rows.layout(0, 0, 1080, 1920);
        TextView button = rows.getChildAt(1).findViewById(R.id.tv_yu_yue);
        assertEquals("已预约", button.getText().toString());
        assertFalse(button.isEnabled());
        click(peiXun, R.id.tv_yuyue_click);
        YuYueListActivity bookings = open(YuYueListActivity.class, next(peiXun));
        RecyclerView booked = loadedList(bookings, R.id.list_recy, 1);
        assertEquals("网络布线规范培训", ((TextView) booked.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("待审核", ((TextView) booked.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        // The checklist shows the booking even though personal info is still incomplete.
        RegSuccessActivity checklist = start(RegSuccessActivity.class);
        waitFor(() -> "去完善".equals(text(checklist, R.id.tvUserInfo)));
        assertEquals("已预约", text(checklist, R.id.tv_peixun));
    }

    /**
     * Two other masters book training 3 through the API first. This session's row then shows the
     * full toast, leaves yuYue unset and keeps its label.
     */
    @Test
    public void aFullSessionIsRefusedAndNotCountedAsBooked() {
        for (int i = 0; i < 2; i++) post("training/saveTraining", newMaster(), "trainingId", "3");
        loggedInMaster();
        ChangDiActivity sessions = start(ChangDiActivity.class);
        RecyclerView rows = loadedList(sessions, R.id.list_recy, 3);
        rows.getChildAt(2).findViewById(R.id.tv_yu_yue).performClick();
        waitForToast("该场次已约满");
        assertEquals(null, SharePreUtil.getString(app, "yuYue", null));
        assertEquals("预约", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_yu_yue)).getText().toString());
    }
}
