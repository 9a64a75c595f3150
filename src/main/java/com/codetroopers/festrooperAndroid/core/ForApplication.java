package com.codetroopers.festrooperAndroid.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

/**
 * Qualifier for the application-wide {@link android.content.Context} (see
 * {@link AndroidModule#provideApplicationContext()}), as opposed to an activity context.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
public @interface ForApplication {
}
