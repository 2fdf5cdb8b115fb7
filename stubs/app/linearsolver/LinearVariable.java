// Stand-in for the constraint solver's variable (the served solver keeps these members package-private).
package app.linearsolver;

import java.util.ArrayList;

public class LinearVariable {
    public int id = -1;
    public int usageInRowCount = 0;
    private final ArrayList<LinearRow> rows = new ArrayList<>();

    public final void addToRow(LinearRow row) {
        if (!rows.contains(row)) {
            rows.add(row);
        }
    }

    public final void removeFromRow(LinearRow row) {
        rows.remove(row);
    }
}
