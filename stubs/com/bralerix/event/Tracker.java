// Stand-in for the maker's event extras, which no registry serves: string keys to string values.
package com.bralerix.event;

import java.util.HashMap;

public class Tracker {
    public static class Extra extends HashMap<String, String> {
    }
}
