// Stand-in for the platform's old com.android.internal.util.Predicate, which Fresco 0.8.1 needs
// and which newer platforms no longer have (stubs/, not the vendor's code).
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
