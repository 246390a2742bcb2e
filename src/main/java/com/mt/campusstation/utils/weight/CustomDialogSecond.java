/*
 * The nested Builder collects texts, colours and listeners, and each create call assembles a new
 * dialog from the dialog_custom_second layout, hiding any button that has no text. The outer class
 * only applies the dialog style.
 */
package com.mt.campusstation.utils.weight;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.mt.campusstation.R;

/**
 * A question dialog with a title, a message and two buttons; each button calls its listener and
 * closes the dialog.
 */
public class CustomDialogSecond extends Dialog {

    public CustomDialogSecond(Context context) {
        super(context, R.style.shared_dialog);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        /**
         * Colour resource ids; 0, the default, leaves the layout's colour unchanged.
         */
        private int titleColor;
        private int btnColor;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Setters return the builder so calls can chain. Nothing appears until create is called
         * and the result is shown.
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setBtnColor(int colorRes) {
            this.btnColor = colorRes;
            return this;
        }

        /**
         * Null text hides this button in create. The listener may be null, and then a click only
         * closes the dialog.
         */
        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialogSecond create() {
            final CustomDialogSecond dialog = new CustomDialogSecond(context);
            dialog.setContentView(R.layout.dialog_custom_second);
            TextView titleView = (TextView) dialog.findViewById(R.id.dialog_second_title);
            // An unset title or message leaves its view empty.
            titleView.setText(title);
            if (titleColor != 0) {
                // The stored value goes through ContextCompat.getColor, so it must be a colour
                // resource id, not an ARGB value.
                titleView.setTextColor(ContextCompat.getColor(context, titleColor));
            }
            ((TextView) dialog.findViewById(R.id.dialog_second_message)).setText(message);
            bindButton(dialog, R.id.dialog_second_positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            // which lets one shared listener tell the buttons apart: BUTTON_POSITIVE or
            // BUTTON_NEGATIVE.
            bindButton(dialog, R.id.dialog_second_negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            return dialog;
        }

        private void bindButton(final CustomDialogSecond dialog, int id, String text,
                                final DialogInterface.OnClickListener listener, final int which) {
            TextView button = (TextView) dialog.findViewById(id);
            if (text == null) {
                // GONE rather than INVISIBLE, so a hidden button takes up no space.
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            if (btnColor != 0) {
                // btnColor sets the background of every shown button alike.
                button.setBackgroundColor(ContextCompat.getColor(context, btnColor));
            }
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // The listener gets this dialog, already dismissed, as its DialogInterface
                        // argument.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
