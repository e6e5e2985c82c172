/*
 * Edits a student's health details in the HealthModel from getData(). Free-text fields push each
 * text change through addTextChangeListener into update; height and weight are parsed to doubles
 * first. Blood group comes from a drop-down over the blood_group string array, and physical
 * disability from a selection dialog filled by HealthRepository. Fields are filled from the model
 * at the end of onCreate, after the listeners are attached, so that fill also passes through the
 * listeners and writes the same values back.
 */
package com.renrira.ssms.student.edit.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.renrira.ssms.Interfaces.OnChangeCharSequence;
import com.renrira.ssms.Interfaces.OnTextChangedListener;
import com.renrira.ssms.R;
import com.renrira.ssms.common.ExceptionHandler.TryExpression;
import com.renrira.ssms.student.edit.AbstractStudentEditInfoActivity;
import com.renrira.ssms.student.edit.category.UniqueObj;
import com.renrira.ssms.views.editText.configuration.ConfirmationDialogEditTextConfiguration;
import com.renrira.ssms.views.editText.configuration.DropDownEditTextConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EditHealthActivity extends AbstractStudentEditInfoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_student_health_info);

        setupToolbar("Health Detail", null, true);

        var height = (TextInputLayout) findViewById(R.id.heightTextInputLayout);
        var weight = (TextInputLayout) findViewById(R.id.weightTextInput);
        var leftEyeVision = (TextInputLayout) findViewById(R.id.leftEyeVisionTextInput);
        var rightEyeVision = (TextInputLayout) findViewById(R.id.rightEyeVisionTextInput);
        var dentalHygiene = (TextInputLayout) findViewById(R.id.dentalHygieneTextInput);
        var bloodGroup = (TextInputLayout) findViewById(R.id.bloodGroupTextInput);
        var physicalDisability = (TextInputLayout) findViewById(R.id.physicalDisabilityTextInput);
        var data = (HealthModel) getData();

        // Height and weight are parsed on every keystroke: "152.5" stores 152.5, while text that
        // does not parse is replaced by the 0D fallback given to TryExpression.
        addTextChangeListener(height.getEditText(), s -> update(UpdateType.HEIGHT, convertToDouble(s.toString())));
        // Vision and dental hygiene pass the raw CharSequence; update stores its toString().
        addTextChangeListener(leftEyeVision.getEditText(), s -> update(UpdateType.LEFT_VISION, s));
        addTextChangeListener(rightEyeVision.getEditText(), s -> update(UpdateType.RIGHT_VISION, s));
        addTextChangeListener(weight.getEditText(), s -> update(UpdateType.WEIGHT, convertToDouble(s.toString())));
        addTextChangeListener(dentalHygiene.getEditText(), s -> update(UpdateType.DENTAL_HYGIENE, s));

        var bloodGroups = getResources().getStringArray(R.array.blood_group);
        // Only blood group values offered by this list reach the model through this path, as
        // Strings taken from the adapter position.
        new DropDownEditTextConfiguration<String>(Arrays.asList(bloodGroups),
                (adapterView, view, i, l) -> {
                    var object = adapterView.getItemAtPosition(i);
                    // The instanceof check forwards only String items, so update's toString()
                    // always sees text.
                    if (object instanceof String) {
                        update(UpdateType.BLOOD_GROUP, object);
                    }
                }
        ).configure(bloodGroup.getEditText());

        var repository = new HealthRepository(this);
        // Same pattern as the category screen: items are built from the response and the entry
        // whose pk matches the model's physical disability pk is preselected.
        repository.fetchPhysicalDisabilityCategories(jsonArray -> {
            var items = convertToUniqueObj(jsonArray);
            var configuration = new ConfirmationDialogEditTextConfiguration<UniqueObj>(items);

            // Gives -1 when no item's pk equals the stored pk, because orElse(null) leaves nothing
            // for indexOf to find.
            configuration.setSelectedItemPosition(items.indexOf(items.stream().filter(uniqueObj -> uniqueObj.getPk() == data.getPhysicalDisabilityPk()).findFirst().orElse(null)));
            configuration.setListener(selectedItem -> update(UpdateType.PHYSICAL_DISABILITY, selectedItem.getPk()));
            configuration.configure(physicalDisability.getEditText());
        });

        // A stored 0.0 shows as an empty field rather than "0.0". Empty text falls back to 0D when
        // parsed, so zero and blank stay in step.
        height.getEditText().setText(toStringSkipping(data.getHeight(), 0D));
        weight.getEditText().setText(toStringSkipping(data.getWeight(), 0D));
        leftEyeVision.getEditText().setText(data.getLeftVision());
        rightEyeVision.getEditText().setText(data.getRightVision());
        dentalHygiene.getEditText().setText(data.getDentalHygiene());
        bloodGroup.getEditText().setText(data.getBloodGroup());
        physicalDisability.getEditText().setText(data.getPhysicalDisability());
    }

    // Returns an empty string when the value equals the one to skip.
    private <T> String toStringSkipping(T number, T skipNumber) {
        // Uses equals, so 150.0 against 0D gives "150.0" and 0.0 gives "". A Double of -0.0 is not
        // equal to 0.0 and prints as "-0.0".
        return number.equals(skipNumber) ? "" : String.valueOf(number);
    }

    private Double convertToDouble(String number) {
        return TryExpression.executeAndGet(() -> Double.parseDouble(number), 0D);
    }

    /**
     * Adapts the platform text callback to OnChangeCharSequence, passing on only the new text and
     * dropping start, before and count.
     */
    private void addTextChangeListener(EditText editText, OnChangeCharSequence onChangeCharSequence) {
        editText.addTextChangedListener((OnTextChangedListener) (s, start, before, count) -> onChangeCharSequence.onChange(s));
    }

    /**
     * HEIGHT and WEIGHT need a Double and PHYSICAL_DISABILITY a Long, or the cast throws; the
     * string types accept any value through toString(). Every UpdateType constant has a case, so
     * the empty default branch is reached by none of them.
     */
    private <T> void update(UpdateType type, T value) {
        var data = (HealthModel) getData();
        switch (type) {
            case HEIGHT -> data.setHeight((double) value);
            case WEIGHT -> data.setWeight((double) value);
            case LEFT_VISION -> data.setLeftVision(value.toString());
            case RIGHT_VISION -> data.setRightVision(value.toString());
            case BLOOD_GROUP -> data.setBloodGroup(value.toString());
            case DENTAL_HYGIENE -> data.setDentalHygiene(value.toString());
            case PHYSICAL_DISABILITY -> data.setPhysicalDisabilityPk((long) value);
            default -> {
            }
        }
    }

    /**
     * Same conversion as the category screen: a null array gives an empty list, non-object
     * elements are skipped, and each object needs "name" and "pk".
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

    enum UpdateType {HEIGHT, WEIGHT, LEFT_VISION, RIGHT_VISION, BLOOD_GROUP, DENTAL_HYGIENE, PHYSICAL_DISABILITY}

    @Override
    protected String getUpdateType() {
        return "health_info";
    }

    public static void start(Context context, Parcelable data) {
        Intent starter = new Intent(context, EditHealthActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }
}
