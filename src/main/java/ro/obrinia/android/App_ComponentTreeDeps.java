/*
 * Declares an empty final class with no members or behavior.
 */
package ro.obrinia.android;

public final class App_ComponentTreeDeps {
}
