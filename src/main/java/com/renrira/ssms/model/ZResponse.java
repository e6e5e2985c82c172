package com.renrira.ssms.model;

import com.google.gson.JsonElement;

/**
 * The server's reply to every AppService call; data is read later as the type that the caller wants.
 */
public class ZResponse extends CallResponse {
    private JsonElement data;

    public JsonElement getData() {
        return data;
    }
}
