/*
 * Runs the course exam end to end on Robolectric. studiedPaper uses backend posts to enrol the
 * logged-in user in course 101, records its three chapters and fetches the paper, which
 * paperIntent hands to the exam screen. answer taps options inside the nested question and option
 * lists. started drains the shadow's queue of started intents to follow the app from the exam to
 * the answer sheet, the result and back into review. The second test moves the recorded start time
 * back so the countdown expires, then checks that the paper is submitted a single time.
 */
package com.torbetro.hunanyaoxue.examorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.CourseExamActivity;
import com.torbetro.hunanyaoxue.activity.CourseExamResultActivity;
import com.torbetro.hunanyaoxue.activity.CourseExamSheetActivity;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.bean.Usertest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The exam list, taking an exam (answers, answer sheet, submit, score, review) and the time-out.
 */
public class ExamTest extends AppTestCase {

    /** Signs the user up for course 101 and finishes its three chapters; returns its paper. */
    static ExamPaperBean studiedPaper(Usertest user) {
        // The same token authorises every post below, so all records land on the user that login
        // returned.
        String token = user.getToken();
        post("/api/user_lesson/add", "token", token, "lesson_id", "101");
        // Every chapter record is posted before examList is requested, so the paper is fetched for
        // a course whose three chapters are all recorded.
        for (String chapter : new String[]{"10101", "10102", "10103"}) {
            post("/api/Course/setLessonRecord", "token", token, "lesson_id", "101", "lesson_course_id", chapter, "complete", "2");
        }
        String reply = post("/api/Course/examList", "token", token, "lesson_id", "101");
        // The reply is an envelope; its data field is parsed a second time into the paper bean.
        return JSON.parseObject(JSON.parseObject(reply).getString("data"), ExamPaperBean.class);
    }

    private static Intent paperIntent(Class<?> screen, ExamPaperBean paper, int type) {
        // Both the exam screen and the answer sheet read the paper from "data" and the mode from
        // "type"; the tests take exams with 0, while the review intent checked later carries 1.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("data", paper).putExtra("type", type);
    }

    /** Taps the given options of question q (0-based) on the exam screen. */
    private static void answer(CourseExamActivity screen, int q, int... options) {
        // The outer list pages through questions; a view holder exists only once the scroll has
        // been laid out, hence the wait before reading it.
        RecyclerView pager = screen.findViewById(R.id.recyclerView);
        pager.scrollToPosition(q);
        waitFor(() -> pager.findViewHolderForAdapterPosition(q) != null);
        // Each question page holds its own inner list under the same id, so it is looked up in the
        // page's item view rather than in the activity.
        RecyclerView list = pager.findViewHolderForAdapterPosition(q).itemView.findViewById(R.id.recyclerView);
        for (int option : options) {
            waitFor(() -> list.findViewHolderForAdapterPosition(option) != null);
            // Options are 0-based adapter positions and llBg is the row that takes the click;
            // answer(exam, 2, 0, 1, 2) taps the first three choices of the third question.
            list.findViewHolderForAdapterPosition(option).itemView.findViewById(R.id.llBg).performClick();
        }
    }

