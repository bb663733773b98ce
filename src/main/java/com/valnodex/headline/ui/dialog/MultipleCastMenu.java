/*
 * Lets the user choose a multiple, capped at maxMultiple, in a bottom sheet, by typing or with
 * minus and plus buttons, and shows the matching amount. show2 inflates the layout, wires the
 * buttons and a text watcher, then hands the view to ActionSheetDialog. The field multiple is the
 * state that the watcher, the buttons and updateCash all read and write, and apply reports it to
 * the listener.
 */
package com.valnodex.headline.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elvetor.ycb.R;
import com.valnodex.headline.ui.activity.MorningAwardActivity;

import java.util.Locale;

public class MultipleCastMenu implements View.OnClickListener {

    private MorningAwardActivity activity;
    private ActionSheetDialog dialog;

    private OnMultipleSelectListener listener;

    private int maxMultiple;

    private EditText multipleEdit;

    private TextView cashText;

    /**
     * Starts at 1 and falls back to 1 whenever the typed text does not parse.
     */
    private int multiple = 1;

    public MultipleCastMenu(MorningAwardActivity activity, int maxMultiple, OnMultipleSelectListener listener) {
        this.activity = activity;
        this.maxMultiple = maxMultiple;
        this.listener = listener;
    }

    public void show2() {
        View menu = activity.getLayoutInflater().inflate(R.layout.layout_morning_award_cast_multi_menu, null);
        multipleEdit = ((EditText) menu.findViewById(R.id.multiple));
        cashText = ((TextView) menu.findViewById(R.id.cash));

        menu.findViewById(R.id.multiple_sub).setOnClickListener(this);
        menu.findViewById(R.id.multiple_add).setOnClickListener(this);
        menu.findViewById(R.id.apply).setOnClickListener(this);

        multipleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A value above the cap is replaced by the cap; setText re-runs this watcher,
                    // so the nested call stores maxMultiple and the outer updateCash shows it.
                    // Unparsable text, such as an empty field, falls back to 1 without changing
                    // the field.
                    int m = Integer.valueOf(s.toString());
                    if (m > maxMultiple) {
                        multipleEdit.setText(String.valueOf(maxMultiple));
                    } else {
                        multiple = m;
                    }
                    updateCash(multiple);
                } catch (Exception e) {
                    multiple = 1;
                    updateCash(multiple);
                }
            }
        });
        dialog = ActionSheetDialog.newInstance(menu);
        dialog.showActionSheet(activity.getSupportFragmentManager());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.multiple_sub:
                // Clamped at 1 from below; the setText also re-runs the watcher, which stores the
                // same value.
                multiple = multiple > 1 ? multiple - 1 : 1;
                multipleEdit.setText(String.valueOf(multiple));
                updateCash(multiple);
                break;
            case R.id.multiple_add:
                // Clamped at the cap: with maxMultiple 5 and multiple 5, plus keeps 5.
                multiple = multiple < maxMultiple ? multiple + 1 : maxMultiple;
                multipleEdit.setText(String.valueOf(multiple));
                updateCash(multiple);
                break;
            case R.id.apply:
                // A typed 0 passes the watcher, so apply rejects it here with a toast that the
                // multiple cannot be zero and leaves the sheet open.
                if (multiple != 0) {
                    if (listener != null) {
                        listener.onMultipleSelected(multiple);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    Toast.makeText(v.getContext(), "投注倍数不能为0", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void updateCash(int multiple) {
        // One unit per multiple, shown with two decimals, so 3 gives 3.00.
        cashText.setText(String.format(Locale.CHINA, "%.2f", 1 * multiple * 1f));
    }

    public interface OnMultipleSelectListener {

        void onMultipleSelected(int multiple);
    }
}
