package com.yy.base.entity;

/**
 * A work or draft record: type 0 reverse, 1 extracted audio, 2 dubbing, 3 speed; time in ms;
 * imgContent the file path.
 */
public class MyWorkEntity {

    private int type;
    private long time;
    private String imgContent;

    public MyWorkEntity(String imgContent, int type, long time) {
        this.imgContent = imgContent;
        this.type = type;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public String getImgContent() {
        return imgContent;
    }
}
