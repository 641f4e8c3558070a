/*
 * Holds the centre's contact details as strings with plain getters and setters; nothing is
 * validated, trimmed or converted, so each value, null included, comes back as stored.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;

/**
 * The health centre of the user's professional, the single row of the centro table (see
 * CentroDao_Impl). code is the centre's code as the server sends it.
 */
public class Centro implements Serializable {
    /**
     * A String rather than a number, so a code is kept exactly as its characters, leading zeros
     * included.
     */
    private String code;
    private String name;
    /**
     * Kept as text only; it is not parsed or loaded here.
     */
    private String imgURL;
    private String postalAddress;
    private String province;
    /**
     * Also text, so its spacing and any leading plus sign stay as given.
     */
    private String phone;
    private String country;
    private String email;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
