/*
 * Checks the principal's school screen: the project header, one row per grade and, once a grade is
 * expanded, that grade's class rows. It ends on the screen of one class, with that class's student
 * list. Grade rows and class rows both carry their label in class_name, so one lookup key serves
 * both levels.
 */
package com.mt.campusstation.uniform;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseDingGouProgress_Principal;
import com.mt.campusstation.ui.activity.clothesTongJi.CloseProgress_XiaoZhangActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mt.campusstation.uniform.UniformProgressTest.find;
import static com.mt.campusstation.uniform.UniformProgressTest.inRow;
import static com.mt.campusstation.uniform.UniformProgressTest.tap;
import static com.mt.campusstation.uniform.UniformProgressTest.waitForView;
import static org.junit.Assert.assertEquals;

/** The school's uniform progress: its grades, a grade's classes, and a class. */
public class SchoolProgressTest extends AppTestBase {

    /**
     * inRow climbs from the class_name view until an ancestor contains the wanted id. This returns
     * the cell from the same row as the label, provided the row layout holds that id.
     */
    private static String rowText(String name, int id) {
        return ((TextView) inRow(name, id, R.id.class_name)).getText().toString();
    }

    @Test
    public void gradesExpandToClassesAndAClassOpens() {
        PlatformTest.loginAs("13800000001");
        CloseDingGouProgress_Principal school = Robolectric.buildActivity(CloseDingGouProgress_Principal.class).setup().get();
        waitForView(R.id.dinggou_tao, "4");
        assertEquals("2024秋季校服", text(school, R.id.stu_class_name));
        assertEquals("一年级、二年级", text(school, R.id.shiyong_nianji));
        assertEquals("3", text(school, R.id.dinggou_people));
        assertEquals("720.00", text(school, R.id.shoukuan_money));
        waitForView(R.id.class_name, "二年级");
        assertEquals("4", rowText("一年级", R.id.dinggou_tao_count));
        assertEquals("0", rowText("二年级", R.id.dinggou_count));

        // Expanding a group goes through the list's own item-click handling, not the row's click
        // listener. getPositionForView maps the shown grade row back to its flat position in the
        // list.
        ExpandableListView grades = (ExpandableListView) school.findViewById(R.id.close_dinggou_list);
        View grade = find(R.id.class_name, "一年级");
        grades.performItemClick(grade, grades.getPositionForView(grade), 0);
        // Class rows exist only after the grade has expanded, so waiting for 一(2)班 confirms the
        // expansion before its cells are read.
        waitForView(R.id.class_name, "一(2)班");
        assertEquals("1", rowText("一(2)班", R.id.dinggou_count));
        assertEquals("3", rowText("一(1)班", R.id.dinggou_tao_count));
        tap(inRow("一(2)班", R.id.details_name, R.id.class_name));
        // The details cell of 一(2)班 opens the class screen. That screen loads its own counts, so
        // its ordered count is awaited before the other figures are read.
        CloseProgress_XiaoZhangActivity klass = next(school, CloseProgress_XiaoZhangActivity.class);
        waitFor("the class", () -> "1".equals(text(klass, R.id.dinggou_count)));
        assertEquals("2", text(klass, R.id.class_count));
        assertEquals("180.00", text(klass, R.id.shoukuan_money));
        waitForView(R.id.name, "孙丽");
        assertEquals("未订购", ((TextView) inRow("孙丽", R.id.statu)).getText().toString());
    }
}
