/*
 * Drives the three address-book screens after PlatformTest.loginAs has logged a fixture teacher
 * in. The selection screen puts its picks into MyApplication.beanListn, a static list that the
 * test reads directly. The right top-bar button keeps the picks; the left one clears them. The
 * dial and SMS icons each open a confirmation dialog, and confirm returns the intent the screen
 * then starts. row and names are shared helpers; ChatTest also imports row.
 */
package com.mt.campusstation.addressbook;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.ui.activity.addressbook.AddressBookActivity;
import com.mt.campusstation.ui.activity.addressbook.AddressBookFamilyActivity;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book: all and groups, parents, choosing receivers. */
public class AddressBookTest extends AppTestBase {

    /** The row of the list whose name view shows the text. */
    public static View row(ViewGroup list, String name) {
        // Only laid-out children are searched, which is why callers idle before calling this. Rows
        // without a tv_name2 view, such as group headers, are skipped by the null check.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.tv_name2);
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // Failing with the name tells which row was missing, instead of a later null pointer.
        throw new AssertionError("no row " + name);
    }

    static List<String> names(List<AddressGroupModel.InfoBean> people) {
        List<String> names = new ArrayList<>();
        // Names keep list order, so toString gives "[first, second]" for comparison with the
        // expected string.
        people.forEach(p -> names.add(p.getName()));
        return names;
    }

    @Test
    public void selectTicksPeopleRightKeepsLeftDrops() {
        PlatformTest.loginAs("13800000001");
        AddressBookSelectActivity select = Robolectric.buildActivity(AddressBookSelectActivity.class).setup().get();
        // rl_parent_1 opens the first section. The adapter arrives asynchronously, and the extra
        // idle lets its rows be laid out before getChildAt.
        click(select, R.id.rl_parent_1);
        ExpandableListView departments = (ExpandableListView) select.findViewById(R.id.ev__child_1);
        waitFor("the departments", () -> departments.getAdapter() != null);
        idleFor(100);
        // Ticking the group checkbox of the second laid-out row adds all of that group's people to
        // beanListn, in group order.
        departments.getChildAt(1).findViewById(R.id.cb_group).performClick();
        idleFor(100);
        assertEquals("[李强, 张敏]", names(MyApplication.beanListn).toString());
        // Unticking one child removes just that person; after the right button the screen finishes
        // and the remaining pick stays in the list.
        row(departments, "张敏").findViewById(R.id.cb_child).performClick();
        click(select, R.id.top_bar_right);
        assertTrue(select.isFinishing());
        assertEquals("[李强]", names(MyApplication.beanListn).toString());

        // A new selection screen, this time on the third section (classes), where group 2 is
        // expanded to reach a child row.
        select = Robolectric.buildActivity(AddressBookSelectActivity.class).setup().get();
        click(select, R.id.rl_parent_3);
        ExpandableListView classes = (ExpandableListView) select.findViewById(R.id.ev__child_3);
        waitFor("the classes", () -> classes.getAdapter() != null);
        classes.expandGroup(2);
        idleFor(100);
        row(classes, "张敏").findViewById(R.id.cb_child).performClick();
        // The list holds only the new pick, so the earlier kept choice does not carry over into
        // this selection.
        assertEquals("[张敏]", names(MyApplication.beanListn).toString());
        click(select, R.id.top_bar_left);
        // The left button finishes without keeping anything, leaving the shared list empty.
        assertTrue(MyApplication.beanListn.isEmpty());
    }

    /** Confirms the dial or SMS dialog; the screen then opens the dialer or the SMS screen. */
    static Intent confirm(android.app.Activity a) {
        // dialog_second_negative is the button that goes ahead here. The result is the screen's
        // next started activity, or null when nothing was started.
        dialogWith(R.id.dialog_second_negative).findViewById(R.id.dialog_second_negative).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void addressBookListsSearchesAndGroups() {
        PlatformTest.loginAs("13800000001");
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        ListView all = (ListView) book.findViewById(R.id.lv_preson);
        // Three contacts are expected; the idle afterwards lets their rows be laid out.
        waitFor("the contacts", () -> all.getAdapter().getCount() == 3);
        idleFor(100);
        // Rows are grouped by initial letter, with a letter header on the first row of each group:
        // row 0 under L, row 2 under Z.
        assertEquals("L", ((TextView) all.getChildAt(0).findViewById(R.id.tv_zimu)).getText().toString());
        assertEquals("Z", ((TextView) all.getChildAt(2).findViewById(R.id.tv_zimu)).getText().toString());
        View bar = book.findViewById(R.id.bar_csb);
        long now = SystemClock.uptimeMillis();
        // The touch lands mid-way down the 26th of 27 equal bands of the side bar, at y = height ×
        // 25.5 / 27. The test expects that band to select position 2, the first row under Z.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 25.5f / 27, 0));
        assertEquals(2, all.getSelectedItemPosition());
        // Typing into the search box filters the list down to the one match.
        type(book, R.id.et_search, "张");
        waitFor("the search", () -> all.getAdapter().getCount() == 1);
        idleFor(100);
        row(all, "张敏").findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13800000003", confirm(book).getData().toString());

        // Switches to the group view and opens its second section; group 0 is expanded so that its
        // children are laid out.
        click(book, R.id.rb_group);
        click(book, R.id.rl_parent_2);
        ExpandableListView grades = (ExpandableListView) book.findViewById(R.id.ev__child_2);
        waitFor("the grades", () -> grades.getAdapter() != null);
        grades.expandGroup(0);
        idleFor(100);
        row(grades, "李强").findViewById(R.id.iv_msg).performClick();
        // The SMS intent uses the smsto: scheme with the contact's number.
        assertEquals("smsto:13800000002", confirm(book).getData().toString());
    }

    @Test
    public void familyListsTheParentsOfTheTeachersClasses() {
        // Logs in as a different teacher, whose classes hold one group; the expanded group lists
        // that class's parents with their phones.
        PlatformTest.loginAs("13800000003");
        AddressBookFamilyActivity family = Robolectric.buildActivity(AddressBookFamilyActivity.class).setup().get();
        ExpandableListView list = (ExpandableListView) family.findViewById(R.id.ex_list);
        waitFor("the classes", () -> list.getExpandableListAdapter().getGroupCount() == 1);
        list.expandGroup(0);
        idleFor(100);
        assertEquals("二(1)班", ((TextView) list.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
        row(list, "吴婷").findViewById(R.id.iv_phone).performClick();
        assertEquals("tel:13900000006", confirm(family).getData().toString());
    }
}
