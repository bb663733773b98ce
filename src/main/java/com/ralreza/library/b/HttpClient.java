/*
 * Declares HTTP calls: get and post report to an f_2 callback and return a cancellable HttpCall,
 * and a blocking postSync returns the response bytes.
 */
package com.ralreza.library.b;

import c.f_2;

import java.io.IOException;
import java.util.Map;

public interface HttpClient {

    HttpCall get(String url, Map<String, String> headers, f_2 callback);

    HttpCall postBytes(String url, byte[] data, f_2 callback);

    HttpCall post(String url, byte[] data, Map<String, String> headers, f_2 callback);

    byte[] postSync(String url, String contentType, byte[] data) throws IOException;
}
