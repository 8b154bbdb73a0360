/*
 * Plain holder for an id and a content string, each exposed through an unchecked getter and
 * setter.
 */
package com.zalmelin.lipstick.model;

public class Android_Prop {
    private String _id;
    private String content;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
