/*
 * Robolectric tests of the category and health edit screens, run against the server held by Host.
 * Each test starts an edit activity with a model parsed from JSON, fills its fields and list
 * dialogs, and taps the save menu item. It then reads the JSON body the server stored under
 * "token/kind". Two tests cover failures: a token the server does not know gives empty lists and a
 * refused save, and a stopped server gives an empty list and an error toast.
 */
package com.renrira.ssms.student.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.*;
import com.google.gson.*;
import com.renrira.ssms.*;
import com.renrira.ssms.student.edit.category.*;
import com.renrira.ssms.student.edit.health.*;
import com.renrira.ssms.util.*;

import org.junit.*;
import org.robolectric.shadows.*;

public class EditStudentInfoTest extends Host {

    @Test
    public void categoryPicksAndTheSwitchAreSaved() throws Exception {
        EditCategoryActivity.start(context, Util.GSON.fromJson(CATEGORY, CategoryModel.class));
        Activity screen = open();
        EditText caste = field(screen, R.id.casteTextInput);
        assertEquals("Yadav", caste.getText().toString());
        // The 1 is the position already checked, which matches the starting "Yadav". Choosing
        // position 2 changes the text to "Kurmi".
        assertEquals(1, pick(caste, 2));
        assertEquals("Kurmi", caste.getText().toString());
        ((CompoundButton) screen.findViewById(R.id.BPLSwitch)).setChecked(true);
        JsonObject saved = save(screen, "category_info");
        // Caste carries the pk of the new pick. Religion was not edited.
        assertEquals(13, saved.get("castePk").getAsLong());
        assertEquals(21, saved.get("religionPk").getAsLong());
        assertTrue(saved.get("BPL").getAsBoolean());
    }

    @Test
    public void healthNumbersDropDownAndDisabilityAreSaved() throws Exception {
        EditHealthActivity.start(context, Util.GSON.fromJson(HEALTH, HealthModel.class));
        Activity screen = open();
        assertEquals("", field(screen, R.id.weightTextInput).getText().toString());
        // This id belongs to the layout itself, which is what field expects.
        field(screen, R.id.heightTextInputLayout).setText("72.5");
        // The value is not a number and is saved as 0.0.
        field(screen, R.id.weightTextInput).setText("abc");
        var bloodGroup = (AutoCompleteTextView) field(screen, R.id.bloodGroupTextInput);
        bloodGroup.showDropDown();
        // The popup shows only after the main looper runs, so the list selection must wait until
        // then.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bloodGroup.isPopupShowing());
        // Position 7 is saved as "O-".
        bloodGroup.setListSelection(7);
        bloodGroup.performCompletion();
        // Nothing was chosen at first, so position 0 is checked. Position 1 is saved with pk 32.
        assertEquals(0, pick(field(screen, R.id.physicalDisabilityTextInput), 1));
        JsonObject saved = save(screen, "health_info");
        assertEquals(72.5, saved.get("height").getAsDouble(), 0);
        assertEquals(0.0, saved.get("weight").getAsDouble(), 0);
        assertEquals("O-", saved.get("bloodGroup").getAsString());
        assertEquals(32, saved.get("physicalDisabilityPk").getAsLong());
    }

    @Test
    public void anUnknownTokenGivesEmptyListsAndARefusedSave() throws Exception {
        // The user is stored under a token the server refuses. commit writes it at once, before
        // the screen reads it.
        PreferencesUtil.get(context).edit().putString("user", USER.replace("guest-token", "ended-token")).commit();
        EditCategoryActivity.start(context, Util.GSON.fromJson(CATEGORY, CategoryModel.class));
        Activity screen = open();
        // The list is empty, so nothing is checked and -1 is returned. Passing -1 checks no item.
        assertEquals(-1, pick(field(screen, R.id.categoryTextInput), -1));
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        shadowOf(screen).clickMenuItem(R.id.save);
        // The test waits until the latest dialog closes, so the refusal has been handled before
        // the checks below.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("Your session has ended, please sign in again", ShadowToast.getTextOfLatestToast());
        assertTrue(server.updates.isEmpty());
    }

    @Test
    public void aCallThatCannotBeMadeGivesAnEmptyList() throws Exception {
        // With the server stopped before the screen opens, the list request fails.
        server.stop();
        EditHealthActivity.start(context, Util.GSON.fromJson(HEALTH, HealthModel.class));
        assertEquals(-1, pick(field(open(), R.id.physicalDisabilityTextInput), -1));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("localhost"));
    }

    private static EditText field(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getEditText();
    }

    /** Waits for the field's list, taps the field and confirms item; gives the item checked when the dialog opened. */
    private static int pick(EditText field, int item) throws InterruptedException {
        // The field gets its click listener only once its list is ready, so clicking earlier would
        // open no dialog.
        await(field::hasOnClickListeners);
        field.performClick();
        var dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int checked = dialog.getListView().getCheckedItemPosition();
        dialog.getListView().setItemChecked(item, true);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the confirm handler finish and the field text update before the
        // caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return checked;
    }

    private JsonObject save(Activity screen, String type) throws InterruptedException {
        shadowOf(screen).clickMenuItem(R.id.save);
        // Only a successful save finishes the screen. After that, the body is stored under the
        // token from Host's user.
        await(screen::isFinishing);
        return server.updates.get("guest-token/" + type).getAsJsonObject();
    }
}
