/*
 * Holds a student's category details as read from JSON and passed between screens as that JSON
 * through JsonParcelable. The names have only getters, while the pks and the BPL flag have
 * setters, so an edit can change only those.
 */
package com.renrira.ssms.student.edit.category;

import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * A student's category details: the names shown and the pks that an edit changes.
 */
public class CategoryModel extends JsonParcelable {
    /**
     * Android looks this CREATOR up by name to rebuild the model from a Parcel; it parses the JSON
     * string that writeToParcel wrote.
     */
    public static final Creator<CategoryModel> CREATOR = creator(CategoryModel.class);

    private String category;
    private long categoryPk;
    private String religion;
    private long religionPk;
    private String caste;
    private long castePk;
    /**
     * Gson uses the field name as the JSON key, so this is read and written as "BPL", in capitals.
     */
    private boolean BPL;

    public String getCategory() {
        return category;
    }

    public long getCategoryPk() {
        return categoryPk;
    }

    public void setCategoryPk(long categoryPk) {
        this.categoryPk = categoryPk;
    }

    public String getReligion() {
        return religion;
    }

    public long getReligionPk() {
        return religionPk;
    }

    public void setReligionPk(long religionPk) {
        this.religionPk = religionPk;
    }

    public String getCaste() {
        return caste;
    }

    public long getCastePk() {
        return castePk;
    }

    public void setCastePk(long castePk) {
        this.castePk = castePk;
    }

    public boolean isBPL() {
        return BPL;
    }

    public void setBPL(boolean BPL) {
        this.BPL = BPL;
    }
}
