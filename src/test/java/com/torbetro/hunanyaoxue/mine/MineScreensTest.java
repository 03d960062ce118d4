/*
 * Drives the personal-centre screens under Robolectric: each test logs in where it needs a user,
 * starts a screen, works it through the helpers and then checks its views, toasts, started intents
 * and results. The helpers force a fixed 1080×1920 layout pass so RecyclerView rows are bound
 * before they are read. The follow, pickFromSheet and pickImage helpers turn the intent or dialog
 * one screen has just opened into the next step. Saved data outlives the screen that saved it, so
 * several tests save on one screen and reopen it to see the values come back. The later tests
 * press save on forms that are not complete and read each toast, in the order the form checks its
 * fields.
 */
package com.torbetro.hunanyaoxue.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.AddAddressActivity;
import com.torbetro.hunanyaoxue.activity.ChangeSingleUserInfoActivity;
import com.torbetro.hunanyaoxue.activity.EditPersionInfoActivity;
import com.torbetro.hunanyaoxue.activity.IntegralDetailActivity;
import com.torbetro.hunanyaoxue.activity.LookPrescriptionActivity;
import com.torbetro.hunanyaoxue.activity.MyAddressActivity;
import com.torbetro.hunanyaoxue.activity.MyCourseActivity;
import com.torbetro.hunanyaoxue.activity.MyMissionActivity;
import com.torbetro.hunanyaoxue.activity.MyPrescriptionListActivity;
import com.torbetro.hunanyaoxue.activity.PayingActivity;
import com.torbetro.hunanyaoxue.activity.PharmacyListActivity;
import com.torbetro.hunanyaoxue.activity.SignInActivity;
import com.torbetro.hunanyaoxue.activity.SystemMessageActivity;
import com.torbetro.hunanyaoxue.bean.MyAddressBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.fragment.MineFragment;
import com.torbetro.hunanyaoxue.utils.SpecialCalendar;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The personal-centre screens against the stand-in backend. */
public class MineScreensTest extends AppTestCase {

    // ---- helpers ----

    /** A layout pass over the screen, so lists bind their rows. */
    private static void layout(View root) {
        // Exact measure specs force this size whatever the window reports; without a measure and
        // layout pass a RecyclerView has no child views, so getChildAt would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Row i of a list on this screen (after a layout pass). */
    private static View row(Activity a, int listId, int i) {
        // The whole window is laid out again on each call, so the rows reflect the adapter's
        // latest data; getChildAt(i) counts bound child views, and it returns null while fewer
        // than i+1 rows exist, which the waitFor conditions poll on.
        layout(a.getWindow().getDecorView());
        return ((RecyclerView) a.findViewById(listId)).getChildAt(i);
    }

    /**
     * Fails with a NullPointerException if row i is not bound yet, so callers wait for the row
     * before reading its text.
     */
    private static String rowText(Activity a, int listId, int i, int id) {
        return ((TextView) row(a, listId, i).findViewById(id)).getText().toString();
    }



    /** Clicks, then runs the main looper so the bindings' click debouncing lets the next click through. */

    private static void click(Activity a, int id) {
        // Looks up the view by id and hands it to the view overload, which does the looper run
        // described above.
        click(a.findViewById(id));
    }

    /** Taps entry i of the bottom pick list the screen has just opened. */
    private static void pickFromSheet(int i) {
        // Reads the most recently shown dialog, so it must be called straight after the click that
        // opens the sheet; i is a child index after the layout pass, which matches the entry index
        // because the sheet is laid out unscrolled.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        layout(root);
        click(((RecyclerView) root.findViewById(R.id.recyclerView)).getChildAt(i));
    }

    /** Starts the screen that `from` has just asked for, with its intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // followed once; the same intent is used to start it, so its extras reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    /**
     * Sets a spinner's position, then lays the screen out and calls waitFor with a condition that
     * is already true, to give the selection's posted work a chance to run before the next step.
     */
    private static void selectAndSettle(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
        layout(a.getWindow().getDecorView());
        waitFor(() -> true);
    }

    /** Swipes the address in that row open and taps its 删除. */
    private static void swipeDeleteRow(MyAddressActivity book, int position) {
        // The row view is the swipe layout itself; opening the right menu with a zero duration and
        // then calling computeScroll brings the menu fully open at once, so its first item
        // (delete) can be clicked.
        SwipeMenuLayout swiped = (SwipeMenuLayout) row(book, R.id.rv_myaddress, position);
        swiped.smoothOpenRightMenu(0);
        swiped.computeScroll();
        click(((ViewGroup) swiped.findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_right)).getChildAt(0));
    }

