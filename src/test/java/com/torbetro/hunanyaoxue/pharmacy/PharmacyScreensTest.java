/*
 * Checks the pharmacy tab, the pharmacy, drug, category and news screens against seeded data,
 * whose counts are given in the class comment. The small helpers build intents from key/value
 * pairs, count adapter rows, tap a bound row and take the intent a screen has just started. Most
 * tests tap a row, then check the row count and the extras of the screen that opens, so one tap
 * both waits for the data and drives the next step. Empty and unknown ids are checked through the
 * placeholder views and the toasts they give.
 */
package com.torbetro.hunanyaoxue.pharmacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.torbetro.hunanyaoxue.AppTestCase;
import com.torbetro.hunanyaoxue.R;
import com.torbetro.hunanyaoxue.activity.DrugClassification;
import com.torbetro.hunanyaoxue.activity.DrugClassificationSecond;
import com.torbetro.hunanyaoxue.activity.DrugInfoActivity;
import com.torbetro.hunanyaoxue.activity.DrugListActivity;
import com.torbetro.hunanyaoxue.activity.DrugListForClassActivity;
import com.torbetro.hunanyaoxue.activity.DrugstoreListActivity;
import com.torbetro.hunanyaoxue.activity.PharmacyActivity;
import com.torbetro.hunanyaoxue.activity.ActionUrlActivity;
import com.torbetro.hunanyaoxue.activity.PharmacyNewsActivity;
import com.torbetro.hunanyaoxue.activity.inteface.SearchDrugActivity;
import com.torbetro.hunanyaoxue.fragment.PharmacyFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The pharmacy tab, the pharmacy, drug and news screens against the stand-in backend (its seed: 3 pharmacies, 4 drug tags,
 * 6 drugs in the classes 西药 1 / 中成药 2).
 */
public class PharmacyScreensTest extends AppTestCase {

    /**
     * Extras come as alternating key and value; Integer values are stored as int extras and all
     * others are cast to String, e.g. ("medicineType", 1) gives an int extra 1, while ("tagId",
     * "2") gives a String extra.
     */
    private static Intent intent(Class<?> screen, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return i;
    }

