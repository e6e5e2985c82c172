/*
 * Runs the app under Robolectric on the device Host prepares, then prints each screen. It first
 * opens the guest dashboard from the launcher intent, then the category and health edit screens
 * with the sample models. For each screen it lets the main thread run, prints the action bar's
 * title and subtitle, and then walks the view tree.
 */
package com.renrira.ssms;

import android.content.*;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.*;

import com.google.android.material.textfield.*;
import com.renrira.ssms.guest.*;
import com.renrira.ssms.student.edit.category.*;
import com.renrira.ssms.student.edit.health.*;
import com.renrira.ssms.util.*;

import org.junit.*;
import org.robolectric.*;

/** The app's start, not a test (README.md): after Host's part, it opens each screen and prints it. */
public class StartExample extends Host {

    @Test
    public void start() throws Exception {
        // Resolving the manifest's launcher activity gives the dashboard the same intent a device
        // would give it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        launch.setComponent(launch.resolveActivity(context.getPackageManager()));
        show(Robolectric.buildActivity(GuestMainActivity.class, launch).setup().get());
        EditCategoryActivity.start(context, Util.GSON.fromJson(CATEGORY, CategoryModel.class));
        show(open());
        EditHealthActivity.start(context, Util.GSON.fromJson(HEALTH, HealthModel.class));
        show(open());
    }

    private static void show(android.app.Activity activity) throws InterruptedException {
        // The condition never holds, so await runs its full five seconds, and the stub server's
        // replies arrive before anything is printed.
        await(() -> false);
        var bar = ((AppCompatActivity) activity).getSupportActionBar();
        System.out.println("== " + bar.getTitle() + (bar.getSubtitle() == null ? "" : " / " + bar.getSubtitle()));
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // The order of checks matters: AdapterView and TextInputLayout are both ViewGroups, so
        // they must come before the generic ViewGroup branch.
        if (view instanceof AdapterView<?> list) {
            for (int i = 0; i < list.getCount(); i++) {
                // A list is printed through its adapter, one fresh view per item, so items print
                // even where the list has made no child views.
                print(list.getAdapter().getView(i, null, list));
            }
        } else if (view instanceof TextInputLayout field) {
            // A text field prints as its hint and its text, and its inner views are not visited.
            System.out.println("   " + field.getHint() + ": " + field.getEditText().getText());
        } else if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        } else if (view instanceof TextView text) {
            // Checkable text views, such as check boxes, also print whether they are on or off.
            System.out.println("   " + text.getText() + (view instanceof Checkable box ? (box.isChecked() ? ": on" : ": off") : ""));
        }
    }
}
