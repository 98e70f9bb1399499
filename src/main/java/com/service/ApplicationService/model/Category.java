/*
 * Gson-mapped holder with the same five keys as Attribut: a code, three language descriptions and
 * a parent. Renaming a Java field changes nothing on the wire, but changing a @SerializedName
 * value changes which JSON key is read and written.
 */
package com.service.ApplicationService.model;

import com.google.gson.annotations.SerializedName;

public class Category {

    /**
     * Stored as received; nothing here checks it for null or uniqueness.
     */
    @SerializedName("Code")
    private String code;
    @SerializedName("Description_FR")
    private String description_fr;
    @SerializedName("Description_EN")
    private String description_en;
    @SerializedName("Description_DE")
    private String description_de;
    @SerializedName("Parent")
    private String parent;


    public String getCode() {
        return code;
    }

    public String getDescription_fr() {
        return description_fr;
    }

    public String getDescription_en() {
        return description_en;
    }

    public String getDescription_de() {
        return description_de;
    }

    public String getParent() {
        return parent;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setDescription_fr(final String description_fr) {
        this.description_fr = description_fr;
    }

    public void setDescription_en(final String description_en) {
        this.description_en = description_en;
    }

    public void setDescription_de(final String description_de) {
        this.description_de = description_de;
    }

    public void setParent(final String parent) {
        this.parent = parent;
    }
}
