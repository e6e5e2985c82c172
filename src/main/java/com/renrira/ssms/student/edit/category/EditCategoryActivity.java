/*
 * Edits a student's category details (BPL flag, caste category, religion and caste) by writing
 * each change into the CategoryModel returned by getData(). onCreate binds the layout and starts
 * three list fetches through StudentCategoryRepository. As each list arrives it becomes UniqueObj
 * items behind a selection dialog on the matching field, with the entry whose pk matches the model
 * preselected. The switch listener and the dialog listeners all go through update, which casts the
 * value according to its UpdateType and sets the matching model field.
 */
package com.renrira.ssms.student.edit.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.renrira.ssms.R;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.views.editText.configuration.ConfirmationDialogEditTextConfiguration;

import java.util.ArrayList;
import java.util.List;

public class EditCategoryActivity extends AbstractStudentEditInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_category_info);

        setupToolbar("Category Detail", null, true);

        var category = (TextInputLayout) findViewById(R.id.categoryTextInput);
        var religion = (TextInputLayout) findViewById(R.id.religionTextInput);
        var caste = (TextInputLayout) findViewById(R.id.casteTextInput);
        var bpl = (SwitchMaterial) findViewById(R.id.BPLSwitch);
        var data = (CategoryModel) getData();

        // Registered before setChecked below, so the initial setChecked can fire update(BPL,
        // data.isBPL()) when the state changes, writing back the value the model already holds.
        bpl.setOnCheckedChangeListener((buttonView, isChecked) -> update(UpdateType.BPL, isChecked));

        var repository = new StudentCategoryRepository(this);
        // Each callback gets the fetched array. The pk to preselect is read from the model when
        // the callback runs, so a dialog choice made before another list arrives is used as that
        // list's default.
        repository.fetchCasteCategories(jsonArray -> configureDynamicEditText(category.getEditText(), jsonArray, data.getCategoryPk(), UpdateType.CATEGORY));
        repository.fetchReligions(jsonArray -> configureDynamicEditText(religion.getEditText(), jsonArray, data.getReligionPk(), UpdateType.RELIGION));
        repository.fetchCastes(jsonArray -> configureDynamicEditText(caste.getEditText(), jsonArray, data.getCastePk(), UpdateType.CASTE));

        bpl.setChecked(data.isBPL());
        caste.getEditText().setText(data.getCaste());
        category.getEditText().setText(data.getCategory());
        religion.getEditText().setText(data.getReligion());
    }

    /**
     * Wraps one fetched list into a dialog configuration on the given field, so the preselected pk
     * and each later choice are routed to the given UpdateType.
     */
    private void configureDynamicEditText(EditText editText, JsonArray jsonArray, long defaultSelected, UpdateType updateType) {
        var items = convertToUniqueObj(jsonArray);
        var configuration = new ConfirmationDialogEditTextConfiguration<UniqueObj>(items);

        // Finds the first item whose pk equals defaultSelected and takes its index. For pks [3, 5,
        // 9] and defaultSelected 5 this gives 1; for 7 there is no match, orElse yields null, and
        // indexOf(null) returns -1 because the list holds no nulls.
        configuration.setSelectedItemPosition(items.indexOf(items.stream().filter(uniqueObj -> uniqueObj.getPk() == defaultSelected).findFirst().orElse(null)));
        configuration.setListener(selectedItem -> update(updateType, selectedItem.getPk()));
        configuration.configure(editText);
    }

    /**
     * A null array gives an empty list and non-object elements are skipped. Every object element
     * must carry "name" and "pk" fields, since their values are read without checks.
     */
    private List<UniqueObj> convertToUniqueObj(JsonArray jsonArray) {
        var result = new ArrayList<UniqueObj>();
        if (jsonArray != null) {
            jsonArray.forEach(jsonElement -> {
                if (jsonElement.isJsonObject()) {
                    var jsonObject = jsonElement.getAsJsonObject();
                    result.add(new UniqueObj(jsonObject.get("name").getAsString(), jsonObject.get("pk").getAsLong()));
                }
            });
        }
        return result;
    }

    /**
     * The value must be a boxed Long for the pk types and a Boolean for BPL, or the cast throws
     * ClassCastException; the callers pass getPk() results and the switch state.
     */
    private void update(UpdateType updateType, Object value) {
        var data = (CategoryModel) getData();
        switch (updateType) {
            case CATEGORY -> data.setCategoryPk((long) value);
            case CASTE -> data.setCastePk((long) value);
            case BPL -> data.setBPL((boolean) value);
            case RELIGION -> data.setReligionPk((long) value);
        }
    }

    enum UpdateType {CATEGORY, CASTE, BPL, RELIGION}

    @Override
    protected String getUpdateType() {
        return "category_info";
    }

    public static void start(Context context, Parcelable data) {
        Intent starter = new Intent(context, EditCategoryActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }
}
