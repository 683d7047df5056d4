/*
 * Describes a service entry as seven plain strings that can be passed between Android components
 * in a Parcel. One route builds an instance with the no-arg constructor and setters. The other
 * route goes through CREATOR, which rebuilds an instance from a Parcel using the protected
 * constructor.
 */
package com.selvozo.employee.models.places;

import android.os.Parcel;
import android.os.Parcelable;

public class Services implements Parcelable {
    private String id;
    private String name;
    private String contact_no;
    private String website;
    private String cities;
    private String logo;
    private String android_package_name;

    public Services() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them, because a Parcel holds values
     * by position and not by name. Reordering, adding or removing a field in only one of the two
     * methods shifts every later value into the wrong field.
     */
    protected Services(Parcel in) {
        id = in.readString();
        name = in.readString();
        contact_no = in.readString();
        website = in.readString();
        cities = in.readString();
        logo = in.readString();
        android_package_name = in.readString();
    }

    /**
     * The Parcelable contract requires this static field; Android uses it to rebuild single
     * instances and arrays when unparcelling.
     */
    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCities() {
        return cities;
    }

    public void setCities(String cities) {
        this.cities = cities;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAndroid_package_name() {
        return android_package_name;
    }

    public void setAndroid_package_name(String android_package_name) {
        this.android_package_name = android_package_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all seven strings in declaration order; a null field is written as a null string and
     * comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(contact_no);
        dest.writeString(website);
        dest.writeString(cities);
        dest.writeString(logo);
        dest.writeString(android_package_name);
    }
}
