/*
 * Part of the replacement server (Server.java): the medication list the server holds from its start
 * (Store.medications), which preferences/medicacion answers (the app replaces its medicacion table
 * with it). Reference data by generic name, type 1 insulin and type 2 tablet as the app's queries
 * read them; /admin/medication adds to it.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.lorlemex.stubserver.Server.obj;

final class Medications {

    private static final String[] INSULINS = {
            "Insulin lispro", "Insulin aspart", "Faster insulin aspart", "Insulin glulisine", "Regular human insulin",
            "NPH insulin", "Insulin glargine 100 U/ml", "Insulin glargine 300 U/ml", "Insulin detemir", "Insulin degludec",
            "Insulin lispro mix 25/75", "Insulin aspart mix 30/70"};
    private static final String[] TABLETS = {
            "Metformin", "Gliclazide", "Glimepiride", "Repaglinide", "Pioglitazone", "Sitagliptin", "Linagliptin",
            "Empagliflozin", "Dapagliflozin", "Canagliflozin"};

    private Medications() {
    }

    static Map<String, JsonObject> reference() {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        int code = 1;
        for (String name : INSULINS) {
            out.put(String.valueOf(code), obj("code", code++, "name", name, "type", 1, "manufacturer", "", "favorite", 0));
        }
        code = 101;
        for (String name : TABLETS) {
            out.put(String.valueOf(code), obj("code", code++, "name", name, "type", 2, "manufacturer", "", "favorite", 0));
        }
        return out;
    }
}
