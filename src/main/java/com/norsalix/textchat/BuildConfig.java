package com.norsalix.textchat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
