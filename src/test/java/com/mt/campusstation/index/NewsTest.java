/*
 * Tests the two news list screens and their detail screen after logging in. rowTitled lays a list
 * out itself and searches its rows for a title. The first test opens the detail by tapping a
 * school-news row. The second builds the detail directly from an education-news id and checks the
 * read count in the backend's store.
 */
package com.mt.campusstation.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.index.EduTrendMoreActivity;
import com.mt.campusstation.ui.activity.index.IndexDetailWebViewActivity;
import com.mt.campusstation.ui.activity.index.SchTrendMoreActivity;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** The news lists and details that the Office tab opens. */
public class NewsTest extends AppTestBase {

    private static RecyclerView list(android.app.Activity a) {
        return (RecyclerView) a.findViewById(R.id.xr_list);
    }

    /** The row of the list that shows the title, once the list is laid out. */
    private static android.view.View rowTitled(android.app.Activity a, String title) {
        RecyclerView list = list(a);
        // A RecyclerView only has row children after measure and layout. The tall 4000-pixel bound
        // lets many rows be created in one pass.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // Rows may carry their title in either of two ids. Rows with neither, or with a
            // non-TextView under the id, are skipped.
            for (int id : new int[]{R.id.txt_title, R.id.news_title}) {
                android.view.View t = row.findViewById(id);
                if (t instanceof TextView && title.equals(((TextView) t).getText().toString())) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void schoolNewsListOpensTheDetail() {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        SchTrendMoreActivity more = Robolectric.buildActivity(SchTrendMoreActivity.class,
                new Intent(main, SchTrendMoreActivity.class)).setup().get();
        // The lookup runs inside the wait until the row appears, and then once more to get the row
        // to click.
        waitFor("the news", () -> rowTitled(more, "期末考试安排") != null);
        rowTitled(more, "期末考试安排").performClick();
        IndexDetailWebViewActivity detail = next(more, IndexDetailWebViewActivity.class);
        waitFor("the detail", () -> "期末考试安排".equals(text(detail, R.id.info_title)));
    }

    @Test
    public void eduNewsDetailCountsTheRead() {
        PlatformTest.loginAs("13800000001");
        EduTrendMoreActivity more = Robolectric.buildActivity(EduTrendMoreActivity.class).setup().get();
        waitFor("the news", () -> rowTitled(more, "教育部发布寒假安排") != null);
        // The detail is started straight from news id E2 with the edu flag, without tapping the
        // list.
        Intent intent = new Intent().putExtra("eduId", "E2").putExtra("flag", "edu");
        IndexDetailWebViewActivity detail = Robolectric.buildActivity(IndexDetailWebViewActivity.class, intent).setup().get();
        waitFor("the detail", () -> "减负提质工作推进会".equals(text(detail, R.id.info_title)));
        // After the detail opens, E2's READQTY in the store is expected to be 6.
        assertEquals(6, backend.store.one("eduNews", "EDUCATIONNEWSID", "E2").get("READQTY").getAsInt());
    }
}
