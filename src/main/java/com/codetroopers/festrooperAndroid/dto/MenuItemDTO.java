/*
 * Holds one menu entry as a plain Serializable object that Gson fills from JSON. The keys _id,
 * title, payload and weight map onto differently named fields, while icon and type match by name.
 */
package com.codetroopers.festrooperAndroid.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MenuItemDTO implements Serializable{
    @SerializedName("_id")
    public String menuId;
    @SerializedName("title")
    public String label;
    public String icon;
    public String type;
    @SerializedName("payload")
    public Object payload;
    @SerializedName("weight")
    public Integer order;

    public MenuItemDTO() {

    }


    /**
     * Leaves menuId null, so only deserialization or direct assignment sets it.
     */
    public MenuItemDTO(String label, String icon, String type, Object payload, Integer order) {
        this.label = label;
        this.icon = icon;
        this.type = type;
        this.payload = payload;
        this.order = order;
    }
}
