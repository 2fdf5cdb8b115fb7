package app.linearsolver;

import java.util.Arrays;

/**
 * Keeps track of variables in a row with arrays. Avoids autoboxing on variables
 * and is efficient for rows having a large number of elements.
 */
public class ArrayLinkedVariables implements LinearRow.RowVariables {
    /**
     * Shared by all rows and not final. Amounts strictly inside (-0.001, 0.001) count as zero in
     * updateVariable.
     */
    private static float EPSILON = 0.001f;
    protected final LinearCache cache;
    /**
     * Live node count. Every walk stops after this many steps, so it must equal the number of
     * nodes reachable from head.
     */
    int currentSize = 0;
    private int capacity = 8;
    private LinearVariable candidate = null;
    /**
     * The parallel arrays form a singly linked list: slot i holds an id, its amount and the next
     * slot, and -1 ends the list. Nodes stay sorted by ascending id, and an id of -1 marks a slot
     * freed by remove.
     */
    private int[] variablesId = new int[capacity];
    private int[] next = new int[capacity];
    private float[] coeffs = new float[capacity];
    /**
     * head is -1 when the row is empty. tail is the last slot handed out while filling; once
     * isFull is set, it names a slot that remove has released.
     */
    private int head;
    private int tail;
    private boolean isFull;
    private final LinearRow row;

    ArrayLinkedVariables(final LinearRow row, final LinearCache cache) {
        tail = head = -1;
        isFull = false;
        this.row = row;
        this.cache = cache;
    }

    /**
     * Add a variable with the given value, to the variables of the row.
     *
     * @param v     the variable to add
     * @param value the amount of the variable
     */
    @Override
    public final void add(final LinearVariable v, final float value) {
        // Adding zero means dropping the variable.
        if (value == 0) {
            remove(v, true);
            return;
        }

        // In an empty row the first node always goes into slot 0.
        if (head == -1) {
            head = 0;
            coeffs[0] = value;
            variablesId[0] = v.id;
            next[0] = -1;
            v.usageInRowCount++;
            v.addToRow(row);
            currentSize++;
            if (!isFull) {
                tail++;
                if (tail >= variablesId.length) {
                    tail = variablesId.length - 1;
                    isFull = true;
                }
            }
            return;
        }

        int current = head;
        int previous = -1;
        int counter = 0;

        // go through the array
        while (current != -1 && counter < currentSize) {
            final int cVar = variablesId[current];

            // if the variable is already in the list, update its value
            if (cVar == v.id) {
                // An existing variable keeps its node and its usage count; only the amount is
                // overwritten.
                coeffs[current] = value;
                return;
            }

            // if we reached the place where we can insert the current variable (we have to keep the vars ordered)
            if (cVar < v.id) {
                // This ends as the last node with a smaller id, so linking after it keeps
                // ascending order.
                previous = current;
            }
            current = next[current];
            counter++;
        }

        // start inserting where we left, or reuse the released tail slot
        counter = tail + 1;

        // Once full, only the released tail slot can be reused directly; otherwise the free-slot
        // scan or growth below must run.
        if (isFull) {
            if (variablesId[tail] == -1) {
                counter = tail;
            } else {
                counter = variablesId.length;
            }
        }

        // Slots freed out of order are found by a linear scan for id -1.
        if (counter >= variablesId.length && currentSize < variablesId.length) {
            for (int i = 0; i < variablesId.length; i++) {
                if (variablesId[i] == -1) {
                    counter = i;
                    break;
                }
            }
        }

        // We have encountered the end of the array copy of variables,
        // copy them in a new larger array

        if (counter >= variablesId.length) {
            // Growth doubles every array, e.g. 8 slots become 16 and the new node lands at index
            // 8. Arrays.copyOf keeps indices, so existing links stay valid.
            counter = variablesId.length;
            capacity *= 2;
            isFull = false;
            tail = counter - 1;
            coeffs = Arrays.copyOf(coeffs, capacity);
            variablesId = Arrays.copyOf(variablesId, capacity);
            next = Arrays.copyOf(next, capacity);
        }

        variablesId[counter] = v.id;
        coeffs[counter] = value;

        // we need to insert it between the current and the previous

        if (previous != -1) {
            // Link the node after previous, or make it the new head when every node has a larger
            // id.
            next[counter] = next[previous];
            next[previous] = counter;
        } else {
            next[counter] = head;
            head = counter;
        }


        v.usageInRowCount++;
        v.addToRow(row);
        currentSize++;

        if (!isFull) {
            tail++;
        }

        // With all slots occupied, the next insertion must reuse a freed slot or grow the arrays.
        if (currentSize >= variablesId.length) {
            isFull = true;
        }

        if (tail >= variablesId.length) {
            isFull = true;
            tail = variablesId.length - 1;
        }
    }

