package com.codetroopers.festrooperAndroid.db.entities;

import org.parceler.Parcel;

/**
 * Contact details of the festival organiser. Not a table: FestivalContactPersister stores it in one
 * column of the festival row.
 */
@Parcel
public class FestivalContact {

    public String name;

    public String address;

    public String tel;

    public String mail;

    public FestivalContact() {
        // needed by Gson and Parceler
    }

    public FestivalContact(String name, String address, String tel, String mail) {
        this.name = name;
        this.address = address;
        this.tel = tel;
        this.mail = mail;
    }

    @Override
    public String toString() {
        return "FestivalContact{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", tel='" + tel + '\'' +
                ", mail='" + mail + '\'' +
                '}';
    }
}
