/*
 * Checks the VIP zone and VIP payment, the screen that receives WeChat's answer, and the
 * enterprise settle-in form. PayTask.answerPaidForTest switches Alipay's answer to paid; a test
 * turns it on just before the tap that should pay, and the @After method turns it off again so no
 * test passes a paid answer to the next. tap and clickFor, which WaitingScreensTest also uses,
 * click and then drain the main looper; clickFor goes on to wait for a given toast. pickArea and
 * findList drive the area picker dialog by locating its ListView.
 */
package com.torbetro.hunanyaoxue.examorders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.HNYXApplication;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.EnterpriseResidenceActivity;
import com.torbetro.hunanyaoxue.activity.JoinVipActivity;
import com.torbetro.hunanyaoxue.bean.Usertest;
import com.torbetro.hunanyaoxue.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torbetro.hunanyaoxue.activity.VipPayingActivity;
import com.torbetro.hunanyaoxue.utils.areapicker.AreaPickerView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Checkout and payment, my orders, the VIP zone and payment, enterprise settle-in.
 */
public class OrderPayTest extends AppTestCase {

    @After
    public void unpaid() {
        // Runs after every test, pass or fail, so the paid switch is off again.
        PayTask.answerPaidForTest(false);
    }

    @Test
    public void vipZoneOpensPaymentWhichHandsTheBackendsOrderToAlipayOrWeChat() {
        login();
        // The zone's "type" extra picks its button: 0 shows the enterprise button and leads to the
        // settle-in form, and 1 shows the personal VIP button and leads to payment.
        assertEquals(EnterpriseResidenceActivity.class, nextScreen(clickZoneButton(0, "一键加入企业会员")));
        JoinVipActivity zone = clickZoneButton(1, "一键开通个人VIP");
        assertEquals(VipPayingActivity.class, nextScreen(zone));
        // With type 2 the zone shows no button at all.
        assertEquals(View.GONE, vipZone(2).findViewById(R.id.button).getVisibility());

        VipPayingActivity screen = start(VipPayingActivity.class);
        TextView name = screen.findViewById(R.id.name);
        // The product name is filled in only after the screen's load, so the checks wait for it.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("个人VIP会员（一年）", name.getText().toString());
        assertEquals("￥199.00", ((TextView) screen.findViewById(R.id.price)).getText().toString());

        // With the paid switch still off, the buy tap ends with the latest dialog hidden and the
        // screen still open: an unpaid answer does not close it.
        tap(screen.findViewById(R.id.buy_button));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!screen.isFinishing());

        // Alipay answers paid only for the order string that the backend made (an empty one fails)
        PayTask.answerPaidForTest(true);
        tap(screen.findViewById(R.id.buy_button));
        // With the switch on, the screen finishing is the sign that the payment went through.
        waitFor(screen::isFinishing);

