/*
 * Each constant carries an explicit code, which here equals its position. getCode returns that
 * value, and a received code is matched by comparing against it, so reordering the constants does
 * not change what any code means.
 */
package com.elnodex.smartskyposlib;

/**
 * States of the terminal service, as the codes that getState and the state callbacks carry.
 */
public enum State {
    STARTUP(0),
    READY(1),
    UNFINISHED_OPERATION(2),
    CONNECTING(3),
    DATA_EXCHANGE(4),
    PIN_CODE_ENTERING(5),
    CARD_READING(6),
    USE_CHIP_READER(7),
    PRESENT_CARD_AGAIN(8),
    USE_OTHER_INTERFACE(9),
    USE_MAG_READER(10),
    QR_LOADING(11),
    QR_AND_CARD_READING(12),
    QR_READING(13),
    ECOM_READING(14);

    private final int code;

    State(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
