/*
 * Registers the given component factory on the Router singleton. A null factory is skipped, but
 * the step still reports success.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;

import com.dortefen.loginsdk.router.ComponmentFactory;
import com.dortefen.loginsdk.router.Router;

public class RouterInitTask implements InitStep {
    private ComponmentFactory factory;

    public RouterInitTask(ComponmentFactory componmentFactory) {
        this.factory = componmentFactory;
    }

    @Override
    public boolean process(Context context) {
        if (factory != null) {
            Router.get().setComponmentFactory(factory);
        }
        return true;
    }
}
