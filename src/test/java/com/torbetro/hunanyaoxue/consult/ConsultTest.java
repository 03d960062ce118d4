/*
 * Drives the consultation screens end to end under Robolectric against the backend reached through
 * the inherited post helper. Each test logs in, starts a screen or tab, waits for asynchronous
 * loads to settle, clicks through rows and buttons, and checks the next started intent, the latest
 * toast or the backend's reply. The asserts hold only against fixed backend data: four pharmacists
 * on the quick list, three stores, and rooms 9001, 9002 and 9003. The private helpers at the end
 * read a room's detail, pair a click with its expected toast, and feed a temporary photo file back
 * through a screen's picker result.
 */
package com.torbetro.hunanyaoxue.consult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DescriptionOfDiseaseActivity;
import com.torbetro.hunanyaoxue.activity.DruggistCheckListActivity;
import com.torbetro.hunanyaoxue.activity.InquiryInfoActivity;
import com.torbetro.hunanyaoxue.activity.LookPrescriptionActivity;
import com.torbetro.hunanyaoxue.activity.PharmacistGuidanceActivity;
import com.torbetro.hunanyaoxue.activity.PharmacistListActivity;
import com.torbetro.hunanyaoxue.activity.SelectStoreActivity;
import com.torbetro.hunanyaoxue.activity.TRTCMainActivity;
import com.torbetro.hunanyaoxue.activity.UploadInfoActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.fragment.FindDoctorFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/** The pharmacist consultation: the find-a-pharmacist tab and the screens it leads to. */
public class ConsultTest extends AppTestCase {

