/*
 * Dagger scope marker, kept at runtime, that binds one instance per ActivityComponent.
 */
package com.wb.wbvideoandroidapp.multilive.player.dagger.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
