package com.dorrivik.trip.app.ui.mine.model;

/**
 * Alipay's precreate answer carried in AliPayModel's payInfo: the QR code to show.
 */
public class AliPayInfoBean {

    private Response alipay_trade_precreate_response;

    public Response getAlipay_trade_precreate_response() {
        return alipay_trade_precreate_response;
    }

    public static class Response {
        /**
         * The text to encode into the scan-to-pay QR code, e.g. with QRCode.createQRCode.
         */
        private String qr_code;

        public String getQr_code() {
            return qr_code;
        }
    }
}
