/*
 * Declares an empty public class that has no fields or methods.
 */
package com.soldavik.model.conversation;

public class PhoneModel {

}
