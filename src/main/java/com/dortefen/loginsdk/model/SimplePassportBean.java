/*
 * Adds nothing to PassportCommonBean beyond declaring itself JsonCodable.
 */
package com.dortefen.loginsdk.model;

public class SimplePassportBean extends PassportCommonBean implements JsonCodable {

}
