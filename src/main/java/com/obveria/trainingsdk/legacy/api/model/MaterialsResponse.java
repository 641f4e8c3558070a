/*
 * Gson target for the materials list. Because the field starts as an empty list, a reply without
 * the key yields an empty list instead of null.
 */
package com.obveria.trainingsdk.legacy.api.model;

import com.google.gson.annotations.SerializedName;
import com.obveria.trainingsdk.domain.model.Material;

import java.util.ArrayList;
import java.util.List;

/** The equipment the server knows. */
public class MaterialsResponse {

    @SerializedName("materials")
    public List<Material> materials = new ArrayList<>();

    public List<Material> getMaterials() {
        return materials;
    }
}
