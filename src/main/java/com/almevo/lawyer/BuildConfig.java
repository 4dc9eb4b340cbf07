package com.almevo.lawyer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
