package util;

import java.util.ArrayList;

/**
 * Text snapshots, newest at index 0. Past its capacity the oldest snapshot is dropped.
 */
public class StringStack extends ArrayList<String> {
    private final int capacity;

    public StringStack(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add(String text) {
        add(0, text);
        if (size() > capacity) {
            remove(size() - 1);
        }
        return true;
    }
}
