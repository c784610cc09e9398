/*
 * Runnable that calls register() on the VivoPushHelper it was built with, each time it runs.
 */
package com.dortefen.wbpush.funtouchos;

final class RegisterRunnable implements Runnable {
    private VivoPushHelper owner;

    RegisterRunnable(VivoPushHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.register();
    }
}
