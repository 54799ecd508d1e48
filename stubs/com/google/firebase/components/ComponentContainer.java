// Stand-in for Firebase components' ComponentContainer, which no registry here serves: only the members the app's files call.
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> qualified);
}
