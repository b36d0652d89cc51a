/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.Address: the address parts of a fix
 * (the app reads the public field {@code address}). Made with its Builder.
 */
package com.baidu.location;

public class Address {
    public final String address;
    public final String province;
    public final String city;

    Address(Builder builder) {
        address = builder.address;
        province = builder.province;
        city = builder.city;
    }

    public static class Builder {
        private String address;
        private String province;
        private String city;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Address build() {
            return new Address(this);
        }
    }
}
