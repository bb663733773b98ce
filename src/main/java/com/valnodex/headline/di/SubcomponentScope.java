package com.valnodex.headline.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The scope some screen modules give their subcomponent; the same as PerActivity.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SubcomponentScope {
}
