/*
 * Covers the teacher's homework screens against backend.store. It tests publishing a work with
 * photos from the record list, filtering records by class and by day, refusing to publish without
 * classes, marking one submission, editing the work, and the class work list. The record list's
 * adapter holds two entries besides the works, so rows subtracts 2 and records waits until more
 * than 2 entries are present. Photos are added by running ImageSelectorActivity with the intent
 * the screen started and handing its result back by hand.
 */
package com.mt.campusstation.work;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.mt.campusstation.AppTestBase;
import com.mt.campusstation.PlatformTest;
import com.mt.campusstation.R;
import com.mt.campusstation.ui.activity.mainbase.MainPlatfromActivity;
import com.mt.campusstation.ui.activity.work.ClassWorkListActivity;
import com.mt.campusstation.ui.activity.work.MTWorkCompleteActivity;
import com.mt.campusstation.ui.activity.work.SubmitWorkActivity;
import com.mt.campusstation.ui.activity.work.TercherWorkInfoActivity;
import com.mt.campusstation.ui.activity.work.UpdateWorkActivity;
import com.mt.campusstation.ui.activity.work.WorkRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework: the record list with its filters, publishing, completion, marking and editing. */
public class WorkTest extends AppTestBase {

    /**
     * The record screen is built with an intent from the main activity. The controller is returned
     * so that a test can pause and resume the screen, after which the list shows newly published
     * works.
     */
    private ActivityController<WorkRecordActivity> records(MainPlatfromActivity main) {
        ActivityController<WorkRecordActivity> c = Robolectric.buildActivity(WorkRecordActivity.class,
                new Intent(main, WorkRecordActivity.class)).setup();
        ListView list = ((ListView) c.get().findViewById(android.R.id.list));
        waitFor("the records", () -> list.getAdapter().getCount() > 2);
        return c;
    }

    private static int rows(Activity records) {
        // The adapter count, less its two entries that are not works.
        return ((ListView) records.findViewById(android.R.id.list)).getAdapter().getCount() - 2;
    }

    /** Opens the screen's date picker and takes today's date. */
    private static void pickToday(Activity a, int id) {
        click(a, id);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
    }

