// Stand-in for Firebase components' ComponentFactory, which no registry here serves: only the members the app's files call.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
