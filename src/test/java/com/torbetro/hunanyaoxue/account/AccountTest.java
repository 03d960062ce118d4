/*
 * Each test drives real screens: it types into fields, clicks through click(), which first runs
 * pending looper tasks so ButterKnife accepts the tap, and waits with clickUntilToast until the
 * expected toast appears, because backend replies arrive on other threads. Users come from
 * register(), each with a phone no earlier test used, so tests never share accounts. canLogin asks
 * the backend directly whether a password works, so password changes are checked by their effect
 * and not only by the screen. inputChecks walks tables of bad input on each account screen, each
 * paired with the toast the screen must show.
 */
package com.torbetro.hunanyaoxue.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.AboutUsActivity;
import com.torbetro.hunanyaoxue.activity.ActionUrlActivity;
import com.torbetro.hunanyaoxue.activity.ChangePasswordActivity;
import com.torbetro.hunanyaoxue.activity.ForgetPwdActivity;
import com.torbetro.hunanyaoxue.activity.LoginActivity;
import com.torbetro.hunanyaoxue.activity.LoginyzmActivity;
import com.torbetro.hunanyaoxue.activity.RegisterActivity;
import com.torbetro.hunanyaoxue.activity.SetActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.utils.HttpUrlUtil;
import com.torbetro.hunanyaoxue.utils.RegularUtil;
import com.torbetro.hunanyaoxue.utils.SPUtil;
import com.torbetro.hunanyaoxue.utils.updateapp.UpdateHelper;
import com.torbetro.hunanyaoxue.view.TimerButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The account jobs through their screens against the stand-in backend: password and SMS-code
 * login, register, forgot and change password, settings; then the input checks they make.
 */
public class AccountTest extends AppTestCase {


    /** Clicks the view (once earlier clicks are done) and runs the main looper until the toast shows this text. */
    private static void clickUntilToast(Activity a, int id, String toast) {
        // Reset first, so a toast with the same text left by an earlier step cannot end the wait
        // at once.
        ShadowToast.reset();
        click(a, id);
        // waitFor fails the test after 10 s without the toast.
        waitFor(() -> toast.equals(lastToast()));
    }

