/*
 * Fills the dashboard grid with the menus. Each cell is the platform's one-line text layout, with
 * the menu's label written into it.
 */
package com.renrira.ssms.dashboard.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.renrira.ssms.app.model.Menu;

import java.util.List;

/**
 * The dashboard's grid of menus, a cell each showing its label.
 */
public class ActionMenuAdapter extends ArrayAdapter<Menu> {

    public ActionMenuAdapter(Context context, List<Menu> menus) {
        super(context, android.R.layout.simple_list_item_1, menus);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The stock layout's root is a TextView, so the cast holds; super fills it with the Menu's
        // toString, which the next line replaces with the label.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getLabel());
        return view;
    }
}
