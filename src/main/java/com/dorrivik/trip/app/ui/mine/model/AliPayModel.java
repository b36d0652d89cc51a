package com.dorrivik.trip.app.ui.mine.model;

import com.dorrivik.trip.app.base.BaseModel;

/**
 * Reply of an Alipay payment order: payInfo is the order string (app pay) or a JSON text (scan-to-pay,
 * read with AliPayInfoBean).
 */
public class AliPayModel extends BaseModel {

    private DataObject dataObject;

    public DataObject getDataObject() {
        return dataObject;
    }

    public static class DataObject {
        /**
         * Used as it is for app pay. For scan-to-pay it is first parsed as JSON into
         * AliPayInfoBean.
         */
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
