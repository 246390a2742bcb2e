package com.mt.campusstation.addressbook;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.base.MyApplication;
import com.mt.campusstation.bean.entity.AddressGroupModel;
import com.mt.campusstation.ui.activity.addressbook.AddressBookSelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The address book: all and groups, parents, choosing receivers. */
public class AddressBookTest extends AppTestBase {

    /** The row of the list whose name view shows the text. */
    static View row(ExpandableListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = (TextView) list.getChildAt(i).findViewById(R.id.tv_name2);
            if (label != null && name.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    static List<String> names(List<AddressGroupModel.InfoBean> people) {
        List<String> names = new ArrayList<>();
        people.forEach(p -> names.add(p.getName()));
        return names;
    }

    @Test
    public void selectTicksPeopleRightKeepsLeftDrops() {
        PlatformTest.loginAs("13800000001");
        AddressBookSelectActivity select = Robolectric.buildActivity(AddressBookSelectActivity.class).setup().get();
        click(select, R.id.rl_parent_1);
        ExpandableListView departments = (ExpandableListView) select.findViewById(R.id.ev__child_1);
        waitFor("the departments", () -> departments.getAdapter() != null);
        idleFor(100);
        departments.getChildAt(1).findViewById(R.id.cb_group).performClick();
        idleFor(100);
        assertEquals("[李强, 张敏]", names(MyApplication.beanListn).toString());
        row(departments, "张敏").findViewById(R.id.cb_child).performClick();
        click(select, R.id.top_bar_right);
        assertTrue(select.isFinishing());
        assertEquals("[李强]", names(MyApplication.beanListn).toString());

        select = Robolectric.buildActivity(AddressBookSelectActivity.class).setup().get();
        click(select, R.id.rl_parent_3);
        ExpandableListView classes = (ExpandableListView) select.findViewById(R.id.ev__child_3);
        waitFor("the classes", () -> classes.getAdapter() != null);
        classes.expandGroup(2);
        idleFor(100);
        row(classes, "张敏").findViewById(R.id.cb_child).performClick();
        assertEquals("[张敏]", names(MyApplication.beanListn).toString());
        click(select, R.id.top_bar_left);
        assertTrue(MyApplication.beanListn.isEmpty());
    }
}
