/*
 * Holds a user's identity, contact, account and feature-switch values in memory, and gives each
 * new instance set defaults: a fresh random uuid, apikey "unregistered", hospital_ref "000000",
 * username "", gps 1 and every other switch 0. Most text getters turn null into "", hospital_ref
 * turns null back into "000000", and each Integer getter turns null into 0. lastname2, cp,
 * identity_card, phone, _id and the picture URL are returned as stored and may be null. Equality
 * and hashing are both built on the toString text, so they cover only the fields that text prints.
 */
package com.lorlemex.android.database.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * Single responsibility for this class is to store in-memory user info.
 */
public class User implements Serializable {

    /**
     * The uuid initializer runs for each object built with new, so every new user gets its own
     * random value. Deserialization restores the saved value instead, because field initializers
     * of a Serializable class are skipped then.
     */
    private String username = "", email, apikey = "unregistered", firstname, lastname, lastname2, code, domain, partner, uuid = UUID.randomUUID().toString(), phone, cp, _id, identity_card, hospital_ref = "000000";
    private String mUrlPicture;
    /**
     * The getters report a null switch as 0, so setting gps to null reads back as 0 rather than
     * its default of 1.
     */
    private Integer gps = 1, pebble = 0, dropbox = 0, trends = 0, wear = 0, voice = 0, ejercicio = 0, show_notification = 0;

    public String getLastname2() {
        return lastname2;
    }

    public void setLastname2(String lastname2) {
        this.lastname2 = lastname2;
    }

    public String getHospital_ref() {
        return hospital_ref == null ? "000000" : hospital_ref;
    }

    public void setHospital_ref(String hospital_ref) {
        this.hospital_ref = hospital_ref;
    }

    public User() {
    }

    public String get_id() {
        return _id;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUsername() {
        return (username == null ? "" : username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return (email == null ? "" : email);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApikey() {
        // Returns "" for null even though the field starts as "unregistered", so after
        // setApikey(null) the getter reports an empty key.
        return (apikey == null ? "" : apikey);
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getFirstname() {
        return (firstname == null ? "" : firstname);
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return (lastname == null ? "" : lastname);
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCode() {
        return (code == null ? "" : code);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDomain() {
        return (domain == null ? "" : domain);
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPartner() {
        return (partner == null ? "" : partner);
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getUuid() {
        return (uuid == null ? "" : uuid);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getGps() {
        return gps != null ? gps : 0;
    }

    public void setGps(Integer gps) {
        this.gps = gps;
    }

    public Integer getPebble() {
        return pebble != null ? pebble : 0;
    }

    public void setPebble(Integer pebble) {
        this.pebble = pebble;
    }

    public Integer getDropbox() {
        return dropbox != null ? dropbox : 0;
    }

    public void setDropbox(Integer dropbox) {
        this.dropbox = dropbox;
    }

    public Integer getTrends() {
        return trends != null ? trends : 0;
    }

    public void setTrends(Integer trends) {
        this.trends = trends;
    }

    public Integer getWear() {
        return wear != null ? wear : 0;
    }

    public void setWear(Integer wear) {
        this.wear = wear;
    }

    public Integer getVoice() {
        return voice != null ? voice : 0;
    }

    public void setVoice(Integer voice) {
        this.voice = voice;
    }

    public Integer getEjercicio() {
        return ejercicio != null ? ejercicio : 0;
    }

    public void setEjercicio(Integer ejercicio) {
        this.ejercicio = ejercicio;
    }

    public Integer getShow_notification() {
        return show_notification != null ? show_notification : 0;
    }

    public void setShow_notification(Integer show_notification) {
        this.show_notification = show_notification;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null shows as null here even where its getter returns "".
        // lastname2, phone, cp, identity_card, hospital_ref and the picture URL are left out.
        return "User{" +
                "_id='" + _id + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", apikey='" + apikey + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", code='" + code + '\'' +
                ", domain='" + domain + '\'' +
                ", partner='" + partner + '\'' +
                ", uuid='" + uuid + '\'' +
                ", gps=" + gps +
                ", pebble=" + pebble +
                ", dropbox=" + dropbox +
                ", trends=" + trends +
                ", wear=" + wear +
                ", voice=" + voice +
                ", ejercicio=" + ejercicio +
                ", show_notification=" + show_notification +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // Compares toString texts, so two users that differ only in a field toString omits, such
        // as phone, are equal. A user with email null and one with email "" are not equal, because
        // their texts read email='null' and email=''.
        return o instanceof User && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same text that equals compares, which keeps the two consistent. The text
        // changes with any printed field, so a User must not be modified while it is a key in a
        // hash-based collection.
        return toString().hashCode();
    }

    public String getUrlPicture() {
        return mUrlPicture;
    }

    public void setUrlPicture(String mUrlPicture) {
        this.mUrlPicture = mUrlPicture;
    }

}
