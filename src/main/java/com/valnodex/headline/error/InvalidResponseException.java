package com.valnodex.headline.error;

/**
 * A response that cannot be used.
 */
public class InvalidResponseException extends Exception {
}
