/*
 * Declares an empty class with no fields or methods.
 */
package com.soldavik.hychat.entity;

public class CustomCardEntity {
}
