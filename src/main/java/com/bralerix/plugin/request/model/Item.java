/*
 * Serializable, so a list of theme records can be passed as an Intent extra.
 */
package com.bralerix.plugin.request.model;

import java.io.Serializable;

public class Item implements Serializable {
    public String key;
    public String image;
    public String pkgName;
}
