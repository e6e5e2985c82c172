/*
 * Holds a student's health details, read from JSON and passed between screens as that JSON through
 * JsonParcelable. Every field except the disability's name has a setter, so an edit can change any
 * of them but that name.
 */
package com.renrira.ssms.student.edit.health;

import com.renrira.ssms.student.edit.JsonParcelable;

/**
 * A student's health details.
 */
public class HealthModel extends JsonParcelable {
    /**
     * Android looks this CREATOR up by name to rebuild the model from a Parcel, parsing the JSON
     * string that writeToParcel wrote.
     */
    public static final Creator<HealthModel> CREATOR = creator(HealthModel.class);

    /**
     * Height and weight are primitive doubles, so a value missing from the JSON reads as 0.0 and
     * not as unknown.
     */
    private double height;
    private double weight;
    private String leftVision;
    private String rightVision;
    private String dentalHygiene;
    private String bloodGroup;
    private String physicalDisability;
    /**
     * An edit sets only this pk; the disability's name stays as it was loaded.
     */
    private long physicalDisabilityPk;

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getLeftVision() {
        return leftVision;
    }

    public void setLeftVision(String leftVision) {
        this.leftVision = leftVision;
    }

    public String getRightVision() {
        return rightVision;
    }

    public void setRightVision(String rightVision) {
        this.rightVision = rightVision;
    }

    public String getDentalHygiene() {
        return dentalHygiene;
    }

    public void setDentalHygiene(String dentalHygiene) {
        this.dentalHygiene = dentalHygiene;
    }

    public String getBloodGroup() {
        return bloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    public String getPhysicalDisability() {
        return physicalDisability;
    }

    public long getPhysicalDisabilityPk() {
        return physicalDisabilityPk;
    }

    public void setPhysicalDisabilityPk(long physicalDisabilityPk) {
        this.physicalDisabilityPk = physicalDisabilityPk;
    }
}
