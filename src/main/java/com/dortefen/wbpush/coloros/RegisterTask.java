/*
 * Runnable handed to OppoPushRegistrar's retry runner; each run calls doRegister on its owner
 * again.
 */
package com.dortefen.wbpush.coloros;

final class RegisterTask implements Runnable {
    private OppoPushRegistrar owner;

    RegisterTask(OppoPushRegistrar owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        OppoPushRegistrar registrar = this.owner;
        registrar.doRegister();
    }
}
