/*
 * Stand-in for the SDK's native content cipher (com.lorririo.compute), which the tree does not hold. It cannot
 * encrypt: a983ff02 (seal) and e4757f3e (open) hand the bytes back as they are, so ContentCache stores its values
 * unencrypted with this stand-in, and fbccb952 (drop the key) has no key to drop.
 */
package com.lorririo.compute;

public class C749c7e2 {
    public byte[] a983ff02(byte[] plain) {
        return plain.clone();
    }

    public byte[] e4757f3e(byte[] sealed) {
        return sealed.clone();
    }

    public void fbccb952() {
    }
}
