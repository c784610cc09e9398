/*
 * Wraps one private text string and declares itself JsonCodable.
 */
package com.dortefen.loginsdk.model;

public class ExtraBean implements JsonCodable {

    private String text;

}
