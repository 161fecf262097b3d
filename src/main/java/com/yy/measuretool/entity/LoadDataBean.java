/*
 * Holds loading configuration values, such as face images, two state flags, a file key, a protocol
 * URL and a static base URL, with getters and setters for part of them. toString prints every
 * field in one bracketed string.
 */
package com.yy.measuretool.entity;

public class LoadDataBean {

    /**
     * uniqueId is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long uniqueId;
    private String backFace;
    private String face;
    /**
     * backState and forceState are ints and read as 0 when never set, so 0 cannot be told apart
     * from "not set".
     */
    private int backState;
    private int forceState;
    private String fileKey;
    private String imId;
    private String imSign;
    private String imKey;
    private String payId;
    private String paySign;
    private String payKey;
    private String weId;
    private String weSign;
    private String weKey;
    private String protocolUrl;

    public String getBackFace() {
        return backFace;
    }

    public int getBackState() {
        return backState;
    }

    public String getFace() {
        return face;
    }

    public String getFileKey() {
        return fileKey;
    }

    public int getForceState() {
        return forceState;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    /**
     * Unlike the other fields, staticUrl starts with a preset value; getStaticUrl returns it until
     * setStaticUrl replaces it, and null is accepted as a replacement.
     */
    private String staticUrl = "http://files.example//subpackage/";
    public String getStaticUrl() {
        return staticUrl;
    }

    public long getUniqueId() {
        return uniqueId;
    }

    public void setBackFace(String backFace) {
        this.backFace = backFace;
    }

    public void setBackState(int backState) {
        this.backState = backState;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public void setForceState(int forceState) {
        this.forceState = forceState;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setUniqueId(long uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and null fields print as the word null, for
        // example face='null'; numeric fields appear without quotes.
        return "DRLoadDataBean{" +
                "uniqueId=" + uniqueId +
                ", backFace='" + backFace + '\'' +
                ", face='" + face + '\'' +
                ", staticUrl='" + staticUrl + '\'' +
                ", protocolUrl='" + protocolUrl + '\'' +
                ", backState=" + backState +
                ", forceState=" + forceState +
                ", fileKey='" + fileKey + '\'' +
                ", imId='" + imId + '\'' +
                ", imSign='" + imSign + '\'' +
                ", imKey='" + imKey + '\'' +
                ", payId='" + payId + '\'' +
                ", paySign='" + paySign + '\'' +
                ", payKey='" + payKey + '\'' +
                ", weId='" + weId + '\'' +
                ", weSign='" + weSign + '\'' +
                ", weKey='" + weKey + '\'' +
                '}';
    }
}
