/*
 * Exercises the know-medicine screens: the intro, the scanner's gallery pick, the result screen
 * with its similar drugs, the 3D model screen and the feedback form. picture writes a temporary
 * file whose bytes have a CRC32 that, taken modulo 4, equals the wanted herb number. recognise
 * feeds such a file to the scanner through a faked selector result, and nextIntent advances the
 * main looper's clock until the next screen starts. rowText and layout measure a list by hand so
 * its children exist before they are read.
 */
package com.torbetro.hunanyaoxue.knowmed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.UnityPlayerActivity;
import com.torbetro.know_medicine.acitvity.DetailDisplayActivity;
import com.torbetro.know_medicine.acitvity.FeedBackActivity;
import com.torbetro.know_medicine.acitvity.KnowMedicineActivity;
import com.torbetro.know_medicine.acitvity.ScannerActivity;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.CRC32;

/**
 * The know-medicine jobs from the home tab's entry: intro and recognition of a gallery picture
 * (the host has no camera), the result with its similar drugs, the 3D model and the feedback.
 */
public class KnowMedicineTest extends AppTestCase {

    /** The stand-in backend ranks its herbs from the picture's CRC: this one comes first. */
    private static final int ZIHUADIDING = 0, GANCAO = 2;

    @Test
    public void introOnceThenRecognisesAGalleryPicture() {
        KnowMedicineActivity intro = start(KnowMedicineActivity.class);
        intro.findViewById(R.id.tvStart).performClick();
        // Tapping start opens the scanner and closes the intro.
        assertEquals(ScannerActivity.class, nextScreen(intro));
        assertTrue(intro.isFinishing());
        // The intro is shown only the first time: a second start has no start button and goes
        // straight on to the scanner.
        KnowMedicineActivity again = start(KnowMedicineActivity.class);
        assertNull(again.findViewById(R.id.tvStart));
        assertEquals(ScannerActivity.class, nextScreen(again));

        Intent result = recognise(picture(ZIHUADIDING));
        // The result screen receives the recognition as JSON array text, with the matched herb's
        // name in it.
        assertTrue(result.getStringExtra("data").startsWith("[{"));
        assertTrue(result.getStringExtra("data").contains("紫花地丁"));
    }

    @Test
    public void recognitionErrors() throws IOException {
        ScannerActivity scanner = start(ScannerActivity.class);
        // A new temporary file is empty, which the scanner rejects with its empty-picture toast.
        pick(scanner, File.createTempFile("empty", ".png").getPath());
        waitFor(() -> "图片为空，请重新拍摄".equals(lastToast()));
        // With no active network the scanner toasts its offline message and starts nothing.
        shadowOf((ConnectivityManager) scanner.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pick(scanner, picture(ZIHUADIDING));
        assertEquals("当前无网络,请检查网络", lastToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void resultShowsTheDrugAndSwitchesToASimilarOne() {
        DetailDisplayActivity detail = start(DetailDisplayActivity.class, recognise(picture(ZIHUADIDING)));
        // The first detail row shows the recognised herb's taste and nature.
        assertEquals("性味：苦、辛，寒", rowText(detail, 0));
        // The similar drugs stay hidden until imgSimilar is tapped.
        assertEquals(View.GONE, detail.findViewById(R.id.llSimilar).getVisibility());

        detail.findViewById(R.id.imgSimilar).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSimilar).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llSimilarTwo).getVisibility());
        // Each similar entry is a name followed by its similarity percentage in parentheses; the
        // pattern accepts any digits and dots.
        assertTrue(text(detail, R.id.tvSimilarOne).matches("金银花\\([0-9.]+%相似度\\)"));
        assertTrue(text(detail, R.id.tvSimilarTwo).startsWith("甘草("));

        detail.findViewById(R.id.llSimilarOne).performClick();
        // Picking the first similar drug shows its details, and the drug shown before moves into
        // the similar list.
        assertEquals("性味：甘，寒", rowText(detail, 0));
        assertTrue(text(detail, R.id.tvSimilarOne).startsWith("紫花地丁("));
    }

