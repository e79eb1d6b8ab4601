/*
 * Holds an item's title and owning TransactionType; each setter returns the same instance, so
 * calls chain, as in new ItemParams().setTitle(t).setOwner(o).
 */
package com.lorririo.sdk.entities.params;

import com.lorririo.sdk.entities.TransactionType;

public final class ItemParams extends SoftposParams<ItemParams> {
    public String title;
    public TransactionType owner;

    public String getTitle() {
        return title;
    }

    public TransactionType getOwner() {
        return owner;
    }

    public ItemParams setTitle(String title) {
        this.title = title;
        return this;
    }

    public ItemParams setOwner(TransactionType owner) {
        this.owner = owner;
        return this;
    }
}