    /** Fills the add-address form: 湖南省 / 长沙市 / 岳麓区. */
    private static void fillAddress(AddAddressActivity a, String name, String detail) {
        // Province, city and area are set in that order, each settled before the next, because a
        // child spinner is only set after its parent has been chosen; positions 2, 1 and 2 are the
        // ones the doc comment names.
        type(a, R.id.etName, name);
        type(a, R.id.etPhone, "13912345678");
        selectAndSettle(a, R.id.spProvince, 2);
        selectAndSettle(a, R.id.spCity, 1);
        selectAndSettle(a, R.id.spArea, 2);
        type(a, R.id.etDetail, detail);
    }

    /** Hands the picker `host` has just opened a small PNG from the cache dir (camera permission granted). */
    private static void pickImage(Activity host, View add) throws IOException {
        // The camera permission is granted before the click so that the click starts the picker
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(add);
        // An eight-byte file with a .png suffix is written to the app's cache dir; its URI becomes
        // the picker's answer.
        File png = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        // Takes the picker request the click produced and answers it with RESULT_OK and the file
        // URI, as if the user had chosen that image.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
    }

    // ---- one test per job ----

    @Test
    public void editProfilePicksTypeTitleAndCompanyAndSavesThem() {
        // Logging in first gives the screen a user whose profile starts incomplete, so the
        // real-name row reads 未完善 and the phone starts with 139.
        login();
        EditPersionInfoActivity edit = start(EditPersionInfoActivity.class);
        waitFor(() -> text(edit, R.id.etRealNameInfo).equals("未完善"));
        assertTrue(text(edit, R.id.etNumber).startsWith("139"));
        // Sheet entry 0 of the type list and entry 1 of the rank list are the values 执业药师 and 药师
        // checked after reopening.
        click(edit, R.id.spinner_zzlxType);
        pickFromSheet(0);
        click(edit, R.id.tv_CertificateRank);
        pickFromSheet(1);
        // The company row opens the pharmacy list with a "data" map of id to name; the test
        // answers it as the list screen would, with key "2" and its name.
        click(edit, R.id.tvCompanyName);
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(PharmacyListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("湘江健康医药有限公司", ((Map<?, ?>) pick.getSerializableExtra("data")).get("2"));
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("key", "2").putExtra("value", "湘江健康医药有限公司"));
        // Saving closes the screen; a fresh instance must then load the saved company, type and
        // rank, which shows they were stored and not only kept in memory.
        click(edit, R.id.tvSave);
        waitFor(edit::isFinishing);

        EditPersionInfoActivity again = start(EditPersionInfoActivity.class);
        waitFor(() -> text(again, R.id.tvCompanyName).equals("湘江健康医药有限公司"));
        assertEquals("执业药师", text(again, R.id.spinner_zzlxType));
        assertEquals("药师", text(again, R.id.tv_CertificateRank));
    }

    @Test
    public void realNameAndEducationGroupsAreSavedAndShownComplete() {
        // The education row reads 未完善 before either sub-form is filled.
        login();
        EditPersionInfoActivity edit = start(EditPersionInfoActivity.class);
        waitFor(() -> text(edit, R.id.etEducational).equals("未完善"));

        // Each row launches the same edit screen with its own extras, so follow carries over
        // whatever picks the real-name or education form.
        click(edit, R.id.etRealNameInfo);
        ChangeSingleUserInfoActivity realName = follow(edit, ChangeSingleUserInfoActivity.class);
        type(realName, R.id.etName, "张三丰");
        type(realName, R.id.etIdCard, "43010219900101123X");
        type(realName, R.id.etEmial, "zsf@example.com");
        click(realName, R.id.tvSave);
        waitFor(realName::isFinishing);

        click(edit, R.id.etEducational);
        ChangeSingleUserInfoActivity education = follow(edit, ChangeSingleUserInfoActivity.class);
        // The education spinner is filled asynchronously; waiting for its five entries keeps
        // setSelection(3) from landing on an empty adapter.
        waitFor(() -> ((Spinner) education.findViewById(R.id.spinner_Education)).getCount() == 5);
        selectAndSettle(education, R.id.spinner_Education, 3);
        type(education, R.id.etGraduatedSchool, "中南大学");
        type(education, R.id.etProfession, "药学");
        click(education, R.id.tvSave);
        waitFor(education::isFinishing);

        EditPersionInfoActivity again = start(EditPersionInfoActivity.class);
        // Both rows must read 已完善 on a fresh load, which needs both saves to have reached the
        // server.
        waitFor(() -> text(again, R.id.etRealNameInfo).equals("已完善") && text(again, R.id.etEducational).equals("已完善"));
    }