    @Test
    public void modelIsDownloadedThenShown() {
        DetailDisplayActivity detail = start(DetailDisplayActivity.class, recognise(picture(ZIHUADIDING)));
        detail.findViewById(R.id.tvModel).performClick();
        Intent toModel = nextIntent(detail, UnityPlayerActivity.class);
        // The model screen gets the herb's name in pinyin.
        assertEquals("zihuadiding", toModel.getStringExtra("name"));

        // The model file must have been written under BTSJ_recognition in external storage before
        // the screen opens.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "BTSJ_recognition/zihuadiding").length() > 0);
        UnityPlayerActivity model = start(UnityPlayerActivity.class, toModel);
        // The player is the first child of rlLayout, and its first child is the text that names
        // the model.
        ViewGroup player = (ViewGroup) ((ViewGroup) model.findViewById(R.id.rlLayout)).getChildAt(0);
        assertEquals("3D: zihuadiding", ((TextView) player.getChildAt(0)).getText().toString());

        DetailDisplayActivity noModel = start(DetailDisplayActivity.class, recognise(picture(GANCAO)));
        noModel.findViewById(R.id.tvModel).performClick();
        // The herb ranked first by GANCAO has no model, so tapping the model button gives a toast.
        assertEquals("暂无3D模型，敬请期待", lastToast());
    }

