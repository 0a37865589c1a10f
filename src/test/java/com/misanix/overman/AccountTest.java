/*
 * Drives the login, registration and forgot-password screens through their views under
 * Robolectric, against the server that AppTestBase starts. Each test checks the outcome by the
 * token in preferences, the latest toast, or the intent the screen started. Verification codes are
 * read from each screen's private code field, which is filled when the server's answer arrives.
 * Server answers come asynchronously, so anything that depends on them is waited for, while input
 * checks that happen within the click are asserted at once.
 */
package com.misanix.overman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.misanix.overman.activity.overman.MainActivity;
import com.misanix.overman.activity.overman.login.ForgetActivity;
import com.misanix.overman.activity.overman.login.LoginActivity;
import com.misanix.overman.activity.overman.login.RegisterActivity;
import com.misanix.overman.utils.SharePreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Login, code login, registration, forgot password and the rich-text pages, against the server.
 */
public class AccountTest extends AppTestBase {

    /**
     * Null until a successful login or registration saves the token.
     */
    private static String token() {
        return SharePreUtil.getString(RuntimeEnvironment.getApplication(), "token", null);
    }

    private static String codeOf(Object activity) {
        try {
            // getDeclaredField only finds a field declared on the activity's own class, not on a
            // superclass.
            Field field = activity.getClass().getDeclaredField("code");
            field.setAccessible(true);
            return (String) field.get(activity);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become test failures instead of checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** The code the screen got back from createCaptcha, which the server also sends by SMS. */
    private static String sentCode(Object activity) {
        // waitFor returns only once the code has stayed non-null for a while, so a second request
        // from the screen cannot swap it afterwards.
        waitFor(() -> codeOf(activity) != null);
        return codeOf(activity);
    }

    private LoginActivity passwordLogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        // click runs the main looper, so a toast from the screen's own input checks already exists
        // when this returns.
        click(login, R.id.tv_login);
        return login;
    }

    @Test
    public void passwordLoginSavesTokenAndOpensMain() {
        LoginActivity login = passwordLogin("13800000001", "123456");
        waitFor(() -> token() != null);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void loginRefusesEmptyFieldsUnacceptedAgreementAndWrongPassword() {
        // Empty fields are refused before any request, so the toast can be read right away without
        // waiting.
        passwordLogin("", "123456");
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        passwordLogin("13800000001", "");
        assertEquals("请填写登录密码", ShadowToast.getTextOfLatestToast());
        LoginActivity login = start(LoginActivity.class);
        // One tap on the agreement row leaves it unaccepted, which the toast asserted below relies
        // on.
        click(login, R.id.layout_tong_yi);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_psw, "123456");
        click(login, R.id.tv_login);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        passwordLogin("13800000001", "wrong");
        // The wrong-password toast comes from the server's answer, so it has to be waited for. No
        // token may be saved.
        waitForToast("密码错误");
        assertNull(token());
    }

    @Test
    public void codeLoginUsesTheCodeSent() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.layout_send);
        // Sending a code starts a countdown, and its label starts with "还剩".
        assertTrue(((TextView) login.findViewById(R.id.send_code)).getText().toString().startsWith("还剩"));
        // Switches the screen to code login before the code field is filled.
        click(login, R.id.tvVerificationCode);
        type(login, R.id.et_code, sentCode(login));
        click(login, R.id.tv_login);
        waitFor(() -> token() != null);
    }

    @Test
    public void registrationLogsIn() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_phone, "13900000077");
        click(reg, R.id.layout_send);
        type(reg, R.id.et_code, sentCode(reg));
        type(reg, R.id.et_psw, "abc123");
        click(reg, R.id.tv_reg);
        waitFor(() -> token() != null);
        assertEquals(MainActivity.class.getName(), next(reg).getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        // Built from the intent LoginActivity started, so ForgetActivity gets what login would
        // pass it.
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class, next(login)).setup().get();
        type(forget, R.id.et_phone, "13800000002");
        click(forget, R.id.layout_send);
        type(forget, R.id.et_code, sentCode(forget));
        type(forget, R.id.et_psw, "newpass");
        click(forget, R.id.tv_submit);
        // The screen finishes on success. Logging in with the new password then proves the server
        // changed it.
        waitFor(forget::isFinishing);
        passwordLogin("13800000002", "newpass");
        waitFor(() -> token() != null);
    }

    /** Opens the page a link of the screen leads to, and gives the text its WebView shows. */
    private static String pageOf(BaseActivity from, int link) throws ClassNotFoundException {
        click(from, link);
        Intent intent = next(from);
        // asSubclass throws ClassCastException if the started page does not extend BaseActivity.
        Class<? extends BaseActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(BaseActivity.class);
        BaseActivity page = Robolectric.buildActivity(type, intent).setup().get();
        WebView web = page.findViewById(R.id.web);
        // The page loads the server's HTML through loadDataWithBaseURL once the request answers,
        // so this waits for that call.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void agreementAndPrivacyLinksShowTheServersPages() throws ClassNotFoundException {
        LoginActivity login = start(LoginActivity.class);
        assertTrue(pageOf(login, R.id.tv_xieyi).contains("用户协议"));
        assertTrue(pageOf(login, R.id.tv_yin_si).contains("隐私政策"));
        // A fresh RegisterActivity is used, because its agreement link is a separate view from the
        // login screen's.
        assertTrue(pageOf(start(RegisterActivity.class), R.id.tv_xieyi).contains("用户协议"));
    }
}
