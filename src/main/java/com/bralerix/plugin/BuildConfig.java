package com.bralerix.plugin;

public final class BuildConfig {
    public static final boolean EMOJI = false;
}
