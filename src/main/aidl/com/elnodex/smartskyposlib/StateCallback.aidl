package com.elnodex.smartskyposlib;

/** The terminal service's state changes, as State codes with a text. */
oneway interface StateCallback {
    void onStateChanged(int state, String info);
}
