/*
 * Unchecked injection error; a list of a and b gives the message "Dependency cycle detected: [a,
 * b]".
 */
package app.inject;

import java.util.Arrays;
import java.util.List;

public class DependencyCycleException extends InjectionException {
    private final List cycle;

    public DependencyCycleException(List list) {
        super("Dependency cycle detected: " + Arrays.toString(list.toArray()));
        this.cycle = list;
    }
}