    /** Runs what is pending first, as ButterKnife ignores a click until the previous one is done. */
    private static void click(Activity a, int id) {
        // Without this idle, a click right after an earlier one would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Asks the screen for an SMS code and types the one the backend made. */
    private static void typeSmsCode(Activity a, String phone) {
        type(a, R.id.etNumber, phone);
        // Waiting for the success toast makes sure the backend has made the code before
        // lastSmsCode reads it.
        clickUntilToast(a, R.id.tBtn, "发送成功");
        type(a, R.id.etCode, server.lastSmsCode(phone));
        // The countdown ticks from a timer thread; stop it so it does not reach the next test.
        ((TimerButton) a.findViewById(R.id.tBtn)).cancel();
        // Runs whatever the cancelled countdown has left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean canLogin(String phone, String password) {
        // Code 200 in the backend's reply means the login was accepted.
        return JSON.parseObject(post("/api/User/loginByPhoneAndPassword", "phone", phone, "password", password))
                .getIntValue("code") == 200;
    }

    private static void assertLoggedInAndOpened(Activity a, Class<?> next) {
        assertTrue(SPUtil.getShareBooleanData("IS_LOGIN"));
        // A non-empty token shows the reply's user was stored, not only the flag.
        assertFalse(Usertest.getInstance().getToken().isEmpty());
        assertEquals(next, nextScreen(a));
    }

    @Test
    public void passwordLoginOpensMain() {
        String phone = register("123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.etNumber, phone);
        type(login, R.id.etPwd, "123456");
        clickUntilToast(login, R.id.btnLogin, "登录成功");
        assertLoggedInAndOpened(login, MainActivity.class);
        // The login screen finishes itself after opening main.
        assertTrue(login.isFinishing());
    }

    @Test
    public void smsCodeLoginOpensMain() {
        String phone = register("123456");
        LoginyzmActivity screen = start(LoginyzmActivity.class);
        typeSmsCode(screen, phone);
        clickUntilToast(screen, R.id.btnLogin, "登录成功");
        assertLoggedInAndOpened(screen, MainActivity.class);
    }

    @Test
    public void registerStoresTheUserAndTheLinksOpenTheAgreements() {
        String phone = newPhone();
        RegisterActivity screen = start(RegisterActivity.class);
        // The agreement link is checked before typing; getNextStartedActivity removes that intent,
        // so the later flow sees only its own.
        click(screen, R.id.tvNeedKwon);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActionUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(HttpUrlUtil.URL_USER_AGREEMENT, page.getStringExtra("url"));
        typeSmsCode(screen, phone);
        type(screen, R.id.etPwd, "abc123");
        clickUntilToast(screen, R.id.btnRegister, "注册成功");
        assertTrue(SPUtil.getShareBooleanData("IS_LOGIN"));
        assertTrue(screen.isFinishing());
        // The backend must now accept the new account with the typed password.
        assertTrue(canLogin(phone, "abc123"));
    }

    @Test
    public void forgotPasswordSetsANewOneAndReturnsToLogin() {
        String phone = register("123456");
        ForgetPwdActivity screen = start(ForgetPwdActivity.class);
        typeSmsCode(screen, phone);
        type(screen, R.id.etPwd, "654321");
        type(screen, R.id.etPwdAgain, "654321");
        // Once the code and both passwords are typed, the submit button is expected to be enabled.
        assertTrue(screen.findViewById(R.id.btnSubmit).isEnabled());
        clickUntilToast(screen, R.id.btnSubmit, "修改密码成功");
        assertEquals(LoginActivity.class, nextScreen(screen));
        assertTrue(canLogin(phone, "654321"));
        // The old password must stop working as well.
        assertFalse(canLogin(phone, "123456"));
    }

    @Test
    public void changePasswordFromSettings() {
        String phone = register("123456");
        login(phone);
        SetActivity settings = start(SetActivity.class);
        click(settings, R.id.llChangePwd);
        // Robolectric only records the started intent, so the change-password screen is started by
        // hand next.
        assertEquals(ChangePasswordActivity.class, nextScreen(settings));
        ChangePasswordActivity screen = start(ChangePasswordActivity.class);
        type(screen, R.id.etOldPwd, "123456");
        type(screen, R.id.etPwd, "abcdef");
        type(screen, R.id.etPwdAgain, "abcdef");
        clickUntilToast(screen, R.id.btnSubmit, "修改密码成功");
        assertTrue(screen.isFinishing());
        assertTrue(canLogin(phone, "abcdef"));
    }

    @Test
    public void settingsClearCacheAboutAndLogout() throws Exception {
        String token = login().getToken();
        // 4096 bytes in the cache dir, which settings shows as 4kb (4096 / 1024).
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.tmp"))) {
            out.write(new byte[4096]);
        }
        SetActivity screen = start(SetActivity.class);
        TextView cache = screen.findViewById(R.id.set_tv_cache);
        assertEquals("4kb", cache.getText().toString());
        click(screen, R.id.llClearcache);
        // A full second of looper time lets the clearing and its toast finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("清除成功", lastToast());
        assertEquals("0kb", cache.getText().toString());
        // Checks the files are really gone, not only that the label reads 0kb.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().list().length);

        click(screen, R.id.llAboutUs);
        assertEquals(AboutUsActivity.class, nextScreen(screen));
        WebView web = start(AboutUsActivity.class).findViewById(R.id.webView);
        // About loads its page from the backend's base URL, so the backend must serve it; the next
        // lines check that the page and the privacy page actually answer.
        assertEquals(server.baseUrl() + "/about/aboutwe.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(post("/about/aboutwe.html").contains("关于我们"));
        assertTrue(post("/app/privacy_agreement.html").contains("隐私政策"));
        click(screen, R.id.privacy_ag);
        assertEquals(HttpUrlUtil.URL_PRIVACY_AGREEMENT, shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvOutLogin).getVisibility());
        click(screen, R.id.tvOutLogin);
        // Logging out needs the positive button of the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tip_positive).performClick();
        assertFalse(SPUtil.getShareBooleanData("IS_LOGIN"));
        assertEquals(LoginActivity.class, nextScreen(screen));
        // The backend learns of the logout asynchronously; once it does, the old token gets code
        // 1000 there.
        waitFor(() -> post("/api/User/getCompany", "token", token).contains("\"code\":1000"));
    }

    @Test
    public void updateCheckDownloadsAndOpensTheInstaller() {
        SetActivity screen = start(SetActivity.class);
        click(screen, R.id.llVersion);
        // Before any check has run, the version entry reports the app as up to date.
        assertEquals("当前已是最新版本", lastToast());
        UpdateHelper.getHelper().tryUpdateApk(screen, null);
        // The test waits until the update check sets the version_is_update flag.
        waitFor(() -> SPUtil.getShareBooleanData("version_is_update"));
        click(screen, R.id.llVersion);
        // Confirming the dialog starts the download; the install intent appears only when it is
        // done, hence the wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_comfire).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The intent opens the downloaded file as an APK.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** What the screens refuse before or from the backend, each with the screen's message. */
    @Test
    public void inputChecks() {
        String phone = register("123456");
        LoginActivity login = start(LoginActivity.class);
        // Rows hold phone, password and expected toast: empty, 10-digit, and not starting with 1;
        // empty, 5 and 13 characters (outside 6 to 12); a wrong password; an unregistered phone.
        String[][] logins = {{"", "123456", "手机号格式不正确!"}, {"1380013800", "123456", "手机号格式不正确!"},
                {"23800138000", "123456", "手机号格式不正确!"}, {phone, "", "密码不能为空!"}, {phone, "12345", "密码请控制在6-12位"},
                {phone, "1234567890123", "密码请控制在6-12位"}, {phone, "654321", "密码错误"},
                {newPhone(), "123456", "该手机号未注册，请先注册"}};
        for (String[] c : logins) {
            type(login, R.id.etNumber, c[0]);
            type(login, R.id.etPwd, c[1]);
            clickUntilToast(login, R.id.btnLogin, c[2]);
        }
        // None of the refused logins may store a user or open a screen.
        assertFalse(SPUtil.getShareBooleanData("IS_LOGIN"));
        assertEquals(null, nextScreen(login));
        ShadowToast.reset();
        // Typing Chinese characters is refused as the text changes, with no click needed.
        type(login, R.id.etPwd, "密码123456");
        assertEquals("不能输入中文", lastToast());
        assertFalse(RegularUtil.isPassword("密码123456"));

        LoginyzmActivity sms = start(LoginyzmActivity.class);
        type(sms, R.id.etNumber, newPhone());
        clickUntilToast(sms, R.id.tBtn, "该手机号未注册，请先注册");
        // After a refusal the send button stays enabled, so the countdown was never started.
        assertTrue(sms.findViewById(R.id.tBtn).isEnabled());
        type(sms, R.id.etNumber, phone);
        // The screen is expected to pass 0000 to the backend and show its wrong-or-expired
        // message.
        type(sms, R.id.etCode, "0000");
        clickUntilToast(sms, R.id.btnLogin, "验证码错误或已过期");

        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.etNumber, newPhone());
        type(register, R.id.etCode, "0000");
        type(register, R.id.etPwd, "abc123");
        // One click on imgClick unchecks the agreement (icon_unselect), so register refuses before
        // it reaches the backend.
        click(register, R.id.imgClick);
        assertEquals(R.mipmap.icon_unselect, shadowOf(((ImageView) register.findViewById(R.id.imgClick)).getDrawable()).getCreatedFromResId());
        clickUntilToast(register, R.id.btnRegister, "请同意《用户协议》");
        // A second click checks it again, so the request gets to the backend and fails on the
        // code.
        click(register, R.id.imgClick);
        clickUntilToast(register, R.id.btnRegister, "验证码错误或已过期");

        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.etNumber, phone);
        type(forget, R.id.etCode, "0000");
        type(forget, R.id.etPwd, "654321");
        type(forget, R.id.etPwdAgain, "654320");
        // The mismatch is caught before any request is sent; once the passwords match, the code
        // check fails next.
        clickUntilToast(forget, R.id.btnSubmit, "两次输入密码不一致!");
        type(forget, R.id.etPwdAgain, "654321");
        clickUntilToast(forget, R.id.btnSubmit, "验证码错误或已过期");

        // Change password needs a logged-in user; login() registers one with password 123456, so
        // 000000 is wrong.
        login();
        ChangePasswordActivity change = start(ChangePasswordActivity.class);
        type(change, R.id.etOldPwd, "000000");
        type(change, R.id.etPwd, "abcdef");
        type(change, R.id.etPwdAgain, "abcdef");
        clickUntilToast(change, R.id.btnSubmit, "原密码错误");
    }
}
