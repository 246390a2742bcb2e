/*
 * Shows pickers on the given activity and gives the choice to the caller's Handler as a Message
 * whose what is the caller's code and whose data Bundle holds the result. popSelectTime chains a
 * date dialog into a time dialog and sends one formatted string. popSelectClass lists the classes
 * by full name and sends the chosen class's name and id. A dialog dismissed without a choice sends
 * nothing.
 */
package com.mt.campusstation.utils.weight.time;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.mt.campusstation.bean.entity.GradeClassEntity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Pickers whose choice is posted to the handler as a message with the given "what":
 * "time" as yyyy-MM-dd HH:mm, or "className" and "classId".
 */
public class AndyTimeSelectUtils {

    public static void popSelectTime(final Activity activity, View root, final Handler handler, final int what, String title) {
        // The date picker opens on today's date.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dateDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, final int year, final int month, final int day) {
                // The time picker opens only after a date is set, at 08:00 in 24-hour mode; year,
                // month and day are final so this inner listener can use them.
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        Bundle data = new Bundle();
                        // DatePicker months count from 0, hence month + 1; %02d pads to two
                        // digits, so month index 2 becomes 03 and minute 5 becomes 05.
                        data.putString("time", String.format("%d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute));
                        send(handler, what, data);
                    }
                }, 8, 0, true).show();
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        dateDialog.show();
    }

    public static void popSelectClass(Activity activity, View root, final Handler handler, final int what, String title, final ArrayList<GradeClassEntity> classes) {
        // Item i of the list is the class at index i, so which in onClick indexes classes
        // directly.
        String[] names = new String[classes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classes.get(i).getFullClassName();
        }
        new AlertDialog.Builder(activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle data = new Bundle();
                data.putString("className", classes.get(which).getFullClassName());
                data.putString("classId", classes.get(which).getSchoolClassID());
                send(handler, what, data);
            }
        }).show();
    }

    /**
     * obtainMessage takes a message from the pool that is already bound to this handler with the
     * given what.
     */
    private static void send(Handler handler, int what, Bundle data) {
        Message msg = handler.obtainMessage(what);
        msg.setData(data);
        // The message is handled later on the handler's thread, not inside the dialog callback.
        handler.sendMessage(msg);
    }
}
