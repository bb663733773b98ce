/*
 * Immutable pair of an integer type tag and an untyped payload, created only through the static of
 * factory because the constructor is private.
 */
package com.valnodex.headline.network;

public class ApiResult {

    private final int type;
    private final Object data;

    private ApiResult(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public static ApiResult of(int type, Object data) {
        return new ApiResult(type, data);
    }
}
