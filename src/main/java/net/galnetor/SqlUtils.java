package net.galnetor;

import java.util.List;

class SqlUtils {

    /**
     * Builds " IN (a,b,c)" from integer ids. For example, [3,7] gives " IN (3,7)". An empty list
     * gives " IN ()", which SQLite rejects.
     */
    public static String in(List<Integer> pklist) {
        // Integers need no quoting or escaping, so the ids go straight into the SQL text.
        StringBuilder condition = new StringBuilder(" IN (");
        for (int i = 0; i < pklist.size(); i++) {
            // Every element except the last is followed by a comma.
            if (i < pklist.size() - 1)
                condition.append(String.valueOf(pklist.get(i)) + ",");
            else
                condition.append("" + String.valueOf(pklist.get(i)));
        }
        condition.append(')');

        return condition.toString();
    }
}