    @Test
    public void signInMarksTheDayAndEarnsPoints() {
        // Before signing in the status reads 今日还未签到; one sign-in must flip it and make the total
        // 1.
        login();
        SignInActivity sign = start(SignInActivity.class);
        waitFor(() -> text(sign, R.id.sign_status).equals("今日还未签到"));
        click(sign, R.id.tvDaySign);
        waitFor(() -> text(sign, R.id.sign_status).equals("今日已签到") && text(sign, R.id.tvTotalDay).equals("1"));
        // Some dialog shown during the test must hold a view with id button, which is how the
        // sign-in reward dialog is recognised here.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.button) != null));
        // Scans bound day cells for the one labelled 今天; if none is found today stays null and the
        // next assertion fails with a NullPointerException.
        RecyclerView days = sign.findViewById(R.id.recyclerViewData);
        View today = null;
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView day = days.getChildAt(i).findViewById(R.id.tvDay);
            if (day.getText().toString().equals("今天")) today = days.getChildAt(i);
        }
        assertEquals(View.VISIBLE, today.findViewById(R.id.imgPoint).getVisibility());

        // The sign-in must show up as the first row of the points history, named 每日签到.
        IntegralDetailActivity points = start(IntegralDetailActivity.class);
        waitFor(() -> row(points, R.id.recyclerView, 0) != null);
        assertEquals("每日签到", rowText(points, R.id.recyclerView, 0, R.id.tvName));
    }

    @Test
    public void messagesListTheWelcome() {
        // A freshly logged-in user has a first system message titled 欢迎加入.
        login();
        SystemMessageActivity messages = start(SystemMessageActivity.class);
        waitFor(() -> row(messages, R.id.rv_sysmes, 0) != null);
        assertEquals("欢迎加入", rowText(messages, R.id.rv_sysmes, 0, R.id.tv_system_title));
    }

    @Test
    public void addressBookAddsEditsSetsDefaultDeletesAndPicks() {
        // Saving a new address finishes the form with the result code the paying screen expects
        // from it.
        login();
        AddAddressActivity add = start(AddAddressActivity.class);
        fillAddress(add, "李四", "麓山南路1号");
        click(add, R.id.btnSave);
        waitFor(add::isFinishing);
        assertEquals(PayingActivity.RESULT_CODE_ADD_ADDRESS, shadowOf(add).getResultCode());

        MyAddressActivity book = start(MyAddressActivity.class);
        waitFor(() -> row(book, R.id.rv_myaddress, 0) != null);
        View first = row(book, R.id.rv_myaddress, 0);
        // The list joins province, city, area and detail with no separators, e.g. 湖南省 + 长沙市 + 岳麓区
        // + 麓山南路1号.
        assertEquals("湖南省长沙市岳麓区麓山南路1号", ((TextView) first.findViewById(R.id.tv_address_detail)).getText().toString());

        // Edit opens the form filled from the row; the city spinner back at position 1 shows the
        // cascade of selections is restored, not only the text fields.
        click(first.findViewById(R.id.tv_address_edit));
        AddAddressActivity edit = follow(book, AddAddressActivity.class);
        waitFor(() -> text(edit, R.id.etName).equals("李四"));
        assertEquals(1, ((Spinner) edit.findViewById(R.id.spCity)).getSelectedItemPosition());
        type(edit, R.id.etDetail, "麓山南路2号");
        click(edit, R.id.btnSave);
        waitFor(edit::isFinishing);

        AddAddressActivity second = start(AddAddressActivity.class);
        fillAddress(second, "王五", "岳麓大道3号");
        click(second, R.id.btnSave);
        waitFor(second::isFinishing);

        MyAddressActivity list = start(MyAddressActivity.class);
        // Waiting for row 1 means both addresses are listed; the edited one stays first.
        waitFor(() -> row(list, R.id.rv_myaddress, 1) != null);
        assertEquals("湖南省长沙市岳麓区麓山南路2号", rowText(list, R.id.rv_myaddress, 0, R.id.tv_address_detail));
        // Ticking the second row's checkbox makes it the default, confirmed only by the toast.
        click(row(list, R.id.rv_myaddress, 1).findViewById(R.id.cb_address_default));
        waitFor(() -> "设置默认地址成功".equals(lastToast()));

        // Deleting row 0 must leave a single row, so row 1 becomes null.
        swipeDeleteRow(list, 0);
        waitFor(() -> "删除成功".equals(lastToast()) && row(list, R.id.rv_myaddress, 1) == null);

        // Tapping the content of the remaining row picks it: the list returns result code 2 with
        // the chosen address, which is 王五 and now default.
        click(((ViewGroup) row(list, R.id.rv_myaddress, 0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content)).getChildAt(0));
        assertEquals(2, shadowOf(list).getResultCode());
        MyAddressBean.MyAddressDetainBean picked = (MyAddressBean.MyAddressDetainBean) shadowOf(list).getResultIntent().getSerializableExtra("AddressBean");
        assertEquals("王五", picked.getName());
        assertEquals(1, picked.getIs_default());
    }

    @Test
    public void prescriptionsListTheUsersAndOpenOne() {
        // With no prescriptions the list shows its empty text; one is then created straight
        // through the API for the logged-in user's token.
        Usertest user = login();
        MyPrescriptionListActivity empty = start(MyPrescriptionListActivity.class);
        waitFor(() -> text(empty, R.id.tvDefaultEmpty).equals("暂无处方"));

        post("/api/YsVideo/editUserChuFangInfo", "token", user.getToken(), "room_id", "9001", "name", "张三丰", "age", "30",
                "medical_history", "无", "idcard", "43010219900101123X", "psp_url", "/static/img/proof-9001.png");
        MyPrescriptionListActivity list = start(MyPrescriptionListActivity.class);
        waitFor(() -> row(list, R.id.recyclerView, 0) != null);
        View first = row(list, R.id.recyclerView, 0);
        // A prescription not yet reviewed shows 暂无 as its review date.
        assertEquals("审核药师：赵颖", ((TextView) first.findViewById(R.id.tvDruggist)).getText().toString());
        assertEquals("审方日期：暂无", ((TextView) first.findViewById(R.id.tvTime)).getText().toString());
        // Tapping the row opens the viewer with the patient name and a purely numeric id.
        click(first);
        Intent look = shadowOf(list).getNextStartedActivity();
        assertEquals(LookPrescriptionActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("张三丰", look.getStringExtra("name"));
        assertTrue(look.getStringExtra("id").matches("\\d+"));
    }

    @Test
    public void companyPickReturnsTheTappedCompany() {
        // A LinkedHashMap keeps insertion order, so row 1 of the list is key "2" and its name.
        LinkedHashMap<String, String> companys = new LinkedHashMap<>();
        companys.put("1", "长沙康民大药房连锁有限公司");
        companys.put("2", "湘江健康医药有限公司");
        PharmacyListActivity screen = start(PharmacyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PharmacyListActivity.class).putExtra("data", companys));
        // Clicking the name inside the row returns RESULT_OK with that entry's key and value.
        click(row(screen, R.id.recyclerView, 1).findViewById(R.id.name));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("2", shadowOf(screen).getResultIntent().getStringExtra("key"));
        assertEquals("湘江健康医药有限公司", shadowOf(screen).getResultIntent().getStringExtra("value"));
    }

    @Test
    public void missionsListAndOpenTheirScreens() {
        // Waiting for row 5 makes sure at least six missions are bound before rows 0, 3 and 4 are
        // tapped.
        login();
        MyMissionActivity missions = start(MyMissionActivity.class);
        waitFor(() -> row(missions, R.id.recyclerView, 5) != null);
        assertEquals("每日签到", rowText(missions, R.id.recyclerView, 0, R.id.tvType));
        assertEquals("去完成", rowText(missions, R.id.recyclerView, 0, R.id.tvComplete));
        click(row(missions, R.id.recyclerView, 0));
        assertEquals(SignInActivity.class, nextScreen(missions));
        click(row(missions, R.id.recyclerView, 3));
        assertEquals(EditPersionInfoActivity.class, nextScreen(missions));
        click(row(missions, R.id.recyclerView, 4));
        // The course screen is answered with result code 2, which the mission screen passes on as
        // its own result and then finishes.
        Intent course = shadowOf(missions).getNextStartedActivity();
        assertEquals(MyCourseActivity.class.getName(), course.getComponent().getClassName());
        shadowOf(missions).receiveResult(course, 2, null);
        assertEquals(2, shadowOf(missions).getResultCode());
        assertTrue(missions.isFinishing());
    }

    @Test
    public void mineTabUploadsThePickedAvatar() throws IOException {
        login();
        // The fragment is added to a bare host with commitNow so its views exist before the next
        // line looks them up.
        FragmentActivity host = start(FragmentActivity.class);
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // The points label starting with 积分 shows the user data has loaded before the avatar is
        // tapped.
        waitFor(() -> text(host, R.id.tvIntergral).startsWith("积分"));
        pickImage(host, host.findViewById(R.id.imgPersion));
        // The upload is done once the user's image URL points under /files/; the company call then
        // shows the server kept that same URL.
        waitFor(() -> Usertest.getInstance().getImgUrl() != null && Usertest.getInstance().getImgUrl().contains("/files/"));
        String company = post("/api/User/getCompany", "token", Usertest.getInstance().getToken());
        assertTrue(company.contains(Usertest.getInstance().getImgUrl()));
    }

    // ---- rules and branches ----

    /** Clicks and returns the toast it gives. */
    private static String toastOf(Activity a, int id) {
        // Relies on the click running the looper, so the toast from this click is the last one
        // shown.
        click(a, id);
        return lastToast();
    }

    @Test
    public void profileFormsCheckTheirFieldsInOrder() {
        // The profile form checks type, then rank, then company; each pick clears one check and
        // exposes the next message.
        login();
        EditPersionInfoActivity edit = start(EditPersionInfoActivity.class);
        waitFor(() -> text(edit, R.id.etRealNameInfo).equals("未完善"));
        assertEquals("请选择执业类型", toastOf(edit, R.id.tvSave));
        click(edit, R.id.spinner_zzlxType);
        pickFromSheet(0);
        assertEquals("请选择证书职级", toastOf(edit, R.id.tvSave));
        click(edit, R.id.tv_CertificateRank);
        pickFromSheet(0);
        assertEquals("请选择工作单位", toastOf(edit, R.id.tvSave));

        ChangeSingleUserInfoActivity realName = start(ChangeSingleUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeSingleUserInfoActivity.class).putExtra("tagNamID", 104));
        // " 张 " is three characters counting the spaces, yet it is rejected as too short, so
        // spaces don't count towards the minimum.
        type(realName, R.id.etName, " 张 ");
        assertEquals("姓名请输入两个以上字符", toastOf(realName, R.id.tvSave));
        type(realName, R.id.etName, "张三");
        // A ten-digit id number fails the format check; an 18-digit one passes and moves on to the
        // email, which is still empty.
        type(realName, R.id.etIdCard, "4301021990");
        assertEquals("身份证格式不正确", toastOf(realName, R.id.tvSave));
        type(realName, R.id.etIdCard, "430102199001011234");
        assertEquals("邮箱格式不正确", toastOf(realName, R.id.tvSave));

        ChangeSingleUserInfoActivity education = start(ChangeSingleUserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangeSingleUserInfoActivity.class).putExtra("tagNamID", 105));
        waitFor(() -> ((Spinner) education.findViewById(R.id.spinner_Education)).getCount() == 5);
        // Education checks run as degree, school, then profession; position 0 counts as no degree
        // chosen, position 1 as a choice.
        assertEquals("请选择学历", toastOf(education, R.id.tvSave));
        selectAndSettle(education, R.id.spinner_Education, 1);
        assertEquals("请输入您的毕业院校", toastOf(education, R.id.tvSave));
        type(education, R.id.etGraduatedSchool, "中南大学");
        assertEquals("请输入您的专业", toastOf(education, R.id.tvSave));
        // No form may close while a check fails.
        assertTrue(!education.isFinishing() && !realName.isFinishing() && !edit.isFinishing());
    }

    @Test
    public void addressFormChecksItsFieldsInOrder() {
        login();
        AddAddressActivity add = start(AddAddressActivity.class);
        // Checks run name, phone, region, detail; the ten-digit number starting with 2 fails the
        // phone check.
        assertEquals("请输入收货人姓名", toastOf(add, R.id.btnSave));
        type(add, R.id.etName, "李四");
        type(add, R.id.etPhone, "2391234567");
        assertEquals("请输入正确的手机号", toastOf(add, R.id.btnSave));
        type(add, R.id.etPhone, "13912345678");
        // Choosing only the province still fails the region check, so city and area are required
        // as well.
        selectAndSettle(add, R.id.spProvince, 2);
        assertEquals("请选择所在地区", toastOf(add, R.id.btnSave));
        // fillAddress with an empty detail completes every field but the last, leaving only the
        // detail message.
        fillAddress(add, "李四", "");
        assertEquals("请输入详细地址", toastOf(add, R.id.btnSave));
    }

    @Test
    public void emptyStatesLeadOnOrShowThePlaceholder() {
        // With no points the empty view offers 去学习; its button ends the screen with RESULT_OK.
        Usertest user = login();
        IntegralDetailActivity points = start(IntegralDetailActivity.class);
        waitFor(() -> text(points, R.id.tvDefaultEmpty).equals("暂未获取积分，快去学习吧"));
        assertEquals("去学习", text(points, R.id.tvBtnEmpty));
        click(points, R.id.tvBtnEmpty);
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        assertTrue(points.isFinishing());

        // Two addresses are created through the API so the list holds rows whose province and city
        // share a name.
        post("/api/User/addAddress", "token", user.getToken(), "name", "李四", "tel", "13912345678",
                "province", "北京市", "city", "北京市", "area", "西城区", "address", "西长安街1号");
        post("/api/User/addAddress", "token", user.getToken(), "name", "王五", "tel", "13912345678",
                "province", "北京市", "city", "北京市", "area", "西城区", "address", "西长安街2号");
        MyAddressActivity book = start(MyAddressActivity.class);
        waitFor(() -> row(book, R.id.rv_myaddress, 1) != null);
        // Province and city of the same name are shown once.
        assertEquals("北京市西城区西长安街1号", rowText(book, R.id.rv_myaddress, 0, R.id.tv_address_detail));
        // Deleting the second row deletes that address, not the first.
        swipeDeleteRow(book, 1);
        // Once only one row is left, the first address must still be the one shown.
        waitFor(() -> row(book, R.id.rv_myaddress, 1) == null);
        assertEquals("北京市西城区西长安街1号", rowText(book, R.id.rv_myaddress, 0, R.id.tv_address_detail));
        // Deleting the last address swaps the list for the empty view.
        swipeDeleteRow(book, 0);
        waitFor(() -> book.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, book.findViewById(R.id.rv_myaddress).getVisibility());
    }

    @Test
    public void signInCalendarMovesByMonthAndMarksTodayOnlyInTheCurrentOne() {
        login();
        SignInActivity sign = start(SignInActivity.class);
        waitFor(() -> text(sign, R.id.sign_status).equals("今日还未签到"));
        // The expected title and cell count come from the same calendar helper the screen uses, so
        // the test works in any month.
        int[] now = SpecialCalendar.getCurrentYearMonth();
        int[] last = SpecialCalendar.getLastYearMonth(now[0], now[1]);
        click(sign, R.id.imgLast);
        waitFor(() -> text(sign, R.id.tvData).equals(last[0] + "年" + last[1] + "月"));
        layout(sign.getWindow().getDecorView());
        RecyclerView days = sign.findViewById(R.id.recyclerViewData);
        // The grid has one cell per leading blank before the first weekday plus one per day; a
        // month starting after three blanks with 30 days gives 33 items.
        int cells = SpecialCalendar.getWeekdayOfMonth(last[0], last[1])
                + SpecialCalendar.getDaysOfMonth(SpecialCalendar.isLeapYear(last[0]), last[1]);
        assertEquals(cells, days.getAdapter().getItemCount());
        // No cell in the previous month may be labelled 今天.
        for (int i = 0; i < days.getChildCount(); i++) {
            assertTrue(!((TextView) days.getChildAt(i).findViewById(R.id.tvDay)).getText().toString().equals("今天"));
        }
        // Moving forward again must bring back the current month's title.
        click(sign, R.id.imgNext);
        waitFor(() -> text(sign, R.id.tvData).equals(now[0] + "年" + now[1] + "月"));
    }
}
