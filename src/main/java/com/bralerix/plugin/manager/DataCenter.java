/*
 * Gives every caller one eagerly created instance whose public groupId any code may read or
 * assign.
 */
package com.bralerix.plugin.manager;

public class DataCenter {
    private static final DataCenter sInstance = new DataCenter();

    public String groupId;

    public static DataCenter getInstance() {
        return sInstance;
    }
}
