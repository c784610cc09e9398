/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.peltavan;

public class CustomCardEntity {
}
