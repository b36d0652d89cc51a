/*
 * Holds the parsed reply of a WeChat payment order, nested as dataObject then payInfo, on top of
 * whatever BaseModel carries. PayInfo keeps the app-pay request fields (app id, partner id, prepay
 * id, nonce, timestamp, signature) and codeurl for a QR code. All of them are plain strings with
 * getters only.
 */
package com.dorrivik.trip.app.ui.mine.model;

import com.dorrivik.trip.app.base.BaseModel;

/**
 * Reply of a WeChat payment order: the app-pay parameters, or codeurl for a scan-to-pay QR code.
 */
public class WxPayModel extends BaseModel {

    private DataObject dataObject;

    public DataObject getDataObject() {
        return dataObject;
    }

    public static class DataObject {
        private PayInfo payInfo;

        public PayInfo getPayInfo() {
            return payInfo;
        }
    }

    /**
     * Static, so its instances hold no reference to an outer WxPayModel and can be built on their
     * own.
     */
    public static class PayInfo {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        private String codeurl;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getCodeurl() {
            return codeurl;
        }
    }
}