    /**
     * findViewById's generic return type lets the result be returned as a RecyclerView without a
     * cast.
     */
    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static int rows(RecyclerView list) {
        // Reports 0 while no adapter is set, so the waits can poll before the screen has bound its
        // list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Waits for the list to fill, then taps the row (or the view with {@code id} in it). */
    private static void tap(RecyclerView list, int row, int id) {
        // Waits until the adapter has more than row items and that position has a bound holder; an
        // id of 0 taps the row itself, any other id taps that view inside it.
        waitFor(() -> rows(list) > row && list.findViewHolderForAdapterPosition(row) != null);
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        waitFor(() -> true);
    }


    /**
     * Takes the started intent off the queue and checks which screen it targets, so each start can
     * be checked once.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void pharmacyTabOpensTagsPharmaciesSearchAndCategories() {
        // The row count is asserted after the tap because the tap has already waited for the tags
        // to load.
        FragmentActivity host = start(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PharmacyFragment()).commitNow();
        RecyclerView tags = list(host, R.id.recy_pharmacy_class);
        tap(tags, 0, 0);
        assertEquals(4, rows(tags));
        Intent tag = next(host, DrugListForClassActivity.class);
        assertEquals("1", tag.getStringExtra("tagId"));
        assertEquals("感冒发烧", tag.getStringExtra("tagName"));

        // Row 2 of the three pharmacies opens the page with CompanyID "3".
        tap(list(host, R.id.recy_Pharmacy), 2, 0);
        assertEquals(3, rows(list(host, R.id.recy_Pharmacy)));
        assertEquals("3", next(host, PharmacyActivity.class).getStringExtra("CompanyID"));

        EditText search = host.findViewById(R.id.edit_SearchCourse);
        search.setText("阿莫西林");
        // Enter is sent as both a key-down and a key-up event; the search must start with the
        // typed name.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("阿莫西林", next(host, SearchDrugActivity.class).getStringExtra("searchName"));
        // The keyboard's search action carries no key event and searches too.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("阿莫西林", next(host, SearchDrugActivity.class).getStringExtra("searchName"));

        host.findViewById(R.id.imgMedicineClassifi).performClick();
        next(host, DrugClassification.class);
    }

    @Test
    public void newsScreenHasATabPerCategoryAndPreselectsTheAskedOne() {
        // The "type" extra names the category whose tab is opened first; 政策法规 is the second tab,
        // index 1.
        PharmacyNewsActivity news = start(PharmacyNewsActivity.class, intent(PharmacyNewsActivity.class, "type", "政策法规"));
        TabLayout tabs = news.findViewById(R.id.tabLayout);
        waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("行业资讯", tabs.getTabAt(0).getText().toString());
        ViewPager pager = news.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The pager adapter's item 1 is the policy fragment; its list must hold one news item
        // whose tap opens a web page under /page/news/.
        RecyclerView policy = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> policy.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, rows(policy));
        assertEquals("处方药网络销售新规解读", ((TextView) policy.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        tap(policy, 0, 0);
        assertTrue(next(news, ActionUrlActivity.class).getStringExtra("url").contains("/page/news/"));
    }

    @Test
    public void drugstoreListOpensPharmacyWhoseDrugsOpenTheirDetail() {
        // Tapping the first store opens its page with CompanyID "1", and that same intent is used
        // to start the page.
        DrugstoreListActivity stores = start(DrugstoreListActivity.class);
        tap(list(stores, R.id.recyclerView), 0, 0);
        assertEquals(3, rows(list(stores, R.id.recyclerView)));
        Intent pharmacy = next(stores, PharmacyActivity.class);
        assertEquals("1", pharmacy.getStringExtra("CompanyID"));

        PharmacyActivity page = start(PharmacyActivity.class, pharmacy);
        waitFor(() -> text(page, R.id.tvName).length() > 0);
        assertEquals("康民大药房（麓山南路店）", text(page, R.id.tvTitle));
        assertEquals("长沙市岳麓区麓山南路58号", text(page, R.id.tvAddress));
        // A drug tapped on the pharmacy page opens its detail with both the drug id and the
        // pharmacy id.
        tap(list(page, R.id.recyclerView), 0, 0);
        Intent drug = next(page, DrugInfoActivity.class);
        assertEquals("1001", drug.getStringExtra("drugID"));
        assertEquals("1", drug.getStringExtra("CompanyID"));
    }

    @Test
    public void unknownPharmacyShowsTheBackendError() {
        // For an unknown id the server's message appears as a toast and the name field stays
        // empty.
        PharmacyActivity page = start(PharmacyActivity.class, intent(PharmacyActivity.class, "CompanyID", "99"));
        waitFor(() -> "药店不存在".equals(lastToast()));
        assertEquals("", text(page, R.id.tvName));
    }

    @Test
    public void drugsOfATagOpenTheirDetail() {
        // The title comes from the tagName extra; the tag holds a single drug, 1006.
        DrugListForClassActivity screen = start(DrugListForClassActivity.class,
                intent(DrugListForClassActivity.class, "tagId", "2", "tagName", "消化系统"));
        assertEquals("消化系统", text(screen, R.id.tvTitle));
        tap(list(screen, R.id.RecyDrugDataByTag), 0, 0);
        assertEquals(1, rows(list(screen, R.id.RecyDrugDataByTag)));
        assertEquals("1006", next(screen, DrugInfoActivity.class).getStringExtra("drugID"));
    }

    @Test
    public void emptyDrugListsSayWhy() {
        // Each list screen has its own empty message; the search one quotes the searched text.
        DrugListForClassActivity tag = start(DrugListForClassActivity.class,
                intent(DrugListForClassActivity.class, "tagId", "99", "tagName", "无"));
        waitFor(() -> tag.findViewById(R.id.include_noData).getVisibility() == View.VISIBLE);
        assertEquals("该类别下暂无药品", text(tag, R.id.tv_noData));

        SearchDrugActivity search = start(SearchDrugActivity.class, intent(SearchDrugActivity.class, "searchName", "不存在的药"));
        waitFor(() -> search.findViewById(R.id.include_noData).getVisibility() == View.VISIBLE);
        assertEquals("没有匹配到\"不存在的药\"相关内容", text(search, R.id.tv_noData));

        // medicineType is passed as an int; when it is left out, the screen shows an error toast
        // at start and does not load.
        DrugListActivity sub = start(DrugListActivity.class, intent(DrugListActivity.class,
                "classId", "22", "subClassId", "2", "medicineType", 1, "medicineClassName", "调脂药"));
        waitFor(() -> sub.findViewById(R.id.include_noData).getVisibility() == View.VISIBLE);
        assertEquals("该类别下暂无药品信息", text(sub, R.id.tv_noData));

        start(DrugListActivity.class, intent(DrugListActivity.class, "classId", "22", "subClassId", "2"));
        assertEquals("药品分类类别有误.", lastToast());
    }

    @Test
    public void searchFindsDrugsByName() {
        // Two drugs match the name; the second row is 1002.
        SearchDrugActivity search = start(SearchDrugActivity.class, intent(SearchDrugActivity.class, "searchName", "阿莫西林"));
        tap(list(search, R.id.RecySearchMedicine), 1, 0);
        assertEquals(2, rows(list(search, R.id.RecySearchMedicine)));
        assertEquals("1002", next(search, DrugInfoActivity.class).getStringExtra("drugID"));
    }

    @Test
    public void categoriesLeadToTheDrugsOfASubCategory() {
        // Page 0 of the category pager lists the western classes; the tap is on the row's
        // view_more, not the row.
        DrugClassification classes = start(DrugClassification.class);
        ViewPager pager = classes.findViewById(R.id.DrugClassificationViewpager);
        RecyclerView western = pager.getChildAt(0).findViewById(R.id.RecyMedicineClassifi);
        tap(western, 0, R.id.view_more);
        assertEquals(2, rows(western));
        Intent second = next(classes, DrugClassificationSecond.class);
        assertEquals("1", second.getStringExtra("classId"));
        assertEquals(1, second.getIntExtra("medicineType", 0));

        // The right tab switches to page 1 and shows as selected; that page's list loads one
        // class.
        classes.findViewById(R.id.right_tab).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(classes.findViewById(R.id.right_tab).isSelected());
        RecyclerView chinese = pager.getChildAt(1).findViewById(R.id.RecyMedicineClassifi);
        waitFor(() -> rows(chinese) == 1);

        // The subcategory screen gets the earlier intent, so its title comes from classId "1".
        DrugClassificationSecond subs = start(DrugClassificationSecond.class, second);
        assertEquals("抗感染药", text(subs, R.id.tvTitle));
        tap(list(subs, R.id.recyclerView), 0, 0);
        Intent drugs = next(subs, DrugListActivity.class);
        assertEquals("11", drugs.getStringExtra("classId"));
        assertEquals("1", drugs.getStringExtra("subClassId"));

        DrugListActivity drugList = start(DrugListActivity.class, drugs);
        assertEquals("青霉素类", text(drugList, R.id.tvTitle));
        // Opening drug 1001 from a two-row list also passes "1002" as sameIds.
        tap(list(drugList, R.id.RecyMedicineClassifi), 0, 0);
        assertEquals(2, rows(list(drugList, R.id.RecyMedicineClassifi)));
        Intent detail = next(drugList, DrugInfoActivity.class);
        assertEquals("1001", detail.getStringExtra("drugID"));
        assertEquals("1002", detail.getStringExtra("sameIds"));
    }

    @Test
    public void drugDetailShowsHeaderAndTabs() {
        // The header loads asynchronously; once the name appears the manufacturer and price (a ￥
        // sign and two decimals) are checked.
        DrugInfoActivity info = start(DrugInfoActivity.class, intent(DrugInfoActivity.class, "drugID", "1001", "sameIds", "1002"));
        waitFor(() -> text(info, R.id.DrugName).length() > 0);
        assertEquals("阿莫西林胶囊", text(info, R.id.DrugName));
        assertEquals("湘江制药有限公司", text(info, R.id.Drug_manufacturer));
        assertEquals("￥12.50", text(info, R.id.price));
        // The two pager pages are read without a wait, relying on them having loaded with the
        // header; the first list has two rows and the second one.
        ViewPager pager = info.findViewById(R.id.buy_viewpager);
        assertEquals(2, rows((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerView)));
        assertEquals(1, rows((RecyclerView) pager.getChildAt(1).findViewById(R.id.recyclerView)));

        // An unknown drug id gives a toast and leaves the name empty.
        DrugInfoActivity unknown = start(DrugInfoActivity.class, intent(DrugInfoActivity.class, "drugID", "9999"));
        waitFor(() -> "药品不存在".equals(lastToast()));
        assertEquals("", text(unknown, R.id.DrugName));
    }
}
