/*
 * Holds identity strings and integer option flags as a Serializable bean whose equality and hash
 * are both derived from its toString text. New instances start with an empty username, the apikey
 * literal shown, a random UUID string, and flags at 0 except gps at 1, while _id, email and the
 * name, code, domain and partner fields start null. Getters mask nulls with "" or 0, but toString,
 * equals and hashCode read the raw fields, so they distinguish null from "".
 */
package com.database.model;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.UUID;

public class User implements Serializable {

    @NonNull
    private String _id;
    private String username = "";
    private String email;
    private String apikey = "unregistered";
    private String firstname;
    private String lastname;
    private String code;
    private String domain;
    private String partner;
    /**
     * Each new User gets a fresh random UUID string, so two Users built and filled the same way
     * still differ in uuid and are unequal until setUuid gives them the same value.
     */
    private String uuid = UUID.randomUUID().toString();
    private Integer gps = 1;
    private Integer pebble = 0;
    private Integer dropbox = 0;
    private Integer trends = 0;
    private Integer wear = 0;
    private Integer voice = 0;
    private Integer ejercicio = 0;
    private Integer show_notification = 0;

    @NonNull
    public String get_id() {
        return _id;
    }

    public void set_id(@NonNull String _id) {
        this._id = _id;
    }

    public String getUsername() {
        return this.username != null ? this.username : "";
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return this.email != null ? this.email : "";
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApikey() {
        return this.apikey != null ? this.apikey : "";
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getFirstname() {
        return firstname != null ? firstname : "";
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname != null ? lastname : "";
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCode() {
        return code != null ? code : "";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDomain() {
        return domain != null ? domain : "";
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPartner() {
        return partner != null ? partner : "";
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getUuid() {
        return uuid != null ? uuid : "";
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

    /**
     * Prints every field by its raw value, so a null email appears as email='null' and an empty
     * one as email=''. equals and hashCode depend on this exact text, so adding, removing or
     * reordering a field here changes which Users compare equal.
     */
    @Override
    public String toString() {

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

    /**
     * Two Users are equal when their toString texts match, meaning every field matches by raw
     * value. For example, one with email null and one with email "" both return "" from getEmail
     * yet are not equal. A null argument fails the instanceof test and gives false.
     */
    @Override
    public boolean equals(Object o) {

        return o instanceof User && this.toString().equals(o.toString());
    }

    /**
     * Hashes the same text that equals compares, so equal Users always have equal hashes. Because
     * every setter changes that text, a User modified after being added to a HashSet, or after
     * being used as a HashMap key, will no longer be found under its new hash.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

}
