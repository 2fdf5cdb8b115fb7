// Stand-in for the constraint solver's row: its defined variable and the variables it holds.
package app.linearsolver;

public class LinearRow {
    public LinearVariable variable;
    public RowVariables variables;

    public interface RowVariables {
        void add(LinearVariable v, float value);

        float updateFromRow(LinearRow row, boolean removeFromDefinition);

        int getSize();

        void clear();

        boolean contains(LinearVariable v);

        LinearVariable getVariable(int index);

        void invert();

        float getValueAt(int index);

        float remove(LinearVariable v, boolean removeFromDefinition);

        float getVariableValue(LinearVariable v);

        void updateVariable(LinearVariable v, float value, boolean removeFromDefinition);

        void divideAll(float value);
    }
}
