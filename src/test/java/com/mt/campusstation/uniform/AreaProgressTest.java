/*
 * Walks the uniform-order statistics from a province down through one city and one county to a
 * single school, checking the counts and money shown at each level. The test then switches the
 * province's status filter. Each level is opened by tapping a row and passing the previous screen
 * to next, so the province, city and county activities all stay alive. That is why the filter
 * check at the end can still read the first province screen. Rows and options are found with the
 * static helpers of UniformProgressTest, which search every window for a shown view by id and
 * text.
 */
package com.mt.campusstation.uniform;

import android.content.Intent;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGouProgress_Principal;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGou_CityActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGou_ProviceActivity;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGou_QuActivity;
import com.mt.campusstation.utils.AppConact;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mt.campusstation.uniform.UniformProgressTest.find;
import static com.mt.campusstation.uniform.UniformProgressTest.inRow;
import static com.mt.campusstation.uniform.UniformProgressTest.tap;
import static com.mt.campusstation.uniform.UniformProgressTest.waitForView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Uniform progress of a province, its cities and counties, down to a school; the status filter. */
public class AreaProgressTest extends AppTestBase {

    @Test
    public void provinceDrillsDownToTheSchoolAndFiltersByStatus() {
        PlatformTest.loginAs("13800000001");
        CloseDingGou_ProviceActivity province = Robolectric.buildActivity(CloseDingGou_ProviceActivity.class).setup().get();
        // The province totals load asynchronously, so the test first waits for the money figure.
        // The assertions after it assume that the same load also filled the batch, area and count
        // fields.
        waitFor("the province", () -> "720.00".equals(text(province, R.id.shoukuan_money)));
        assertEquals("2024年秋季", text(province, R.id.pici_choose));
        assertEquals("江苏省", text(province, R.id.class_choose));
        assertEquals("2", text(province, R.id.class_count));
        assertEquals("3", text(province, R.id.dinggou_count));
        assertEquals("4", text(province, R.id.dinggou_tao_count));
        waitForView(R.id.city_name, "苏州市");
        // The 苏州市 row is found through its city_name cell. Its dinggou_School cell reads 0, so a
        // city with no ordering schools is still listed.
        assertEquals("0", ((TextView) inRow("苏州市", R.id.dinggou_School, R.id.city_name)).getText().toString());

        // The whole provice_layout of the 南京市 row is tapped. next is given the province screen and
        // yields the city activity that this tap started.
        tap(inRow("南京市", R.id.provice_layout, R.id.city_name));
        CloseDingGou_CityActivity city = next(province, CloseDingGou_CityActivity.class);
        waitFor("the city", () -> "3".equals(text(city, R.id.dinggou_count)));
        assertEquals("2", text(city, R.id.class_count));
        // City and county rows arrive after the header, so the test waits for the first county
        // before it taps another one in the same list.
        waitForView(R.id.qu_name, "鼓楼区");
        tap(inRow("玄武区", R.id.provice_layout, R.id.qu_name));
        CloseDingGou_QuActivity county = next(city, CloseDingGou_QuActivity.class);
        waitForView(R.id.one_tongji, "实验小学");
        assertEquals("1", text(county, R.id.class_count));
        assertEquals("4", ((TextView) inRow("实验小学", R.id.three_tongji, R.id.one_tongji)).getText().toString());
        assertEquals("720.00", ((TextView) inRow("实验小学", R.id.four_tongji, R.id.one_tongji)).getText().toString());
        tap(inRow("实验小学", R.id.dinggou_details, R.id.one_tongji));
        // The school screen is never built here. The test only inspects the intent the county
        // screen queued: its target class, and the school id S1 under AppConact.SchoolId.
        Intent school = shadowOf(county).getNextStartedActivity();
        assertEquals(CloseDingGouProgress_Principal.class.getName(), school.getComponent().getClassName());
        assertEquals("S1", school.getExtras().getString(AppConact.SchoolId));

        // The province screen is still alive and gets the filter. Choosing 已结束 reloads its totals,
        // so the test waits on class_count before reading dinggou_count, which drops from 3 to 0.
        click(province, R.id.choose_dg_statu);
        waitForView(R.id.option_textview, "已结束");
        tap(find(R.id.option_textview, "已结束"));
        waitFor("the ended projects", () -> "1".equals(text(province, R.id.class_count)));
        assertEquals("0", text(province, R.id.dinggou_count));
    }
}
