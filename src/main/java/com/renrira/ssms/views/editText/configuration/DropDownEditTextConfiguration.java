package com.renrira.ssms.views.editText.configuration;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import java.util.List;

/**
 * Makes a field, an AutoCompleteTextView in an exposed-dropdown TextInputLayout, drop its items
 * down; a pick goes to the listener.
 */
public class DropDownEditTextConfiguration<T> {

    private final List<T> items;
    private final AdapterView.OnItemClickListener listener;

    public DropDownEditTextConfiguration(List<T> items, AdapterView.OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public void configure(EditText editText) {
        var field = (AutoCompleteTextView) editText;
        field.setAdapter(new ArrayAdapter<>(field.getContext(), android.R.layout.simple_list_item_1, items));
        // The text shown is a pick, never a filter: every item stays in the list.
        field.setThreshold(Integer.MAX_VALUE);
        field.setOnItemClickListener(listener);
    }
}
