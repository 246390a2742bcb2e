// Stand-in for AndroidPicker (the shared bottom dialog of DatePicker and TimePicker), written from this app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Locale;

/** A dialog with a cancel/submit bar over NumberPicker wheels. Submit dismisses and reports the pick. */
public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private final TextView cancelButton;
    private final TextView submitButton;
    private final View topLine;
    private int gravity = Gravity.CENTER;
    private int textSize = 20;
    private int textColor = Color.BLACK;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cancelButton = button("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton = button("确定");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        topLine = new View(activity);
        topLine.setBackgroundColor(Color.LTGRAY);
    }

    private TextView button(String text) {
        TextView button = new TextView(activity);
        button.setText(text);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** NumberPicker draws its own selection lines, so these stay as they are. */
    public void setLineVisible(boolean visible) {
    }

    public void setTopLineVisible(boolean visible) {
        topLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelText(CharSequence text) {
        cancelButton.setText(text);
    }

    public void setCancelTextColor(int color) {
        cancelButton.setTextColor(color);
    }

    public void setCancelTextSize(int sp) {
        cancelButton.setTextSize(sp);
    }

    public void setSubmitTextColor(int color) {
        submitButton.setTextColor(color);
    }

    public void setSubmitTextSize(int sp) {
        submitButton.setTextSize(sp);
    }

    public TextView getCancelButton() {
        return cancelButton;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(activity);
        bar.addView(cancelButton);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submitButton);
        root.addView(bar);
        root.addView(topLine, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        root.addView(makeCenterView());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    protected NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Text colour and size reach the wheels only from API 29, where NumberPicker gained
        // setTextColor and setTextSize; on older systems both settings are ignored, unlike
        // AndroidPicker, whose wheels apply them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Limits the wheel to min..max, shown with two digits, keeping the value inside. */
    protected static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) values[i] = pad(min + i);
        wheel.setDisplayedValues(values);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    protected static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
