package com.yy.base.entity;

/**
 * The user agreement and the privacy policy, as HTML.
 */
public class ProtocolVo {

    private String userProtocol;
    private String secrecyProtocol;

    public ProtocolVo(String userProtocol, String secrecyProtocol) {
        this.userProtocol = userProtocol;
        this.secrecyProtocol = secrecyProtocol;
    }

    public String getUserProtocol() {
        return userProtocol;
    }

    public String getSecrecyProtocol() {
        return secrecyProtocol;
    }
}