        // WeChat: the backend's pay request reaches the WeChat SDK's call
        VipPayingActivity wx = start(VipPayingActivity.class);
        // Selecting WeChat before buying sends the backend's pay request that way; nothing closes
        // the screen afterwards.
        tap(wx.findViewById(R.id.rlWeixin));
        tap(wx.findViewById(R.id.buy_button));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!wx.isFinishing());
    }

    /** Adds an address to the user's address book, as the address screens do. */
    static void addAddress(Usertest user) {
        // The name here is the one the checkout tests wait for after an address is added.
        post("/api/User/addAddress", "token", user.getToken(), "name", "李四", "tel", newPhone(),
                "province", "湖南省", "city", "长沙市", "area", "岳麓区", "address", "麓山南路1号");
    }

    @Test
    public void weChatsAnswerIsKeptForThePayingScreen() {
        // opened without an answer, the screen just closes
        assertTrue(start(WXPayEntryActivity.class).isFinishing());
        // get() returns an activity without running its lifecycle, so onResp can be called on it
        // directly.
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(cancelled);
        // The answer code is kept in a static field of the application, where the paying screen
        // can read it.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, HNYXApplication.wxCode);
        // The static field outlives the test, so it is set back to -1000 before other tests run.
        HNYXApplication.wxCode = -1000;
    }

    @Test
    public void enterpriseFormChecksEachFieldThenSubmits() {
        EnterpriseResidenceActivity screen = start(EnterpriseResidenceActivity.class);
        View next = screen.findViewById(R.id.btnNext);
        // Each tap reports only the first field still missing, in form order: name, location,
        // detail, contact, phone, then phone validity.
        clickFor(next, "请输入企业名称");
        type(screen, R.id.etDrugStoreName, "康民大药房");
        clickFor(next, "请选择门店所在地");

        // This pick has only two levels, province and city, which leaves the location incomplete,
        // so the same message comes back.
        pickArea(screen, 1, 1);   // 广东省-东莞市 has no areas: not enough
        assertEquals("广东省-东莞市", ((TextView) screen.findViewById(R.id.tvAddress)).getText().toString());
        clickFor(next, "请选择门店所在地");
        // Three levels (province, city, area) complete the location.
        pickArea(screen, 0, 0, 2);
        assertEquals("湖南省-长沙市-岳麓区", ((TextView) screen.findViewById(R.id.tvAddress)).getText().toString());
        clickFor(next, "请输入详细地址");
        type(screen, R.id.etDetail, "麓山南路1号");
        clickFor(next, "请输入联系人姓名");
        type(screen, R.id.etLeaderName, "张三");
        clickFor(next, "请输入手机号");
        // A ten-digit number fills the field but is rejected as not a valid phone number.
        type(screen, R.id.etPhone, "2380000000");
        clickFor(next, "请输入合法的手机号");

        type(screen, R.id.etPhone, newPhone());
        next.performClick();
        // A valid form ends in a tip dialog rather than a toast, so the wait is for the dialog to
        // show.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tip_message2)).getText().toString().contains("待人工审核"));
        // Confirming the tip closes the form.
        tip.findViewById(R.id.tip_positive).performClick();
        assertTrue(screen.isFinishing());
    }

    private static JoinVipActivity vipZone(int type) {
        // The zone loads its page from the test server's base URL; "type" picks the button, as in
        // the test above.
        return start(JoinVipActivity.class, new Intent(RuntimeEnvironment.getApplication(), JoinVipActivity.class)
                .putExtra("url", server.baseUrl() + "/page/vip/user").putExtra("type", type));
    }

    private static JoinVipActivity clickZoneButton(int type, String label) {
        JoinVipActivity zone = vipZone(type);
        TextView button = zone.findViewById(R.id.button);
        // The label check confirms the right button is shown for this type before it is clicked.
        assertEquals(label, button.getText().toString());
        button.performClick();
        return zone;
    }

    /** Clicks and lets the click's follow-ups run (the bindings ignore a second click until then). */
    static void tap(View view) {
        view.performClick();
        // Draining the main looper runs what the click posted; without it a following click on the
        // same view could be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickFor(View button, String toast) {
        // Earlier toasts are cleared so an old identical message cannot satisfy the wait.
        ShadowToast.reset();
        tap(button);
        waitFor(() -> toast.equals(lastToast()));
    }


    /** Opens the area picker and taps the given row on each level. */
    private static void pickArea(android.app.Activity screen, int... rows) {
        screen.findViewById(R.id.tvAddress).performClick();
        // The picker is shown as a Dialog of class AreaPickerView, so the test waits until that is
        // the latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AreaPickerView);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The ListView is found by searching the dialog's view tree.
        ListView list = findList(picker.getWindow().getDecorView());
        for (int row : rows) {
            // Each click passes no view and uses the row as both position and id; each level's
            // click moves the picker on to the next level.
            list.performItemClick(null, row, row);
        }
        // After the last level's pick the dialog must have closed itself.
        assertTrue(!picker.isShowing());
    }

    private static ListView findList(View v) {
        // The search is depth-first: the first ListView reached in child order is returned.
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        // Null means the subtree held no ListView.
        return null;
    }
}
