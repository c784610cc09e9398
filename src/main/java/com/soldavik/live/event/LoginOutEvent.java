/*
 * Event object that carries one public descriptive string, set once by its constructor.
 */
package com.soldavik.live.event;

public class LoginOutEvent {

    public String describe;

    public LoginOutEvent(String describe){
        this.describe = describe;
    }
}
