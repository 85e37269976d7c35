package com.ixralio.fingercar;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
