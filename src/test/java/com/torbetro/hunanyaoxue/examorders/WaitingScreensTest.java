/*
 * Tests screens whose flow leads into other areas. The exam list's row button goes to the course
 * page, the paper or the result depending on progress. Checkout requires an address and a payment
 * method, and a paid order ends at pay success and returns to MainActivity. My orders lists an
 * unpaid order and reopens its payment. Backend state is set up with posts and with the helpers
 * shared by ExamTest and OrderPayTest. examRow, openRow, checkout and tab wait for lists and
 * fragments to load or lay out before reading them, and @After turns the Alipay paid switch off
 * again.
 */
package com.torbetro.hunanyaoxue.examorders;

import static com.torbetro.hunanyaoxue.examorders.ExamTest.started;
import static com.torbetro.hunanyaoxue.examorders.ExamTest.studiedPaper;
import static com.torbetro.hunanyaoxue.examorders.OrderPayTest.addAddress;
import static com.torbetro.hunanyaoxue.examorders.OrderPayTest.clickFor;
import static com.torbetro.hunanyaoxue.examorders.OrderPayTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.MainActivity;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.AddAddressActivity;
import com.torbetro.hunanyaoxue.activity.CourseBuyActivity;
import com.torbetro.hunanyaoxue.activity.CourseExamActivity;
import com.torbetro.hunanyaoxue.activity.CourseExamResultActivity;
import com.torbetro.hunanyaoxue.activity.MyAddressActivity;
import com.torbetro.hunanyaoxue.activity.MyExamListActivity;
import com.torbetro.hunanyaoxue.activity.MyOrderActivity;
import com.torbetro.hunanyaoxue.activity.PaySuccessActivity;
import com.torbetro.hunanyaoxue.activity.PayingActivity;
import com.torbetro.hunanyaoxue.bean.ExamPaperBean;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.fragment.MyOrderNoPayFragment;
import com.torbetro.hunanyaoxue.fragment.MyOrderPayFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The exam list, checkout and payment, pay success and my orders: these screens open screens of
 * other areas (MainActivity, the address book, the course page).
 */
public class WaitingScreensTest extends AppTestCase {

    @After
    public void unpaid() {
        // Resets the switch that paidOnlyWhenTheTestMakesAlipayAnswerPaid turns on, so it cannot
        // leak into other tests.
        PayTask.answerPaidForTest(false);
    }

