/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.BDLocation (not served): one location fix
 * with coordinates, accuracy, direction, address parts and nearby places. Parcelable, since the app
 * sends it in an Intent. Tests build fixes with the setters and hand them to LocationClient.feed.
 */
package com.baidu.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BDLocation implements Parcelable {
    public static final int TypeGpsLocation = 61;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private float radius;
    private float direction = -1;
    private String coorType = "bd09ll";
    private int locType = TypeGpsLocation;
    private Address address = new Address.Builder().build();
    private List<Poi> poiList;

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        coorType = other.coorType;
        locType = other.locType;
        address = other.address;
        poiList = other.poiList == null ? null : new ArrayList<>(other.poiList);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    /**
     * This is always "bd09ll" in this stub because nothing can change it, unlike the real
     * BDLocation, whose setCoorType sets the coordinate type the fix reports.
     */
    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address == null ? new Address.Builder().build() : address;
    }

    public String getProvince() {
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<Poi> poiList) {
        this.poiList = poiList;
    }

    protected BDLocation(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        radius = in.readFloat();
        direction = in.readFloat();
        coorType = in.readString();
        locType = in.readInt();
        address = new Address.Builder().address(in.readString()).province(in.readString())
                .city(in.readString()).build();
        int pois = in.readInt();
        if (pois >= 0) {
            poiList = new ArrayList<>();
            for (int i = 0; i < pois; i++) {
                poiList.add(new Poi(in.readString(), in.readDouble(), in.readString()));
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeFloat(radius);
        dest.writeFloat(direction);
        dest.writeString(coorType);
        dest.writeInt(locType);
        dest.writeString(address.address);
        dest.writeString(address.province);
        dest.writeString(address.city);
        if (poiList == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(poiList.size());
            for (Poi poi : poiList) {
                dest.writeString(poi.getId());
                dest.writeDouble(poi.getRank());
                dest.writeString(poi.getName());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BDLocation> CREATOR = new Creator<BDLocation>() {
        @Override
        public BDLocation createFromParcel(Parcel in) {
            return new BDLocation(in);
        }

        @Override
        public BDLocation[] newArray(int size) {
            return new BDLocation[size];
        }
    };
}