    @Test
    public void feedbackIsSent() {
        DetailDisplayActivity detail = start(DetailDisplayActivity.class, recognise(picture(ZIHUADIDING)));
        detail.findViewById(R.id.tvFeedback).performClick();
        Intent toFeedback = shadowOf(detail).getNextStartedActivity();
        // The herb's name travels under the key "drug_mane", spelled as it stands.
        assertEquals("紫花地丁", toFeedback.getStringExtra("drug_mane"));

        FeedBackActivity feedback = start(FeedBackActivity.class, toFeedback);
        type(feedback, R.id.etTip, "图片是金银花，不是紫花地丁");
        type(feedback, R.id.etPhone, "13800000000");
        feedback.findViewById(R.id.tvSubmit).performClick();
        waitFor(() -> "谢谢亲的反馈，我们会更加努力".equals(lastToast()));
        // The form closes two seconds after the thanks toast, so the clock is moved on before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void feedbackChecks() {
        // The form is started directly with a picture path and the herb's pinyin, without going
        // through recognition.
        Intent intent = new Intent().putExtra("path", picture(ZIHUADIDING)).putExtra("py_name", "zihuadiding");
        FeedBackActivity feedback = start(FeedBackActivity.class, intent);
        View submit = feedback.findViewById(R.id.tvSubmit);
        // The submit button stays disabled until some text is typed.
        assertFalse(submit.isClickable());
        // Text: no emoji, at most 200 characters; it enables the submit button.
        type(feedback, R.id.etTip, "好😀");
        assertEquals("不支持输入表情", lastToast());
        // 201 characters are typed: the field keeps 200 and the counter reads 200/200.
        char[] long201 = new char[201];
        Arrays.fill(long201, '药');
        type(feedback, R.id.etTip, new String(long201));
        assertEquals(200, text(feedback, R.id.etTip).length());
        assertEquals("200/200", text(feedback, R.id.tvEditNum));
        assertTrue(submit.isClickable());
        // Phone: optional, but a wrong one blocks submitting until it is cleared.
        type(feedback, R.id.etPhone, "2380000");
        // A malformed phone number disables submitting again.
        assertFalse(submit.isClickable());
        // imgState clears the phone field, which enables submitting again.
        feedback.findViewById(R.id.imgState).performClick();
        assertEquals("", text(feedback, R.id.etPhone));
        assertTrue(submit.isClickable());
        // Pictures: the add cell opens the selector until there are 4.
        RecyclerView pics = feedback.findViewById(R.id.recyclerView);
        // The list is laid out so its children exist; child 0 is the picture passed in and child 1
        // is the add cell.
        layout(pics);
        pics.getChildAt(1).findViewById(R.id.imgPic).performClick();
        Intent selector = shadowOf(feedback).getNextStartedActivity();
        assertEquals(ISListActivity.class.getName(), selector.getComponent().getClassName());
        // Three paths come back, one of them a repeat, and all three are added.
        shadowOf(feedback).receiveResult(selector, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result",
                new ArrayList<>(Arrays.asList(picture(1), picture(3), picture(1)))));
        // 1 picture from the intent plus 3 selected gives 4/4; the repeated path still counts.
        assertEquals("4/4", text(feedback, R.id.tvImageNum));
        layout(pics);
        // With four pictures, child 4 is the add cell, and it now only toasts the limit.
        pics.getChildAt(4).findViewById(R.id.imgPic).performClick();
        assertEquals("最多可以添加4张图", lastToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        // Offline the feedback is not sent.
        shadowOf((ConnectivityManager) feedback.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Offline, submitting stops at the no-network toast.
        submit.performClick();
        assertEquals("当前无网络,请检查网络", lastToast());
    }

    /** Picks the picture in the scanner's gallery and returns the result screen it opens. */
    private static Intent recognise(String picture) {
        ScannerActivity scanner = start(ScannerActivity.class);
        pick(scanner, picture);
        Intent next = nextIntent(scanner, DetailDisplayActivity.class);
        // The result screen gets the picked file's path unchanged.
        assertEquals(picture, next.getStringExtra("path"));
        return next;
    }

    /** Waits (letting the screen's short delays pass) until it opens the next screen, of that class. */
    private static Intent nextIntent(Activity from, Class<?> screen) {
        // AtomicReference serves as a mutable holder the lambda can set.
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> {
            // Moving the clock 100 ms per check lets the screen's delayed posts run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        // The first screen started must be of the expected class; anything else fails here.
        assertEquals(screen.getName(), next.get().getComponent().getClassName());
        return next.get();
    }

    private static void pick(ScannerActivity scanner, String picture) {
        scanner.findViewById(R.id.tvPicture).performClick();
        // Tapping tvPicture starts the image selector, whose intent is taken so a result can be
        // sent back for it.
        Intent selector = shadowOf(scanner).getNextStartedActivity();
        assertEquals(ISListActivity.class.getName(), selector.getComponent().getClassName());
        // The faked selector result lists the single path under "result", as the selector would
        // return it.
        shadowOf(scanner).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(picture))));
    }

    /** A picture file that the backend recognises as its herb number first (0..3). */
    private static String picture(int first) {
        try {
            // The counter varies the bytes until one candidate's CRC matches; about one in four
            // does, and the loop has no upper bound.
            for (int i = 0; ; i++) {
                // The file holds only these text bytes; the checksum alone decides the match.
                byte[] bytes = ("picture " + first + " " + i).getBytes("UTF-8");
                CRC32 crc = new CRC32();
                crc.update(bytes);
                // getValue is the unsigned 32-bit value as a long, so the remainder is 0 to 3 and
                // first must be in that range, or no candidate ever matches.
                if (crc.getValue() % 4 == first) {
                    File file = File.createTempFile("herb", ".png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    return file.getPath();
                }
            }
        } catch (IOException e) {
            // The IOException is rethrown unchecked so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }



    private static String rowText(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list is laid out by hand before its children are read.
        layout(list);
        // Each row of this list is a TextView, read by its child index.
        return ((TextView) list.getChildAt(row)).getText().toString();
    }

    private static void layout(View view) {
        // Queued work runs first so the adapter's pending updates are applied before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // The width is fixed at 1080 and the height is allowed up to 1920, so the list creates the
        // children that fit.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The list is laid out at its measured height so its children are positioned and can be
        // read or clicked.
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
