// Stand-in for the constraint solver's cache of variables by id.
package app.linearsolver;

public class LinearCache {
    public LinearVariable[] indexedVariables = new LinearVariable[32];
}
