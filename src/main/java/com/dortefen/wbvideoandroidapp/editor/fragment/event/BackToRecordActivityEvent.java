/*
 * Empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.dortefen.wbvideoandroidapp.editor.fragment.event;

public class BackToRecordActivityEvent {
}
