/*
 * Part of the replacement server (Server.java): the medication list that preferences/medicacion
 * answers (the app replaces its medicacion table with it). Reference data by generic name, type 1
 * insulin and type 2 tablet as the app's queries read them, plus what /admin/medication adds.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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

    static List<JsonObject> catalogue(Store st) {
        List<JsonObject> out = new ArrayList<>();
        int code = 1;
        for (String name : INSULINS) {
            out.add(obj("code", code++, "name", name, "type", 1, "manufacturer", "", "favorite", 0));
        }
        code = 101;
        for (String name : TABLETS) {
            out.add(obj("code", code++, "name", name, "type", 2, "manufacturer", "", "favorite", 0));
        }
        out.addAll(st.medications.values());
        return out;
    }
}