    /** The row button of course 101 in the exam list, once the list has loaded. */
    private static TextView examRow(MyExamListActivity list) {
        // This screen's list uses the lowercase id recyclerview.
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The row's tvButton label changes with the user's progress, which is what openRow checks.
        return rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvButton);
    }

    /** Taps the row of course 101 and returns what the exam list opened. */
    private static Intent openRow(String label) {
        MyExamListActivity list = start(MyExamListActivity.class);
        TextView row = examRow(list);
        // The label is checked before the tap, so each step confirms the user's progress.
        assertEquals(label, row.getText().toString());
        ((View) row.getParent()).performClick();
        // peekNextStartedActivity only waits for the intent; getNextStartedActivity then takes it
        // from the queue.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void examListLeadsToTheCourseThenThePaperThenTheResult() {
        Usertest user = login();
        MyExamListActivity empty = start(MyExamListActivity.class);
        TextView none = empty.findViewById(R.id.tv_noData);
        // With nothing enrolled, the list shows its no-records message.
        waitFor(() -> "暂无考试记录哦~".equals(none.getText().toString()));

        // Enrolled but not studied: the row offers 去学习 and opens the course page for lesson 101.
        post("/api/user_lesson/add", "token", user.getToken(), "lesson_id", "101");
        Intent course = openRow("去学习");
        assertEquals(CourseBuyActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("lessonId"));

        // After studiedPaper records every chapter, the row offers 去考试 and hands over a paper with
        // the same number of questions.
        ExamPaperBean paper = studiedPaper(user);
        Intent exam = openRow("去考试");
        assertEquals(CourseExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(paper.questions.size(), ((ExamPaperBean) exam.getSerializableExtra("data")).questions.size());

        // Once a paper has been posted to examResult, the row offers 查看成绩 and opens the result
        // screen.
        post("/api/Course/examResult", "token", user.getToken(), "paper", JSON.toJSONString(paper));
        assertEquals(CourseExamResultActivity.class.getName(), openRow("查看成绩").getComponent().getClassName());
    }

    private static PayingActivity checkout(String lessonId) {
        // Checkout takes only a lesson id and loads the course itself.
        PayingActivity pay = start(PayingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayingActivity.class).putExtra("lessonId", lessonId));
        TextView course = pay.findViewById(R.id.tv_CourseName);
        // The course name is filled only after the load, so callers can read the screen once this
        // returns.
        waitFor(() -> course.getText().length() > 0);
        return pay;
    }

    @Test
    public void checkoutNeedsAnAddressAndAPayMethodAndTheOrderStaysUnpaid() throws InterruptedException {
        Usertest user = login();
        PayingActivity pay = checkout("102");
        // Course 102 is shown with its name and its price formatted to two decimals.
        assertEquals("常见慢病用药指导", ((TextView) pay.findViewById(R.id.tv_CourseName)).getText().toString());
        assertEquals("69.00", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        // With no address in the book yet, submitting stops at the address message.
        clickFor(pay.findViewById(R.id.tvSubmitPay), "请添加收获地址！");

        // an address added from the checkout (result 3) shows up; tapping it opens the address book
        tap(pay.findViewById(R.id.FrameLayout_address));
        // started takes the address screen's intent from the queue, and that intent is needed for
        // receiveResult below.
        Intent add = started(pay, AddAddressActivity.class);
        // The address goes into the book through the backend, and the result comes back with null
        // data, so the name below can only appear after the screen reloads the address.
        addAddress(user);
        shadowOf(pay).receiveResult(add, 3, null);
        TextView name = pay.findViewById(R.id.tv_Name);
        waitFor(() -> "李四".equals(name.getText().toString()));
        // Once an address is shown, a different view is tapped, and it opens the address book
        // instead of the add screen.
        tap(pay.findViewById(R.id.relativeLayout_address));
        started(pay, MyAddressActivity.class);

        // An address alone is not enough: a payment method has to be chosen too.
        clickFor(pay.findViewById(R.id.tvSubmitPay), "请选择支付方式");
        tap(pay.findViewById(R.id.imgWeixin));
        // Choosing WeChat here ends at the message that WeChat is not installed or too old, so the
        // test goes on with Alipay.
        clickFor(pay.findViewById(R.id.tvSubmitPay), "您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        tap(pay.findViewById(R.id.imgAlipay));
        // Earlier toasts are cleared so the null check below sees only what this submission shows.
        ShadowToast.reset();
        tap(pay.findViewById(R.id.tvSubmitPay));
        // the order is made and Alipay asked; it answers unpaid: the screen stays, with no message
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The short sleep and the drain give any late follow-ups of the unpaid answer time to run
        // before the checks that nothing happened.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!pay.isFinishing());
        // No screen opened and no toast shown: an unpaid answer leaves the checkout as it was.
        assertNull(nextScreen(pay));
        assertNull(lastToast());
        String orders = post("/api/Order/getMyOrder", "token", user.getToken());
        assertTrue(orders.contains("常见慢病用药指导"));
        // The order exists in the backend's list, with an empty payment array.
        assertTrue(orders.contains("\"payment\":[]"));
    }

    @Test
    public void paidOnlyWhenTheTestMakesAlipayAnswerPaid() {
        // The address is added before checkout, so submitting needs only the payment method.
        addAddress(login());
        PayingActivity pay = checkout("102");
        tap(pay.findViewById(R.id.imgAlipay));
        PayTask.answerPaidForTest(true);
        tap(pay.findViewById(R.id.tvSubmitPay));
        waitFor(pay::isFinishing);
        // The success screen is started only after the paying screen closes, so it is taken from
        // the queue after that wait.
        Intent success = started(pay, PaySuccessActivity.class);
        PaySuccessActivity done = start(PaySuccessActivity.class, success);
        // The paid sum carries the ¥ sign and two decimals.
        assertEquals("¥69.00", ((TextView) done.findViewById(R.id.tvPaySum)).getText().toString());
        tap(done.findViewById(R.id.btn_return));
        // The return button leads to MainActivity.
        assertEquals(MainActivity.class, nextScreen(done));
    }

    /** The view of the orders tab of this class, once it is laid out. */
    private static View tab(MyOrderActivity orders, Class<?> tab) {
        // A one-element array holds the fragment found inside the lambda.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // the pager lays its pages out on the next frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // A height above zero means the fragment's view has been laid out; when several
                // fragments match, the last one in the manager's list wins.
                if (tab.isInstance(f) && f.getView() != null && f.getView().getHeight() > 0) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    @Test
    public void myOrdersShowUnpaidOnesAfterAReloadAndOpenTheirPayment() {
        Usertest user = login();
        addAddress(user);
        // The order for course 102 is made directly through the backend, with no paying answer
        // afterwards, so it remains unpaid.
        post("/api/Order/appPayment", "token", user.getToken(), "lessonId", "102", "pay_type", "1");
        HNYXApplication.mRefreshOrder = true;   // a payment was tried: the list loads again on resume
        // mRefreshOrder is set before the screen starts, so it is already set on the first resume.
        MyOrderActivity orders = start(MyOrderActivity.class);
        View unpaid = tab(orders, MyOrderNoPayFragment.class);
        View paid = tab(orders, MyOrderPayFragment.class);
        // No order has been paid, so the paid tab shows its empty message.
        assertEquals("还没有订单哦~", ((TextView) paid.findViewById(R.id.tv_noData)).getText().toString());

        RecyclerView rows = unpaid.findViewById(R.id.recy_mycourse);
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("常见慢病用药指导", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        // The unpaid row shows the course title and its price with the ¥ sign.
        assertEquals("¥69.00", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        row.performClick();
        // The row opens payment at once, so the intent is read without a wait.
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayingActivity.class.getName(), next.getComponent().getClassName());
        // The payment screen gets the order's lesson id, the same extra that checkout starts from.
        assertEquals("102", next.getStringExtra("lessonId"));
    }
}
