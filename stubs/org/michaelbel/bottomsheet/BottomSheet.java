package org.michaelbel.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the BottomSheet library: a dialog at the bottom of the screen with a title and a
 * list of items, each with its icon; tapping an item tells the listener its index and closes the
 * sheet.
 */
public class BottomSheet extends Dialog {

    private BottomSheet(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private boolean darkTheme;
        private CharSequence[] items = new CharSequence[0];
        private int[] icons = new int[0];
        private DialogInterface.OnClickListener listener;
        private int windowDimming = 80;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public Builder setItems(CharSequence[] items, int[] icons, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.icons = icons;
            this.listener = listener;
            return this;
        }

        /** Alpha, 0 to 255, of the shade behind the sheet. */
        public Builder setWindowDimming(int alpha) {
            windowDimming = alpha;
            return this;
        }

        public BottomSheet show() {
            final BottomSheet sheet = new BottomSheet(context);
            int background = darkTheme ? Color.rgb(0x21, 0x21, 0x21) : Color.WHITE;
            int text = darkTheme ? Color.WHITE : Color.BLACK;
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(background);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(Color.GRAY);
            titleView.setPadding(32, 32, 32, 16);
            list.addView(titleView);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                TextView row = new TextView(context);
                row.setText(items[i]);
                row.setTextColor(text);
                row.setPadding(32, 24, 32, 24);
                row.setCompoundDrawablePadding(32);
                if (i < icons.length) {
                    row.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
                }
                row.setOnClickListener(v -> {
                    sheet.dismiss();
                    if (listener != null) {
                        listener.onClick(sheet, which);
                    }
                });
                list.addView(row);
            }
            sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
            sheet.setContentView(list);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(windowDimming / 255f);
            }
            sheet.show();
            return sheet;
        }
    }
}