    /** Waits until the screen has started one of this class and returns its intent. */
    static Intent started(Activity from, Class<?> screen) {
        // A one-element array lets the lambda store its find, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // getNextStartedActivity removes each intent it returns, so intents of other classes
            // are dropped on the way; the loop stops at the first match and leaves later intents
            // queued.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                // The component holds a class name, so the screen class is compared by its name.
                if (screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void takingAnExamScoresTheAnswersSubmitsAndOpensReview() {
        Usertest user = login();
        ExamPaperBean paper = studiedPaper(user);
        assertEquals(4, paper.questions.size());
        CourseExamActivity exam = start(CourseExamActivity.class, paperIntent(CourseExamActivity.class, paper, 0));
        TextView time = exam.findViewById(R.id.tvTime);
        // The wait shows the countdown has begun: within its first minute, a ten-minute limit
        // reads 09:, with or without an hours field.
        waitFor(() -> time.getText().toString().startsWith("00:09:") || time.getText().toString().startsWith("09:"));

        // Three of the four answers are right, so at 25 points each the score checked later is 3 ×
        // 25 = 75 of 100.
        answer(exam, 0, 1);        // right
        answer(exam, 1, 1);        // wrong (right is 0)
        answer(exam, 2, 0, 1, 2);  // multiple choice, right
        answer(exam, 3, 0);        // right; the last single answer opens the answer sheet
        // The sheet intent is started by the exam screen, then launched by hand on the next line,
        // since Robolectric does not start it.
        Intent sheetIntent = started(exam, CourseExamSheetActivity.class);

        CourseExamSheetActivity sheet = start(CourseExamSheetActivity.class, sheetIntent);
        // Submitting from the sheet is what sends the answers and opens the result screen.
        sheet.findViewById(R.id.tvSubmit).performClick();
        Intent resultIntent = started(sheet, CourseExamResultActivity.class);

        CourseExamResultActivity result = start(CourseExamResultActivity.class, resultIntent);
        assertEquals("75", ((TextView) result.findViewById(R.id.tvGetScore)).getText().toString());
        assertEquals("/100分", ((TextView) result.findViewById(R.id.tvTotalScore)).getText().toString());
        assertEquals("考试状态：通过", ((TextView) result.findViewById(R.id.tvPassState)).getText().toString());
        // the backend scored the same answers itself
        String stored = post("/api/Course/gerExamResult", "token", user.getToken(), "lesson_id", "101");
        // getScore is compared as a double with a small tolerance; the backend's 75 must match the
        // 75 shown on screen.
        assertEquals(75.0, JSON.parseObject(stored).getJSONObject("data").getDoubleValue("getScore"), 0.001);

        // a tap on question 2 in the result's sheet opens it in review mode
        RecyclerView sections = result.findViewById(R.id.recyclerView);
        // The result's answer sheet is a list of sections, each with its own list of cells;
        // section 0, cell 1 is the second question.
        waitFor(() -> sections.findViewHolderForAdapterPosition(0) != null);
        RecyclerView cells = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        waitFor(() -> cells.findViewHolderForAdapterPosition(1) != null);
        cells.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent review = started(result, CourseExamActivity.class);
        // getIntExtra falls back to 0, so these checks fail if the extra is missing, not just if
        // it differs.
        assertEquals(1, review.getIntExtra("type", 0));
        assertEquals(1, review.getIntExtra("pos", 0));
        CourseExamActivity reviewScreen = start(CourseExamActivity.class, review);
        RecyclerView pager = reviewScreen.findViewById(R.id.recyclerView);
        waitFor(() -> pager.findViewHolderForAdapterPosition(1) != null);
        TextView answerLine = pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvAnswer);
        // Non-breaking spaces are replaced before comparing; B is the second option tapped for
        // question 2, whose right answer is A.
        assertEquals("正确答案:A  我的答案:B", answerLine.getText().toString().replace('\u00a0', ' '));
    }

    @Test
    public void whenTimeRunsOutThePaperIsSubmittedOnce() throws InterruptedException {
        Usertest user = login();
        CourseExamActivity exam = start(CourseExamActivity.class, paperIntent(CourseExamActivity.class, studiedPaper(user), 0));
        answer(exam, 0, 1);
        // the exam started eleven minutes ago (limit 10)
        long started = ReflectionHelpers.getField(exam, "mStartTime");
        // 660 is 11 × 60: with the field in seconds, this puts the start eleven minutes back, one
        // minute past the ten-minute limit.
        ReflectionHelpers.setField(exam, "mStartTime", started - 660);
        // Earlier toasts are cleared so the count checked at the end covers only what the time-out
        // shows.
        ShadowToast.reset();
        // peekNextStartedActivity leaves the intent queued, so it can still be taken below.
        waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        // The sleep lets further timer ticks fire; a second submission would then have queued
        // another intent or toast before the checks.
        Thread.sleep(2500);
        waitFor(() -> true);

        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(CourseExamResultActivity.class.getName(), result.getComponent().getClassName());
        ExamPaperBean submitted = (ExamPaperBean) result.getSerializableExtra("data");
        // Only the first answer was right, so the score is 25. userTime is 600 seconds, the limit,
        // not the 660 that elapsed.
        assertEquals(25.0, submitted.getScore, 0.001);
        assertEquals(600, submitted.userTime);
        // The queue is empty after the one result intent, so the result screen was started once.
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertEquals(1, ShadowToast.shownToastCount());
        // The exam screen closes itself after submitting.
        assertTrue(exam.isFinishing());
    }
}
