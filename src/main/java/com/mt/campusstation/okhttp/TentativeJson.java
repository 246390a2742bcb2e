/*
 * Envelope into which the JSON callbacks parse every server response with Gson before decoding the
 * payload. Gson fills the fields by reflection, so JSON keys must match the field names Data,
 * StatusCode and Message. Data stays a raw JsonElement for later typed decoding, and a StatusCode
 * of "0" marks success.
 */
package com.mt.campusstation.okhttp;

import com.google.gson.JsonElement;

public class TentativeJson {

    private JsonElement Data;
    private String StatusCode;
    /**
     * Missing keys keep these empty-string defaults, since Gson builds the object through the
     * no-argument constructor.
     */
    private String Message = "";
    private String pack_no = "";
    private String list = "";
    private TentativeJson status;

    public String getPack_no() {
        return pack_no;
    }

    public void setPack_no(String pack_no) {
        this.pack_no = pack_no;
    }


    public TentativeJson getStatus() {
        return status;
    }

    public void setStatus(boolean b) {

    }

    public void setStatus(TentativeJson status) {
        this.status = status;
    }

    public void setCode(int i) {
    }

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
    }

    public JsonElement getData() {
        return Data;
    }

    public void setData(JsonElement data) {
        Data = data;
    }

}
