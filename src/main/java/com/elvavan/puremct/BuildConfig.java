package com.elvavan.puremct;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
