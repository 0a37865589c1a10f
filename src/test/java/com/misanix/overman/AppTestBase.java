package com.misanix.overman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.misanix.overman.utils.SharePreUtil;
import com.misanix.overman.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stand-in server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** Starts the server once per JVM on a free port, and points the app's base URL at it. */
    @BeforeClass
    public static void startServer() {
        int port = StubServer.start(0);
        System.setProperty("overman.baseUrl", "http://127.0.0.1:" + port + "/weakcurrent/");
    }

    /**
     * Lets Retrofit see Android, as on a device, so that its callbacks come on the main thread: it
     * decides once, when its Platform class starts, by the "java.vm.name" property.
     */
    @Before
    public void retrofitOnAndroid() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The server drops requests to this path (under /weakcurrent/) until the test ends: the network fails. */
    public static void networkFails(String path) {
        System.setProperty("stubserver.dropping", path);
    }

    @After
    public void networkBack() {
        System.clearProperty("stubserver.dropping");
    }

    /**
     * Lets the main looper run until the condition holds, and still holds a moment later: the
     * network works on other threads, and a screen may have asked twice (on create and on resume).
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        long heldSince = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            long now = System.currentTimeMillis();
            if (!condition.getAsBoolean()) {
                heldSince = 0;
            } else if (heldSince == 0) {
                heldSince = now;
            } else if (now - heldSince >= 150) {
                return;
            }
            if (now > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** The activity the given one started last, or null. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hands WeChat's answer to the app as WeChat does: an intent to WXEntryActivity with its checksum. */
    public static WXEntryActivity weChatAnswers(BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a session of the seeded master as login does. */
    public static void loggedIn(String token, String status) {
        SharePreUtil.saveString(RuntimeEnvironment.getApplication(), "token", token);
        SharePreUtil.saveString(RuntimeEnvironment.getApplication(), "renZhengType", status);
    }
}