    @Test
    public void findDoctorTabListsPharmacistsAndOpensItsEntries() {
        login();
        // The tab is hosted in a bare FragmentActivity so it can run without its usual parent
        // screen. commitNow attaches it synchronously, so getView is non-null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FindDoctorFragment tab = new FindDoctorFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test polls until all four backend rows have
        // arrived before it reads any row.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("孙莉", text(row(list, 0), R.id.name));
        // The row's button opens the pharmacist profile and passes the pharmacist id as the "id"
        // extra; the first row carries id 9003.
        click(row(list, 0).findViewById(R.id.button));
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(PharmacistGuidanceActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("9003", profile.getStringExtra("id"));
        // The two arrays are paired by index, so entry i must open screen i. Reordering one array
        // without the other breaks the asserts in the loop.
        int[] entries = {R.id.quick_service, R.id.approval, R.id.join_yaoshi};
        Class<?>[] screens = {DruggistCheckListActivity.class, SelectStoreActivity.class, UploadInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(tab.getView().findViewById(entries[i]));
            assertEquals(screens[i], nextScreen(host));
        }
    }

    @Test
    public void quickConsultationFiltersShowsCertificatesAndOpensTheChatAfterTheForm() {
        Usertest user = login();
        DruggistCheckListActivity screen = start(DruggistCheckListActivity.class);
        // The total label first counts every pharmacist, 4 in this data.
        waitFor(() -> "总数：4人".equals(text(screen, R.id.tvTotle)));
        click(screen.findViewById(R.id.tvChoose));
        // The filter choices sit in a popup whose content view is itself a RecyclerView. Its
        // second row is the filter that cuts the total from 4 to 2.
        click(row((RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 1));
        waitFor(() -> "总数：2人".equals(text(screen, R.id.tvTotle)));
        View first = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("执业中药师", text(first, R.id.tvType));
        click(first.findViewById(R.id.tvLook));
        // The look button shows a dialog holding the pharmacist's qualification number.
        assertEquals("资质编号：ZY2016430002", text(ShadowDialog.getLatestDialog().findViewById(R.id.tvCertNum)));

        // No consultation form on file yet: the form opens for this pharmacist.
        click(first.findViewById(R.id.tvVerify));
        // The next intent carries the pharmacist's room as roomId, 9002 for the first filtered
        // row.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("9002", next.getStringExtra("roomId"));
        // The form is started from the captured intent so it receives the same roomId extra.
        InquiryInfoActivity form = start(InquiryInfoActivity.class, next);
        // Five children in the second flow layout mean the history tags have loaded. Filling
        // fields before that could race the load.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.flowLayoutTwo)).getChildCount() == 5);
        type(form, R.id.etName, "王小明");
        type(form, R.id.etAge, "30");
        // The test sets no special-group choice here, yet the submit still succeeds.
        click(form.findViewById(R.id.tvNoIllness));
        click(form.findViewById(R.id.tvSubmit));
        waitFor(form::isFinishing);
        assertEquals("提交成功", lastToast());
        // The submitted name must come back from the backend for this user's token. This proves
        // the form was stored, not only that a toast was shown.
        assertTrue(post("/api/Yschat/getInquiryChat", "token", user.getToken()).contains("王小明"));

        // With the form on file, "暂不修改" reads it back and opens the chat (the stand-in shows none)
        // instead of asking for the form.
        DruggistCheckListActivity again = start(DruggistCheckListActivity.class);
        // A fresh screen reloads the unfiltered list, so the total is back to 4.
        waitFor(() -> "总数：4人".equals(text(again, R.id.tvTotle)));
        click(row(again.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvVerify));
        // Toasts are cleared just before the dialog choice, so the null check afterwards sees only
        // what that choice raised.
        ShadowToast.reset();
        // With a form on file, the verify button now shows a dialog, and its negative button keeps
        // the stored form.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tip_negative));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // No toast means the stored form was read back without an error message.
        assertNull(lastToast());
    }

    @Test
    public void prescriptionReviewGoesFromStoreToPharmacistToVideoCall() throws IOException {
        login();
        SelectStoreActivity stores = start(SelectStoreActivity.class);
        RecyclerView storeList = stores.findViewById(R.id.recyclerView);
        // The backend returns three stores, and the first row leads to that store's pharmacist
        // list.
        waitFor(() -> storeList.getAdapter().getItemCount() == 3);
        click(row(storeList, 0));
        // The captured intent carries the chosen store, which is why the list screen's title shows
        // that store's name.
        PharmacistListActivity pharmacists = start(PharmacistListActivity.class, shadowOf(stores).getNextStartedActivity());
        assertEquals("康民大药房（麓山南路店）", text(pharmacists, R.id.tvTitle));
        // The summary counts the store's two pharmacists and the one who is free.
        waitFor(() -> "药师：2人  空闲：1人".equals(text(pharmacists, R.id.tvTotal)));
        click(row(pharmacists.findViewById(R.id.recyclerView), 0).findViewById(R.id.tvVerify));

        PharmacistGuidanceActivity profile = start(PharmacistGuidanceActivity.class, shadowOf(pharmacists).getNextStartedActivity());
        // The video entry's label is filled only after the profile loads. Waiting on it therefore
        // also covers the experience text asserted next.
        waitFor(() -> "视频审核处方".equals(text(profile, R.id.rlVideo)));
        assertEquals("8年药师工作经验", text(profile, R.id.tvPre));
        click(profile.findViewById(R.id.rlVideo));

        DescriptionOfDiseaseActivity form = start(DescriptionOfDiseaseActivity.class, shadowOf(profile).getNextStartedActivity());
        // Five tag children signal that the history tags have loaded before any field is typed.
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.flowLayoutTwo)).getChildCount() == 5);
        type(form, R.id.etName, "李四");
        type(form, R.id.etAge, "45");
        type(form, R.id.etIdcard, "43010219800101123X");
        type(form, R.id.etDetail, "咳嗽三天");
        click(form.findViewById(R.id.tvNoIllness));
        // The first tile of the picture layout adds a prescription photo. Once a photo is picked,
        // the layout grows from one tile to two.
        pickPhoto(form, ((ViewGroup) form.findViewById(R.id.flowLayoutPic)).getChildAt(0).findViewById(R.id.imgCert));
        waitFor(() -> ((ViewGroup) form.findViewById(R.id.flowLayoutPic)).getChildCount() == 2);
        // The second add button fills a separate picture slot, which becomes visible once its
        // photo arrives.
        pickPhoto(form, form.findViewById(R.id.imgAdd2));
        waitFor(() -> form.findViewById(R.id.rlPicture2).getVisibility() == View.VISIBLE);
        click(form.findViewById(R.id.tvVideo));
        // Submitting finishes the form and starts the video call screen.
        waitFor(form::isFinishing);

