/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.ralreza.library.b;

public interface NetMarker {

}
