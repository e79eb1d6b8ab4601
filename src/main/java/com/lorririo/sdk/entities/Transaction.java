package com.lorririo.sdk.entities;

import java.io.Serializable;

import com.lorririo.sdk.config.Item;

/** A transaction as a result carries it: the backend's item and its reference. */
public class Transaction implements Serializable {
    public final Item item;
    public final String reference;
    public boolean pending;

    public Transaction(Item item, String reference) {
        this.item = item;
        this.reference = reference;
    }

    public Transaction setPending(boolean pending) {
        this.pending = pending;
        return this;
    }
}
