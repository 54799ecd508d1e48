// Stand-in for Firebase's executor qualifier annotation Lightweight, which no registry here serves.
package com.google.firebase.annotations.concurrent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Lightweight {
}