        Intent call = shadowOf(form).getNextStartedActivity();
        // The call intent names room 9001 under ysRoomid, the extra key the call screen reads.
        assertEquals("9001", call.getStringExtra("ysRoomid"));
        TRTCMainActivity video = start(TRTCMainActivity.class, call);
        waitFor(() -> "视频审核中".equals(text(video, R.id.tvState)));
        // While the call runs, the backend detail for room 9001 must report status 2. After
        // hang-up it must report status 1, as checked at the end.
        waitFor(() -> detail("9001").contains("\"status\":2"));
        click(video.findViewById(R.id.tvHangUp));
        waitFor(video::isFinishing);
        assertEquals("视频审核已结束", lastToast());
        assertTrue(detail("9001").contains("\"status\":1"));
    }

    @Test
    public void viewPrescriptionShowsTheReviewWithAWatermark() {
        Usertest user = login();
        // The prescription record is created directly through the backend. The psp_id from the
        // reply's data object is what the screen loads later.
        String pspId = JSON.parseObject(post("/api/YsVideo/editUserChuFangInfo", "token", user.getToken(), "name", "张三", "age", "30",
                "idcard", "430102199001011234", "medical_history", "无", "psp_url", "/static/img/ys-9003.png", "room_id", "9003"))
                .getJSONObject("data").getString("psp_id");
        // Ending the video with that psp_id marks the prescription as reviewed, which the notes
        // text below depends on.
        post("/api/YsVideo/endUserVideo", "token", user.getToken(), "room_id", "9003", "psp_id", pspId);

        // With show set to true, the test expects the tip hidden and a background drawable on
        // viewBg.
        LookPrescriptionActivity screen = start(LookPrescriptionActivity.class, new Intent()
                .putExtra("id", pspId).putExtra("name", "张三").putExtra("show", true));
        waitFor(() -> "药师孙莉已审核，请遵医嘱用药。".equals(text(screen, R.id.tvNotes)));
        assertEquals(View.GONE, screen.findViewById(R.id.tvRecTip).getVisibility());
        assertTrue(screen.findViewById(R.id.viewBg).getBackground() != null);

        // Id 0 matches no prescription, so the screen shows its load-failure text and the
        // backend's error message as a toast.
        LookPrescriptionActivity unknown = start(LookPrescriptionActivity.class, new Intent().putExtra("id", "0"));
        waitFor(() -> "加载失败".equals(text(unknown, R.id.tvDefaultEmpty)));
        assertEquals("处方不存在", lastToast());
    }

    @Test
    public void joinAsPharmacistUploadsThePhotosAndSendsTheApplication() throws IOException {
        login();
        // Both permissions are granted up front so each photo tap opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadInfoActivity join = start(UploadInfoActivity.class);
        type(join, R.id.name, "周药师");
        type(join, R.id.qa_code, "ZY2020430009");
        type(join, R.id.phone, "1380000");
        View button = join.findViewById(R.id.button);
        // The three photos are supplied one at a time. The button must stay disabled before each,
        // and each tap must launch the multi-image selector for a result.
        int[] photos = {R.id.id_card_front, R.id.id_card_back, R.id.qa_img};
        for (int id : photos) {
            assertFalse(button.isEnabled());
            click(join.findViewById(id));
            ShadowActivity.IntentForResult pick = shadowOf(join).getNextStartedActivityForResult();
            assertEquals(MultiImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
            // The result hands back one path under MultiImageSelector.EXTRA_RESULT, the extra the
            // selector's result is read from.
            shadowOf(join).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                    MultiImageSelector.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(photo().getPath()))));
        }
        waitFor(button::isEnabled);
        click(button);
        // The seven-digit phone passes the enable check but fails validation on submit. The
        // eleven-digit number that follows goes through.
        assertEquals("请输入正确手机号", lastToast());
        type(join, R.id.phone, "13800000109");
        click(button);
        waitFor(join::isFinishing);
        assertEquals("信息上传成功", lastToast());
    }

    @Test
    public void formsCheckTheirFieldsInOrder() throws IOException {
        login();
        // Each expect clicks the video button with one more field filled and asserts the toast.
        // The order of these calls therefore mirrors the order in which the screen validates its
        // fields.
        DescriptionOfDiseaseActivity illness = start(DescriptionOfDiseaseActivity.class, new Intent().putExtra("id", "9003"));
        waitFor(() -> ((ViewGroup) illness.findViewById(R.id.flowLayoutTwo)).getChildCount() == 5);
        View video = illness.findViewById(R.id.tvVideo);
        expect(video, "请输入姓名");
        type(illness, R.id.etName, "李四");
        expect(video, "请输入年龄");
        type(illness, R.id.etAge, "45");
        expect(video, "请输入身份证号");
        type(illness, R.id.etIdcard, "4301021980010112");
        // A 16-character id card is rejected as invalid, while the 18-character one typed next is
        // accepted.
        expect(video, "请输入合法的身份证号");
        type(illness, R.id.etIdcard, "430102198001011234");
        // Choosing the special-group yes tag without picking a group raises the group-tag message.
        // Switching to no clears it.
        click(illness.findViewById(R.id.tvIsSpecial));
        expect(video, "请选择特殊人群标签");
        click(illness.findViewById(R.id.tvNotSpecial));
        expect(video, "请选择病史标签");
        click(illness.findViewById(R.id.tvNoIllness));
        expect(video, "请上传处方");
        // At most four illness photos: the add tile then refuses a fifth.
        ViewGroup pics = illness.findViewById(R.id.flowLayoutPic);
        // Each photo goes on the last tile, which adds one more tile, so after i photos there are
        // i+1 children. After four photos, child 4 is the add tile that refuses a fifth.
        for (int i = 1; i <= 4; i++) {
            pickPhoto(illness, pics.getChildAt(i - 1).findViewById(R.id.imgCert));
            final int count = i + 1;
            waitFor(() -> pics.getChildCount() == count);
        }
        expect(pics.getChildAt(4).findViewById(R.id.imgCert), "最多添加4张图片");

        // The inquiry form checks name, age and tags, but it asks for no id card and no photos.
        InquiryInfoActivity inquiry = start(InquiryInfoActivity.class);
        waitFor(() -> ((ViewGroup) inquiry.findViewById(R.id.flowLayoutTwo)).getChildCount() == 5);
        View submit = inquiry.findViewById(R.id.tvSubmit);
        expect(submit, "请输入姓名");
        type(inquiry, R.id.etName, "王小明");
        expect(submit, "请输入年龄");
        type(inquiry, R.id.etAge, "30");
        click(inquiry.findViewById(R.id.tvIsSpecial));
        expect(submit, "请选择特殊人群标签");
        // Picking the first special-group tag satisfies that check and exposes the history-tag
        // message.
        click(((ViewGroup) inquiry.findViewById(R.id.flowLayout)).getChildAt(0));
        expect(submit, "请选择病史标签");
    }

    /**
     * Returns the backend's raw detail reply for a room; callers match on its JSON text for the
     * status field.
     */
    private static String detail(String roomId) {
        return post("/api/YsVideo/getYaoshiDetail", "room_id", roomId);
    }

    /**
     * Clicks, then requires that exact text as the latest toast, so a missing or different message
     * fails the test.
     */
    private static void expect(View button, String toast) {
        click(button);
        assertEquals(toast, lastToast());
    }

    /** Picks a photo through the screen's picker (camera permission granted) and hands it back. */
    private static void pickPhoto(Activity screen, View add) throws IOException {
        // The permission is granted again on each call so the add tile opens the picker instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Drains every queued for-result request, so the one read after the click is the picker
        // this click opened.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drop the earlier requests (the permission request of onCreate)
        }
        click(add);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The photo comes back as the result's data URI, unlike the join screen, whose selector
        // returns paths in an extra.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
    }

    private static File photo() throws IOException {
        // Creates a temporary file in the app cache directory holding only a few fixed header
        // bytes, not a full image.
        File file = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file;
    }



    /**
     * Casts without checking, so the view passed in must be a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }



    /** Lays the list out and returns the row at this position. */
}
