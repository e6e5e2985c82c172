package com.renrira.ssms.views.editText.configuration;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrira.ssms.Interfaces.OnSuccessListener;

import java.util.List;

/**
 * Makes a field a choice from a list: a tap opens a single-choice dialog on the selected item, and
 * a confirmed pick is written into the field and handed to the listener.
 */
public class ConfirmationDialogEditTextConfiguration<T> {

    private final List<T> items;
    private int selectedItemPosition = -1;
    private OnSuccessListener<T> listener;

    public ConfirmationDialogEditTextConfiguration(List<T> items) {
        this.items = items;
    }

    /**
     * @param selectedItemPosition the item checked when the dialog opens; -1 for none
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public void setListener(OnSuccessListener<T> listener) {
        this.listener = listener;
    }

    public void configure(EditText editText) {
        editText.setFocusable(false);
        editText.setOnClickListener(v -> new MaterialAlertDialogBuilder(editText.getContext())
                .setTitle(editText.getHint())
                .setSingleChoiceItems(items.stream().map(String::valueOf).toArray(CharSequence[]::new), selectedItemPosition, null)
                .setPositiveButton("Ok", (dialog, which) -> {
                    int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (position >= 0) {
                        selectedItemPosition = position;
                        editText.setText(String.valueOf(items.get(position)));
                        listener.onSuccess(items.get(position));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show());
    }
}