    /** Taps the add tile and, in the picker, ticks the photo as well, then takes the picker's result back. */
    private static void addPhoto(Activity screen, GridView images, File photo) {
        // The last cell of the image grid is the add tile. Its view is built straight from the
        // adapter, so the grid need not be laid out before img1 is clicked.
        images.getAdapter().getView(images.getAdapter().getCount() - 1, null, images).findViewById(R.id.img1).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), sent.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, sent).setup().get();
        // The picker's content root has the confirm control at child 0 and the photo list at child
        // 1. The lookups below depend on that order.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView photos = (ListView) root.getChildAt(1);
        for (int i = 0; i < photos.getCount(); i++) {
            // Entries the picker already marks checked stay checked, and the entry equal to the
            // photo's path is added. Items are compared with the path as strings.
            photos.setItemChecked(i, photos.isItemChecked(i) || photo.getPath().equals(photos.getItemAtPosition(i)));
        }
        root.getChildAt(0).performClick();
        // The picker runs as a separate activity, so its result code and intent are delivered to
        // the screen by hand, as the answer to the intent it was started with.
        shadowOf(screen).receiveResult(sent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private int count(String table, String field, String value) {
        return backend.store.where(table, field, value).size();
    }

    @Test
    public void publishThenFilterTheRecords() throws Exception {
        MainPlatfromActivity main = PlatformTest.loginAs("13800000001");
        ActivityController<WorkRecordActivity> controller = records(main);
        WorkRecordActivity records = controller.get();
        // The logged-in teacher starts with 2 works in the list.
        assertEquals(2, rows(records));
        click(records, R.id.top_bar_right);

        SubmitWorkActivity submit = next(records, SubmitWorkActivity.class);
        click(submit, R.id.btn_left);
        assertEquals("请选择班级", lastToast());
        ((CheckBox) submit.findViewById(R.id.cb_select_class)).setChecked(true);
        click(submit, R.id.btn_left);
        assertEquals("请填写发布作业的内容或图片！", lastToast());
        GridView images = (GridView) submit.findViewById(R.id.img_gridview);
        File pictures = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The photo bytes are read from the stored file at /upload/work/W1-1.jpg, kept as Base64
        // under data. They are written twice into the app's external pictures folder so that two
        // distinct paths can be picked.
        byte[] jpeg = Base64.getDecoder().decode(backend.store.one("files", "path", "/upload/work/W1-1.jpg").get("data").getAsString());
        File page = new File(pictures, "page.jpg");
        File cover = new File(pictures, "cover.jpg");
        Files.write(page.toPath(), jpeg);
        Files.write(cover.toPath(), jpeg);
        addPhoto(submit, images, page);
        // The grid holds the chosen photos plus the add tile, so one photo gives 2 cells and two
        // photos give 3.
        assertEquals(2, images.getAdapter().getCount());
        addPhoto(submit, images, cover);
        assertEquals(3, images.getAdapter().getCount());
        type(submit, R.id.edit_liu, "朗读课文三遍");
        type(submit, R.id.edit_hour, "1");
        type(submit, R.id.edit_min, "30");
        click(submit, R.id.btn_left);
        // The missing deadline is reported only once class, text, photos and duration are all in
        // place.
        waitFor("the refusal", () -> "请选择截止日期".equals(lastToast()));
        pickToday(submit, R.id.tv_select_time);
        click(submit, R.id.btn_left);
        waitFor("publishing", submit::isFinishing);
        assertEquals("发布成功", lastToast());
        // The new work is taken as the second record for class C2. Its duration is stored in
        // minutes, so 1 hour and 30 gives 1 × 60 + 30 = 90.
        JsonObject work = backend.store.where("works", "SchoolClassID", "C2").get(1);
        assertEquals(90, work.get("PredictTime").getAsInt());
        assertEquals(2, work.getAsJsonArray("Photos").size());
        assertEquals(2, count("workReceivers", "SchoolWorkInfoID", work.get("SchoolWorkInfoID").getAsString()));

        // The paused-and-resumed screen reloads its list, which then counts 4 works.
        controller.pause().resume();
        waitFor("the new works", () -> rows(records) == 4);
        click(records, R.id.fl_select_subject);
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popu_recyView);
        // Position 1 of the subject popup narrows the list to 一年级一(2)班, leaving 2 works.
        options.performItemClick(null, 1, 1);
        waitFor("one class's works", () -> rows(records) == 2);
        assertEquals("一年级一(2)班", text(records, R.id.tv_record_subject));
        click(records, R.id.fl_select_time);
        DatePickerDialog day = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate(2026, 4, 9) means 9 May 2026, which leaves one work. The next day is then set
        // on the same dialog object before it is reopened, and that day has no works, so
        // null_layout is shown.
        day.getDatePicker().updateDate(2026, 4, 9);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("that day's work", () -> rows(records) == 1);
        day.getDatePicker().updateDate(2026, 4, 10);
        click(records, R.id.fl_select_time);
        day.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the empty view", () -> records.findViewById(R.id.null_layout).isShown());
    }

    @Test
    public void aTeacherWithoutClassesCannotPublish() {
        // The T3 teacher's Teaches member is replaced with an empty array before login. That
        // teacher's record list is empty, and the publish button only shows a toast.
        backend.store.one("teachers", "SchoolTeacherID", "T3").add("Teaches", new JsonArray());
        WorkRecordActivity records = Robolectric.buildActivity(WorkRecordActivity.class,
                new Intent(PlatformTest.loginAs("13800000003"), WorkRecordActivity.class)).setup().get();
        waitFor("the empty view", () -> records.findViewById(R.id.null_layout).isShown());
        click(records, R.id.top_bar_right);
        assertEquals("您还没有任课班级", lastToast());
    }

    @Test
    public void markASubmissionAndEditTheWork() {
        WorkRecordActivity records = records(PlatformTest.loginAs("13800000001")).get();
        ListView list = (ListView) records.findViewById(android.R.id.list);
        // Clicking list position 1 opens the completion screen for that work.
        list.performItemClick(null, 1, 1);

        MTWorkCompleteActivity complete = next(records, MTWorkCompleteActivity.class);
        RecyclerView students = (RecyclerView) complete.findViewById(R.id.work_complete_list);
        waitFor("the submissions", () -> students.getAdapter().getItemCount() == 4);
        // A RecyclerView creates view holders only when laid out, so it is measured and laid out
        // by hand. The height is tall enough for all four items before
        // findViewHolderForAdapterPosition is called.
        students.measure(0, 0);
        students.layout(0, 0, 1000, 4000);
        students.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_root).performClick();

        TercherWorkInfoActivity info = next(complete, TercherWorkInfoActivity.class);
        waitFor("the submission", () -> "已背诵，生字已抄写。".equals(text(info, R.id.tv_s_work)));
        assertEquals(1, ((ListView) info.findViewById(R.id.Tlv)).getAdapter().getCount());
        assertEquals(1, ((ListView) info.findViewById(R.id.Slv)).getAdapter().getCount());
        ListView thread = (ListView) info.findViewById(R.id.llv);
        assertEquals(1, thread.getAdapter().getCount());
        // Sending an empty comment only shows a toast. The real comment adds one message, taking
        // the thread from 1 entry to 2 on screen and in workMessages for ST1.
        click(info, R.id.btn_commit0);
        assertEquals("请及时批阅学生作业!", lastToast());
        type(info, R.id.edit_liu, "背得很熟练，继续加油。");
        click(info, R.id.btn_commit0);
        waitFor("the comment", () -> "成功".equals(lastToast()));
        assertEquals(2, thread.getAdapter().getCount());
        assertEquals(2, count("workMessages", "StudentID", "ST1"));

        // The edit button sits on the completion screen, which is still alive after the marking
        // screen.
        click(complete, R.id.top_bar_right);
        UpdateWorkActivity update = next(complete, UpdateWorkActivity.class);
        GridView images = (GridView) update.findViewById(R.id.img_gridview);
        // The edit screen shows the work's single photo plus the add tile. After saving, Photos
        // still holds 1 entry.
        waitFor("the work's photo", () -> images.getAdapter().getCount() == 2);
        assertEquals("背诵第三课，并抄写生字两遍。", text(update, R.id.edit_liu));
        assertEquals("30", text(update, R.id.edit_min));
        type(update, R.id.edit_liu, "背诵第三课。");
        pickToday(update, R.id.tv_select_time);
        click(update, R.id.btn_left);
        waitFor("the change", () -> update.isFinishing());
        assertEquals("修改成功", lastToast());
        JsonObject work = backend.store.one("works", "SchoolWorkInfoID", "W1");
        assertEquals("背诵第三课。", work.get("WorkDetail").getAsString());
        assertEquals(1, work.getAsJsonArray("Photos").size());
    }

    @Test
    public void classWorkListStartsDirectly() {
        // Started without an intent or a login, the class work list hides its subject and time
        // bar.
        ClassWorkListActivity list = Robolectric.buildActivity(ClassWorkListActivity.class).setup().get();
        assertTrue(list.findViewById(R.id.ll_subject_time_gone).getVisibility() == View.GONE);
    }
}