    /**
     * Replaces the given row's variable in this row by the definition held in that row.
     *
     * @param variable             the row whose variable should be substituted
     * @param removeFromDefinition whether this row is also unregistered from variables it drops
     * @return the amount the substituted variable had in this row
     */
    @Override
    public float updateFromRow(final LinearRow variable, final boolean removeFromDefinition) {
        // Substitution: if this row is 3x + y and the given row defines x = 2a - b, value is 3 and
        // this row becomes y + 6a - 3b.
        float value = getVariableValue(variable.variable);
        remove(variable.variable, removeFromDefinition);

        final LinearRow.RowVariables referenceVariables = variable.variables;
        final int referenceSize = referenceVariables.getSize();
        for (int i = 0; i < referenceSize; i++) {
            final LinearVariable var = referenceVariables.getVariable(i);
            // This goes through updateVariable, so terms that cancel to within EPSILON are
            // dropped.
            updateVariable(var, referenceVariables.getVariableValue(var) * value, removeFromDefinition);
        }
        return value;
    }

    /**
     * @return the size of the variables
     */
    @Override
    public int getSize() {
        return currentSize;
    }

    /**
     * Clear the variables of the row.
     */
    @Override
    public final void clear() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            // This only unregisters the row from each variable. Usage counts and slot contents are
            // left alone; resetting head and size makes them unreachable.
            final LinearVariable variable = cache.indexedVariables[variablesId[current]];
            if (variable != null) {
                variable.removeFromRow(row);
            }
            current = next[current];
            counter++;
        }
        head = tail = -1;
        isFull = false;
        currentSize = 0;
    }

    /**
     * @param v the variable to check.
     * @return true if the variable is part of the definition of the row, false otherwise.
     */
    @Override
    public boolean contains(final LinearVariable v) {
        int current = head;
        if (current == -1) {
            return false;
        }

        int counter = 0;
        while (current != -1 && counter < currentSize) {
            final int cVar = variablesId[current];
            if (cVar == v.id) {
                return true;
            }
            current = next[current];
            counter++;
        }
        return false;
    }

    /**
     * @param index the index of the variable.
     * @return a variable given an index. ie row = 2a + b, variable at index 0 will be a, variable at index 1 will be
     * b.
     */
    @Override
    public LinearVariable getVariable(final int index) {
        // The index is a position in id order, not a slot number, so the lookup walks the list in
        // linear time. An out-of-range index returns null.
        int current = head;
        int count = 0;

        while (current != -1 && count < currentSize) {
            if (count == index) {
                return cache.indexedVariables[variablesId[current]];
            }
            current = next[current];
            count++;
        }

        return null;
    }

    /**
     * invert all the variable values of the row.
     */
    @Override
    public void invert() {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            coeffs[current] *= -1;
            current = next[current];
            counter++;
        }
    }

    /**
     * @param index the index of the value to look for.
     * @return the value at a specific index.
     */
    @Override
    public float getValueAt(final int index) {
        // An out-of-range index yields 0.
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (count == index) {
                return coeffs[current];
            }
            current = next[current];
            count++;
        }

        return 0;
    }

    /**
     * @param variable the variable to remove from the row.
     * @return the amount of the variable we are removing
     */
    @Override
    public final float remove(final LinearVariable variable, final boolean removeFromDefinition) {
        // The cached candidate is dropped even when the variable is not in the row.
        if (candidate == variable) {
            candidate = null;
        }

        int current = head;
        if (current == -1) {
            return 0;
        }

        int previous = -1;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            final int cVar = variablesId[current];
            if (cVar == variable.id) {
                if (current == head) {
                    head = next[current];
                } else {
                    next[previous] = next[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(row);
                }
                variable.usageInRowCount--;
                currentSize--;
                // This marks the slot free for the scan in add and updateVariable.
                variablesId[current] = -1;

                // When the arrays are full, the freed slot becomes the next insertion target.
                if (isFull) {
                    tail = current; // release the tail
                }

                // The slot is unlinked, but its amount is still intact here.
                return coeffs[current];
            }
            previous = current;
            current = next[current];
            counter++;
        }
        return 0;
    }

    /**
     * Get the value of the given variable for this row, 0 if not part of the row.
     *
     * @return value of the variable in this row.
     */
    @Override
    public final float getVariableValue(final LinearVariable v) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variablesId[current] == v.id) {
                return coeffs[current];
            }
            current = next[current];
            count++;
        }
        return 0;
    }

    /**
     * Add the given value to the variable or add the variable to the row with the given value.
     *
     * @param v                     the variable to update
     * @param value                 the amount to add
     * @param addToDefinitionOfCell whether this row is unregistered from the variable when its amount drops to zero
     */
    @Override
    public void updateVariable(final LinearVariable v, final float value, final boolean addToDefinitionOfCell) {
        // Increments strictly inside (-0.001, 0.001) are ignored, so a new variable is never added
        // with a near-zero amount.
        if (value > -ArrayLinkedVariables.EPSILON && value < ArrayLinkedVariables.EPSILON) {
            return;
        }

        int current = head;
        if (current == -1) {
            head = 0;
            coeffs[0] = value;
            variablesId[0] = v.id;
            next[0] = -1;
            v.usageInRowCount++;
            v.addToRow(row);
            currentSize++;
            if (!isFull) {
                tail++;
                if (tail >= variablesId.length) {
                    tail = variablesId.length - 1;
                    isFull = true;
                }
            }
            return;
        }

        int previous = -1;
        int counter = 0;
        // go through the array
        while (current != -1 && counter < currentSize) {
            final int cVar = variablesId[current];

            // if the variable is already in the list, increment its value
            if (cVar == v.id) {
                float coeff = coeffs[current];
                coeff += value;
                // A sum that snaps to zero removes the node; e.g. 0.5 + -0.4996 leaves 0.0004,
                // which is dropped.
                if (coeff > -ArrayLinkedVariables.EPSILON && coeff < ArrayLinkedVariables.EPSILON) {
                    coeff = 0;
                }
                coeffs[current] = coeff;

                if (coeff == 0) {
                    if (current == head) {
                        head = next[current];
                    } else {
                        next[previous] = next[current];
                    }
                    // The flag only controls unregistering from the variable; the usage count
                    // always drops.
                    if (addToDefinitionOfCell) {
                        v.removeFromRow(row);
                    }
                    if (isFull) {
                        tail = current; // release the tail
                    }
                    v.usageInRowCount--;
                    currentSize--;
                }

                return;
            }

            // if we reached the place where we can insert the current variable (we have to keep the vars ordered)
            if (cVar < v.id) {
                previous = current;
            }

            current = next[current];
            counter++;
        }

        // start inserting where we left, or reuse the released tail slot
        counter = tail + 1;

        if (isFull) {
            if (variablesId[tail] == -1) {
                counter = tail;
            } else {
                counter = variablesId.length;
            }
        }

        if (counter >= variablesId.length && currentSize < variablesId.length) {
            for (int i = 0; i < variablesId.length; i++) {
                if (variablesId[i] == -1) {
                    counter = i;
                    break;
                }
            }
        }

        // We have encountered the end of the array, copy them in a new larger array

        if (counter >= variablesId.length) {
            counter = variablesId.length;
            capacity *= 2;
            tail = counter - 1;
            isFull = false;
            coeffs = Arrays.copyOf(coeffs, capacity);
            variablesId = Arrays.copyOf(variablesId, capacity);
            next = Arrays.copyOf(next, capacity);
        }

        variablesId[counter] = v.id;
        coeffs[counter] = value;

        if (previous != -1) {
            next[counter] = next[previous];
            next[previous] = counter;
        } else {
            next[counter] = head;
            head = counter;
        }

        v.usageInRowCount++;
        v.addToRow(row);
        currentSize++;

        if (!isFull) {
            tail++;
        }

        if (tail >= variablesId.length) {
            isFull = true;
            tail = variablesId.length - 1;
        }
    }

    @Override
    public void divideAll(final float value) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            coeffs[current] /= value;
            current = next[current];
            counter++;
        }
    }

    @Override
    public String toString() {
        String str = "";

        int current = head;
        int counter = 0;
        while (current != -1 && counter < currentSize) {
            str += " -> ";
            str += coeffs[current] + " : ";
            str += cache.indexedVariables[variablesId[current]];
            current = next[current];
            counter++;
        }
        return str;
    }
}
