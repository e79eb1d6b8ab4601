package com.lorririo.sdk;

public interface Provider {

    public String get();

}
