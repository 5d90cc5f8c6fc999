/*
 * Empty interface with no methods, constants or type parameters.
 */
package com.dordera.app.generators;

public interface AppRegister {
}
