package com.mp2.guitarriffs50;

public final class BuildConfig {
    public final static boolean DEBUG=false;
}
